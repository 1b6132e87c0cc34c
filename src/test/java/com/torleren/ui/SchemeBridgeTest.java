/*
 * Sends deep links through SchemeBridgeActivity and checks which screen each one opens and with
 * which id. Each link builds a bridge activity that must finish during setup. The test then waits
 * on the application's started-activity queue for the next screen and reads its id from either an
 * "id" int extra or a parcelable "detail".
 */
package com.torleren.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.torleren.bean.IdGetter;
import com.torleren.retrofitUtil.UrlConstants;
import com.torleren.testing.Backend;
import com.torleren.ui.course.bundle.CourseBundleActivity;
import com.torleren.ui.course.proxy.CourseDetailProxyActivity;
import com.torleren.ui.liveDetail.LiveDetailProxyActivity;
import com.torleren.ui.main.MainBottomActivity;
import com.torleren.ui.publisher.news.PublisherNewActivity;
import com.torleren.ui.special.SpecialVideoListActivity;
import com.torleren.ui.videoPlayer.videoDetail.VideoDetailProxyActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Deep links (SchemeBridgeActivity): each torleren://host/id and the site's video page open their screen. */
@RunWith(RobolectricTestRunner.class)
public class SchemeBridgeTest {
    @After
    public void resetGlideTag() throws ReflectiveOperationException {
        Backend.resetGlideTag();
    }

    /**
     * Unlike Screens.awaitStarted, this reads the application's queue, so a start made from any
     * context is seen. It checks once before waiting. Each turn advances the main looper's clock
     * by 50 ms, which also runs delayed posts. It returns null when the time runs out.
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

    /**
     * The link arrives as an ACTION_VIEW intent with the given flags. The bridge must already be
     * finishing after setup, even for a link that opens nothing.
     */
    private static Intent open(Application app, String link, int flags, long wait) throws InterruptedException {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(flags);
        SchemeBridgeActivity bridge = Robolectric.buildActivity(SchemeBridgeActivity.class, intent).setup().get();
        assertTrue(link + " finishes the bridge", bridge.isFinishing());
        return awaitStarted(app, wait);
    }

    private static int idOf(Intent next) {
        // Some screens take the id as an int extra; the others take a "detail" parcelable whose
        // IdGetter supplies it.
        if (next.hasExtra("id")) return next.getIntExtra("id", -1);
        return ((IdGetter) next.getParcelableExtra("detail")).getId();
    }

    @Test
    public void eachLinkKindOpensItsScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Backend.pointAppAt(app);
        // Each row is the link, the screen class it should open and the id that screen should get.
        // The last row is the site's web video page, whose id comes from the query parameter, for
        // example id=17 opens the video detail screen with 17.
        Object[][] links = {
                {"torleren://video/11", VideoDetailProxyActivity.class, 11},
                {"torleren://live/12", LiveDetailProxyActivity.class, 12},
                {"torleren://special/13", SpecialVideoListActivity.class, 13},
                {"torleren://courseBundle/14", CourseBundleActivity.class, 14},
                {"torleren://course/15", CourseDetailProxyActivity.class, 15},
                {"torleren://publisher/16", PublisherNewActivity.class, 16},
                {UrlConstants.WEB_BASE_URL + "html/Details.html?id=17", VideoDetailProxyActivity.class, 17},
        };
        for (Object[] link : links) {
            Intent next = open(app, (String) link[0], 0, 5000);
            assertNotNull(link[0] + " opens a screen", next);
            assertEquals((String) link[0], ((Class<?>) link[1]).getName(), next.getComponent().getClassName());
            assertEquals((String) link[0], link[2], idOf(next));
        }

        // From outside the app (new task) the main screen comes first; a link without an id opens nothing.
        java.util.Set<String> started = new java.util.HashSet<>();
        // With FLAG_ACTIVITY_NEW_TASK the bridge starts two screens, the main screen and the video
        // detail. Both are collected in a set, so the order they start in does not matter.
        started.add(open(app, "torleren://video/18", Intent.FLAG_ACTIVITY_NEW_TASK, 5000).getComponent().getClassName());
        started.add(awaitStarted(app, 5000).getComponent().getClassName());
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList(MainBottomActivity.class.getName(),
                VideoDetailProxyActivity.class.getName())), started);
        // A non-numeric id such as "abc" must start nothing within 300 ms, so open returns null.
        assertNull(open(app, "torleren://video/abc", 0, 300));
    }
}
