/*
 * Decides how a web view handles each navigation and builds the extra request headers, which are
 * the device parameters plus ssid. shouldOverrideUrl tries its checks in a fixed order, and the
 * first match wins. Page actions and fallbacks are delegated to an OverrideCallback supplied at
 * construction.
 */
package com.torleren.base.webview;

import callback.Callbacks;

import android.content.Context;
import android.net.Uri;
import android.webkit.URLUtil;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.torleren.base.app.AppServiceLocator;
import com.torleren.component_base.R;
import com.torleren.retrofitUtil.NetProxyUtil;
import com.torleren.retrofitUtil.UserAgentInterceptor;
import com.torleren.socialSdk.ShareContent;
import com.torleren.util.LogDispatcher;
import com.torleren.util.ToastUtil;
import com.torleren.util.WebSettingUtil;

import java.util.Map;

/**
 * WebView地址跳转逻辑委托类。
 *
 */
public final class WebViewUrlOverrider {

    public static final String TAG = "KW_WebViewUrlOverrider";

    public interface OverrideCallback {

        /**
         * 执行分享操作
         */
        void share(ShareContent shareContent);

        /**
         * 执行重新登录操作
         */
        void relogin();

        /**
         * 显示大图
         */
        void showImage(String url);

        /**
         * 关闭页面
         */
        void close();

        /**
         * 调用super
         *
         * @see android.webkit.WebViewClient#shouldOverrideUrlLoading(WebView, String)
         */
        boolean superShouldOverrideUrlLoading(@NonNull WebView view, @NonNull String url);
    }

    /**
     * 生成请求头
     */
    public static Map<String, String> buildExtraHeaders(Context context) {
        // Device parameters go in first, so a "ssid" key among them is overwritten. A null ssid
        // becomes an empty string, so the header is always present.
        final ArrayMap<String, String> headers = new ArrayMap<>();
        headers.putAll(UserAgentInterceptor.Companion.buildDeviceParams(context));
        final String ssid = AppServiceLocator.getUserHolder().getSsid();
        headers.put("ssid", ssid == null ? "" : ssid);
        return headers;
    }

    /**
     * 加载地址
     *
     * @param url 地址
     */
    public static void loadUrlWithHeaders(WebView view, String url) {
        // ensureSsid adjusts the address before it is loaded with the headers.
        view.loadUrl(WebSettingUtil.ensureSsid(url), buildExtraHeaders(view.getContext()));
    }

    public final OverrideCallback callback;

    public WebViewUrlOverrider(OverrideCallback callback) {
        this.callback = callback;
    }

    public boolean shouldOverrideUrl(WebView view, String url) {
        // These URLs skip logging and all app handling.
        if (url.startsWith("yy://")) {
            return callback.superShouldOverrideUrlLoading(view, url);
        }
        LogDispatcher.debug(TAG, "shouldOverrideUrlLoading: " + url);
        Context context = view.getContext();
        Uri uri = Uri.parse(url);
        // 自有域名：带请求头加载
        final String host = uri.getHost();
        if (NetProxyUtil.isAppHost(host)) {
            // App hosts are checked before URL validity, so their https addresses load here with
            // headers. Unlike loadUrlWithHeaders, the address is used as given, without
            // ensureSsid.
            view.loadUrl(url, WebViewUrlOverrider.buildExtraHeaders(view.getContext()));
            return true;
        }
        // 自定义跳转
        if (url.startsWith("torleren://")) {
            WebSettingUtil.jumpToPage(context, url);
            return true;
        }
        // h5触发的页面动作
        if ("page".equals(uri.getScheme())) {
            if ("action".equals(uri.getHost()) && uri.getPath() != null) {
                switch (uri.getPath()) {
                    case "/close":
                        callback.close();
                        break;
                    case "/share":
                        callback.share(ShareContent.create(uri.getQueryParameter("title"), uri.getQueryParameter("content"),
                                uri.getQueryParameter("cover"), uri.getQueryParameter("url")));
                        break;
                    case "/login":
                    case "/relogin":
                        callback.relogin();
                        break;
                    case "/shareImage":
                        callback.showImage(uri.getQueryParameter("url"));
                        break;
                    default:
                        // An unknown action still returns true, so the web view does not try to
                        // load it.
                        ToastUtil.show(context, R.string.toast_intentUri_unSupported);
                        break;
                }
                return true;
            }
        }
        // 合法地址由WebView自行加载
        if (URLUtil.isValidUrl(url)) {
            // Valid addresses that are not app hosts load normally, without extra headers.
            return false;
        }
        // url 为 data协议时不拦截
        if (url.startsWith("data:")) {
            return false;
        }
        // 其他scheme尝试交给外部处理
        if (WebSettingUtil.jumpToPage(view.getContext(), "", "", url, Callbacks.empty())) {
            return true;
        }
        return callback.superShouldOverrideUrlLoading(view, url);
    }
}
