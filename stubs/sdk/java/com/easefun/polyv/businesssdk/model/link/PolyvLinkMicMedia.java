// Stand-in for the Polyv live SDK (not served by any registry): only the members the app calls.
package com.easefun.polyv.businesssdk.model.link;

public class PolyvLinkMicMedia {
    private String type;
    private boolean mute;

    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public boolean isMute() { return mute; }
    public void setMute(boolean mute) { this.mute = mute; }
}
