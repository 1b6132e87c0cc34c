// Stand-in for the Polyv live SDK (not served by any registry): only the members the app calls.
package com.easefun.polyv.cloudclass.chat;

public abstract class PolyvNewMessageListener2 {
    /** socketListen is "message" for chat events and "customMessage" for custom ones. */
    public abstract void onNewMessage(String message, String event, String socketListen);

    public abstract void onDestroy();
}
