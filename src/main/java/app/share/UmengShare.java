/*
 * One-time global setup of the social SDK. init registers WeChat, Sina Weibo and QQ credentials
 * from the given key set and points each platform at the same FileProvider authority, the package
 * name plus ".umeng", for example com.example.app.umeng. It then creates the shared auth and share
 * helpers from the application context. The helper fields stay null until init runs, and later
 * init calls return at once.
 */
package app.share;

import android.content.Context;

import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.torleren.util.AppSdkKeySet;

public class UmengShare {
    public static boolean initialized;

    public static void init(Context context, AppSdkKeySet sdkKeySet) {
        if (initialized) {
            return;
        }
        // The flag is set before any configuration, so repeated calls do nothing even while the
        // first is still running.
        initialized = true;
//// ************************************ 友盟社会化组件 config ************************************
        // 设置微信
        PlatformConfig.setWeixin(sdkKeySet.getWeixin().getKey(), sdkKeySet.getWeixin().getSecretValue());
        // 设置微信FileProvider
        PlatformConfig.setWXFileProvider(context.getPackageName() + ".umeng");
        // 设置新浪
        PlatformConfig.setSinaWeibo(sdkKeySet.getSina().getAppKey(), sdkKeySet.getSina().getSecret(), sdkKeySet.getSina().getCallbackUrl());
        // 设置新浪FileProvider
        PlatformConfig.setSinaFileProvider(context.getPackageName() + ".umeng");
        // 设置QQ
        PlatformConfig.setQQZone(sdkKeySet.getQq().getKey(), sdkKeySet.getQq().getSecretValue());
        // 设置QQ FileProvider
        PlatformConfig.setQQFileProvider(context.getPackageName() + ".umeng");
//// ************************************ 友盟社会化组件 config ************************************
        // 授权helper
        authHelper = new UmengAuthHelper(UMShareAPI.get(context.getApplicationContext()));
        // 分享helper
        shareHelper = new ShareHelper(UMShareAPI.get(context.getApplicationContext()));
    }

    /**
     * Assigned only inside init, so it is null when read before init.
     */
    public static UmengAuthHelper authHelper;

    public static UmengAuthHelper getAuthHelper() {
        return authHelper;
    }

    public static ShareHelper shareHelper;

    public static ShareHelper getShareHelper() {
        return shareHelper;
    }
}
