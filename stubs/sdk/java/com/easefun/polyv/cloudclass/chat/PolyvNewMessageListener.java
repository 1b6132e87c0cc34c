// Stand-in for the Polyv live SDK (not served by any registry): only the members the app calls.
package com.easefun.polyv.cloudclass.chat;

public interface PolyvNewMessageListener {
    void onNewMessage(String message, String event);

    void onDestroy();
}
