/*
 * Callback that receives a crop's source path and output path.
 */
package com.cc.pdfwd.callback;

/**
 * 文件截取回调
 */
public interface ICropCallback {
    void result(String inPath, String outPath);
}
