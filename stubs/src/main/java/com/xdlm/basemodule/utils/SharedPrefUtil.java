package com.xdlm.basemodule.utils;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

import com.xdlm.basemodule.mode.LoginBean;

/** Stand-in for the maker's base module: the app's values and the saved login in SharedPreferences. */
public class SharedPrefUtil {
    private static SharedPreferences prefs() {
        return ActivityThread.currentApplication().getSharedPreferences("base_module", Context.MODE_PRIVATE);
    }

    public static void saveBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    public static void saveString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static String getString(String key) {
        return prefs().getString(key, "");
    }

    public static void saveLoginInfo(LoginBean bean) {
        saveString("loginInfo", GsonUtils.toJson(bean));
    }

    /** The saved login, or an empty (not logged in) one. */
    public static LoginBean getLoginInfo() {
        LoginBean bean = GsonUtils.fromJson(getString("loginInfo"), LoginBean.class);
        return bean == null ? new LoginBean() : bean;
    }

    public static void outLogin() {
        prefs().edit().remove("loginInfo").apply();
    }
}
