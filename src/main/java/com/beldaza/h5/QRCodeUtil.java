package com.beldaza.h5;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds QR code bitmaps with fixed encoding hints.
 */
public class QRCodeUtil {
    /**
     * 创建二维码位图 (支持彩色二维码)
     * <p>容错级别为 H,字符集为 UTF-8,空白边距为 0,二维码前景色为 black,背景色为 white</p>
     *
     * @param content 字符串内容
     * @param width   位图宽度,要求>=0
     * @param height  位图高度,要求>=0
     * @return 二维码位图
     */
    public static Bitmap createQRCodeBitmap(String content, int width, int height) {
        // Defaults: error correction H, UTF-8, margin 0, black on white.
        return createQRCodeBitmap(content, width, height, "UTF-8", "H", "2", Color.BLACK, Color.WHITE);
    }

    /**
     * 创建二维码位图 (支持彩色二维码)
     *
     * @param content      字符串内容
     * @param width        位图宽度,要求>0
     * @param height       位图高度,要求>0
     * @param character_set 字符集 (未使用,固定为 UTF-8)
     * @param error_correction  容错级别 (未使用,固定为 {@link ErrorCorrectionLevel#H})
     * @param margin       空白边距 (未使用,固定为 0)
     * @param color_black  黑色色块
     * @param color_white  白色色块
     * @return 二维码位图,出错时返回null
     */
    public static Bitmap createQRCodeBitmap(String content, int width, int height
            , String character_set, String error_correction, String margin
            , int color_black, int color_white) {
        // 字符串内容判空
        if (TextUtils.isEmpty(content)) {
            // Empty or null content gives null, not a blank bitmap.
            return null;
        }
        // 宽和高>0
        if (width <= 0 || height <= 0) {
            return null;
        }
        // The hints below are fixed, so the charset, correction and margin arguments have no
        // effect.
        try {
            /** 1.设置二维码相关配置 */
            Map<EncodeHintType, Object> hints = new HashMap<>();
            // 字符转码格式设置
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            // 设置空白边距
            hints.put(EncodeHintType.MARGIN, 0);
            // 容错级别设置
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);

            /** 2.生成二维码 */
            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);

            /** 3.创建像素数组,并根据 "BitMatrix(位矩阵)" 为像素数组赋值 */
            int[] pixels = new int[width * height];
            // Pixels are stored row by row: for width 200, point (3, 2) lands at index 2 * 200 + 3
            // = 403.
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * width + x] = color_black;
                    } else {
                        pixels[y * width + x] = color_white;
                    }
                }
            }

            /** 4.创建 Bitmap 对象,根据像素数组设置 Bitmap 每个像素点的颜色值.并返回 Bitmap对象 */
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // Stride equals width because each row of the array is exactly one bitmap row.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            // On an encoding error the trace is printed and null is returned.
            e.printStackTrace();
        }
        return null;
    }
}
