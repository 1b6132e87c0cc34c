// Stand-in for the Polyv live demo UI (not served by any registry): only the members the app calls.
package com.easefun.polyv.cloudclassdemo.watch.chat.adapter;

public class PolyvChatListAdapter {
    /** One chat list row: the message object, whether it is the user's own (1) or not (0), and its socket event. */
    public static class ChatTypeItem {
        public Object object;
        public int type;
        public String socketListen;

        public ChatTypeItem(Object object, int type, String socketListen) {
            this.object = object;
            this.type = type;
            this.socketListen = socketListen;
        }
    }
}
