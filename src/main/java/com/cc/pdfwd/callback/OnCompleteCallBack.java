package com.cc.pdfwd.callback;

/**
 * Delivers one result, or a failure message through onFailed.
 */
public interface OnCompleteCallBack<T> {
    void onComplete(T s);

    void onFailed(String msg);
}
