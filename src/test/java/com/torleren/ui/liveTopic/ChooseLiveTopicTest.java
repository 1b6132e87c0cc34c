/*
 * Tests that the topic chooser lists the server's topics and returns the tapped one to its caller.
 * The test routes to the chooser, waits for the recorded intent and builds the activity from it.
 * It then polls until a topic title shows and checks the order of the fragment's items. Tapping
 * the first row must finish the activity with a LiveSubject result.
 */
package com.torleren.ui.liveTopic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torleren.bean.liveTopic.LiveSubject;
import com.torleren.testing.Backend;
import com.torleren.testing.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.List;

/** /letMeTalk/chooseTopic lists the server's live topics, newest first; a tap hands the topic back to the caller. */
@RunWith(RobolectricTestRunner.class)
public class ChooseLiveTopicTest {
    @After
    public void resetGlideTag() throws ReflectiveOperationException {
        Backend.resetGlideTag();
    }

    /**
     * Sleeps first, so other threads can post results, then advances the main looper 50 ms.
     */
    private static void idle() throws InterruptedException {
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /**
     * Checks once before looping and returns null if nothing is recorded within millis.
     */
    private static Intent awaitRouted(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (next == null && System.currentTimeMillis() < end) {
            idle();
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return next;
    }

    @Test
    public void listsTopicsAndReturnsTheTappedOne() throws Exception {
        Backend.pointAppAt(RuntimeEnvironment.getApplication());
        // The recorded intent is polled for rather than read once, so a start made after looper
        // work is still caught.
        ARouter.getInstance().build("/letMeTalk/chooseTopic").navigation(RuntimeEnvironment.getApplication());
        Intent intent = awaitRouted(5000);
        assertNotNull(intent);
        assertEquals(ChooseLiveTopicListActivity.class.getName(), intent.getComponent().getClassName());

        Activity screen = Robolectric.buildActivity(ChooseLiveTopicListActivity.class, intent).setup().visible().get();
        long end = System.currentTimeMillis() + 10000;
        List<String> texts = Screens.texts(screen);
        // Polls up to 10 s for the first topic's title, then re-reads the texts each pass.
        while (System.currentTimeMillis() < end && !texts.contains("城市里的小吃")) {
            idle();
            texts = Screens.texts(screen);
        }
        assertTrue(texts.toString(), texts.contains("城市里的小吃"));
        assertTrue(texts.toString(), texts.contains("家门口的那一碗。"));
        // Reads the fragment's items directly to check the count and order of topics behind the
        // visible rows.
        List<LiveSubject> items = ((ChooseLiveTopicListActivity) screen).mFragment.getItems();
        assertEquals(3, items.size());
        assertEquals("一本改变我的书", items.get(1).getTitle());
        assertEquals("我的第一份工作", items.get(2).getTitle());

        RecyclerView list = findList(screen.getWindow().getDecorView());
        assertNotNull(list);
        // Holds only when adapter position 0 is bound; its click picks the first topic.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        ShadowActivity shadow = shadowOf(screen);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        LiveSubject chosen = shadow.getResultIntent().getParcelableExtra(ChooseLiveTopicListActivity.detailKey);
        // The returned topic's id must be 603, the id of the first listed topic.
        assertEquals(603, chosen.getId());
    }

    /**
     * Returns the first RecyclerView found depth-first, or null when there is none.
     */
    private static RecyclerView findList(android.view.View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findList(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
