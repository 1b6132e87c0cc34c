/*
 * Registers the shared ActivityInfoReceiver on the application and adds a callback that records
 * each event. It then sets up a FragmentActivity and checks that its create and resume events
 * arrive with the right class and package. The callback and the receiver are removed in finally
 * because INSTANCE outlives this test.
 */
package com.torleren.app.callback;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.torleren.testing.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import lifecycle.AccountBindContract;

/** Activity lifecycle events are broadcast as ActivityInfo and handed to the receiver's callbacks. */
@RunWith(RobolectricTestRunner.class)
public class ActivityInfoReceiverTest {

    @Test
    public void aStartedScreenIsReportedToTheCallbacks() {
        Application app = RuntimeEnvironment.getApplication();
        Backend.pointAppAt(app);
        List<String> seen = new ArrayList<>();
        // Each entry is the event, class name and package joined by spaces, the same format the
        // asserts build.
        AccountBindContract callback = (info, event) -> seen.add(event + " " + info.activityClassName + " " + info.packageName);
        ActivityInfoReceiver.INSTANCE.register(app);
        ActivityInfoReceiver.INSTANCE.addCallback(callback);
        try {
            // setup() takes the activity through create, start and resume, so both ON_CREATE and
            // ON_RESUME are expected.
            Robolectric.buildActivity(FragmentActivity.class).setup();
            // Idling the main looper delivers the broadcasts queued during setup before the
            // asserts run.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(seen.toString(), seen.contains(Lifecycle.Event.ON_CREATE + " " + FragmentActivity.class.getName() + " " + app.getPackageName()));
            assertTrue(seen.toString(), seen.contains(Lifecycle.Event.ON_RESUME + " " + FragmentActivity.class.getName() + " " + app.getPackageName()));
        } finally {
            ActivityInfoReceiver.INSTANCE.removeCallback(callback);
            app.unregisterReceiver(ActivityInfoReceiver.INSTANCE);
        }
    }
}
