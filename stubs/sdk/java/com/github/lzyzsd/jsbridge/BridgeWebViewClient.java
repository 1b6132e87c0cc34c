// Stand-in for JsBridge (com.github.lzyzsd:jsbridge), which no registry serves: the members the app calls, with the bridge protocol (yy:// messages) working.
package com.github.lzyzsd.jsbridge;

import android.webkit.WebView;

/** Client bound to one BridgeWebView. */
public class BridgeWebViewClient extends SupportBridgeWebViewClient {
    private final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    protected BridgeWebView bridgeOf(WebView view) {
        return webView;
    }
}
