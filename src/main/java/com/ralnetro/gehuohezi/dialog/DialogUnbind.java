/*
 * Confirmation dialog for unbinding a shop. Cancel dismisses it, and confirm calls the given
 * UnbindCallback with 0.
 */
package com.ralnetro.gehuohezi.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.ralnetro.gehuohezi.R;

import unnamed.UnbindCallback;

/**
 * 解绑店铺确认框：确定后交给 UnbindCallback
 */
public class DialogUnbind extends Dialog {

    public DialogUnbind(Activity activity, final UnbindCallback callback) {
        super(activity);
        setContentView(R.layout.dialog_unbind);
        findViewById(R.id.btn_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.btn_dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm does not dismiss the dialog, so it stays open after onUnbind(0) unless
                // other code dismisses it.
                callback.onUnbind(0);
            }
        });
    }
}
