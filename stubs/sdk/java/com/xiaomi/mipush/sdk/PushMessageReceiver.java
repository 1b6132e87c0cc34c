// Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk), which no registry serves: the members the app calls only. No message arrives unless a test hands one to the receiver.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Receiver base: the SDK calls one of the hooks for each broadcast it gets. */
public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String EXTRA_MESSAGE = "key_message";
    public static final String EXTRA_KIND = "key_kind";

    @Override
    public void onReceive(Context context, Intent intent) {
        Object message = intent.getSerializableExtra(EXTRA_MESSAGE);
        String kind = intent.getStringExtra(EXTRA_KIND);
        if (message instanceof MiPushMessage) {
            MiPushMessage m = (MiPushMessage) message;
            if ("clicked".equals(kind)) {
                onNotificationMessageClicked(context, m);
            } else if ("arrived".equals(kind)) {
                onNotificationMessageArrived(context, m);
            } else {
                onReceivePassThroughMessage(context, m);
            }
        } else if (message instanceof MiPushCommandMessage) {
            MiPushCommandMessage m = (MiPushCommandMessage) message;
            if ("register".equals(kind)) {
                onReceiveRegisterResult(context, m);
            } else {
                onCommandResult(context, m);
            }
        }
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
