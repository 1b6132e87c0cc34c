/*
 * Opens the liveList routes and checks that their rows and headers come from the stub server. Each
 * hop navigates with ARouter, takes the started intent through awaitNext and builds that activity
 * visible through start. Row texts are then awaited, because the lists fill from background
 * responses. findList locates the filled RecyclerView that twoRowsOnScreen checks, and its first
 * row is clicked to reach an album's own list.
 */
package com.torleren.ui.liveDetail.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torleren.testing.Backend;
import com.torleren.testing.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The liveList group: all lives by category tab, lives of one category, live albums and an album's lives. */
@RunWith(RobolectricTestRunner.class)
public class LiveListsTest {
    @After
    public void resetGlideTag() throws ReflectiveOperationException {
        Backend.resetGlideTag();
    }

    /**
     * Unlike the idleUntil helpers elsewhere, this runs queued work once, checks before each round
     * and returns nothing. Callers assert afterwards, so a timeout surfaces as their own failed
     * assertion.
     */
    private static void await(BooleanSupplier done, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        shadowOf(Looper.getMainLooper()).idle();
        while (System.currentTimeMillis() < end && !done.getAsBoolean()) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /**
     * Fails the test unless some activity is started within millis. The intent is taken off the
     * application's queue of started activities.
     */
    private static Intent awaitNext(long millis) throws InterruptedException {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, millis);
        assertNotNull(next[0]);
        return next[0];
    }

    /**
     * Asserts the intent targets the expected class before building it. A wrong route therefore
     * fails here, not with a cast error.
     */
    private static Activity start(Intent intent, Class<? extends Activity> type) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    /**
     * Depth-first search for the first RecyclerView that already has child views. Empty lists are
     * skipped, so a list that has not filled yet does not hide a filled one. Returns null when
     * none is found.
     */
    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getChildCount() > 0) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void allLivesAndCategoryLivesComeFromTheServer() throws Exception {
        Backend.pointAppAt(RuntimeEnvironment.getApplication());

        ARouter.getInstance().build("/liveList/allLiveListTab").navigation(RuntimeEnvironment.getApplication());
        Activity all = start(awaitNext(5000), AllLiveListTabActivity.class);
        // Waits for both a category tab and a row. Tabs and rows may arrive in separate responses.
        await(() -> Screens.texts(all).contains("科学思维") && Screens.texts(all).contains("职场新人的第一堂表达课"), 10000);
        List<String> texts = Screens.texts(all);
        assertTrue(texts.toString(), texts.contains("全部"));
        assertTrue(texts.toString(), texts.contains("职场新人的第一堂表达课"));
        assertTrue(texts.toString(), texts.contains("科学思维"));
        // The row shows the formatted start time, not the raw seconds value the server sends.
        assertTrue("rows show the start date", texts.contains("2030-05-20 20:00") && !texts.contains("1905854400"));
        assertTrue(Screens.twoRowsOnScreen(findList(all.getWindow().getDecorView())));

        // The category id selects the lives. The title extra is the one the screen must show as
        // its title.
        ARouter.getInstance().build("/liveList/categoryLiveList").withInt("id", 3).withString("title", "科学思维").navigation(RuntimeEnvironment.getApplication());
        Activity category = start(awaitNext(5000), LiveCategoryLiveListActivity.class);
        await(() -> Screens.texts(category).contains("情绪急救包：焦虑时怎么办"), 10000);
        texts = Screens.texts(category);
        assertTrue(texts.toString(), texts.contains("黑洞到底黑在哪里"));
        assertTrue("rows show the start date", texts.contains("2024-03-02 20:00") && !texts.contains("1709380800"));
        // A live from another category must be absent, so the screen is filtered and does not list
        // everything.
        assertFalse(texts.toString(), texts.contains("职场新人的第一堂表达课"));
        assertEquals("科学思维", category.getTitle().toString());
    }

    @Test
    public void anAlbumOpensWithItsLives() throws Exception {
        Backend.pointAppAt(RuntimeEnvironment.getApplication());

        ARouter.getInstance().build("/liveList/albumList").navigation(RuntimeEnvironment.getApplication());
        Activity albums = start(awaitNext(5000), LiveAlbumListActivity.class);
        await(() -> Screens.texts(albums).contains("心理自助课"), 10000);
        assertTrue(Screens.texts(albums).toString(), Screens.texts(albums).contains("夜谈历史系列"));
        // the album's count reads in plain words, its number once
        assertTrue(Screens.texts(albums).toString(), Screens.texts(albums).contains("2 lives"));

        RecyclerView list = findList(albums.getWindow().getDecorView());
        assertNotNull(list);
        assertTrue(Screens.twoRowsOnScreen(list));
        // The first row is the album whose lives are checked next. The click must start the
        // album's list through the application.
        list.getChildAt(0).performClick();
        Activity album = start(awaitNext(5000), LiveAlbumVideoListActivity.class);
        await(() -> Screens.texts(album).contains("黑洞到底黑在哪里"), 10000);
        List<String> texts = Screens.texts(album);
        assertTrue(texts.toString(), texts.contains("夜谈历史系列"));
        assertTrue(texts.toString(), texts.contains("每月一场，聊聊历史里的日常。"));
        assertTrue(texts.toString(), texts.contains("夜谈：宋代的日常生活"));
        // A live outside this album must not appear.
        assertFalse(texts.toString(), texts.contains("情绪急救包：焦虑时怎么办"));
    }
}
