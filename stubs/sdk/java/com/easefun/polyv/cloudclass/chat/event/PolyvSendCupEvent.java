// Stand-in for the Polyv live SDK (not served by any registry): only the members the app calls.
package com.easefun.polyv.cloudclass.chat.event;

public class PolyvSendCupEvent {
    public String EVENT;
    public OwnerBean owner;

    public static class OwnerBean {
        public String userId;
        public int num;
    }
}
