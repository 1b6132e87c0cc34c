/*
 * Follows links into the app from three entry points: a push notification click through
 * PushManager, direct calls to WebSettingUtil.createIntent, and the app-link router activity
 * resolved from a browsable VIEW intent. Each case reads the intent Robolectric recorded and
 * checks its target and extras, and one case also builds the web screen to see the URL it loads.
 * awaitStarted polls for the recorded start, because the router may start its screen only after
 * asynchronous work.
 */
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


    /**
     * Depth-first search that returns the first WebView found in child index order, or null when
     * the tree has none.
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

    @Test
    public void aPushedWebLinkOpensInTheWebScreen() {
        Application app = RuntimeEnvironment.getApplication();
        BackendServer server = Backend.pointAppAt(app);
        // The link is just a URL on the stub server; the test checks that it is handed through to
        // the web screen unchanged.
        String page = server.apiUrl() + "img/notice.png";
        // Umeng hands the click over as (custom = the link, title)
        PushManager.handleNotificationClick(app, page, "新课上线");
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(page, web.getStringExtra("url"));
        assertEquals("新课上线", web.getStringExtra("title"));
        // The click is handled with the application context, and starting an activity from a
        // non-activity context requires FLAG_ACTIVITY_NEW_TASK.
        assertTrue((web.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        WebViewActivity screen = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        // Runs the work posted to the main looper during setup, so the page load has happened
        // before the URL is read.
        shadowOf(Looper.getMainLooper()).idle();
        WebView view = findWebView(screen.getWindow().getDecorView());
        assertNotNull(view);
        assertEquals(page, shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void appSchemeLinksStayInTheAppAndEmptyLinksOpenNothing() {
        Application app = RuntimeEnvironment.getApplication();
        // With null second and third arguments and an app-scheme link, the intent must be pinned
        // to this package and carry the link unchanged as its data.
        Intent own = WebSettingUtil.createIntent(app, null, null, "torleren://live/detail?id=7");
        assertEquals(app.getPackageName(), own.getPackage());
        assertEquals("torleren://live/detail?id=7", own.getDataString());
        // An empty link yields null rather than an intent, so callers must handle having nothing
        // to start.
        assertNull(WebSettingUtil.createIntent(app, "t", null, ""));
    }

    /**
     * Checks once immediately, then alternates a 20 ms sleep with a 50 ms looper idle until a
     * start is recorded or millis pass. It returns null on timeout, for example after about 70
     * checks at 5000 ms.
     */
    private static Intent awaitStarted(Application app, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        Intent next = shadowOf(app).getNextStartedActivity();
        while (next == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            next = shadowOf(app).getNextStartedActivity();
        }
        return next;
    }

    /** App links (AppLinkRouterActivity): ?router= opens the routed screen; a lost route falls back to ?compatible=. */
    @Test
    public void appLinksOpenTheirRouteOrFallBackToTheCompatibleLink() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BackendServer server = Backend.pointAppAt(app);
        // a browser opens a link on the app's web host in the activity that the system resolves for it
        Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://m.lecturehub.example/app?router=router/search/search"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        // resolveActivity matches the manifest's intent filters against the scheme, host and
        // BROWSABLE category. The activity must also be exported for a browser to start it.
        android.content.pm.ResolveInfo handler = app.getPackageManager().resolveActivity(link, 0);
        assertNotNull("the app takes its web host's links", handler);
        assertEquals(com.torleren.ui.AppLinkRouterActivity.class.getName(), handler.activityInfo.name);
        assertTrue("other apps may start it", handler.activityInfo.exported);
        // Only setup is run; the routed start is recorded on the application and may come later,
        // hence awaitStarted.
        Robolectric.buildActivity(com.torleren.ui.AppLinkRouterActivity.class, link).setup();
        Intent next = awaitStarted(app, 5000);
        assertNotNull("the route opens a screen", next);
        assertEquals(com.torleren.ui.search.SearchActivity.class.getName(), next.getComponent().getClassName());

        String page = server.apiUrl() + "img/notice.png";
        // The router path does not exist, so the router must fall back. The compatible link is
        // URI-encoded so it stays a single query value inside the outer link.
        link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(server.apiUrl() + "app?router=router/nowhere/none&compatible=" + android.net.Uri.encode(page)));
        Robolectric.buildActivity(com.torleren.ui.AppLinkRouterActivity.class, link).setup();
        next = awaitStarted(app, 5000);
        assertNotNull("the compatible link opens", next);
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(page, next.getStringExtra("url"));
    }
}
