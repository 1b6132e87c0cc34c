// Stand-in for the Polyv live SDK (not served by any registry): only the members the app calls.
package com.easefun.polyv.linkmic;

import android.content.Context;
import android.view.SurfaceView;
import android.view.ViewGroup;
import com.easefun.polyv.foundationsdk.net.PolyvrResponseCallback;
import com.easefun.polyv.linkmic.model.PolyvLinkMicJoinStatus;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The link-mic engine connects nowhere: it keeps what it is given (handlers, channel, uid, mute
 * flags) and never joins, so no engine callback is ever made. The join status it answers lists
 * nobody on the mic.
 */
public class PolyvLinkMicWrapper implements IPolyvLinkMicManager {
    private static final PolyvLinkMicWrapper INSTANCE = new PolyvLinkMicWrapper();

    private final Set<PolyvLinkMicAGEventHandler> handlers = new LinkedHashSet<>();
    private final PolyvLinkMicEngineConfig engineConfig = new PolyvLinkMicEngineConfig();
    private Context context;
    private String linkMicUid = "";
    private String channelId;
    private boolean localVideoEnabled;
    private boolean localAudioMuted;
    private boolean localVideoMuted;
    private boolean pptStatus;

    public static PolyvLinkMicWrapper getInstance() { return INSTANCE; }

    public void init(Context context) { this.context = context; }

    public void intialConfig(String channelId) {
        this.channelId = channelId;
        engineConfig.channelId = channelId;
    }

    public PolyvLinkMicEngineConfig getEngineConfig() { return engineConfig; }

    /** Answers an empty join list: nobody, teacher included, is on the mic. */
    public void getLinkStatus(PolyvrResponseCallback<PolyvLinkMicJoinStatus> callback, String roomId,
                              String sessionId, boolean getStatus) {
        if (callback != null) callback.onSuccess(new PolyvLinkMicJoinStatus());
    }

    @Override public void addEventHandler(PolyvLinkMicAGEventHandler handler) { if (handler != null) handlers.add(handler); }
    @Override public void removeEventHandler(PolyvLinkMicAGEventHandler handler) { handlers.remove(handler); }
    @Override public SurfaceView createRendererView(Context context) { return new SurfaceView(context); }
    @Override public void destroy(ViewGroup viewGroup) { handlers.clear(); }
    @Override public void enableLocalVideo(boolean enabled) { localVideoEnabled = enabled; }
    @Override public String getLinkMicUid() { return linkMicUid; }
    @Override public boolean isJoinStatus() { return false; }
    @Override public void joinChannel(String channelId) { if (channelId != null && !channelId.isEmpty()) this.channelId = channelId; }
    @Override public void joinChannel(String channelId, int uid) { joinChannel(channelId); linkMicUid = String.valueOf(uid); }
    @Override public void leaveChannel() { }
    @Override public int muteLocalAudio(boolean mute) { localAudioMuted = mute; return 0; }
    @Override public int muteLocalVideo(boolean mute) { localVideoMuted = mute; return 0; }
    @Override public void setPPTStatus(boolean pptStatus) { this.pptStatus = pptStatus; }
    @Override public int setupLocalVideo(SurfaceView surfaceView, int renderMode, int uid) { return 0; }
    @Override public int setupRemoteVideo(SurfaceView surfaceView, int renderMode, int uid) { return 0; }
    @Override public void switchCamera() { }
    @Override public void switchRoleToAudience() { }
    @Override public void switchRoleToBroadcaster() { }
}
