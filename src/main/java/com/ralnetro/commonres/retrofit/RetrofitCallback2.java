/*
 * Adapts a Retrofit Callback to the server's result-code convention. Both onResponse and onFailure
 * first call onFinish and then route the call. A body with result 0 goes to onSuccess. A missing
 * body, a nonzero result or a network failure all pass through fail, which may show a toast and
 * then calls onFail.
 */
package com.ralnetro.commonres.retrofit;

import android.app.Activity;

import com.ralnetro.commonres.retrofit.model.ResponseInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.ToastUtil;

/**
 * Hands a server answer with result 0 to onSuccess; any other result, an HTTP error or a network
 * failure goes to onFail, with the server's message shown when showToast is set.
 */
public abstract class RetrofitCallback2<T extends ResponseInterface> implements Callback<T> {

    protected final Activity activity;
    private final boolean showToast;

    public RetrofitCallback2(Activity activity) {
        this(activity, true);
    }

    public RetrofitCallback2(Activity activity, boolean showToast) {
        this.activity = activity;
        this.showToast = showToast;
    }

    public abstract void onSuccess(T response);

    public abstract void onFail(int errorCode, String msg, Call<T> call);

    protected void onFinish() {
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        onFinish();
        T body = response.body();
        if (body == null) {
            // With no parsed body, the HTTP status is used as the code, e.g. status 500 gives
            // fail(500, "服务器异常：500").
            fail(response.code(), "服务器异常：" + response.code(), call);
        } else if (body.getResult() != 0) {
            fail(body.getResult(), body.getMsg(), call);
        } else {
            onSuccess(body);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onFinish();
        // Transport failures always report code -1 with this fixed message.
        fail(-1, "网络连接失败，请检查网络", call);
    }

    private void fail(int code, String msg, Call<T> call) {
        // A null message shows no toast, but onFail is still called in every case.
        if (showToast && msg != null) ToastUtil.show(msg);
        onFail(code, msg, call);
    }
}
