package top.zibin.luban;

import java.io.File;

/** Stand-in for Luban (not served here): told of the compression's start and outcome. */
public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
