/*
 * Default network hooks. There is no API URL (null), init starts the SDK, both WebView hooks do
 * nothing, and the OkHttp builder comes back unchanged.
 */
package com.torleren.util.flavors;

import android.content.Context;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import network.SdkInitializer;

import okhttp3.OkHttpClient;

public class NetworkFlavors {
    static final NetworkFlavors INSTANCE = new NetworkFlavors();

    public String getApiUrl() {
        // Null here means no URL is configured, so callers must check before using it.
        return null;
    }

    public void init(@NonNull Context context) {
        SdkInitializer.Companion.start(context);
    }

    public void onInitWebViewEnvironment() {
    }

    public void onInitWebView(@NonNull WebView webView) {
    }

    @NonNull
    public OkHttpClient.Builder buildOkHttpClient(@NonNull OkHttpClient.Builder builder) {
        // Hands back the same builder untouched, so callers can keep chaining on it.
        return builder;
    }
}
