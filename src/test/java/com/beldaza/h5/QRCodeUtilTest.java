/*
 * Checks QRCodeUtil.createQRCodeBitmap: "hello" rendered at 200 by 200 must contain only pure
 * black and white pixels and decode back to "hello" with ZXing's QR reader. Empty or null content
 * and a width of zero or below must give null.
 */
package com.beldaza.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class QRCodeUtilTest {

    @Test
    public void drawsReadableBlackOnWhiteCodeAtTheAskedSize() throws Exception {
        Bitmap bitmap = QRCodeUtil.createQRCodeBitmap("hello", 200, 200);
        assertEquals(200, bitmap.getWidth());
        assertEquals(200, bitmap.getHeight());
        int[] pixels = new int[200 * 200];
        bitmap.getPixels(pixels, 0, 200, 0, 0, 200, 200);
        for (int pixel : pixels) {
            if (pixel != Color.BLACK && pixel != Color.WHITE) {
                throw new AssertionError("not black or white: " + Integer.toHexString(pixel));
            }
        }
        // RGBLuminanceSource reads the ARGB ints row by row, as getPixels wrote them with a stride
        // of 200; PURE_BARCODE tells the reader that the image holds only the code, unrotated, so
        // the reader does not have to search for it.
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(200, 200, pixels)));
        String text = new QRCodeReader().decode(image,
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        assertEquals("hello", text);
    }

    @Test
    public void emptyContentOrNoSizeGivesNull() {
        assertNull(QRCodeUtil.createQRCodeBitmap("", 200, 200));
        assertNull(QRCodeUtil.createQRCodeBitmap(null, 200, 200));
        assertNull(QRCodeUtil.createQRCodeBitmap("hello", -1, 200));
        assertNull(QRCodeUtil.createQRCodeBitmap("hello", 0, 200));
    }
}
