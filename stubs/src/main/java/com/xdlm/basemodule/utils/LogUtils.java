package com.xdlm.basemodule.utils;

import android.util.Log;

/** Stand-in for the maker's base module: logging under one tag. */
public class LogUtils {
    private static final String TAG = "pdfwd";

    public static void showLog(String msg) { Log.i(TAG, String.valueOf(msg)); }
    public static void d(String msg) { Log.d(TAG, String.valueOf(msg)); }
    public static void w(String msg) { Log.w(TAG, String.valueOf(msg)); }
}
