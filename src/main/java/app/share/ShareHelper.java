/*
 * Wraps one UMShareAPI to share web links, local image files, a fixed app promotion card, or a
 * WeChat mini program to a chosen ShareTarget. The web and image paths first check that the target
 * app is installed. If it is not, they show a toast and report a RuntimeException through the
 * callback's onError instead of sharing. Otherwise they build a ShareAction whose listener is
 * adapted from the callback by ShareListeners. The hosting activity's results have to be passed to
 * handleActivityResult, which forwards them to the SDK.
 */
package app.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.torleren.lib_umeng_social_sdk_5.R;
import com.torleren.socialSdk.ShareContent;
import com.torleren.socialSdk.WechatMiniAppInfo;
import com.torleren.util.AppSdkKeySet;

import java.io.File;

public class ShareHelper {
    public final UMShareAPI api;

    public ShareHelper(UMShareAPI api) {
        this.api = api;
    }

    public final UMImage createImage(Context context, String url) {
        // A null or empty URL yields null rather than a UMImage.
        return TextUtils.isEmpty(url) ? null : new UMImage(context, url);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        api.onActivityResult(requestCode, resultCode, data);
    }

    public void shareContent(Activity activity, AppSdkKeySet sdkKeySet,
                       ShareContent content, @NonNull ShareTarget target, @NonNull ShareResultCallback callback) {
        // Only WEIXIN with mini-app info takes the mini-program route. Every other target,
        // including WEIXIN without that info, falls through to a plain web share.
        if (target == ShareTarget.WEIXIN) {
            WechatMiniAppInfo miniAppInfo = content.getMiniAppPath();
            if (miniAppInfo != null) {
                WxMiniProgramShare.INSTANCE.shareMiniProgram(
                        activity,
                        sdkKeySet,
                        content.getTitle(), //标题
                        content.getDescription(), //描述
                        content.getTargetUrl(), //网页链接
                        miniAppInfo.getMiniAppId(),
                        createImage(activity, miniAppInfo.getThumb()), //预览图
                        miniAppInfo.getPath()); //小程序页面路径
                // Returning here skips the web share. The callback is not handed to the
                // mini-program call.
                return;
            }
        }
        shareWeb(activity,
                content.getTitle(),
                content.getDescription(),
                createImage(activity, content.getPreview()),
                content.getTargetUrl(),
                target.umeng, callback);
    }

    public final void showNotInstalled(Context context, SHARE_MEDIA media) {
        // The platform's display label is inserted into the "not installed" string resource.
        String mediaName = ShareMediaLabelsKt.getLabel(media);
        Toast.makeText(context,
                context.getString(R.string.share_noneInstall, mediaName),
                Toast.LENGTH_SHORT).show();
    }

    public final void shareWeb(Activity activity,
                          String title,
                          String descriptionTxt,
                          UMImage previewImage,
                          String targetUrl,
                          SHARE_MEDIA media, ShareResultCallback callback) {

        // The SDK's install check runs before any media is built, so an absent client never
        // reaches ShareAction.
        if (!api.isInstall(activity, media)) {
            showNotInstalled(activity, media);
            // The error carries the target mapped back from the SDK platform, so callers see their
            // own ShareTarget type.
            callback.onError(ShareTargetMapper.toShareTarget(media), new RuntimeException("用户未安装目标app"));
            return;
        }

        UMWeb umWeb = new UMWeb(targetUrl);
        umWeb.setTitle(title);//标题
        umWeb.setThumb(previewImage);  //缩略图
        umWeb.setDescription(descriptionTxt);//描述
        // The share outcome reaches the caller only through the listener adapted from callback.
        new ShareAction(activity)
                .setPlatform(media)
                .setCallback(ShareListeners.toUMShareListener(callback))
                .withMedia(umWeb)
                .share();
    }

    public void shareAppIcon(Activity activity, int icon, @NonNull ShareTarget target, @NonNull ShareResultCallback callback) {
        // 分享默认appIcon
        shareWeb(activity,
                "我发现了一个秀言值不秀颜值的App【示例应用】，全球有心智的名人都在这分享新知",
                "每一刻都会有新的想法产生，让人从这些新想法中触碰到未来世界的轮廓。这一刻，我们正和你分享世界！",
                new UMImage(activity, icon),
                "http://www.sharedemo.example/index/qrdownload",
                target.umeng, callback);
    }

    public void shareDefaultApp(Activity activity, @NonNull ShareTarget target, @NonNull ShareResultCallback callback) {
        // 分享默认appIcon
        ApplicationInfo applicationInfo = activity.getApplicationInfo();
        // The application's own launcher icon resource id is used as the thumbnail of the fixed
        // card.
        shareAppIcon(activity, applicationInfo.icon, target, callback);
    }

    public void shareImage(Activity activity, File shareFile, @NonNull ShareTarget target, @NonNull ShareResultCallback callback) {
        SHARE_MEDIA platform = target.umeng;
        // Repeats the install check from shareWeb because this path sends image media instead of a
        // web page.
        if (!api.isInstall(activity, platform)) {
            showNotInstalled(activity, platform);
            callback.onError(ShareTargetMapper.toShareTarget(platform), new RuntimeException("用户未安装目标app"));
            return;
        }
        new ShareAction(activity)
                .setPlatform(platform)
                .setCallback(ShareListeners.toUMShareListener(callback))
                .withMedia(new UMImage(activity, shareFile))
                .share();
    }
}
