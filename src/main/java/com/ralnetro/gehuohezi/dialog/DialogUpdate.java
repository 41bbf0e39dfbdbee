/*
 * Non-cancelable dialog that shows progress text while the new version downloads during a forced
 * upgrade. The caller pushes each progress string through setTvProgress.
 */
package com.ralnetro.gehuohezi.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.ralnetro.gehuohezi.R;

/**
 * 强制升级：显示新版本的下载进度
 */
public class DialogUpdate extends Dialog {
    private final TextView tvProgress;

    public DialogUpdate(Activity activity) {
        super(activity);
        setContentView(R.layout.dialog_update);
        // setCancelable(false) blocks dismissal by the back key, so the dialog stays until code
        // dismisses it.
        setCancelable(false);
        tvProgress = (TextView) findViewById(R.id.tv_dialog_update_progress);
    }

    public void setTvProgress(String progress) {
        tvProgress.setText(progress);
    }
}
