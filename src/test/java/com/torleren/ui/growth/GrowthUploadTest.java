/*
 * Checks that time watched while signed out counts once user 1001 signs in, as totals and rows on
 * the growth screen reached through the user centre. Play time enters in three ways: through
 * PlayRecordHelper, through growthRecord.json in the files directory, or by playing on the detail
 * screen while the main looper advances. Each expected total is 1001's seven hours from
 * BackendServer plus those minutes. Before each test, ARouter's context is pointed at the new
 * application, and after each test the user is signed out.
 */
package com.torleren.ui.growth;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.torleren.base.app.AppServiceLocator;
import com.torleren.bean.user.User;
import com.torleren.bean.video.VideoAndDownloadInfo;
import com.torleren.module.PlayRecordHelper;
import com.torleren.testing.AppStart;
import com.torleren.testing.Backend;
import com.torleren.testing.Screens;
import com.torleren.ui.main.MainBottomActivity;
import com.torleren.ui.my.UserCenterActivity;
import com.torleren.ui.videoPlayer.videoDetail.IjkVideoDetailActivity;
import com.torleren.ui.videoPlayer.videoDetail.VideoDetailProxyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.BackendServer;

/** Time watched while signed out stays on the device; after sign-in the user centre uploads it (user/recordGrow) and the growth page counts it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GrowthUploadTest {

    /** ARouter inits once per process and keeps that application for context-less navigation(); each test has a new one. */
    @Before
    public void routeFromThisApplication() throws ReflectiveOperationException {
        // _ARouter holds the context in a static field, so it is set on null through reflection.
        // Otherwise starts would be recorded on an earlier test's application, where tapThrough
        // never looks.
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
    }

    @After
    public void signOut() throws ReflectiveOperationException {
        // Signing out keeps this test's user from reaching the next test through the shared
        // holder.
        AppServiceLocator.getUserHolder().updateUser(null);
        Backend.resetGlideTag();
    }

    /**
     * Polls for up to 10 s of wall-clock time, with 50 ms of main-looper time and a 20 ms sleep
     * each round; false means it timed out.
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
     * Depth-first search for the first view with this id where isShown holds, which needs the view
     * and all its ancestors visible.
     */
    private static View shown(View v, int id) {
        if (v.getId() == id && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = shown(((ViewGroup) v).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static <T extends Activity> T tapThrough(Activity from, String idName, Class<T> next) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        assertTrue(idName, await(() -> shown(from.getWindow().getDecorView(), id) != null));
        shown(from.getWindow().getDecorView(), id).performClick();
        Intent intent;
        // The empty loop drains started activities until one is for next or the queue runs out,
        // which leaves null for the assertion below.
        while ((intent = shadowOf(app).getNextStartedActivity()) != null && !next.getName().equals(intent.getComponent().getClassName())) { }
        assertNotNull(idName + " opens " + next.getSimpleName(), intent);
        return Robolectric.buildActivity(next, intent).setup().visible().get();
    }

    @Test
    public void timeWatchedWhileSignedOutCountsAfterSignIn() throws Exception {
        MainBottomActivity main = AppStart.toMainScreen();
        BackendServer server = Backend.pointAppAt(RuntimeEnvironment.getApplication());
        // signed out, video 8 plays from 0:00 to 30:00 (as the video player records it)
        VideoAndDownloadInfo video = AppServiceLocator.getVideoApi().getVideoDetail(8).execute().body().getContent();
        // The detail above comes from a synchronous execute() against BackendServer, so the video
        // is known before any record is written.
        PlayRecordHelper.updatePlayRecord(video, 0);
        // Starting from 0 and saving at 30 minutes into 40 gives thirty minutes watched while
        // signed out.
        PlayRecordHelper.savePlayRecord(video, 30 * 60 * 1000, 40 * 60 * 1000);
        String session = server.store().openSession(server.store().userById(1001)).toString();
        AppServiceLocator.getUserHolder().updateUser(new Gson().fromJson(session, User.class));
        // signed in, one more minute of it (11:11)
        PlayRecordHelper.updatePlayRecord(video, 0);
        // 671 s is 11 min 11 s, the 11:11 the row shows later.
        PlayRecordHelper.savePlayRecord(video, 60 * 1000, 671 * 1000);

        Activity centre = tapThrough(main, "iv_headerImg", UserCenterActivity.class);
        Activity growth = tapThrough(centre, "item_growth", GrowthActivity.class);

        // 1001's 7 hours of 5 videos, and the half hour of a sixth
        assertTrue(await(() -> Screens.texts(growth).contains("观看视频总成长时长  7.5小时")));
        // 7 h plus the 30 signed-out minutes makes the 7.5 h total above. Five videos from the
        // server plus video 8 make six.
        assertTrue(Screens.texts(growth).contains("6\n观看的视频"));
        // its row: the video's length and the share the signed-in minute watched
        await(() -> Screens.texts(growth).contains("11:11"));
        // 60 s of 671 s is about 8.9%, shown as 8%, so the share is cut down rather than rounded.
        // The screen's texts are the failure message.
        assertTrue(Screens.texts(growth).toString(), Screens.texts(growth).containsAll(List.of("11:11", "8%")));
    }

    @Test
    public void todaysRecordLeftOnTheDeviceAndTimeWatchedSinceBothCount() throws Exception {
        MainBottomActivity main = AppStart.toMainScreen();
        Application app = RuntimeEnvironment.getApplication();
        BackendServer server = Backend.pointAppAt(app);
        // an earlier run today left six minutes of video 7 on the device, not uploaded yet
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault()).format(new java.util.Date());
        // The key must equal today's date in this pattern and the default locale for the record to
        // count as today's. time 360 is 360 seconds, six minutes.
        java.nio.file.Files.writeString(new java.io.File(app.getFilesDir(), "growthRecord.json").toPath(),
                "{\"" + today + "\":{\"video\":[{\"id\":7,\"time\":360}],\"live\":[],\"course\":[],\"chapter\":[]}}");
        // signed out, video 8 plays from 0:00 to 30:00
        VideoAndDownloadInfo video = AppServiceLocator.getVideoApi().getVideoDetail(8).execute().body().getContent();
        PlayRecordHelper.updatePlayRecord(video, 0);
        PlayRecordHelper.savePlayRecord(video, 30 * 60 * 1000, 40 * 60 * 1000);
        String session = server.store().openSession(server.store().userById(1001)).toString();
        AppServiceLocator.getUserHolder().updateUser(new Gson().fromJson(session, User.class));

        Activity centre = tapThrough(main, "iv_headerImg", UserCenterActivity.class);
        // The total awaited next is 7 h + 6 min + 30 min = 7 h 36 min, shown as 7.6 h.
        Activity growth = tapThrough(centre, "item_growth", GrowthActivity.class);
        // 1001's 7 hours, the six minutes of video 7 and the half hour of video 8
        assertTrue(await(() -> Screens.texts(growth).contains("观看视频总成长时长  7.6小时")));
    }

    @Test
    public void aVideoPlayedWhileSignedOutCountsAfterSignIn() throws Exception {
        MainBottomActivity main = AppStart.toMainScreen();
        Application app = RuntimeEnvironment.getApplication();
        BackendServer server = Backend.pointAppAt(app);
        // signed out, video 7 opens through the video gateway and plays for six minutes, then is left
        ARouter.getInstance().build("/video/gateway").withInt("id", 7).navigation(app);
        // The gateway's start is read off the application, and the proxy's start off the proxy,
        // each then built from its captured intent.
        Intent[] next = new Intent[1];
        assertTrue(await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null));
        Activity proxy = Robolectric.buildActivity(VideoDetailProxyActivity.class, next[0]).setup().get();
        assertTrue(await(() -> (next[0] = shadowOf(proxy).getNextStartedActivity()) != null));
        ActivityController<IjkVideoDetailActivity> screen = Robolectric.buildActivity(IjkVideoDetailActivity.class, next[0]).setup().visible();
        Activity video = screen.get();
        int play = app.getResources().getIdentifier("iv_play", "id", app.getPackageName());
        assertTrue(await(() -> shown(video.getWindow().getDecorView(), play) != null));
        shown(video.getWindow().getDecorView(), play).performClick();
        // Gives the play tap 100 ms to show its dialog, whose positive button is pressed next.
        idle(Duration.ofMillis(100));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Six minutes of main-looper time pass at once with no real waiting, and they are the six
        // minutes of video 7 in the total.
        idle(Duration.ofMinutes(6));
        video.onBackPressed();
        // Runs the screen's remaining lifecycle, as leaving it would, before the user signs in.
        screen.pause().stop().destroy();

        String session = server.store().openSession(server.store().userById(1001)).toString();
        AppServiceLocator.getUserHolder().updateUser(new Gson().fromJson(session, User.class));
        Activity centre = tapThrough(main, "iv_headerImg", UserCenterActivity.class);
        // The total awaited next is 7 h + 6 min, which is 7.1 h.
        Activity growth = tapThrough(centre, "item_growth", GrowthActivity.class);
        // 1001's 7 hours, and the six minutes of video 7
        assertTrue(await(() -> Screens.texts(growth).contains("观看视频总成长时长  7.1小时")));
    }

    /**
     * Unlike await, this only advances main-looper time, with no condition and no real sleep.
     */
    private static void idle(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }
}
