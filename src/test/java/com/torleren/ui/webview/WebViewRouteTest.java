/*
 * Drives the app's router paths for the web, policy, photo and mini-app screens, then checks which
 * activity each path starts and what that screen shows. Before each test the application is
 * pointed at a stub backend, so every page and image URL is built from server.apiUrl(). navigate
 * routes with a title and a url extra and returns the intent Robolectric recorded. Robolectric
 * only records a started activity and does not create it, so each test builds that activity
 * itself. loaded searches the window's view tree for the WebView and returns the last URL its
 * shadow saw loaded.
 */
package com.torleren.ui.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torleren.base.app.SdkProvider;
import com.torleren.testing.Backend;
import com.torleren.testing.Screens;
import com.torleren.ui.MiniAppBridgeActivity;
import com.torleren.ui.PhotoViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.BackendServer;

/** The web view routes: /view/webView and /view/webViewWithoutTitleBar open their screens and load the page asked for. */
@RunWith(RobolectricTestRunner.class)
public class WebViewRouteTest {
    /**
     * Runs after every test. It declares ReflectiveOperationException, so a failed Backend reset
     * fails the test instead of being swallowed.
     */
    @org.junit.After
    public void resetGlideTag() throws ReflectiveOperationException {
        com.torleren.testing.Backend.resetGlideTag();
    }

    /**
     * Reassigned before every test to a backend the application has just been pointed at. URLs
     * from apiUrl() are therefore only valid within one test.
     */
    private BackendServer server;
    private Application app;

    @Before
    public void pointAtBackend() {
        app = RuntimeEnvironment.getApplication();
        server = Backend.pointAppAt(app);
    }

    /**
     * The title and url extras go into every route this helper builds. The path alone decides
     * which activity the recorded intent names.
     */
    private Intent navigate(String path, String title, String url) {
        // The return value is ignored, so this call runs only for whatever getSdk sets up before
        // routing begins.
        SdkProvider.getSdk();
        ARouter.getInstance().build(path).withString("title", title).withString("url", url).navigation(app);
        // getNextStartedActivity removes the oldest recorded start and returns null when nothing
        // was started. The assertion then fails with its message rather than a later
        // NullPointerException.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("the route opens a screen", intent);
        return intent;
    }

    /**
     * Depth-first search: returns v when it is a WebView. Otherwise it returns the first WebView
     * found among the children in index order, or null when the tree holds none.
     */
    private static WebView findWebView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                WebView w = findWebView(g.getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    /**
     * Fails when the screen has no WebView. Otherwise it returns whatever URL the shadow last
     * recorded, which is null if nothing was loaded.
     */
    private static String loaded(Activity screen) {
        WebView webView = findWebView(screen.getWindow().getDecorView());
        assertNotNull("the screen holds a web view", webView);
        return shadowOf(webView).getLastLoadedUrl();
    }

    @Test
    public void webViewLoadsThePageUnderItsTitle() {
        // The url extra must be loaded exactly as given, and the title extra must appear among the
        // screen's visible texts.
        String url = server.apiUrl() + "h5/about.html";
        Intent intent = navigate("/view/webView", "About us", url);
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        WebViewActivity screen = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals(url, loaded(screen));
        assertTrue(Screens.texts(screen).contains("About us"));
    }

    @Test
    public void policyWebViewLoadsTheGivenPage() {
        String url = server.apiUrl() + "h5/policy.html";
        // /view/baseWebView resolves to the policy screen. That screen's title is read from the
        // activity title rather than from the on-screen texts.
        Intent intent = navigate("/view/baseWebView", "Privacy Policy", url);
        assertEquals(EulaOrPolicyWebviewActivity.class.getName(), intent.getComponent().getClassName());
        EulaOrPolicyWebviewActivity screen = Robolectric.buildActivity(EulaOrPolicyWebviewActivity.class, intent).setup().get();
        assertEquals(url, loaded(screen));
        assertEquals("Privacy Policy", screen.getTitle().toString());
    }

    @Test
    public void webViewWithoutTitleBarLoadsThePage() {
        // Only the loaded URL is compared, so the query string ?id=3 must reach the WebView
        // unchanged.
        String url = server.apiUrl() + "h5/activity.html?id=3";
        Intent intent = navigate("/view/webViewWithoutTitleBar", "Activity", url);
        assertEquals(WebViewWithoutToolbarActivity.class.getName(), intent.getComponent().getClassName());
        WebViewWithoutToolbarActivity screen = Robolectric.buildActivity(WebViewWithoutToolbarActivity.class, intent).setup().get();
        assertEquals(url, loaded(screen));
    }

    /** A photo URL with a query string (an image service's size) is asked of the server; the placeholder shows under the title while it loads. */
    @Test
    public void photoRouteShowsThePlaceholderForAUrlWithAQuery() {
        Intent intent = navigate("/view/photo", "Poster", server.apiUrl() + "img/poster.png?w=100");
        assertEquals(PhotoViewActivity.class.getName(), intent.getComponent().getClassName());
        PhotoViewActivity screen = Robolectric.buildActivity(PhotoViewActivity.class, intent).setup().get();
        assertTrue(Screens.texts(screen).contains("Poster"));
        android.widget.ImageView photo = screen.findViewById(com.torleren.component_base.R.id.iv_photo);
        assertNotNull("the placeholder shows", photo.getDrawable());
        // A fresh DrawableImageViewTarget on the same ImageView reads the request Glide keeps in
        // the view's tag, so it sees the load the screen started. The request's string form must
        // contain the full URL, query included.
        assertTrue("the photo is asked of the server", String.valueOf(new com.bumptech.glide.request.target.DrawableImageViewTarget(photo).getRequest()).contains("img/poster.png?w=100"));
        // the photo fills the window; the save button shows its image inside it
        assertTrue(Screens.onScreen(photo) && photo.getHeight() > screen.getWindow().getDecorView().getHeight() / 2);
        android.widget.ImageView save = screen.findViewById(com.torleren.component_base.R.id.iv_save);
        assertTrue(Screens.onScreen(save) && save.getDrawable() != null);
    }

    @Test
    public void miniAppRouteFinishesWhenWeChatIsAbsent() {
        SdkProvider.getSdk();
        ARouter.getInstance().build("/viewWx/miniApp").withString(MiniAppBridgeActivity.EXTRA_MINI_APP_ID, "gh_0001")
                .withString(MiniAppBridgeActivity.EXTRA_MINI_APP_PATH, "pages/index").navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(MiniAppBridgeActivity.class.getName(), intent.getComponent().getClassName());
        MiniAppBridgeActivity screen = Robolectric.buildActivity(MiniAppBridgeActivity.class, intent).setup().get();
        assertTrue("the bridge never stays on screen", screen.isFinishing());
        assertNull("nothing else opens without WeChat", shadowOf(screen).getNextStartedActivity());
    }
}
