/*
 * Checks the LeLink path of casting. castVideoTo walks the detail screen, the cast button and the
 * chooser for one device added to the SDK's test list, and returns DlnaMediaService started with
 * the pick. One test reads what the SDK was told to play. The other puts a recording listener on
 * the SDK, calls seek, pause and start through the service's binder, and compares the callbacks in
 * order. The SDK is a shared instance holding devices, playback and a listener, so tearDown and
 * the finally blocks reset each of them.
 */
package com.torleren.ui.dlna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hpplay.sdk.source.api.ILelinkPlayerListener;
import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.torleren.bean.video.VideoAndDownloadInfo;
import com.torleren.services.dlna.DlnaMediaService;
import com.torleren.services.dlna.DlnaPlayerService;
import com.torleren.testing.Backend;
import com.torleren.ui.videoPlayer.videoDetail.IjkVideoDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * LeLink casting: a device the LeLink SDK (stand-in) finds shows in the chooser opened by the video detail's cast
 * button, and picking it makes the SDK get the video's address to play on that device.
 */
@RunWith(RobolectricTestRunner.class)
public class LelinkCastTest {

    /**
     * Runs 50 ms of main-looper time, then sleeps 20 ms of real time, until done holds or millis
     * of wall-clock time pass. False on timeout lets assertTrue report the given message.
     */
    private static boolean idleUntil(BooleanSupplier done, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        return false;
    }

    @After
    public void tearDown() throws Exception {
        LelinkSourceSDK.getInstance().getTestDevices().clear();
        // Stopping play keeps this test's playback from carrying into the next test, which waits
        // for getPlayingInfo to become non-null.
        LelinkSourceSDK.getInstance().stopPlay();
        Backend.resetGlideTag();
    }

    /**
     * Takes started services off the queue until one targets service, dropping the others. Null
     * means none yet, so callers poll it.
     */
    private static Intent nextService(Activity activity, Class<?> service) {
        for (Intent i; (i = shadowOf(activity).getNextStartedService()) != null; ) {
            if (i.getComponent() != null && service.getName().equals(i.getComponent().getClassName())) return i;
        }
        return null;
    }

    /** Opens video 1's detail, casts it to {@code device}, the one device found, and returns the started casting service. */
    private static ServiceController<DlnaMediaService> castVideoTo(LelinkServiceInfo device) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Backend.pointAppAt(app);
        LelinkSourceSDK.getInstance().getTestDevices().add(device);

        Intent open = new Intent(app, IjkVideoDetailActivity.class).putExtra("id", 1);
        IjkVideoDetailActivity activity = Robolectric.buildActivity(IjkVideoDetailActivity.class, open).setup().get();
        // The cast button gets up to 8 s to become visible before it is clicked.
        int castId = com.torleren.component_video.R.id.iv_dlna;
        assertTrue("cast button shown", idleUntil(() -> {
            View v = activity.findViewById(castId);
            return v != null && v.getVisibility() == View.VISIBLE;
        }, 8000));
        activity.findViewById(castId).performClick();
        // A never-true condition only runs the looper for 200 ms, so the click can start the
        // chooser.
        idleUntil(() -> false, 200);
        Intent chooserIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Robolectric doesn't launch started activities, so the chooser is built from the captured
        // intent. The same intent goes back with the result so it matches the request.
        DlnaRemoteDeviceChooseActivity chooser = Robolectric.buildActivity(DlnaRemoteDeviceChooseActivity.class, chooserIntent).setup().get();
        ViewGroup list = chooser.findViewById(com.torleren.component_dlnamedia.R.id.ll_content);
        // Exactly one row is expected, which holds because tearDown empties the device list after
        // each test.
        assertTrue("device listed", idleUntil(() -> list.getChildCount() == 1, 5000));
        assertEquals(device.getName(), ((TextView) list.getChildAt(0).findViewById(com.torleren.component_dlnamedia.R.id.tv_name)).getText().toString());
        list.getChildAt(0).performClick();
        shadowOf(activity).receiveResult(chooserIntent, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        final Intent[] cast = new Intent[1];
        assertTrue("casting service started", idleUntil(() -> (cast[0] = nextService(activity, DlnaMediaService.class)) != null, 5000));
        // The service is not destroyed here: each caller owns the returned controller and destroys
        // it in its finally block.
        return Robolectric.buildService(DlnaMediaService.class, cast[0]).create().startCommand(0, 1);
    }

    @Test
    public void aFoundLelinkDeviceIsListedAndPickingItHandsTheSdkTheVideoUrl() throws Exception {
        ServiceController<DlnaMediaService> controller = castVideoTo(new LelinkServiceInfo("卧室投影", "192.0.2.20", "Lelink", true));
        try {
            // What the SDK plays is polled for up to 5 s after the service starts.
            assertTrue("LeLink SDK got the video", idleUntil(() -> LelinkSourceSDK.getInstance().getPlayingInfo() != null, 5000));
            LelinkPlayerInfo playing = LelinkSourceSDK.getInstance().getPlayingInfo();
            // The address handed to the SDK must end with video 1's media path, and the whole URL
            // is the failure message.
            assertTrue(playing.getUrl(), playing.getUrl().endsWith("media/video1.mp4"));
            assertEquals("卧室投影", playing.getLelinkServiceInfo().getName());
        } finally {
            controller.destroy();
        }
    }

    /** While casting, pausing, seeking and playing again from the player reach the device. */
    @Test
    public void pauseSeekAndPlayWhileCastingReachTheDevice() throws Exception {
        ServiceController<DlnaMediaService> controller = castVideoTo(new LelinkServiceInfo("书房电视", "192.0.2.30", "Lelink", true));
        java.util.List<String> told = new java.util.ArrayList<>();
        // A dynamic proxy answers every listener callback with one handler. It appends the
        // method's name, plus the first argument for onSeekComplete, so the order and the seek
        // position compare as plain strings.
        LelinkSourceSDK.getInstance().setPlayListener((ILelinkPlayerListener) java.lang.reflect.Proxy.newProxyInstance(
                ILelinkPlayerListener.class.getClassLoader(), new Class<?>[]{ILelinkPlayerListener.class},
                (proxy, method, args) -> told.add(method.getName() + (method.getName().equals("onSeekComplete") ? " " + args[0] : ""))));
        try {
            assertTrue("LeLink SDK got the video", idleUntil(() -> LelinkSourceSDK.getInstance().getPlayingInfo() != null, 5000));
            DlnaPlayerService player = DlnaPlayerService.DlnaPlayerStub.asInterface(controller.get().onBind(new Intent(RuntimeEnvironment.getApplication(), DlnaMediaService.class)));
            // Callbacks from starting the cast are dropped, so only the three calls below are
            // compared.
            told.clear();
            // The 90500 ms is expected to reach the listener as 90: integer division by 1000 gives
            // 90, dropping the half second.
            player.seekTo(90500);
            player.pause();
            player.start();
            // The list must match in order, so a missing, extra or reordered callback fails.
            assertEquals(java.util.Arrays.asList("onSeekComplete 90", "onPause", "onStart"), told);
        } finally {
            // The listener writes into this test's list, so it is removed before the service is
            // destroyed.
            LelinkSourceSDK.getInstance().setPlayListener(null);
            controller.destroy();
        }
    }
}
