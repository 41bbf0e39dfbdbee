package com.ralnetro.commonres.retrofit;

import rx.Subscriber;

/**
 * An rx Subscriber whose errors go to onFail.
 */
public abstract class GlSubscriber<T> extends Subscriber<T> {

    public abstract void handleResult(T t);

    protected abstract void onFail(Throwable e);

    @Override
    public void onNext(T t) {
        handleResult(t);
    }

    @Override
    public void onError(Throwable e) {
        onFail(e);
    }
}
