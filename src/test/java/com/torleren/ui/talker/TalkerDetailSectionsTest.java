/*
 * Tests that the talker detail page, opened signed out for talker 2, shows each section heading
 * with one of its items. The RecyclerView binds only rows near the viewport, so the test scrolls
 * through the adapter while pumping the main looper. It collects every text it sees across rounds
 * until all expected strings have appeared.
 */
package com.torleren.ui.talker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torleren.base.app.AppServiceLocator;
import com.torleren.testing.Backend;
import com.torleren.testing.Screens;
import com.torleren.ui.talker.detail.TalkerDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Talker detail sections: /talker/detail lists the talker's videos, courses and short videos served for that talker. */
@RunWith(RobolectricTestRunner.class)
public class TalkerDetailSectionsTest {
    /**
     * Resets Backend's Glide state after the test.
     */
    @After
    public void resetGlideTag() throws ReflectiveOperationException {
        Backend.resetGlideTag();
    }

    @Test
    public void sectionsShowTheTalkersItems() throws Exception {
        Backend.pointAppAt(RuntimeEnvironment.getApplication());
        // Clears the signed-in user, so the page loads as a visitor.
        AppServiceLocator.getUserHolder().updateUser(null);
        ARouter.getInstance().build("/talker/detail").withInt("id", 2).navigation(RuntimeEnvironment.getApplication());
        Intent intent = null;
        // Up to 100 rounds of a 20 ms sleep plus 50 ms of looper time, stopping once ARouter has
        // started an activity.
        for (int i = 0; i < 100 && intent == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull(intent);
        Activity screen = Robolectric.buildActivity(TalkerDetailActivity.class, intent).setup().visible().get();
        RecyclerView list = screen.findViewById(com.torleren.component_list.R.id.rv_content);
        // Pairs of a section heading and an item the server returns for that section.
        String[] expected = {"视频", "丝绸之路上的商队", "课程", "中国历史通识课", "金句", "宋人的早点"};
        // Texts accumulate across rounds, because rows scrolled away are recycled and leave the
        // screen.
        List<String> seen = new ArrayList<>();
        // At most 200 rounds; stops early once every expected text has been seen at least once.
        for (int i = 0; i < 200 && !seen.containsAll(List.of(expected)); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Each position is held for four rounds before moving on, and wraps via the modulo.
            // With 5 items, rounds 0-3 show position 0, rounds 4-7 position 1, and round 20
            // returns to 0.
            if (list.getAdapter() != null && list.getAdapter().getItemCount() > 0) list.scrollToPosition((i / 4) % list.getAdapter().getItemCount());
            for (String t : Screens.texts(screen)) if (!seen.contains(t)) seen.add(t);
        }
        // Checks each string separately and prints everything seen, so a failure names the missing
        // section.
        for (String e : expected) assertTrue(e + " in " + seen, seen.contains(e));
    }
}
