// Stand-in for the Polyv live SDK (not served by any registry): only the members the app calls.
package com.easefun.polyv.linkmic;

import android.content.Context;
import android.view.SurfaceView;
import android.view.ViewGroup;

public interface IPolyvLinkMicManager {
    void addEventHandler(PolyvLinkMicAGEventHandler handler);
    void removeEventHandler(PolyvLinkMicAGEventHandler handler);
    SurfaceView createRendererView(Context context);
    void destroy(ViewGroup viewGroup);
    void enableLocalVideo(boolean enabled);
    String getLinkMicUid();
    boolean isJoinStatus();
    void joinChannel(String channelId);
    void joinChannel(String channelId, int uid);
    void leaveChannel();
    int muteLocalAudio(boolean mute);
    int muteLocalVideo(boolean mute);
    void setPPTStatus(boolean pptStatus);
    int setupLocalVideo(SurfaceView surfaceView, int renderMode, int uid);
    int setupRemoteVideo(SurfaceView surfaceView, int renderMode, int uid);
    void switchCamera();
    void switchRoleToAudience();
    void switchRoleToBroadcaster();
}
