/*
 * Stores lists in the app's private "pdfwd_sp" preferences as JSON strings, one key per list.
 * GsonUtils encodes each list on write and decodes it on read.
 */
package com.cc.pdfwd.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.xdlm.basemodule.utils.GsonUtils;

import java.util.List;

/**
 * 以 JSON 形式在 SharedPreferences 中保存对象列表。
 */
public class SPManager {
    private final SharedPreferences preferences;

    private SPManager(Context context) {
        // The application context is used so that no activity is held by the helper.
        preferences = context.getApplicationContext().getSharedPreferences("pdfwd_sp", Context.MODE_PRIVATE);
    }

    /** A view of the app's "pdfwd_sp" preferences (Android keeps one SharedPreferences per name). */
    public static SPManager getInstance(Context context) {
        return new SPManager(context);
    }

    public <T> void setList(String key, List<T> list) {
        // apply writes to disk in the background, but a getList right after still sees the new
        // value because the in-memory copy updates at once.
        preferences.edit().putString(key, GsonUtils.GsonString(list)).apply();
    }

    /** The stored list, or null when the key holds nothing. */
    public <T> List<T> getList(String key, Class<T> type) {
        String json = preferences.getString(key, null);
        // The element class is passed because generic types are erased at run time.
        return json == null ? null : GsonUtils.jsonToList(json, type);
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
