package com.xdlm.ad;

import android.app.Activity;
import android.content.Context;

/** Plain stand-in for the maker's ad service: it shows no ad. */
public class AdHelp {
    public static final int REQUEST_CODE_SPLASH = 1001;

    public interface OnCloseListener {
        void onClose();
    }

    /** No splash ad: false, so the caller goes on at once. */
    public static boolean showSplash(Activity activity, int logo, String appName) {
        return false;
    }

    /** No interstitial: the close callback comes at once. */
    public static void showCp(Activity activity, OnCloseListener listener) {
        if (listener != null) listener.onClose();
    }

    /** No ad page to open. */
    public static void openStyleAdActivity(Context context) {
    }
}
