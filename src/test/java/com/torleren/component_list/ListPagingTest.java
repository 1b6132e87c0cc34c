/*
 * Opens the distribute-videos list through the router, builds its activity from the captured
 * intent, and drives its RecyclerView by scrolling. Meanwhile it watches the requests the stub
 * server records for video/DistributeVideo. Page 1 must fill the list with exactly the server's
 * stored videos, and scrolling to the end must ask for page 2. After page 2 adds nothing, a second
 * scroll to the end must not send a third request. await alternates idling the main looper with
 * real sleeps, so work posted to the main thread and work running elsewhere can both progress.
 */
package com.torleren.component_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torleren.base.app.SdkProvider;
import com.torleren.testing.Backend;
import com.torleren.ui.distribute.DistributeVideoListActivity;
import com.torleren.ui.distribute.DistributeVideoListFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.BackendServer;

/** The list framework's paging: scrolling to the end of a list asks the next page; an empty page ends load-more. */
@RunWith(RobolectricTestRunner.class)
public class ListPagingTest {
    private static final String VIDEOS = "video/DistributeVideo";

    @After
    public void resetGlideTag() throws ReflectiveOperationException {
        Backend.resetGlideTag();
    }

    /**
     * Returns as soon as done holds, and otherwise checks it once more at the deadline; with a
     * supplier that is always false it just runs the screen for the given time.
     */
    private static boolean await(long millis, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            // Runs main-looper tasks due within the next 20 ms of simulated time, then sleeps 20
            // ms of real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        return done.getAsBoolean();
    }

    @Test
    public void scrollingToTheEndAsksTheNextPageUntilAPageComesBackEmpty() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BackendServer server = Backend.pointAppAt(app);
        SdkProvider.getSdk().build("/distribute/videos").navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        DistributeVideoListActivity screen = Robolectric.buildActivity(DistributeVideoListActivity.class, intent).setup().get();
        DistributeVideoListFragment list = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof DistributeVideoListFragment) list = (DistributeVideoListFragment) f;
        }
        RecyclerView rv = list.getRecyclerView();
        // The expected row count is read from the server's store, so the test does not depend on
        // how many videos are seeded.
        int videos = server.store().list("videos").size();
        assertTrue("page 1 shows the server's videos", await(10000, () -> rv.getAdapter().getItemCount() == videos));
        // The first request recorded for the path must carry page=1.
        assertEquals("1", server.requestsTo(VIDEOS).get(0).queryParameter("page"));

        rv.smoothScrollToPosition(videos - 1);
        // smoothScrollToPosition only starts the scroll; the looper must run before the list
        // reaches its end and the next page is requested.
        assertTrue("the end of the list asks page 2", await(10000, () -> server.requestsTo(VIDEOS).size() == 2));
        assertEquals("2", server.requestsTo(VIDEOS).get(1).queryParameter("page"));
        DistributeVideoListFragment shown = list;
        // Waits up to 3000 ms for getLoadState() to read 0 before counting rows; the wait's result
        // is not asserted, only the row count below is.
        await(3000, () -> shown.getLoadState() == 0);
        assertEquals("the empty page adds nothing", videos, rv.getAdapter().getItemCount());

        // Scrolls back to the top and then to the end again, running the looper each time, to give
        // load-more a fresh chance to fire. The request count staying at 2 shows it did not.
        rv.smoothScrollToPosition(0);
        await(1000, () -> false);
        rv.smoothScrollToPosition(videos - 1);
        await(1500, () -> false);
        assertEquals("after an empty page, load-more is off", 2, server.requestsTo(VIDEOS).size());
    }
}
