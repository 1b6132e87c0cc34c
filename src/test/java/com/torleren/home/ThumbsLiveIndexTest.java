/*
 * Appends a top tab to the stub server's navigation config that names the thumbs live fragment,
 * starts the app, taps that tab and reads the list it shows. The list is found by climbing from an
 * entry's text to its RecyclerView row. Its visible texts are gathered in tree order and matched
 * against one ordered pattern. Tapping the row must then start a page that carries the entry's
 * link.
 */
package com.torleren.home;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torleren.testing.AppStart;
import com.torleren.testing.Backend;
import com.torleren.ui.main.MainBottomActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import stubserver.BackendServer;

/** The speech ("thumbs") live index as a home top tab the server names: its sections from Speech/index. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class ThumbsLiveIndexTest {
    @After
    public void releaseGlideTag() {
        HomeTesting.releaseGlideTag();
    }

    @Test
    public void theThumbsTabShowsTheServersSectionsAndOpensAnEntrysPage() throws Exception {
        BackendServer server = Backend.pointAppAt(RuntimeEnvironment.getApplication());
        // The config is read, extended and written back, so the existing categories stay and the
        // new one is appended.
        JsonObject nav = server.store().config().getAsJsonObject("navigation");
        nav.getAsJsonArray("categories").add(JsonParser.parseString(
                "{\"title\": \"活动\", \"class_name\": \"com.torleren.ui.main.thumbs.ThumbsLiveLazyFragment\"}"));
        server.store().setConfig("navigation", nav);

        MainBottomActivity main = AppStart.toMainScreen();
        HomeTesting.awaitTexts(main, 10000, "活动");
        textShowing(main.getWindow().getDecorView(), "活动").performClick();
        HomeTesting.awaitTexts(main, 10000, "城市夜读会", "上海演讲沙龙", "按领域找活动");

        // the page's own list: each section's title, then its entries; then the categories
        View site = textShowing(main.getWindow().getDecorView(), "上海演讲沙龙");
        assertNotNull("the site entry", site);
        RecyclerView list = listOf(site);
        List<String> texts = new ArrayList<>();
        // Only rows the RecyclerView has laid out are its children, so rows scrolled out of view
        // add no texts.
        textsOf(list, texts);
        String shown = String.join("\n", texts);
        // (?s) lets .* cross the newlines the texts are joined with, so the pattern checks only
        // the order of these texts.
        assertTrue(shown, shown.matches("(?s).*精品活动.*城市夜读会.*春季写作营.*去现场.*上海演讲沙龙.*2026-05-18.*按领域找活动.*职场成长.*"));

        // Cleared so the Intent read after the row click is the one that click caused.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        rowOf(site).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("a page opened", next);
        assertTrue(String.valueOf(next.getExtras()), String.valueOf(next.getExtras()).contains("page/site/8031"));
    }

    private static RecyclerView listOf(View v) {
        return (RecyclerView) rowOf(v).getParent();
    }

    /**
     * Climbs parents until the parent is a RecyclerView; v must lie inside a row of one.
     */
    private static View rowOf(View v) {
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /**
     * Pre-order walk that skips any view that is not VISIBLE, with its whole subtree, and keeps
     * only non-empty texts.
     */
    private static void textsOf(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) textsOf(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /**
     * First TextView in pre-order whose whole text equals the string, or null; visibility is not
     * checked.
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
