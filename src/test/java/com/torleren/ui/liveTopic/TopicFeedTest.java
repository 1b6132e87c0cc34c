package com.torleren.ui.liveTopic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.torleren.bean.liveTopic.LiveSubject;
import com.torleren.component_letmetalk.R;
import com.torleren.testing.Backend;
import com.torleren.testing.Screens;
import com.torleren.ui.liveTopic.video.FeedListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The hot topics list shows the server's topics; a tap opens that topic's feed screen with its header
 * and its videos, in either sort order.
 */
@RunWith(RobolectricTestRunner.class)
public class TopicFeedTest {
    @After
    public void resetGlideTag() throws ReflectiveOperationException {
        Backend.resetGlideTag();
    }

    private static void idle() throws InterruptedException {
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static List<String> awaitTexts(Activity activity, String expected) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        List<String> texts = Screens.texts(activity);
        while (System.currentTimeMillis() < end && !texts.contains(expected)) {
            idle();
            texts = Screens.texts(activity);
        }
        return texts;
    }

    /** The video titles that the list of the pager's page shows, in order, once it shows some. */
    private static List<String> awaitTitles(ViewPager pager, int page) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        List<String> titles = new ArrayList<>();
        while (System.currentTimeMillis() < end && titles.isEmpty()) {
            idle();
            RecyclerView list = findList(pager.getChildAt(page));
            for (int i = 0; list != null && i < list.getChildCount(); i++) {
                TextView title = list.getChildAt(i).findViewById(R.id.tv_title);
                if (title != null) titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findList(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void topicOpensItsFeedScreen() throws Exception {
        Backend.pointAppAt(RuntimeEnvironment.getApplication());
        Activity topics = Robolectric.buildActivity(LiveTopicListActivity.class).setup().visible().get();
        awaitTexts(topics, "城市里的小吃");
        RecyclerView list = findList(topics.getWindow().getDecorView());
        assertNotNull(list);
        assertEquals(3, list.getAdapter().getItemCount());
        list.scrollToPosition(2);
        idle();
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        idle();

        Intent next = shadowOf(topics).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(FeedListActivity.class.getName(), next.getComponent().getClassName());
        LiveSubject subject = next.getParcelableExtra(FeedListActivity.EXTRA_SUBJECT);
        assertEquals(601, subject.getId());

        Activity feed = Robolectric.buildActivity(FeedListActivity.class, next).setup().visible().get();
        List<String> texts = awaitTexts(feed, "说说入职第一年学到的事。");
        assertTrue(texts.toString(), texts.contains("说说入职第一年学到的事。"));
        assertTrue(texts.toString(), texts.contains("1024 views"));
        assertEquals("我的第一份工作", feed.getTitle().toString());

        // The feed lists the topic's videos, newest first; the header's "most liked" tab turns to
        // the second page, which asks the server for the likes order.
        ViewPager pager = feed.findViewById(R.id.vp_content);
        assertEquals(Arrays.asList("第一天就被安排讲方案", "导师教我的三句话"), awaitTitles(pager, 0));
        pager.findViewById(R.id.rb_like).performClick();
        idle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(Arrays.asList("导师教我的三句话", "第一天就被安排讲方案"), awaitTitles(pager, 1));
    }
}
