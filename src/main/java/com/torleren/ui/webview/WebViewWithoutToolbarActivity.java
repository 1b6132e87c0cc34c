/*
 * Hosts a web page in a layout with no toolbar, and has no JavaScript bridge, share menu or
 * rotation handling. It shows the title extra and resolves the page URL from the url extra, or
 * else from the text after ?url= in the second extra. It applies default web settings after the
 * base setup.
 */
package com.torleren.ui.webview;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torleren.component_base.R;
import com.torleren.util.WebViewUtils;
import com.torleren.widget.ObservableWebView;

import org.jetbrains.annotations.NotNull;

import keyword.KeywordCallback;

/**
 * 无标题栏的webview
 */
@Route(path = "/view/webViewWithoutTitleBar")
public class WebViewWithoutToolbarActivity extends BaseWebViewActivity implements KeywordCallback {

    @Override
    public void setupLayout() {
        setContentView(R.layout.activity_base_webview_without_toolbar);
    }

    @Nullable
    @Override
    public String getKeyword() {
        // Returns the loaded URL, or an empty string when there is no web view.
        return webView != null ? webView.getUrl() : "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
    }


    @NonNull
    @Override
    public String getPageUrl() {
        Intent intent = getIntent();
        //优先直接取下url
        String url = intent.getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            return url;
        }
        url = intent.getStringExtra("NTeRQWvye18AkPd6G");
        // Returns early when the fallback extra is missing or has no ?url= marker, so the cut
        // below always starts right after the marker.
        if (url == null || url.indexOf("?url=") < 0) {
            return "";
        }
        // Skips the five characters of ?url=. A value that ends with the marker leaves an empty
        // string, which also yields an empty result.
        url = url.substring(url.indexOf("?url=") + 5);
        if (!TextUtils.isEmpty(url)) {
            return url;
        }
        return "";
    }

    @Override
    public void setupWebView(@NotNull ObservableWebView webView, @NotNull ProgressBar progressBar) {
        super.setupWebView(webView, progressBar);
        // Runs after the base setup, so these settings are the last applied.
        WebViewUtils.setWebSettings(webView, new WebViewUtils.WebSettingsConfig());
    }
}
