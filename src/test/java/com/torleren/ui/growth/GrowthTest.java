/*
 * Walks from the main screen's avatar through the user centre to the growth screen, and checks
 * what that screen shows from BackendServer. It does this first signed out and then as user 1001.
 * A user is signed in by opening a session in the server's store, parsing its JSON as a User and
 * setting it on the shared user holder; signOut clears it after each test. await polls the main
 * looper, shown finds visible views, and tapThrough clicks one and builds the screen it starts.
 */
package com.torleren.ui.growth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.gson.Gson;
import com.torleren.base.app.AppServiceLocator;
import com.torleren.bean.user.User;
import com.torleren.bean.video.VideoDetailInfo;
import com.torleren.module.PlayRecordUtil;
import com.torleren.testing.AppStart;
import com.torleren.testing.Backend;
import com.torleren.testing.Screens;
import com.torleren.ui.main.MainBottomActivity;
import com.torleren.ui.my.UserCenterActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.BackendServer;

/** Growth (/user/growth), from the main screen's avatar -> user centre -> "My growth": the video tab's totals and 7-day curve. */
@RunWith(RobolectricTestRunner.class)
public class GrowthTest {

    @After
    public void signOut() throws ReflectiveOperationException {
        // The user holder is shared across tests, so a signed-in user would otherwise leak into
        // the next one.
        AppServiceLocator.getUserHolder().updateUser(null);
        Backend.resetGlideTag();
    }

    /**
     * Polls for up to 10 s of wall-clock time, running 50 ms of main-looper time and sleeping 20
     * ms each round; false means it timed out.
     */
    private static boolean await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        return false;
    }

    /**
     * Matches by id, or by type when id is 0, and only views where isShown holds, which needs
     * every ancestor visible too. The search is depth-first and returns the first match.
     */
    private static View shown(View v, Class<?> type, int id) {
        if ((id == 0 ? type.isInstance(v) : v.getId() == id) && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = shown(((ViewGroup) v).getChildAt(i), type, id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Drains the application's started-activity queue until an intent for screen turns up. Other
     * intents are discarded, and null means none was started.
     */
    private static Intent nextStarted(Application app, Class<?> screen) {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && screen.getName().equals(intent.getComponent().getClassName())) return intent;
        }
        return null;
    }

    private static <T extends Activity> T tapThrough(Activity from, String idName, Class<T> next) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        // Screens fill in asynchronously, so the view is awaited first; clicking earlier would
        // call performClick on null.
        assertTrue(idName, await(() -> shown(from.getWindow().getDecorView(), View.class, id) != null));
        shown(from.getWindow().getDecorView(), View.class, id).performClick();
        Intent intent = nextStarted(app, next);
        assertNotNull(idName + " opens " + next.getSimpleName(), intent);
        return Robolectric.buildActivity(next, intent).setup().visible().get();
    }

    @Test
    public void growthShowsTheUsersVideoTotalsAndLastSevenDays() throws Exception {
        MainBottomActivity main = AppStart.toMainScreen();
        // signed out, the server asks for a sign-in: the header shows the empty Growth() rather than crashing the screen
        Activity guest = tapThrough(tapThrough(main, "iv_headerImg", UserCenterActivity.class), "item_growth", GrowthActivity.class);
        assertTrue(await(() -> Screens.texts(guest).contains("\n观看的视频")));

        BackendServer server = Backend.pointAppAt(RuntimeEnvironment.getApplication());
        // The session's JSON parses as a User, so 1001 is signed in without going through any
        // sign-in screen.
        String session = server.store().openSession(server.store().userById(1001)).toString();
        AppServiceLocator.getUserHolder().updateUser(new Gson().fromJson(session, User.class));

        // A fresh user centre is opened from main, so both it and the growth screen load as the
        // signed-in user.
        Activity centre = tapThrough(main, "iv_headerImg", UserCenterActivity.class);
        Activity growth = tapThrough(centre, "item_growth", GrowthActivity.class);

        // 1001 watched 7 hours of 5 distinct videos over 8 days; the curve holds the last 7, the last one "today"
        assertTrue(await(() -> Screens.texts(growth).contains("观看视频总成长时长  7.0小时")));
        assertTrue(Screens.texts(growth).contains("5\n观看的视频"));
        // An id of 0 makes shown match the first visible LineChart.
        LineChart chart = (LineChart) shown(growth.getWindow().getDecorView(), LineChart.class, 0);
        assertTrue("the curve has room on the screen", chart.getHeight() > 0);
        assertEquals(1, chart.getData().getDataSets().size());
        LineDataSet videoLine = chart.getData().getDataSets().get(0);
        // There are seven points, one per day. The first point's value is 1.0, and the axis labels
        // the last index, 6, as today.
        assertEquals(7, videoLine.getValues().size());
        assertEquals(1.0f, videoLine.getValues().get(0).getY(), 0f);
        assertEquals("12-10", chart.getXAxis().getValueFormatter().getFormattedValue(0f));
        assertEquals("今天", chart.getXAxis().getValueFormatter().getFormattedValue(6f));
    }

    /** More play records than one page (10) of /user/videoInfo: the page's videos are listed under the header. */
    @Test
    public void moreRecordsThanOnePageStillListTheWatchedVideos() throws Exception {
        AppStart.toMainScreen();
        BackendServer server = Backend.pointAppAt(RuntimeEnvironment.getApplication());
        String session = server.store().openSession(server.store().userById(1001)).toString();
        AppServiceLocator.getUserHolder().updateUser(new Gson().fromJson(session, User.class));
        // Eleven records are written, one more than a page of ten. Counting down makes video 1 the
        // last one updated.
        for (int id = 11; id >= 1; id--) { // video 1 played last, so records sort 1..11
            VideoDetailInfo video = new VideoDetailInfo();
            video.setId(id);
            PlayRecordUtil.INSTANCE.updateRecord(video, 1000L, 60000L);
        }

        // The screen is built straight from its class, without an intent, once the records exist.
        Activity growth = Robolectric.buildActivity(GrowthActivity.class).setup().visible().get();
        androidx.recyclerview.widget.RecyclerView list =
                (androidx.recyclerview.widget.RecyclerView) shown(growth.getWindow().getDecorView(), androidx.recyclerview.widget.RecyclerView.class, 0);
        // the header, then the 8 videos the server knows of the first 10 records
        assertTrue(await(() -> list.getAdapter().getItemCount() == 9));
    }
}
