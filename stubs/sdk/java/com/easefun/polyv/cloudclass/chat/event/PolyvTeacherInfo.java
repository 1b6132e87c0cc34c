// Stand-in for the Polyv live SDK (not served by any registry): only the members the app calls.
package com.easefun.polyv.cloudclass.chat.event;

public class PolyvTeacherInfo {
    public String EVENT;
    public DataBean data;

    public static class DataBean {
        public String userId;
        public String nick;
        public String pic;
        public String actor;
        public String userType;
    }
}
