// Stand-in for the LeLink (Hpplay) casting SDK's LelinkSourceSDK. No network discovery: a search reports the
// devices in {@link #getTestDevices()}, which is empty unless a test adds one. Casting records what it was given
// and plays nothing.
package com.hpplay.sdk.source.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

public class LelinkSourceSDK {
    private static final LelinkSourceSDK INSTANCE = new LelinkSourceSDK();

    private final List<LelinkServiceInfo> testDevices = new ArrayList<>();
    private final List<LelinkServiceInfo> connected = new ArrayList<>();
    private final Map<Integer, Object[]> options = new HashMap<>();
    private boolean bound;
    private IConnectListener connectListener;
    private IBrowseListener browseListener;
    private ILelinkPlayerListener playListener;
    private LelinkPlayerInfo playing;
    private int volumeSteps;

    public static LelinkSourceSDK getInstance() { return INSTANCE; }

    /** Devices a search will report; empty unless a test adds one. */
    public List<LelinkServiceInfo> getTestDevices() { return testDevices; }

    public void bindSdk(Context context, String appId, String appSecret, IBindSdkListener listener) {
        // Bind succeeds here whenever appId and appSecret are both non-null, and the listener
        // hears it at once on the calling thread. The real SDK checks the keys with its service
        // and answers later.
        bound = appId != null && appSecret != null;
        if (listener != null) listener.onBindCallback(bound);
    }

    public void unBindSdk() {
        bound = false;
        connected.clear();
    }

    public void setBrowseResultListener(IBrowseListener listener) { browseListener = listener; }

    public void startBrowse() {
        if (browseListener != null) browseListener.onBrowse(testDevices.isEmpty() ? 0 : 1, new ArrayList<>(testDevices));
    }

    public void stopBrowse() { }

    public void setConnectListener(IConnectListener listener) { connectListener = listener; }

    public void connect(LelinkServiceInfo info) {
        if (info == null) return;
        if (!connected.contains(info)) connected.add(info);
        // Reports success code 1 at once without reaching any device. The real SDK answers only
        // after a connection to the receiver is made.
        if (connectListener != null) connectListener.onConnect(info, 1);
    }

    public void disConnect(LelinkServiceInfo info) {
        if (connected.remove(info) && connectListener != null) connectListener.onDisconnect(info, 0, 0);
    }

    public List<LelinkServiceInfo> getConnectInfos() { return new ArrayList<>(connected); }

    public void setPlayListener(ILelinkPlayerListener listener) { playListener = listener; }

    /** Records what it was given; the remote device plays nothing here. */
    public void startPlayMedia(LelinkPlayerInfo info) {
        playing = info;
        if (playListener != null) playListener.onLoading();
    }

    public LelinkPlayerInfo getPlayingInfo() { return playing; }

    public void pause() { if (playing != null && playListener != null) playListener.onPause(); }

    public void resume() { if (playing != null && playListener != null) playListener.onStart(); }

    public void seekTo(int seconds) { if (playing != null && playListener != null) playListener.onSeekComplete(seconds); }

    public void stopPlay() {
        if (playing != null && playListener != null) playListener.onStop();
        playing = null;
    }

    /**
     * Only counts steps here: no device volume changes and onVolumeChanged is never called. The
     * real SDK sends the change to the receiver.
     */
    public void addVolume() { volumeSteps++; }

    public void subVolume() { volumeSteps--; }

    public void setOption(int option, Object... values) { options.put(option, values); }

    public Object getOption(int option, Object... defaults) {
        Object[] v = options.get(option);
        if (v != null && v.length > 0) return v[0];
        return defaults.length > 0 ? defaults[0] : null;
    }
}
