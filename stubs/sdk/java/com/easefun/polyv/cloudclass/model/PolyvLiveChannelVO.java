// Stand-in for the Polyv live SDK (not served by any registry): only the members the app calls.
package com.easefun.polyv.cloudclass.model;

/** The channel the live view was asked to play. */
public class PolyvLiveChannelVO {
    public Integer channelId;
    public String channelSessionId;
    public boolean isSupportRTCLive;
}
