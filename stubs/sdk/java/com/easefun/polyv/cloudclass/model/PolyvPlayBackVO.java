// Stand-in for the Polyv live SDK (not served by any registry): only the members the app calls.
package com.easefun.polyv.cloudclass.model;

/** The recording the playback view was asked to play. */
public class PolyvPlayBackVO {
    public String channelId;
    public String videoId;
    public String channelSessionId;
}
