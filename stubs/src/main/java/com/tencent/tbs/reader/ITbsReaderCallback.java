package com.tencent.tbs.reader;

/** Plain stand-in for the TBS document-reader host: its result callback. */
public interface ITbsReaderCallback {
    void onCallBackAction(Integer action, Object args, Object result);
}
