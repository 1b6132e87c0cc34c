/*
 * Serves the app's WebViews: it rewrites app-host URLs to carry the current session id and a
 * signature or strips them, sends a URL to a router target, the in-app web page or an external
 * Intent, and configures a BridgeWebView. The jumpToPage and openWebPage overloads all feed the
 * five-argument jumpToPage with a no-op callback; its non-router branch builds the Intent through
 * createIntent, which hands non-web URLs to parseIntentUri. setupWebSettings wires the long-press
 * image dialog, user agent and JS bridge handlers onto one view.
 */
package com.torleren.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.torleren.base.app.AppConstants;
import com.torleren.base.app.AppServiceLocator;
import com.torleren.base.fragment.SupportFragmentManagerProvider;
import com.torleren.module.UserHolderJsBridgeFragment;
import com.torleren.retrofitUtil.NetProxyUtil;
import com.torleren.retrofitUtil.SignInterceptor;
import com.torleren.retrofitUtil.UserAgentInterceptor;
import com.torleren.ui.webview.WebViewActivity;
import com.torleren.util.flavors.ProductFlavorsProxy;
import com.torleren.util.webview.ImageHitDialogFragment;

import ad.pangle.sdk.PangleSdk;
import analytics.Analytics;
import callback.Callback2;
import callback.Callbacks;
import okhttp3.HttpUrl;
import router.Router;

import java.net.URISyntaxException;

public class WebSettingUtil {

    /**
     * app log tag.
     */
    public static final String TAG = "KW_WebSettingUtil";

    static {
        // Runs once when the class is initialized, so the flavor's WebView environment hook
        // precedes any use of these methods.
        ProductFlavorsProxy.INSTANCE.getNetwork().onInitWebViewEnvironment();
    }

    /**
     * 为本站点的链接添加ssid.(如果满足一定条件则not)
     *
     * @param url 网址.
     * @return 添加ssid后的网址.
     */
    public static String ensureSsid(@Nullable final String url) {
        // Null or empty input comes back unchanged.
        if (TextUtils.isEmpty(url)) return url;

        HttpUrl u = HttpUrl.parse(url);
        // Unparseable URLs and other hosts come back as given; app-host URLs come back
        // re-serialized by HttpUrl even when no ssid is added.
        if (u != null && NetProxyUtil.isAppHost(u.host())) {
            final String ssid = AppServiceLocator.getUserHolder().getSsid();
            // Re-signs only when the session id differs from the one in the URL: with session b,
            // ...?ssid=a becomes ...?ssid=b and then passes through signUrl, while ...?ssid=b is
            // left unsigned again.
            if (ssid != null && !TextUtils.isEmpty(ssid) && !ssid.equals(u.queryParameter("ssid"))) {
                // Passed to signUrl and not read again here.
                ArrayMap<String, String> urlSignatureParams = new ArrayMap<>();
                u = SignInterceptor.signUrl(u.newBuilder().removeAllQueryParameters("ssid").addQueryParameter("ssid", ssid).build(), urlSignatureParams);
            }
            return u.toString();
        }
        return url;
    }

    /**
     * 移除所有签名字段.
     *
     * @param url 网址.
     */
    public static String removeSignParams(@Nullable String url) {
        if (TextUtils.isEmpty(url)) return url;
        final HttpUrl u = HttpUrl.parse(url);
        if (u == null) return url;
        if (NetProxyUtil.isAppHost(u.host())) {
            // Removes every occurrence of ssid, timestamp, nonce and sign; other query parameters
            // stay.
            return u.newBuilder()
                    .removeAllQueryParameters("ssid")
                    .removeAllQueryParameters("timestamp")
                    .removeAllQueryParameters("nonce")
                    .removeAllQueryParameters("sign")
                    .build()
                    .toString();
        }
        return url;
    }

    /**
     * 跳转页面，规则如下：
     * <pre>
     *     1、以路由前缀： 使用路由跳转。</br>
     *     2、以web url前缀: 使用{@link WebViewActivity}。</br>
     *     3、以其他格式: ACTION_VIEW 跳转。eg:app的scheme等
     * </pre>
     *
     * @param url 要跳转的网址。
     * @see #jumpToPage(Context, String, String, String, Callback2)
     */
    @SuppressWarnings("unused")
    public static void jumpToPage(@NonNull Context context, @Nullable String url) {
        // Empty title and description, with a callback that ignores the result.
        jumpToPage(context, "", "", url, Callbacks.empty());
    }

