// Stand-in for the Polyv live SDK (not served by any registry): only the members the app calls.
package com.easefun.polyv.cloudclass.chat.event;

public class PLVRewardEvent {
    public String EVENT;
    public String roomId;
    public Object content;

}
