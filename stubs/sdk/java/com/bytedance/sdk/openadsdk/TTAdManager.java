// Stand-in for the Pangle (CSJ) ad SDK, which no registry serves: the members the app calls only. It loads no ad.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import com.bytedance.sdk.openadsdk.downloadnew.core.ExitInstallListener;

public interface TTAdManager {
    TTAdNative createAdNative(Context context);

    String getPluginVersion();

    boolean onlyVerityPlayable(String url, int page, String category, String action, String payload);

    boolean tryShowInstallDialogWhenExit(Activity activity, ExitInstallListener listener);

    String getSDKVersion();

    String getBiddingToken(AdSlot adSlot, boolean isMain, int bidder);

    String getBiddingToken(AdSlot adSlot);

    void setThemeStatus(int themeStatus);

    int getThemeStatus();

    <T> T getExtra(Class<T> clazz, Bundle extra);

    void register(Object o);

    void unregister(Object o);

    void requestPermissionIfNecessary(Context context);
}
