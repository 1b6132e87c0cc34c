/*
 * Opens routes by path through SdkProvider.router(), and by router links through
 * WebSettingUtil.jumpToPage, from a bare FragmentActivity. After each navigation it reads the
 * started intent from the Robolectric shadow to check the target class and its extras. screen()
 * points the app at the test backend before the activity is built. The teardown resets the Glide
 * tag after each test.
 */
package com.torleren.base.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.torleren.testing.Backend;
import com.torleren.ui.talker.a2z.TalkerHeaderListActivity;
import com.torleren.util.WebSettingUtil;
import com.torleren.ui.main.live.LiveIndexListActivity;
import com.torleren.ui.webview.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Navigation by path through ARouter and the app's route tables. */
@RunWith(RobolectricTestRunner.class)
public class RoutingTest {
    @org.junit.After
    public void resetGlideTag() throws ReflectiveOperationException {
        com.torleren.testing.Backend.resetGlideTag();
    }


    private static FragmentActivity screen() {
        // Runs before the activity is built so the app's services already use the test backend
        // when the screen starts.
        Backend.pointAppAt(RuntimeEnvironment.getApplication());
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void aPathOpensItsScreenWithTheExtras() {
        FragmentActivity from = screen();
        SdkProvider.router().build("/view/webView").withString("url", "about:blank").withString("title", "关于").navigation(from);
        // getNextStartedActivity removes intents in start order, so each navigation is read right
        // after it happens.
        Intent web = shadowOf(from).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("about:blank", web.getStringExtra("url"));
        assertEquals("关于", web.getStringExtra("title"));

        // A route with no extras; only the target class is checked.
        SdkProvider.router().build("/live1/index").navigation(from);
        assertEquals(LiveIndexListActivity.class.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRouterLinkOpensItsScreenWithTheLinksParameters() {
        FragmentActivity from = screen();
        final Boolean[] result = new Boolean[1];
        // The title query parameter is percent-encoded UTF-8 and is expected to arrive decoded as
        // a string extra. The callback stores the boolean it receives in result[0], a one-element
        // array because a lambda can only capture effectively final locals.
        WebSettingUtil.jumpToPage(from, null, null, "torleren://router/talkerV9/all?title=%E8%AE%B2%E8%80%85", r -> result[0] = r);
        Intent talkers = shadowOf(from).getNextStartedActivity();
        assertEquals(TalkerHeaderListActivity.class.getName(), talkers.getComponent().getClassName());
        assertEquals("讲者", talkers.getStringExtra("title"));
        assertEquals(Boolean.TRUE, result[0]);

        // A path with no route: the callback receives false, and nothing is started, so the next
        // started intent is null.
        WebSettingUtil.jumpToPage(from, null, null, "torleren://router/nowhere/screen", r -> result[0] = r);
        assertEquals(Boolean.FALSE, result[0]);
        assertNull(shadowOf(from).getNextStartedActivity());
    }
}
