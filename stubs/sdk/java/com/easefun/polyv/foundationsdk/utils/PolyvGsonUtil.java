// Stand-in for the Polyv live SDK (not served by any registry): only the members the app calls.
package com.easefun.polyv.foundationsdk.utils;

import com.google.gson.Gson;

public class PolyvGsonUtil {
    private static final Gson GSON = new Gson();

    /** Null when the text is null or not valid JSON for the class. */
    public static <T> T fromJson(Class<T> type, String json) {
        if (json == null) return null;
        try {
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static String toJson(Object o) { return GSON.toJson(o); }
}