    @SuppressWarnings("unused")
    public static void jumpToPage(@NonNull Context context, @Nullable String title, @Nullable String description, @Nullable String url) {
        jumpToPage(context, title, description, url, Callbacks.empty());
    }

    /** Same as {@link #jumpToPage(Context, String)}. */
    public static void openWebPage(@NonNull Context context, @Nullable String url) {
        jumpToPage(context, url);
    }

    /** Same as {@link #jumpToPage(Context, String, String, String)}. */
    public static void openWebPage(@NonNull Context context, @Nullable String title, @Nullable String description, @Nullable String url) {
        jumpToPage(context, title, description, url);
    }

    /**
     * 跳转页面，规则如下：
     * <pre>
     *     1、以路由前缀： 使用路由跳转。</br>
     *     2、以web url前缀: 使用{@link WebViewActivity}。</br>
     *     3、以其他格式: ACTION_VIEW 跳转。eg:app的scheme等
     * </pre>
     *
     * @param context     跳转使用的context.
     * @param title       跳转页面的标题.
     * @param description 跳转页面的描述.
     * @param url         要跳转的网址.
     * @param callback    结果回调.
     */
    @SuppressWarnings("unused")
    public static boolean jumpToPage(@NonNull final Context context, @Nullable String title, @Nullable String description, @Nullable String url, @NonNull final Callback2<Boolean> callback) {
        if (url == null || TextUtils.isEmpty(url) || "torleren://show".equals(url)) {
            LogDispatcher.warn(TAG, "jumpToPage: url is " + url + " !", new IllegalArgumentException());
            callback.onResult(false);
            return false;
        }

        // Router links return true at once; the callback later reports true on arrival and false
        // when lost or interrupted, and onFound reports nothing.
        if (url.startsWith("torleren://router")) {
            Router.getInstance().build(Uri.parse(url)).navigation(context, new NavigationCallback() {

                /**
                 * Callback when find the destination.
                 */
                @Override
                public void onFound(Postcard postcard) {

                }

                /**
                 * Callback when lost the destination.
                 */
                @Override
                public void onLost(Postcard postcard) {
                    callback.onResult(false);
                }

                /**
                 * Callback after navigation.
                 */
                @Override
                public void onArrival(Postcard postcard) {
                    callback.onResult(true);
                }

                /**
                 * Callback on interrupt.
                 */
                @Override
                public void onInterrupt(Postcard postcard) {
                    callback.onResult(false);
                }
            });
        } else {
            // A null title becomes empty and an empty description becomes null before the Intent
            // is built.
            Intent intent = createIntent(context,
                    title == null ? "" : title,
                    TextUtils.isEmpty(description) ? null : description,
                    url);
            if (intent == null) {
                LogDispatcher.warn(TAG, "jumpToPage: url illegal " + url, new IllegalArgumentException());
                callback.onResult(false);
                return false;
            }
            // The launch result is both returned and passed to the callback.
            boolean result = ActivityLauncher.start(context, intent);
            callback.onResult(result);
            return result;
        }
        // Reached only from the router branch, before navigation has reported its outcome.
        return true;
    }

