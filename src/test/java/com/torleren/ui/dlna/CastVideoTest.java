/*
 * Drives a cast end to end under Robolectric. A device is added to the LeLink SDK's test device
 * list and video 1's detail screen is opened. Its cast button starts the device chooser, and a tap
 * on the listed device comes back as the chooser's result, after which the detail screen starts
 * DlnaMediaService with the device and the video. The service is then built from that intent and
 * checked for its cast address, play state and device, and for the controller view it adds to the
 * detail screen. Waits poll the main looper against a wall-clock deadline because the screens fill
 * in asynchronously.
 */
package com.torleren.ui.dlna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.torleren.bean.video.VideoAndDownloadInfo;
import com.torleren.services.dlna.DlnaMediaService;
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
 * Casting a video: the video detail's cast button opens the device chooser, which lists what the LeLink SDK
 * (stand-in: only devices a test adds) finds; picking one hands the video and the device to the casting service,
 * which resolves the address to cast.
 */
@RunWith(RobolectricTestRunner.class)
public class CastVideoTest {

    /**
     * Polls until done holds or millis of wall-clock time pass. Each round runs 50 ms of
     * main-looper time, then sleeps 20 ms of real time so work on other threads can progress. It
     * returns false on timeout, so the caller's assertTrue fails with its own message.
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
        // The SDK is reached through getInstance, so its device list outlives the test. Clearing
        // it keeps a device added here out of the next test's chooser, which expects exactly one
        // row.
        LelinkSourceSDK.getInstance().getTestDevices().clear();
        Backend.resetGlideTag();
    }

    /**
     * Takes started services off the activity's queue until one targets the given class, and
     * services skipped on the way are consumed. Null means none has started yet, so callers poll
     * it.
     */
    private static Intent nextService(Activity activity, Class<?> service) {
        for (Intent i; (i = shadowOf(activity).getNextStartedService()) != null; ) {
            if (i.getComponent() != null && service.getName().equals(i.getComponent().getClassName())) return i;
        }
        return null;
    }

    @Test
    public void theCastButtonListsTheFoundDevicesAndThePickedOneGetsTheVideo() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Backend.pointAppAt(app);
        // This is the only device the chooser should find; its name is compared with the row text
        // and with the device the service receives.
        LelinkServiceInfo tv = new LelinkServiceInfo("客厅电视", "192.0.2.10", "Lelink", true);
        LelinkSourceSDK.getInstance().getTestDevices().add(tv);

        Intent open = new Intent(app, IjkVideoDetailActivity.class).putExtra("id", 1);
        IjkVideoDetailActivity activity = Robolectric.buildActivity(IjkVideoDetailActivity.class, open).setup().get();
        // The click is only meaningful once the cast button is visible, so the detail screen gets
        // up to 8 s to show it.
        int castId = com.torleren.component_video.R.id.iv_dlna;
        assertTrue("cast button shown", idleUntil(() -> {
            View v = activity.findViewById(castId);
            return v != null && v.getVisibility() == View.VISIBLE;
        }, 8000));
        activity.findViewById(castId).performClick();
        // A condition that is never true just runs the looper for 200 ms, giving the click's work
        // time to start the chooser.
        idleUntil(() -> false, 200);
        // The chooser is started for a result, and this same intent is later handed back to
        // receiveResult so it matches the request.
        Intent chooserIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(DlnaRemoteDeviceChooseActivity.class.getName(), chooserIntent.getComponent().getClassName());

        // Robolectric only records started activities, so the chooser is built from the captured
        // intent.
        DlnaRemoteDeviceChooseActivity chooser = Robolectric.buildActivity(DlnaRemoteDeviceChooseActivity.class, chooserIntent).setup().get();
        ViewGroup list = chooser.findViewById(com.torleren.component_dlnamedia.R.id.ll_content);
        assertTrue("device listed", idleUntil(() -> list.getChildCount() == 1, 5000));
        TextView name = list.getChildAt(0).findViewById(com.torleren.component_dlnamedia.R.id.tv_name);
        assertEquals("客厅电视", name.getText().toString());
        // Tapping the row must finish the chooser with RESULT_OK and an intent that carries the
        // picked device.
        list.getChildAt(0).performClick();
        assertTrue(chooser.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        Intent picked = shadowOf(chooser).getResultIntent();

        // The chosen device goes back to the detail screen, which casts through the DLNA service.
        shadowOf(activity).receiveResult(chooserIntent, Activity.RESULT_OK, picked);
        // A lambda can't assign a local variable, so a one-element array carries the found intent
        // out of the poll.
        final Intent[] cast = new Intent[1];
        assertTrue("casting service started", idleUntil(() -> (cast[0] = nextService(activity, DlnaMediaService.class)) != null, 5000));
        // The extra is the app's own com.torleren.bean.LelinkServiceInfo, not the SDK class of the
        // same simple name, so this checks that the device's name survived the crossing into the
        // app's bean.
        assertEquals("客厅电视", ((com.torleren.bean.LelinkServiceInfo) cast[0].getParcelableExtra("remoteDevice")).getName());
        assertEquals(1, ((VideoAndDownloadInfo) cast[0].getParcelableExtra("detail")).getId());

        // startCommand(0, 1) passes no flags and start id 1 to onStartCommand, as for a first
        // start.
        ServiceController<DlnaMediaService> controller = Robolectric.buildService(DlnaMediaService.class, cast[0]).create().startCommand(0, 1);
        try {
            DlnaMediaService<?, ?> service = controller.get();
            assertTrue("address resolved", idleUntil(() -> service.getCastUrl() != null, 5000));
            assertTrue(service.getCastUrl(), service.getCastUrl().endsWith("media/video1.mp4"));
            assertEquals(5, service.getPlayState());
            assertEquals("客厅电视", service.getRemoteDevice().getName());
            // the casting controller's seek bar shows its unplayed track in white on the black player
            int seekId = com.torleren.component_dlnamedia.R.id.sk_position;
            assertTrue("casting controller shown", idleUntil(() -> activity.findViewById(seekId) != null, 3000));
            ColorStateList track = ((SeekBar) activity.findViewById(seekId)).getProgressBackgroundTintList();
            // A missing tint maps to 0, so the assertion fails with a value instead of a
            // NullPointerException.
            assertEquals(Color.WHITE, track == null ? 0 : track.getDefaultColor());
        } finally {
            // Destroying in finally runs the service's teardown even when an assertion above
            // fails.
            controller.destroy();
        }
    }
}
