package com.torleren.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.torleren.base.app.PushManager;
import com.torleren.testing.Backend;
import com.torleren.ui.webview.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.BackendServer;

/** Links from pushes and pages: WebSettingUtil.createIntent picks the screen, the web screen loads the page. */
@RunWith(RobolectricTestRunner.class)
public class WebLinkTest {
    @org.junit.After
    public void resetGlideTag() throws ReflectiveOperationException {
        com.torleren.testing.Backend.resetGlideTag();
    }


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

    @Test
    public void aPushedWebLinkOpensInTheWebScreen() {
        Application app = RuntimeEnvironment.getApplication();
        BackendServer server = Backend.pointAppAt(app);
        String page = server.apiUrl() + "img/notice.png";
        // Umeng hands the click over as (custom = the link, title)
        PushManager.handleNotificationClick(app, page, "新课上线");
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(page, web.getStringExtra("url"));
        assertEquals("新课上线", web.getStringExtra("title"));
        assertTrue((web.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        WebViewActivity screen = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WebView view = findWebView(screen.getWindow().getDecorView());
        assertNotNull(view);
        assertEquals(page, shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void appSchemeLinksStayInTheAppAndEmptyLinksOpenNothing() {
        Application app = RuntimeEnvironment.getApplication();
        Intent own = WebSettingUtil.createIntent(app, null, null, "torleren://live/detail?id=7");
        assertEquals(app.getPackageName(), own.getPackage());
        assertEquals("torleren://live/detail?id=7", own.getDataString());
        assertNull(WebSettingUtil.createIntent(app, "t", null, ""));
    }
}
