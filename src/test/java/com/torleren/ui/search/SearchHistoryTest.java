/*
 * Drives the routed search screen through one ordered story in which each step relies on the
 * history left by the steps before it. It taps the first hot keyword and waits for a matching
 * result, then goes back and types two more keywords. Next it checks the history order and that
 * searching an entry again does not duplicate it. Last it clears the history through its confirm
 * dialog. history() reads the visible chips of the history box, and type() fires the keyboard's
 * search action.
 */
package com.torleren.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torleren.component_list.R;
import com.torleren.testing.Backend;
import com.torleren.testing.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Search (/search/search): a tapped hot keyword is searched; typed and tapped keywords show under the history, newest first; a tap searches one again; clearing empties it. */
@RunWith(RobolectricTestRunner.class)
public class SearchHistoryTest {
    @After
    public void resetGlideTag() throws ReflectiveOperationException {
        // The backend helper changes the Glide tag, so it is reset after each test.
        Backend.resetGlideTag();
    }

    private static List<String> history(SearchActivity screen) {
        ViewGroup box = screen.findViewById(R.id.fb_history);
        List<String> words = new ArrayList<>();
        // A hidden box counts as no history, so the cleared state reads as [] whether the box is
        // hidden or emptied.
        if (box.getVisibility() != View.VISIBLE) return words;
        for (int i = 0; i < box.getChildCount(); i++) {
            // Only visible chips count, and each child is cast to TextView.
            if (box.getChildAt(i).getVisibility() == View.VISIBLE) words.add(((TextView) box.getChildAt(i)).getText().toString());
        }
        return words;
    }

    private static void type(SearchActivity screen, String keyword) {
        EditText box = screen.findViewById(R.id.ed_search);
        box.setText(keyword);
        // Sends the keyboard's search action to the box, which is how a typed keyword is
        // submitted.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Runs the work the search posted before the caller checks the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void hotKeywordTapSearchesItHistoryListsKeywordsATapSearchesOneAndClearEmptiesIt() throws InterruptedException {
        Backend.pointAppAt(RuntimeEnvironment.getApplication());
        ARouter.getInstance().build("/search/search").navigation(RuntimeEnvironment.getApplication());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the route opens a screen", intent);
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The history must start empty for the order checks below to hold.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_historyEmpty).getVisibility());

        // a tapped hot keyword is searched like a typed one
        ViewGroup hot = screen.findViewById(R.id.fb_recommend);
        // Polls for up to 10 s until the server's hot keywords fill the box, pumping the looper 50
        // ms each round.
        long end = System.currentTimeMillis() + 10000;
        while (hot.getChildCount() == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        TextView first = (TextView) hot.getChildAt(0);
        // The server's first hot keyword is expected first.
        assertEquals("沟通", first.getText().toString());
        first.performClick();
        end = System.currentTimeMillis() + 10000;
        // Waits until a result title for that keyword appears, which shows the tap ran a search.
        while (!Screens.texts(screen).contains("高效沟通二十讲") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue("the hot keyword's matches: " + Screens.texts(screen), Screens.texts(screen).contains("高效沟通二十讲"));
        // Back leaves the results, but the tapped keyword stays in the history.
        screen.onBackPressed();

        type(screen, "山水画");
        type(screen, "心理");
        screen.onBackPressed(); // back leaves the results for the history
        shadowOf(Looper.getMainLooper()).idle();
        // Worked order: the tapped keyword came first, then the two typed ones, so newest first
        // gives the second typed word, then the first, then the tapped one.
        assertEquals(Arrays.asList("心理", "山水画", "沟通"), history(screen));
        assertEquals(View.GONE, screen.findViewById(R.id.tv_historyEmpty).getVisibility());

        ((ViewGroup) screen.findViewById(R.id.fb_history)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("the tapped word is searched", "山水画", screen.getKeyword());
        // The result view showing proves the tap ran a search and did not only fill the box.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.result).getVisibility());
        screen.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // Searching the middle entry again leaves the list at three entries in the same order.
        assertEquals("a word searched again is not listed twice", Arrays.asList("心理", "山水画", "沟通"), history(screen));

        screen.findViewById(R.id.tv_historyClean).performClick();
        // The clear button asks first; the latest dialog is that confirmation, cast to the
        // androidx AlertDialog.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Only the positive button empties the history.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("cleared: " + history(screen), history(screen).isEmpty());
        // With nothing left, the empty-history hint comes back.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_historyEmpty).getVisibility());
    }
}
