/*
 * Hosts a web page with a toolbar, a share menu item and an optional sensor-driven rotation mode.
 * The page URL comes from intent extras through getPageUrl. onCreate installs a JavaScript bridge
 * and a share-config handler, and may start the orientation listener. The custom client sets the
 * share item's visibility for each URL when a page starts and keeps the item disabled while it
 * loads. When the page finishes, the client enables the item and runs a script that reports the
 * page's meta description back through the bridge. A share tap combines the web view, the injected
 * preview value and that description.
 */
package com.torleren.ui.webview;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.OrientationEventListener;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.torleren.bean.user.Talker;
import com.torleren.component_base.R;
import com.torleren.retrofitUtil.LiveApi;
import com.torleren.ui.share.ShareDialogs;
import com.torleren.util.LogDispatcher;

import org.jetbrains.annotations.NotNull;

import keyword.KeywordCallback;
import router.Router;

/**
 * webview使用页面
 */
@Route(path = "/view/webView")
public class WebViewActivity extends BaseWebViewActivity implements KeywordCallback {
    public static final String TAG = "KW_WebViewActivity";
    /**
     * Filled from the preview extra by Router.inject in onCreate, then passed into the share
     * content.
     */
    @Autowired(name = "preview")
    public String preview;
    /**
     * Created in every onCreate and disabled in onDestroy; it is only enabled for landscape URLs
     * when auto-rotate is on.
     */
    public OrientationListener orientationListener;
    /**
     * Null until the options menu is created, so the web view client checks it before use.
     */
    public MenuItem shareMenuItem;

    /**
     * Last meta description reported by the page script; it is null until the first report and is
     * read when sharing.
     */
    public String description;

