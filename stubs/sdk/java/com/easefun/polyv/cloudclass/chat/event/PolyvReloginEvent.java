// Stand-in for the Polyv live SDK (not served by any registry): only the members the app calls.
package com.easefun.polyv.cloudclass.chat.event;

public class PolyvReloginEvent {
    public String EVENT;
    public String channelId;
    public UserBean user;

    public static class UserBean {
        public String userId;
        public String nick;
        public String pic;
        public String userType;
        public String roomId;
        public String uid;
    }
}
