package com.cc.pdfwd.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.xdlm.basemodule.utils.GsonUtils;

import java.util.List;

/**
 * 以 JSON 形式在 SharedPreferences 中保存对象列表。
 */
public class SPManager {
    private static SPManager instance;
    private final SharedPreferences preferences;

    private SPManager(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("pdfwd_sp", Context.MODE_PRIVATE);
    }

    public static synchronized SPManager getInstance(Context context) {
        if (instance == null) instance = new SPManager(context);
        return instance;
    }

    public <T> void setList(String key, List<T> list) {
        preferences.edit().putString(key, GsonUtils.GsonString(list)).apply();
    }

    /** The stored list, or null when the key holds nothing. */
    public <T> List<T> getList(String key, Class<T> type) {
        String json = preferences.getString(key, null);
        return json == null ? null : GsonUtils.jsonToList(json, type);
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
