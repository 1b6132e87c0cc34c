// Stand-in for the Pangle (CSJ) ad SDK, which no registry serves: the members the app calls only. It loads no ad.
package com.bytedance.sdk.openadsdk;

/** Privacy switches the app hands the SDK; the SDK's defaults allow each item. */
public abstract class TTCustomController {
    public boolean isCanUseLocation() { return true; }

    public TTLocation getTTLocation() { return null; }

    public boolean alist() { return true; }

    public boolean isCanUsePhoneState() { return true; }

    public String getDevImei() { return null; }

    public boolean isCanUseWifiState() { return true; }

    public String getMacAddress() { return null; }

    public boolean isCanUseWriteExternal() { return true; }

    public String getDevOaid() { return null; }

    public boolean isCanUseAndroidId() { return true; }
}
