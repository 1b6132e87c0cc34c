// Stand-in for the LeLink (Hpplay) casting SDK: what to play on the remote device.
package com.hpplay.sdk.source.api;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

/**
 * Stores the play settings as given, with no check on type, URL or position; toString leaves out
 * loopMode and the device.
 */
public class LelinkPlayerInfo {
    private int type;
    private String url;
    private int loopMode;
    private int startPosition;
    private LelinkServiceInfo lelinkServiceInfo;

    public int getType() { return type; }

    public void setType(int type) { this.type = type; }

    public String getUrl() { return url; }

    public void setUrl(String url) { this.url = url; }

    public int getLoopMode() { return loopMode; }

    public void setLoopMode(int loopMode) { this.loopMode = loopMode; }

    public int getStartPosition() { return startPosition; }

    public void setStartPosition(int startPosition) { this.startPosition = startPosition; }

    public LelinkServiceInfo getLelinkServiceInfo() { return lelinkServiceInfo; }

    public void setLelinkServiceInfo(LelinkServiceInfo info) { lelinkServiceInfo = info; }

    @Override public String toString() {
        return "LelinkPlayerInfo{type=" + type + ", url=" + url + ", startPosition=" + startPosition + "}";
    }
}
