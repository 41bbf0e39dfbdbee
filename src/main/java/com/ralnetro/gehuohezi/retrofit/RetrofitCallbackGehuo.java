/*
 * Retrofit callback base that ties one request to the loading dialog of an ActivityBase screen:
 * the constructor opens the dialog and onFinish closes it. If showLoading is false, or the
 * activity is not an ActivityBase, the dialog is never touched. The activity field used here is
 * inherited from RetrofitCallback2, which also receives the showToast flag.
 */
package com.ralnetro.gehuohezi.retrofit;

import android.app.Activity;

import com.ralnetro.commonres.retrofit.RetrofitCallback2;
import com.ralnetro.commonres.retrofit.model.ResponseInterface;
import com.ralnetro.gehuohezi.app.ActivityBase;

/**
 * RetrofitCallback2 that can show the screen's loading dialog until the answer comes.
 */
public abstract class RetrofitCallbackGehuo<T extends ResponseInterface> extends RetrofitCallback2<T> {
    private final boolean showLoading;

    /**
     * Defaults to showing the loading dialog and showing toasts.
     */
    public RetrofitCallbackGehuo(Activity activity) {
        this(true, activity, true);
    }

    public RetrofitCallbackGehuo(boolean showLoading, Activity activity, boolean showToast) {
        super(activity, showToast);
        this.showLoading = showLoading;
        // The dialog opens as soon as the callback object is constructed, so it should be created
        // only when the request is about to start.
        if (showLoading && activity instanceof ActivityBase) {
            ((ActivityBase) activity).showLoadingDialog();
        }
    }

    @Override
    protected void onFinish() {
        // Repeats the constructor's showLoading and type check, so the dialog is closed only by a
        // callback that was set up to open it.
        if (showLoading && activity instanceof ActivityBase) {
            ((ActivityBase) activity).closeLoadingDialog();
        }
    }
}
