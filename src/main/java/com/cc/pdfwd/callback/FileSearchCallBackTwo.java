/*
 * Search callback: items arrive through onNext and onComplete, and errors arrive as text through
 * onFailed.
 */
package com.cc.pdfwd.callback;

public interface FileSearchCallBackTwo<T> {
    void onNext(T s);

    void onComplete(T s);

    void onFailed(String msg);

}