    @SuppressWarnings("unused")
    public static boolean onImageLongClick(@NonNull final BridgeWebView webView, @NonNull SupportFragmentManagerProvider provider, @NonNull View v) {
        // The hit result describes what was under the last touch, so this must run inside the
        // long-press handling.
        WebView.HitTestResult hitTestResult = webView.getHitTestResult();
        LogDispatcher.info(TAG, "settingObservableWebView: " + hitTestResult.getType() + " " + hitTestResult.getExtra());
        // Without the hit's extra there is nothing to show; returning false leaves the long press
        // unconsumed.
        if (TextUtils.isEmpty(hitTestResult.getExtra())) return false;
        // Covers plain images and images wrapped in links; other hit types fall through to false.
        if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE
                || hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE
        ) {
            ImageHitDialogFragment.Companion.newInstance(webView.getTitle(), hitTestResult.getExtra())
                    .show(provider.getSupportFragmentManager(), "ImageHitDialogFragment");
            return true;
        }
        return false;
    }

    /**
     * 创造跳转页面的Intent。
     *
     * @param context     跳转使用的context.
     * @param title       跳转页面的标题.
     * @param description 跳转页面的描述.
     * @param url         要跳转的网址.
     */
    @SuppressWarnings("unused")
    @Nullable
    public static Intent createIntent(@NonNull final Context context,
                                      @Nullable String title,
                                      @Nullable String description,
                                      @Nullable String url) {
        if (url == null || TextUtils.isEmpty(url)) return null;

        // http and https URLs open in WebViewActivity; anything else is parsed as an Intent URI,
        // which may yield null.
        if (URLUtil.isNetworkUrl(url)) {
            return WebViewActivity.createUrlIntent(context,
                    title,
                    description,
                    url);
        }

        return parseIntentUri(url);
    }

    /**
     * 将Intent Scheme Uri解析成Intent.
     *
     * @param url 以intent://开头的url地址
     */
    @Nullable
    public static Intent parseIntentUri(@NonNull String url) {
        int flags = 0;
        if (url.startsWith("android-app://")) {
            flags |= Intent.URI_ANDROID_APP_SCHEME;
        }
        // Uses contains, so intent: anywhere in the string sets the flag.
        if (url.contains("intent:")) {
            flags |= Intent.URI_INTENT_SCHEME;
        }
        try {
            Intent browserIntent = Intent.parseUri(url, flags);
            // 只按 action/data 解析目标，不使用 uri 中指定的组件
            browserIntent.setComponent(null);
            // Clearing the selector as well keeps a selector intent from choosing the target.
            browserIntent.setSelector(null);
            // 本应用的scheme限定由本应用处理
            if (url.startsWith("torleren://")) {
                browserIntent.setPackage(AppConstants.PACKAGE_NAME);
            }
            return browserIntent;
        } catch (URISyntaxException e) {
            // A malformed URI is logged and yields null, which jumpToPage reports as an illegal
            // url.
            LogDispatcher.info(TAG, "parseIntentUri: " + url, e);
        }
        return null;
    }

    public static void setupWebSettings(
            @NonNull final SupportFragmentManagerProvider provider,
            @NonNull final BridgeWebView webView,
            @NonNull final WebViewUtils.WebSettingsConfig config) {
        // Returns true, consuming the press, only when the image dialog was shown.
        webView.setOnLongClickListener((v) -> onImageLongClick(webView, provider, v));

        WebViewUtils.setWebSettings(webView, config);

        // Color 0 gives a transparent background.
        webView.setBackgroundColor(0);

        PangleSdk.bindWebView(webView, webView.getContext());
        Analytics.attach(webView);
        ProductFlavorsProxy.INSTANCE.getNetwork().onInitWebView(webView);

        // set ua
        WebSettings webSettings = webView.getSettings();
        // Appends the app suffix to the current user agent, so calling this twice on one WebView
        // appends it twice.
        webSettings.setUserAgentString(webSettings.getUserAgentString()
                + UserAgentInterceptor.Companion.buildUserAgentSuffix(webView.getContext())
        );

        // default callback.
        webView.setDefaultHandler(new com.github.lzyzsd.jsbridge.DefaultHandler());

        // set api.
        webView.registerHandler("cvStartRecord", PcmAudioChivoxFragment.createBridge(provider, webView, "cvStartRecord"));
        // Start and stop recording each get a bridge created with the handler name it is
        // registered under.
        webView.registerHandler("cvStopRecord", PcmAudioChivoxFragment.createBridge(provider, webView, "cvStopRecord"));

        // set js api
        webView.registerHandler("onLogin", UserHolderJsBridgeFragment.createLoginHandler(provider, webView));
        // Page scripts call handlers by these registered names, so renaming one breaks its callers
        // in the page.
        webView.registerHandler("payRequest", PaymentJsBridgeFragment.createBridge(provider, webView));
    }
}
