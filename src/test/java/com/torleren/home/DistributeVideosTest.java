/*
 * Opens /distribute/videos through the home test helpers after pointing the app at the test
 * backend. It waits up to 10000 ms for a known video title to appear among the screen's texts,
 * then checks the activity title.
 */
package com.torleren.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torleren.testing.Backend;
import com.torleren.ui.distribute.DistributeVideoListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** /distribute/videos: the page title and the first page of videos from video/DistributeVideo. */
@RunWith(RobolectricTestRunner.class)
public class DistributeVideosTest {
    @After
    public void releaseGlideTag() {
        HomeTesting.releaseGlideTag();
    }

    @Test
    public void distributeVideosShowTheServersTitleAndVideos() throws Exception {
        Backend.pointAppAt(RuntimeEnvironment.getApplication());
        // The lambda builds the route from the router that HomeTesting.open gives it.
        DistributeVideoListActivity screen = HomeTesting.open(DistributeVideoListActivity.class, r -> r.build("/distribute/videos"));
        String texts = HomeTesting.awaitTexts(screen, 10000, "如何在三分钟内讲清一件事");
        assertTrue(texts, texts.contains("如何在三分钟内讲清一件事"));
        // The title is read after the texts arrive, so it reflects the state once the first page
        // has loaded.
        assertEquals("分销视频", screen.getTitle().toString());
    }
}
