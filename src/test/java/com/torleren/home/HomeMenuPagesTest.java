/*
 * Drives the real home screen under Robolectric. Each test reaches the main screen through
 * AppStart, taps a menu item found by its title, and checks the Intent that tap started. It then
 * builds that activity from the Intent and waits for its texts. tapMenu and textShowing hold the
 * shared steps, and HomeTesting does the waiting.
 */
package com.torleren.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torleren.testing.AppStart;
import com.torleren.testing.Screens;
import com.torleren.ui.kk.KkIndexActivity;
import com.torleren.ui.main.MainBottomActivity;
import com.torleren.ui.roadshow.RoadshowIndexActivity;
import com.torleren.ui.talker.a2z.TalkerHeaderListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The home feed's menu opens the roadshow page (/roadshow/index, its sections from roadShow/index), a kk page (/kk/index) and the talkers index. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class HomeMenuPagesTest {
    /**
     * Runs after every test, so the Application the next test creates can set Glide's tag id
     * again.
     */
    @After
    public void releaseGlideTag() {
        HomeTesting.releaseGlideTag();
    }

    @Test
    public void theMenusRoadshowShowsThatPagesSections() throws Exception {
        MainBottomActivity main = AppStart.toMainScreen();
        Intent next = tapMenu(main, "路演");
        assertEquals(RoadshowIndexActivity.class.getName(), next.getComponent().getClassName());
        // The tap only records the start, so the test builds the screen itself from that Intent;
        // setup takes it through create, start and resume.
        RoadshowIndexActivity screen = Robolectric.buildActivity(RoadshowIndexActivity.class, next).setup().get();
        // awaitTexts returns the screen's joined texts even on timeout, so a failing assertion
        // below prints what was shown.
        String texts = HomeTesting.awaitTexts(screen, 10000, "路演预告", "夜谈：宋代的日常生活", "路演回看", "丝绸之路上的商队");
        assertTrue(texts, texts.contains("路演预告") && texts.contains("夜谈：宋代的日常生活"));
        assertTrue(texts, texts.contains("路演回看") && texts.contains("丝绸之路上的商队"));
        // only the page's own content: no live that has started, no video of another category
        assertFalse(texts, texts.contains("职场新人的第一堂表达课") || texts.contains("会议中的倾听技巧"));
    }

    /**
     * NATIVE graphics mode lets views draw real pixels, which the icon colour check reads.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void theMenusKkAndTalkersOpenTheirPages() throws Exception {
        MainBottomActivity main = AppStart.toMainScreen();
        // the menu's icons are told apart, each from every other
        String[] titles = {"全部分类", "直播", "会员", "名师", "看看", "路演"};
        int[] colours = new int[titles.length];
        boolean drawn = false;
        // Polls for up to 10 s. Called with no wanted texts, awaitTexts runs the looper for one 20
        // ms slice and returns. The loop ends early only in a round where all six icon centres are
        // fully opaque.
        for (long end = System.currentTimeMillis() + 10000; !drawn && System.currentTimeMillis() < end; ) {
            HomeTesting.awaitTexts(main, 50);
            drawn = true;
            for (int i = 0; i < titles.length; i++) {
                TextView title = textShowing(main.getWindow().getDecorView(), titles[i]);
                // The icon is looked up by id in the title's parent. A missing title or icon
                // leaves colour 0, whose alpha of 0 keeps the loop polling.
                View icon = title == null ? null : ((View) title.getParent()).findViewById(com.torleren.component_main.R.id.iv_header);
                colours[i] = icon == null ? 0 : Screens.drawn(icon).getPixel(icon.getWidth() / 2, icon.getHeight() / 2);
                drawn &= android.graphics.Color.alpha(colours[i]) == 255;
            }
        }
        for (int i = 0; i < titles.length; i++) {
            // Six titles give 15 pairs with i < j, and each pair goes to Screens.apart.
            for (int j = i + 1; j < titles.length; j++) assertTrue(titles[i] + " " + titles[j], Screens.apart(colours[i], colours[j]));
        }
        Intent next = tapMenu(main, "看看");
        assertEquals(KkIndexActivity.class.getName(), next.getComponent().getClassName());
        // ARouter keeps the URI it routed under RAW_URI, so this checks the item's whole route, id
        // query included.
        assertEquals("torleren://router/kk/index?id=47", next.getStringExtra(ARouter.RAW_URI));
        KkIndexActivity kk = Robolectric.buildActivity(KkIndexActivity.class, next).setup().get();
        String texts = HomeTesting.awaitTexts(kk, 10000, "看看热播", "如何在三分钟内讲清一件事");
        assertTrue(texts, texts.contains("看看热播") && texts.contains("如何在三分钟内讲清一件事"));
        // the talkers index (its content: TalkerAllTest)
        assertEquals(TalkerHeaderListActivity.class.getName(), tapMenu(main, "名师").getComponent().getClassName());
    }

    /** Waits for the home menu's item, taps it, and returns the screen it opened. */
    private static Intent tapMenu(Activity main, String title) throws InterruptedException {
        // Waits up to 10 s for the title to show before searching the window's view tree.
        HomeTesting.awaitTexts(main, 10000, title);
        View item = textShowing(main.getWindow().getDecorView(), title);
        assertNotNull("the menu's " + title, item);
        while (!item.hasOnClickListeners() && item.getParent() instanceof View) item = (View) item.getParent();
        // The loop above climbs from the title to the nearest ancestor with a click listener.
        // Earlier recorded starts are cleared here, so the one read below is the one this click
        // caused.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        item.performClick();
        Intent next = null;
        long end = System.currentTimeMillis() + 5000;
        // Polls up to 5 s, running the looper 20 ms per round, until the application records a
        // started activity.
        while (next == null && System.currentTimeMillis() < end) {
            HomeTesting.awaitTexts(main, 50);
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("a screen opened", next);
        return next;
    }

    /**
     * Pre-order depth-first search for the first TextView whose whole text equals the string. It
     * does not check visibility, and it returns null when nothing matches.
     */
    private static TextView textShowing(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = textShowing(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
