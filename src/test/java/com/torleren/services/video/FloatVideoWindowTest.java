package com.torleren.services.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.torleren.bean.video.VideoAndDownloadInfo;
import com.torleren.testing.Backend;
import com.torleren.ui.videoPlayer.videoDetail.IjkVideoDetailActivity;
import com.torleren.ui.videoPlayer.videoDetail.videoView.accessory.AccessoryVideoFloatWindowFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The float video window: the video detail's float button asks for the overlay permission first; once granted the
 * screen closes and hands the playing video to {@link FloatVideoWindowService}, which puts the video's layout in a
 * window over other screens and gives its player (ijkplayer stand-in) the video's address.
 */
@RunWith(RobolectricTestRunner.class)
public class FloatVideoWindowTest {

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
    public void resetGlideTag() throws Exception {
        ShadowSettings.setCanDrawOverlays(false);
        Backend.resetGlideTag();
    }

    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    @Test
    public void theFloatButtonWaitsForTheOverlayPermissionThenTheServiceShowsTheVideoInAWindow() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Backend.pointAppAt(app);
        Intent open = new Intent(app, IjkVideoDetailActivity.class).putExtra("id", 1);
        ActivityController<IjkVideoDetailActivity> screen = Robolectric.buildActivity(IjkVideoDetailActivity.class, open).setup();
        IjkVideoDetailActivity activity = screen.get();
        FragmentManager fm = activity.getSupportFragmentManager();
        assertTrue("float button shown", idleUntil(() -> {
            AccessoryVideoFloatWindowFragment f = find(fm, AccessoryVideoFloatWindowFragment.class);
            return f != null && f.getView() != null;
        }, 8000));

        ShadowSettings.setCanDrawOverlays(false);
        find(fm, AccessoryVideoFloatWindowFragment.class).requireView().performClick();
        idleUntil(() -> false, 200);
        assertNotNull("asks for the overlay permission", fm.findFragmentByTag("FloatVideoChecker"));
        assertFalse(activity.isFinishing());

        ShadowSettings.setCanDrawOverlays(true);
        find(fm, AccessoryVideoFloatWindowFragment.class).requireView().performClick();
        assertTrue(activity.isFinishing());
        screen.pause().stop().destroy();
        Intent start = null;
        for (Intent i; (i = shadowOf(activity).getNextStartedService()) != null; ) {
            if (FloatVideoWindowService.class.getName().equals(i.getComponent().getClassName())) start = i;
        }
        assertNotNull("float service started", start);
        VideoAndDownloadInfo detail = start.getParcelableExtra(FloatVideoWindowService.EXTRA_DETAIL);
        assertEquals(1, detail.getId());

        ServiceController<FloatVideoWindowService> controller = Robolectric.buildService(FloatVideoWindowService.class, start).create().startCommand(0, 1);
        try {
            FloatVideoWindowService<?, ?> service = controller.get();
            idleUntil(() -> false, 200);
            assertNotNull("window shown", service.windowLayout);
            assertTrue(service.windowLayout.isAttachedToWindow());
            assertTrue(service.contentLayout.getClass().getName(), service.contentLayout instanceof IjkVideoFloatVideoLayout);
            assertEquals(1, service.videoDetail.getId());
        } finally {
            controller.destroy();
        }
    }
}
