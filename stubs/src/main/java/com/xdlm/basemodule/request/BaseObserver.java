package com.xdlm.basemodule.request;

import com.xdlm.basemodule.mode.HttpResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** Stand-in for the maker's base module: unwraps HttpResult (code 200 is success). */
public abstract class BaseObserver<T> implements Observer<HttpResult<T>> {
    private boolean success;

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(HttpResult<T> result) {
        if (result != null && result.getCode() == 200) {
            success = true;
            onSuccess(result.getData());
        } else {
            onFailure(result == null ? -1 : result.getCode(), new Exception(result == null ? "empty answer" : result.getMsg()));
        }
    }

    @Override
    public void onError(Throwable e) {
        onFailure(-1, e);
        onComplete(false);
    }

    @Override
    public void onComplete() {
        onComplete(success);
    }

    public void onComplete(boolean success) {
    }

    public abstract void onSuccess(T data);

    public abstract void onFailure(int code, Throwable e);
}
