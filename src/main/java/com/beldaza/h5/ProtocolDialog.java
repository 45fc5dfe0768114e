/*
 * Shows the protocol layout as a dialog with no title bar and wires its two buttons. Agree writes
 * 1 under SP_H5_PROTOCOL_KEY in the private "protocol_h5_sp" preferences; each button then
 * dismisses the dialog and passes the choice on. setCallback must have been called before a button
 * is pressed, because both handlers call the callback directly.
 */
package com.beldaza.h5;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.zqh5.game.res.R;

/**
 * Asks the player to accept the protocol; agreeing stores the consent that GameSplashActivity
 * reads on the next launch.
 */
public class ProtocolDialog extends Dialog {

    public interface ProtocolDialogCallback {
        void agree();

        void cancel();
    }

    private ProtocolDialogCallback callback;

    public ProtocolDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.protocol_dialog);
        findViewById(R.id.protocol_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // commit writes synchronously, so the consent is stored before dismiss and the
                // callback run.
                getContext().getSharedPreferences("protocol_h5_sp", Context.MODE_PRIVATE).edit()
                        .putInt("SP_H5_PROTOCOL_KEY", 0x1).commit();
                dismiss();
                callback.agree();
            }
        });
        findViewById(R.id.protocol_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                callback.cancel();
            }
        });
    }

    public void setCallback(ProtocolDialogCallback callback) {
        this.callback = callback;
    }
}
