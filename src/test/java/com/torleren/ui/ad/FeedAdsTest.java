package com.torleren.ui.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.torleren.testing.AppStart;
import com.torleren.testing.Backend;
import com.torleren.testing.Screens;
import com.torleren.ui.main.MainBottomActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * The home feed's ad slots (seed: an ad card "948001" in the 精选推荐 banner, an ad slot "948002" after 热门视频): the
 * feed asks the ad SDK (Pangle stand-in, which has no ads) for them, gets none, and shows its content without them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class FeedAdsTest {
    @After
    public void resetGlideTag() throws Exception {
        Backend.resetGlideTag();
    }

    @Test
    public void homeFeedAsksForItsAdsAndShowsItsContentWithoutThem() throws Exception {
        MainBottomActivity main = AppStart.toMainScreen();
        String texts = "";
        long end = System.currentTimeMillis() + 10000;
        while (!(texts.contains("如何在三分钟内讲清一件事") && askedFor("948001") && askedFor("948002"))
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            texts = String.join("\n", Screens.texts(main));
            Thread.sleep(30);
        }
        assertTrue("the banner's ad card was asked for", askedFor("948001"));
        assertTrue("the feed's ad slot was asked for", askedFor("948002"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        texts = String.join("\n", Screens.texts(main));
        assertTrue(texts, texts.contains("热门视频") && texts.contains("如何在三分钟内讲清一件事"));
        assertTrue(texts, texts.contains("近期直播") && texts.contains("明星讲师"));
        // the banner shows its two cards; the ad card that got no ad is left out
        ViewGroup dots = main.findViewById(com.torleren.component_base.R.id.ll_contentIndicator);
        assertEquals(2, dots.getChildCount());
    }

    /** The ad SDK was asked for this ad slot (it answers none: it logs the failed load). */
    private static boolean askedFor(String pid) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg != null && item.msg.contains(" " + pid + " onError")) return true;
        }
        return false;
    }
}
