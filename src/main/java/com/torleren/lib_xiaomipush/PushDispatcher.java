package com.torleren.lib_xiaomipush;

import android.content.Context;

import com.torleren.util.LogDispatcher;
import com.umeng.message.PushAgent;
import com.umeng.message.UHandler;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;

/**
 * Turns a message pushed through the Xiaomi channel into the screen it names. The message is Umeng's message
 * JSON (the body that MiPushActivity also gets); like a click on an Umeng notification, it goes to the click
 * handler the app gave Umeng's PushAgent, which opens the page of its custom field.
 */
public final class PushDispatcher {
    private static final String TAG = "KW_PushDispatcher";
    private static final PushDispatcher INSTANCE = new PushDispatcher();

    private PushDispatcher() {
    }

    public static PushDispatcher getInstance() {
        return INSTANCE;
    }

    /** A message that is not Umeng's JSON, or arrives before push is set up, is logged and dropped. */
    public void handleMessage(Context context, String content) {
        try {
            UMessage message = new UMessage(new JSONObject(content));
            UHandler handler = PushAgent.getInstance(context.getApplicationContext()).getNotificationClickHandler();
            if (handler == null) {
                LogDispatcher.warn(TAG, "push is not set up: " + content);
                return;
            }
            handler.handleMessage(context, message);
        } catch (Throwable e) {
            LogDispatcher.info(TAG, content, e);
        }
    }
}
