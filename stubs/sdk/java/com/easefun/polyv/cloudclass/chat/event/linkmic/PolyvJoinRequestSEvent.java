// Stand-in for the Polyv live SDK (not served by any registry): only the members the app calls.
package com.easefun.polyv.cloudclass.chat.event.linkmic;

import com.easefun.polyv.businesssdk.model.link.PolyvJoinInfoEvent;

public class PolyvJoinRequestSEvent {
    public String EVENT;
    public PolyvJoinInfoEvent user;
}
