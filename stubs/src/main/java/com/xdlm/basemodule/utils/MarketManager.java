package com.xdlm.basemodule.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/** Stand-in for the maker's base module: opens the store page of a package. */
public class MarketManager {
    public static void toAutoMarket(Activity activity, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showToast("未找到应用市场");
        }
    }
}
