package com.cc.pdfwd.callback;

/**
 * Delivers one result, or a failure message through onFiled.
 */
public interface OnCompleteCallBack<T> {
    void onComplete(T s);

    void onFiled(String msg);
}
