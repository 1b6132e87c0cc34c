// Stand-in for JsBridge (com.github.lzyzsd:jsbridge), which no registry serves: the members the app calls, with the bridge protocol (yy:// messages) working.
package com.github.lzyzsd.jsbridge;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import androidx.webkit.WebViewClientCompat;
import java.util.List;

/**
 * WebViewClient that carries the bridge for whichever BridgeWebView it is set on: it answers the
 * page's yy:// signals and, when a page has loaded, installs the page-side script and sends the
 * messages queued before. Like the library's, it is a WebViewClientCompat (the app overrides its compat callbacks).
 */
public class SupportBridgeWebViewClient extends WebViewClientCompat {

    protected BridgeWebView bridgeOf(WebView view) {
        return view instanceof BridgeWebView ? (BridgeWebView) view : null;
    }

    private boolean handleBridgeUrl(WebView view, String url) {
        BridgeWebView bridge = bridgeOf(view);
        if (bridge == null || url == null) {
            return false;
        }
        if (url.startsWith(BridgeUtil.YY_RETURN_DATA)) {
            bridge.handlerReturnData(url);
            return true;
        }
        if (url.startsWith(BridgeUtil.YY_OVERRIDE_SCHEMA)) {
            bridge.flushMessageQueue();
            return true;
        }
        return false;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return handleBridgeUrl(view, url) || super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return handleBridgeUrl(view, request.getUrl().toString()) || super.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        BridgeWebView bridge = bridgeOf(view);
        if (bridge == null) {
            return;
        }
        view.loadUrl(BridgeUtil.BRIDGE_SCRIPT);
        List<Message> startup = bridge.getStartupMessage();
        if (startup != null) {
            bridge.setStartupMessage(null);
            for (Message m : startup) {
                bridge.dispatchMessage(m);
            }
        }
    }
}
