// Stand-in for the Polyv live SDK (not served by any registry): only the members the app calls.
package com.easefun.polyv.businesssdk.model.link;

/** One user on (or asking for) the mic. */
public class PolyvJoinInfoEvent {
    public String userId;
    public String loginId;
    public String uid;
    public String nick;
    public String pic;
    public String userType;
    public int cupNum;
    public boolean mute;
    public ClassStatus classStatus;

    public boolean isMute() { return mute; }

    public static class ClassStatus {
        public int voice;
    }
}