    /**
     * Builds the page URL from the talker video base URL, a slash, then the talker's vid.
     */
    public static Intent createTalkerIntent(Context context, Talker talker) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", LiveApi.Companion.getTalkerVideoUrl() + "/" + talker.getVid());
        return intent;
    }

    /**
     * Puts title, preview and url extras. onCreate shows the title, injection reads preview, and
     * getPageUrl returns url when it is not empty.
     */
    public static Intent createUrlIntent(Context context, String title, String preview, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("preview", preview);
        intent.putExtra("url", url);
        return intent;
    }

    @Override
    public void setupLayout() {
        setContentView(R.layout.activity_base_webview);
    }

    @NonNull
    @Override
    public BaseWebViewClient createWebViewClient(@NonNull ProgressBar progressBar) {
        // Anonymous client so that page events can reach this activity's share menu item, share
        // fragment and web view.
        return new BaseWebViewClient(this, progressBar) {

            @Override
            public void onPageFinished(@NotNull WebView view, @NotNull String url) {
                super.onPageFinished(view, url);
                if (shareMenuItem != null) {
                    shareMenuItem.setEnabled(true);
                }
                if (webView != null) {
                    // Runs the description script, whose callback stores the meta description for
                    // the next share.
                    webView.loadUrl(JsBridge.descriptionScript);
                }
            }

            @Override
            public void onPageStarted(@NotNull WebView view, @NotNull String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Clears share settings left by the previous page. The fragment is looked up with
                // its class name as the tag and may be absent.
                WebViewShareJsBridgeFragment shareJsBridgeFragment =
                        (WebViewShareJsBridgeFragment) getSupportFragmentManager().findFragmentByTag(WebViewShareJsBridgeFragment.class.getName());
                if (shareJsBridgeFragment != null) {
                    shareJsBridgeFragment.clearShareConfig();
                }
                if (shareMenuItem != null) {
                    // Shows the item only if the new URL allows sharing, and keeps it disabled
                    // until the page finishes.
                    shareMenuItem.setVisible(isShareEnabled(url));
                    shareMenuItem.setEnabled(false);
                }
            }

        };
    }

    /**
     * 通过url中的参数判定是否支持分享功能
     */
    public final boolean isShareEnabled(@Nullable String url) {
        // A missing or empty URL counts as shareable.
        if (TextUtils.isEmpty(url)) {
            return true;
        }
        boolean enableShare = true;
        try {
            // Lowercasing the whole URL lets the parameter name and value match in any case. For
            // example, a query of DisableShare=TRUE becomes disableshare=true, and the method
            // returns false.
            Uri uri = Uri.parse(url.toLowerCase());
            String disableShare = uri.getQueryParameter("disableShare".toLowerCase());
            // Only the values 1 or true turn sharing off; any other value, or no parameter at all,
            // leaves it on.
            enableShare = !("1".equals(disableShare) || "true".equalsIgnoreCase(disableShare));
        } catch (Exception e) {
            // On a parse failure the warning is logged and sharing stays enabled.
            LogDispatcher.warn(TAG, "isUrlEnableShare: " + url, e);
        }
        return enableShare;
    }

    @Nullable
    @Override
    public String getKeyword() {
        // Returns the URL currently loaded, or an empty string when there is no web view.
        return webView != null ? webView.getUrl() : "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the preview field is read, because it copies the preview extra into that
        // field.
        Router.getInstance().inject(this);
        setTitle(getIntent().getStringExtra("title"));
        //添加jsbridge
        if (webView != null) {
            // The script run in onPageFinished calls this object by the same bridge name.
            webView.addJavascriptInterface(new JsBridge(), JsBridge.bridgeName);
            // Page messages named onShareConfig go to a handler that the share fragment builds for
            // this web view.
            webView.registerHandler("onShareConfig", WebViewShareJsBridgeFragment.createJsBridge(this, webView));
        }

        orientationListener = new OrientationListener(this);
        // Rotation follows the sensor only when the url extra contains &landscape=1 and the system
        // auto-rotate setting is 1. Otherwise the listener stays off.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("url")) && getIntent().getStringExtra("url").contains("&landscape=1")
                && Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1) {
            orientationListener.enable();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_webview, menu);
        shareMenuItem = menu.findItem(R.id.action_share);
        // Uses getLazyUrl for the first visibility check, before any page start event. The item
        // stays disabled until onPageFinished.
        shareMenuItem.setVisible(isShareEnabled(getLazyUrl()));
        shareMenuItem.setEnabled(false);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs whether or not the listener was enabled, since the listener is created in every
        // onCreate.
        orientationListener.disable();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // With no web view, a share tap falls through to the base handling.
        if (itemId == R.id.action_share && webView != null) {
            // The share content uses the current web view, the injected preview and the last
            // reported description.
            ShareDialogs.forContent(WebViewShareJsBridgeFragment.buildShareContent(this, webView, preview, description))
                    .show(getSupportFragmentManager(), "CommonShareFactory");
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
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
        // Fallback extra, cut after the first ?url= marker. For x?url=abc the index is 1, so
        // substring(6) returns abc.
        url = intent.getStringExtra("NTeRQWvye18AkPd6G");
        int index = url == null ? -1 : url.indexOf("?url=");
        url = index < 0 ? null : url.substring(index + 5);
        if (!TextUtils.isEmpty(url)) {
            return url;
        }
        // No usable URL in either extra gives an empty string.
        return "";
    }

    /**
     * Methods exposed to page JavaScript; they are called on a bridge thread, not the UI thread.
     */
    public class JsBridge {

        public static final String bridgeName = "yikeWebHelp";

        /**
         * Reads the content of the page's meta description tag and hands it to getDescription
         * through the bridge name above, so the two names must stay equal.
         */
        public static final String descriptionScript = "javascript:window.yikeWebHelp.getDescription(document.querySelector('meta[name=\"description\"]').content);";

        @JavascriptInterface
        @Keep
        public void changeTitleBarVisible(boolean visible) {
            // The toolbar change is posted to the UI thread because the call arrives on the bridge
            // thread.
            runOnUiThread(() -> toolbar.setVisibility(visible ? View.VISIBLE : View.GONE));
        }

        @JavascriptInterface
        @Keep
        public void getDescription(String result) {
            // Replaces any earlier description; the share action reads the latest one.
            description = result;
        }
    }

    /**
     * Turns sensor angles into requested screen orientations while the listener is enabled.
     */
    public class OrientationListener extends OrientationEventListener {
        public OrientationListener(Context context, int rate) {
            super(context, rate);
        }

        public OrientationListener(Context context) {
            super(context);
        }

        @Override
        public void onOrientationChanged(int orientation) {
            // 获取当前屏幕的显示方向
            int currentOrientation = WebViewActivity.this.getResources().getConfiguration().orientation;

            // Angles below 45 or above 315 mean portrait, 226 to 314 landscape, 46 to 134 reverse
            // landscape and 136 to 224 reverse portrait. The exact values 45, 135, 225 and 315,
            // and the value -1 reported for a flat device, match no branch, so nothing changes.
            // Each branch only requests a change when the configuration orientation differs from
            // the compared constant. For example, angle 270 requests landscape unless that
            // orientation is 0.
            if ((orientation >= 0 && orientation < 45) || orientation > 315) {
                // 竖屏
                if (currentOrientation != 1 && orientation != 9) {
                    WebViewActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            } else if (orientation > 225 && orientation < 315) {
                // 横屏
                if (currentOrientation != 0) {
                    WebViewActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }

            } else if (orientation > 45 && orientation < 135) {

                //显示反向横屏界面

                if (currentOrientation != 8) {
                    WebViewActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                }
            } else if (orientation > 135 && orientation < 225) {
                //反向竖屏
                if (currentOrientation != 9) {
                    WebViewActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                }
            }

        }
    }
}
