// Stand-in for the Polyv live SDK (not served by any registry): only the members the app calls.
package com.easefun.polyv.cloudclass.chat.event;

import com.easefun.polyv.foundationsdk.utils.PolyvGsonUtil;
import com.google.gson.Gson;

public class PolyvEventHelper {
    public static final Gson gson = new Gson();

    /** The message parsed as the given event class; null when it is not valid JSON for it. */
    public static <T> T getEventObject(Class<T> type, String message, String event) {
        return PolyvGsonUtil.fromJson(type, message);
    }
}
