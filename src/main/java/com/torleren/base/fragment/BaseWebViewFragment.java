/*
 * Base fragment for pages shown in a web view, with the page address supplied by subclasses
 * through getPageUrl. setupWebView builds a NestedScrollingWebView and attaches three things: a
 * client that closes the page and sets swipe refresh after each load, a chrome client that
 * forwards titles, and an "onPullDownRefresh" bridge handler that lets the page toggle swipe
 * refresh. Loads go through WebViewUrlOverrider.loadUrlWithHeaders, so they carry the app headers.
 * reload stops any load still running after 30 seconds. Once the view exists, a change of user
 * reloads the current address, and posted JsCallPayload events are passed into the page.
 */
package com.torleren.base.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.sydara.contentlistfragment.library.LazyLoadWebViewFragment;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.torleren.base.app.AppServiceLocator;
import com.torleren.base.webview.BaseAppWebViewClient;
import com.torleren.base.webview.ProgressChromeClient;
import com.torleren.base.webview.SslDecisionListener;
import com.torleren.base.webview.WebViewUrlOverrider;
import com.torleren.bean.user.User;
import com.torleren.retrofitUtil.RxUtil;
import com.torleren.util.StickyEventBus;
import com.torleren.util.WebSettingUtil;
import com.torleren.util.WebViewUtils;
import com.torleren.widget.NestedScrollingWebView;
import com.torleren.widget.ObservableWebView;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;

import org.jetbrains.annotations.NotNull;

import keyword.KeywordCallback;

/**
 * 所有WebViewFragment的基类，用于统一处理一些通用操作。
 */
public abstract class BaseWebViewFragment extends LazyLoadWebViewFragment<ObservableWebView> implements KeywordCallback, SslDecisionListener {

    public String url;

    /**
     * 获取webView的页面地址
     *
     * @return 地址
     */
    public abstract String getPageUrl();

    /**
     * Returns the nested-scrolling subclass, typed as ObservableWebView to fit the generic base
     * fragment.
     */
    @NonNull
    @Override
    public ObservableWebView createWebView(@NonNull Context context) {
        return new NestedScrollingWebView(context);
    }

    /**
     * A new client is built on each call, and close from a page action is routed to closePage.
     */
    public BaseAppWebViewClient createWebViewClient() {
        return new BaseAppWebViewClient(requireActivity(), getProgressBar()) {
            @Override
            public void close() {
                BaseWebViewFragment.this.closePage();
            }

            @Override
            public void onPageFinished(@NotNull WebView view, @NotNull String url) {
                super.onPageFinished(view, url);
                // The refresh check reads getPageUrl, not the url argument, so a page that
                // navigated elsewhere keeps the original setting. For example,
                // "...?pullDownRefresh=1" leaves swipeRefresh as it was, while any other value or
                // no parameter disables it.
                BaseWebViewFragment.this.onLoadFinished();
                // 根据页面地址的pullDownRefresh参数判断是否启用下拉刷新
                if (!"1".equals(Uri.parse(getPageUrl()).getQueryParameter("pullDownRefresh"))) {
                    // 默认禁止下拉刷新
                    BaseWebViewFragment.this.swipeRefresh.setEnabled(false);
                }
            }
        };
    }

    /**
     * 创建WebView设置配置对象
     *
     * @return {@link WebViewUtils.WebSettingsConfig}
     */
    public WebViewUtils.WebSettingsConfig createBridgeConfig() {
        // Default settings; subclasses override this to pass a different config into
        // WebSettingUtil.setupWebSettings.
        return new WebViewUtils.WebSettingsConfig();
    }

    @Override
    public void setupWebView(@NotNull ObservableWebView webView) {
        ProgressChromeClient chromeClient = new ProgressChromeClient(this, this, getProgressBar()) {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The title reaches the subclass hook before the base chrome client handles it.
                BaseWebViewFragment.this.onTitleReceived(title);
                super.onReceivedTitle(view, title);
            }
        };
        webView.setWebViewClient(createWebViewClient());
        webView.setWebChromeClient(chromeClient);

