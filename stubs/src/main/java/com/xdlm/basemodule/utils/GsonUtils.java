package com.xdlm.basemodule.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the maker's base module: JSON through Gson. */
public class GsonUtils {
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static String GsonString(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        if (json == null || json.isEmpty()) return null;
        return GSON.fromJson(json, type);
    }

    public static <T> List<T> jsonToList(String json, Class<T> type) {
        List<T> list = new ArrayList<>();
        if (json == null || json.isEmpty()) return list;
        for (JsonElement element : JsonParser.parseString(json).getAsJsonArray()) list.add(GSON.fromJson(element, type));
        return list;
    }
}
