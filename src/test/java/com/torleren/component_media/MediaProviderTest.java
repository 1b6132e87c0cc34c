/*
 * Starts FloatVideoWindowService, then clears the record of started services so that only later
 * events are seen. It then looks up the provider at /media/iProvider and attaches a screen to it.
 * The test passes when the next stopped service recorded by the application shadow is
 * FloatVideoWindowService.
 */
package com.torleren.component_media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torleren.base.app.MediaProvider;
import com.torleren.services.video.FloatVideoWindowService;
import com.torleren.testing.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** /media/iProvider, which the talker's short-video screens look up in onCreate: a screen that takes over playback closes the floating video. */
@RunWith(RobolectricTestRunner.class)
public class MediaProviderTest {
    @After
    public void resetGlideTag() throws ReflectiveOperationException {
        Backend.resetGlideTag();
    }

    @Test
    public void aScreenTakingOverPlaybackClosesTheFloatingVideo() {
        Backend.pointAppAt(RuntimeEnvironment.getApplication());
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        screen.startService(new Intent(screen, FloatVideoWindowService.class));
        // Only started services are cleared; the check below reads stopped services, which this
        // call leaves untouched.
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();

        // For a provider path, navigation() without a context returns the registered instance
        // instead of starting a screen; null means nothing is registered there.
        Object found = ARouter.getInstance().build("/media/iProvider").navigation();
        assertNotNull("nothing is routed at /media/iProvider", found);
        assertTrue(found instanceof MediaProvider);
        ((MediaProvider) found).attachActivity(screen);

        // getNextStoppedService removes entries in order, so this is the first stop recorded after
        // the service was started.
        Intent stopped = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
        assertNotNull(stopped);
        assertEquals(FloatVideoWindowService.class.getName(), stopped.getComponent().getClassName());
    }
}