        // 处理来自H5的关于下拉刷新状态变化
        webView.registerHandler("onPullDownRefresh", this::handlePullDownRefresh);
        // Settings are applied after both clients and the bridge handler are set.
        WebSettingUtil.setupWebSettings(this, webView, createBridgeConfig());
    }

    /**
     * No-op hook for subclasses that show the page title.
     */
    public void onTitleReceived(String title) {

    }

    /** H5请求关闭页面：结束所在的Activity */
    public void closePage() {
        // getActivity is null when the fragment is detached, and then nothing happens.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /** 页面内嵌在Tab中，默认不关闭；需要关闭的子类覆写 */
    @Override
    public void onDecided() {
    }

    /**
     * 处理来自H5的下拉刷新事件。
     *
     * @param data     数据
     * @param callback JS回调
     */
    private void handlePullDownRefresh(String data, CallBackFunction callback) {
        // Only "0" and "1" change the state, and any other string leaves it unchanged. The JS
        // callback is never invoked, so the page gets no reply.
        switch (data) {
            case "0":
                swipeRefresh.setEnabled(false);
                break;
            case "1":
                swipeRefresh.setEnabled(true);
                break;
        }
    }

    @Override
    public void reload() {
        ObservableWebView webView = getWebView();
        if (webView == null) {
            return;
        }
        // The load adds the app headers and ssid, then a stopLoading call is posted for 30000 ms
        // later, which caps a slow load at 30 seconds.
        WebViewUrlOverrider.loadUrlWithHeaders(webView, getPageUrl());
        // 30 秒后停止加载
        postDelayedIfAlive(webView::stopLoading, 30000L);
    }

    public void onTabReselected() {
        ObservableWebView webView = getWebView();
        if (webView != null) {
            // Returns to the top when the tab is tapped again.
            webView.scrollTo(0, 0);
        }
    }

    @Nullable
    public String getCurrentUrl() {
        WebView webView = getWebView();
        // Yields an empty string, not null, when there is no web view.
        return webView != null ? webView.getUrl() : "";
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Reloads the address currently shown rather than getPageUrl, so the page the user navigated
     * to stays. The headers are rebuilt, so the new user's ssid is sent. Nothing happens before a
     * first page has loaded.
     */
    private void reloadOnUserChanged(User user) {
        ObservableWebView webView = getWebView();
        if (webView == null || TextUtils.isEmpty(webView.getUrl())) {
            return;
        }
        WebViewUrlOverrider.loadUrlWithHeaders(webView, webView.getUrl());
    }

    private void showToast(@NonNull String msg) {
        // requireContext throws if the fragment is no longer attached.
        Toast.makeText(requireContext(), msg, Toast.LENGTH_LONG).show();
    }

    private void dispatchJsCall(@NonNull JsCallPayload jsCallPayload) throws Exception {
        // Whatever the page returns from the named handler is shown as a long toast.
        getWebView().callHandler(jsCallPayload.getJsName(), jsCallPayload.getJsData(), this::showToast);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        // Both observers are registered after the view exists and are tied to the view lifecycle.
        // JsCallPayload is observed through observeSticky.
        super.onViewCreated(view, savedInstanceState);
        // 用户信息变化时重新加载当前页面
        AppServiceLocator.getUserHolder().getUserLiveData().observe(getViewLifecycleOwner(), this::reloadOnUserChanged);
        // 将JS调用事件转发到当前WebView
        StickyEventBus.getDefault().observeSticky(JsCallPayload.class).compose(AndroidLifecycle.createLifecycleProvider(getViewLifecycleOwner()).bindUntilEvent(Lifecycle.Event.ON_DESTROY)).observeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(this::dispatchJsCall, RxUtil.defaultErrorConsumer());
    }
}
