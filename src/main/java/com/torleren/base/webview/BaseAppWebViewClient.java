/*
 * Web view client that passes every navigation decision to a WebViewUrlOverrider and implements
 * that overrider's callbacks. share opens a share dialog on the host activity, while relogin and
 * showImage navigate by ARouter paths. close is left to subclasses. superShouldOverrideUrlLoading
 * exposes the base-class behaviour so the overrider can fall back to it.
 */
package com.torleren.base.webview;

import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.torleren.socialSdk.ShareContent;
import com.torleren.ui.share.ShareDialogs;

/**
 * APP内WebView通用逻辑处理。
 *
 * @see WebViewUrlOverrider
 */
public abstract class BaseAppWebViewClient extends BaseLibWebViewClient implements WebViewUrlOverrider.OverrideCallback {

    public final FragmentActivity activity;

    /**
     * Built at field initialisation with this as its callback, before the constructor body runs.
     */
    public final WebViewUrlOverrider urlOverrider = new WebViewUrlOverrider(this);

    public BaseAppWebViewClient(FragmentActivity activity, @Nullable ProgressBar progressBar) {
        super(activity, progressBar);
        this.activity = activity;
    }

    @Override
    public void share(ShareContent shareContent) {
        ShareDialogs.forContent(shareContent).show(activity.getSupportFragmentManager(), "CommonShareFactory");
    }

    @Override
    public void relogin() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/relogin").navigation();
    }

    @Override
    public void showImage(String preview) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/view/shareImage").withString("preview", preview).navigation();
    }

    @Override
    public boolean shouldOverrideUrlLoading(@NonNull WebView view, @NonNull String url) {
        // Every override decision goes through the overrider.
        return urlOverrider.shouldOverrideUrl(view, url);
    }

    @Override
    public boolean superShouldOverrideUrlLoading(@NonNull WebView view, @NonNull String url) {
        // Calls the parent directly, bypassing this class's override, so the overrider's fallback
        // cannot loop back into itself.
        return super.shouldOverrideUrlLoading(view, url);
    }
}
