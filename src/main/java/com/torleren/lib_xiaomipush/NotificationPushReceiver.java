/*
 * Receives callbacks from the push SDK through its PushMessageReceiver base class. Pass-through
 * messages are the only ones acted on: their content string goes to the PushDispatcher singleton
 * together with the context. Notification arrivals, notification clicks, command results and
 * registration results are only logged at verbose level.
 */
package com.torleren.lib_xiaomipush;

import android.content.Context;
import android.util.Log;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

public class NotificationPushReceiver extends PushMessageReceiver {
    /**
     * The tag is built from the runtime class name, so a subclass logs under its own name with the
     * KW_ prefix.
     */
    private final String tag = "KW_" + getClass().getSimpleName();

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage miPushMessage) {
        Log.v(tag, "onReceivePassThroughMessage is called. " + miPushMessage.toString());
        // The dispatcher receives only the message content, not the whole message object.
        PushDispatcher.getInstance().handleMessage(context, miPushMessage.getContent());
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage miPushMessage) {
        Log.v(tag, "onNotificationMessageClicked is called. " + miPushMessage.toString());
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage miPushMessage) {
        Log.v(tag, "onNotificationMessageArrived is called. " + miPushMessage.toString());
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        Log.v(tag, "onCommandResult is called. " + miPushCommandMessage.toString());
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        Log.v(tag, "onReceiveRegisterResult is called. " + miPushCommandMessage.toString());
    }
}
