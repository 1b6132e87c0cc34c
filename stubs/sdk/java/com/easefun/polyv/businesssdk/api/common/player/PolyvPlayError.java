// Stand-in for the Polyv live SDK (not served by any registry): only the members the app calls.
package com.easefun.polyv.businesssdk.api.common.player;

public class PolyvPlayError {
    public int playStage;
    public boolean isMainStage;
    public String errorDescribe;
    public int errorCode;
    public String playPath;

    @Override
    public String toString() {
        return "PolyvPlayError{playStage=" + playStage + ", errorCode=" + errorCode + ", errorDescribe=" + errorDescribe + ", playPath=" + playPath + "}";
    }
}
