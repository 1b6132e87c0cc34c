/*
 * Thin wrapper over UMShareAPI for third-party authorization. Each method maps the ShareTarget to
 * its umeng platform, adapts the app's callback through ShareListeners, then hands off to the SDK.
 * The hosting activity must pass its results to handleActivityResult.
 */
package app.share;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.umeng.socialize.UMShareAPI;

public class UmengAuthHelper {

    public final UMShareAPI api;

    public UmengAuthHelper(UMShareAPI api) {
        this.api = api;
    }

    public void deleteOauth(Activity activity, @NonNull ShareTarget target, @Nullable ShareAuthCallback callback) {
        // 删除授权
        api.deleteOauth(activity, target.umeng, ShareListeners.toUMAuthListener(callback));
    }

    public void verifyOauth(Activity activity, @NonNull ShareTarget target, @NonNull ShareAuthCallback callback) {
        // 验证授权
        api.doOauthVerify(activity, target.umeng, ShareListeners.toUMAuthListener(callback));
    }

    public void getPlatformInfo(Activity activity, @NonNull ShareTarget target, @NonNull ShareAuthCallback callback) {
        // 获取信息
        api.getPlatformInfo(activity, target.umeng, ShareListeners.toUMAuthListener(callback));
    }

    public boolean isInstalled(Activity activity, @NonNull ShareTarget target) {
        // Asks the SDK whether the client app for the target platform is installed on the device.
        return api.isInstall(activity, target.umeng);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        api.onActivityResult(requestCode, resultCode, data);
    }

}
