package com.torleren.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torleren.testing.AppStart;
import com.torleren.ui.main.MainBottomActivity;
import com.torleren.ui.talker.detail.TalkerDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The home tab's v9 feed reached from the app's start: its sections from launch/index_v9 and their content. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class HomeFeedTest {
    @After
    public void releaseGlideTag() {
        HomeTesting.releaseGlideTag();
    }

    @Test
    public void homeFeedShowsTheServersSectionsAndTheirContent() throws Exception {
        MainBottomActivity main = AppStart.toMainScreen();
        String texts = HomeTesting.awaitTexts(main, 10000, "热门视频", "如何在三分钟内讲清一件事", "今日", "大师课");
        // the top tabs come from launch/navigationBar, the sections from launch/index_v9,
        // a sourced section's items from its request_url (live/moreData)
        assertTrue(texts, texts.contains("今日") && texts.contains("大师课"));
        assertTrue(texts, texts.contains("精选推荐"));
        assertTrue(texts, texts.contains("热门视频"));
        assertTrue(texts, texts.contains("如何在三分钟内讲清一件事"));
        assertTrue(texts, texts.contains("会议中的倾听技巧"));
        assertTrue(texts, texts.contains("近期直播") && texts.contains("夜谈：宋代的日常生活"));
        assertTrue(texts, texts.contains("明星讲师") && texts.contains("林知远"));
    }

    @Test
    public void tappingATalkerOfTheFeedOpensTheTalkersPage() throws Exception {
        MainBottomActivity main = AppStart.toMainScreen();
        HomeTesting.awaitTexts(main, 10000, "明星讲师", "林知远");
        View item = itemShowing(main.getWindow().getDecorView(), "林知远");
        assertNotNull("the talker's card", item);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        item.performClick();
        Intent next = null;
        long end = System.currentTimeMillis() + 5000;
        while (next == null && System.currentTimeMillis() < end) {
            HomeTesting.awaitTexts(main, 50);
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("a screen opened", next);
        // the item's page from the server: torleren://router/talker/detail?id=1
        assertEquals(TalkerDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("torleren://router/talker/detail?id=1", next.getStringExtra(ARouter.RAW_URI));
    }

    /** The list row (direct child of a RecyclerView) that shows {@code text}. */
    private static View itemShowing(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            View row = v;
            while (row.getParent() instanceof View && !(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
            return row.getParent() instanceof RecyclerView ? row : null;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = itemShowing(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
