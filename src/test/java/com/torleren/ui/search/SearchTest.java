package com.torleren.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torleren.component_list.R;
import com.torleren.module.SearchHistoryStore;
import com.torleren.testing.Backend;
import com.torleren.testing.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Search (/search/search): hot keywords from the server; a typed keyword opens the result tabs and joins the history. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    @After
    public void resetGlideTag() throws ReflectiveOperationException {
        Backend.resetGlideTag();
    }

    private static Intent awaitRouted(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (next == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return next;
    }

    private static void await(BooleanSupplier done, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        shadowOf(Looper.getMainLooper()).idle();
        while (System.currentTimeMillis() < end && !done.getAsBoolean()) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    @Test
    public void typedKeywordOpensTheResultTabsAndJoinsTheHistory() throws Exception {
        Backend.pointAppAt(RuntimeEnvironment.getApplication());

        ARouter.getInstance().build("/search/search").navigation(RuntimeEnvironment.getApplication());
        Intent intent = awaitRouted(5000);
        assertNotNull("the route opens a screen", intent);
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class, intent).setup().visible().get();
        await(() -> Screens.texts(screen).contains("沟通"), 10000);
        assertTrue("hot keywords from the server: " + Screens.texts(screen), Screens.texts(screen).contains("沟通"));

        EditText box = screen.findViewById(R.id.ed_search);
        box.setText("山水画");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the result tabs replace the hot keywords: " + Screens.texts(screen), Screens.texts(screen).contains("Videos"));
        assertFalse(Screens.texts(screen).contains("沟通"));
        assertTrue(new SearchHistoryStore(screen).getSearchHistory().contains("山水画"));
    }
}
