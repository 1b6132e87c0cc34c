// Stand-in for the Polyv live SDK (not served by any registry): only the members the app calls.
package com.easefun.polyv.linkmic;

import com.plv.rtc.PLVARTCAudioVolumeInfo;

/** Link-mic engine callbacks; every one does nothing unless overridden. */
public abstract class PolyvLinkMicAGEventHandler {
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) { }
    public void onLeaveChannel() { }
    public void onUserJoined(int uid, int elapsed) { }
    public void onUserOffline(int uid, int reason) { }
    public void onUserMuteAudio(int uid, boolean muted) { }
    public void onUserMuteVideo(int uid, boolean muted) { }
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) { }
    public void onAudioQuality(int uid, int quality, short delay, short lost) { }
    public void onAudioVolumeIndication(PLVARTCAudioVolumeInfo[] speakers, int totalVolume) { }
}
