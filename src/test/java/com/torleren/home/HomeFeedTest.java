/*
 * Checks the home feed reached through the app's start, and a kk page opened by route. Each test
 * first collects the texts on screen, then inspects individual views: a speaker card's Glide
 * request, the banner's dot rows, text overlap within feed rows, cell layout and text colour. tap
 * and itemShowing find the RecyclerView row holding a given text, click it, and capture the screen
 * it starts. The view helpers walk the tree recursively. boundsOf uses window coordinates, so
 * rects of views with different parents can be compared.
 */
package com.torleren.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torleren.testing.AppStart;
import com.torleren.testing.Backend;
import com.torleren.ui.kk.KkIndexActivity;
import com.torleren.ui.liveDetail.LiveDetailProxyActivity;
import com.torleren.ui.main.MainBottomActivity;
import com.torleren.ui.talker.detail.TalkerDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The home tab's v9 feed reached from the app's start: its sections from launch/index_v9 and their content; a kk page's feed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class HomeFeedTest {
    @After
    public void releaseGlideTag() {
        HomeTesting.releaseGlideTag();
    }

    @Test
    public void homeFeedShowsTheServersSectionsAndTheirContent() throws Exception {
        // The collected texts are passed as each assertion's message, so a failure shows
        // everything that was on screen.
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
        // a star speaker's card asks for the speaker's own picture
        View card = (View) textShowing(main.getWindow().getDecorView(), "十年企业培训经验，讲清楚每一次对话。").getParent();
        android.widget.ImageView avatar = card.findViewById(com.torleren.component_main.R.id.iv_header);
        // Glide keeps the request on the ImageView; a new DrawableImageViewTarget on the same view
        // reads it back, and its string form must name the speaker's image path.
        assertTrue(String.valueOf(new com.bumptech.glide.request.target.DrawableImageViewTarget(avatar).getRequest()).contains("img/talker1.png"));
        // the banner shows one row of dots, its own, and no progress ring: the banner widget's built-in dot row draws nothing
        View head = (View) main.findViewById(com.torleren.component_base.R.id.vp_banner).getParent();
        assertTrue(head.findViewById(com.torleren.component_base.R.id.ll_contentIndicator).isShown());
        assertFalse(head.findViewById(com.torleren.component_base.R.id.rv_progress).isShown());
        ViewGroup builtInDots = head.findViewById(cn.bingoogolapple.bgabanner.R.id.banner_indicatorId);
        // The container of the built-in row and each of its dot images must pass drawsNothing.
        assertTrue(drawsNothing(((View) builtInDots.getParent()).getBackground()));
        for (int i = 0; i < builtInDots.getChildCount(); i++) assertTrue(drawsNothing(((android.widget.ImageView) builtInDots.getChildAt(i)).getDrawable()));
        // each row lays its texts out side by side or one under another, none on top of another
        RecyclerView feed = listShowing(main.getWindow().getDecorView(), "热门视频");
        for (int i = 0; i < feed.getChildCount(); i++) {
            List<TextView> shown = new ArrayList<>();
            textsOf(feed.getChildAt(i), shown);
            for (TextView a : shown) for (TextView b : shown) {
                // Every ordered pair is compared, so each pair is checked twice. Rect.intersect is
                // true only when the areas overlap, not when edges merely touch. It also changes
                // the left rect, but boundsOf builds a fresh one for each call.
                if (a != b) assertFalse(a.getText() + " over " + b.getText(), boundsOf(a).intersect(boundsOf(b)));
            }
        }
    }

    @Test
    public void aKkPageShowsItsVideosAsVideoCellsReadableOnItsDarkPage() throws Exception {
        Backend.pointAppAt(RuntimeEnvironment.getApplication());
        // Opened by route with an id extra instead of through the main screen, so only the test
        // backend is pointed at first.
        KkIndexActivity kk = HomeTesting.open(KkIndexActivity.class, r -> r.build("/kk/index").withInt("id", 47));
        String texts = HomeTesting.awaitTexts(kk, 10000, "看看热播", "如何在三分钟内讲清一件事");
        // view_type 16 is the small video cell: the video's duration on its cover, its title beside the cover
        assertTrue(texts, texts.contains("12:30"));
        TextView title = textShowing(kk.getWindow().getDecorView(), "如何在三分钟内讲清一件事");
        View cover = ((View) title.getParent()).findViewById(com.torleren.component_main.R.id.iv_cover);
        // The title's left edge at or past the cover's right edge means the title sits beside the
        // cover, not on it.
        assertTrue(boundsOf(title).left >= boundsOf(cover).right);
        // light text on the page's dark background
        assertTrue(Integer.toHexString(title.getCurrentTextColor()), Color.luminance(title.getCurrentTextColor()) > 0.5f);
    }

    private static boolean drawsNothing(android.graphics.drawable.Drawable d) {
        // && binds tighter than ||, so this accepts null or a ColorDrawable with alpha 0; any
        // other drawable counts as drawing something.
        return d == null || d instanceof android.graphics.drawable.ColorDrawable && ((android.graphics.drawable.ColorDrawable) d).getAlpha() == 0;
    }

    private static Rect boundsOf(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // Uses the laid-out width and height, so a view not yet laid out gives an empty rect that
        // intersects nothing.
        return new Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
    }

    private static void textsOf(View v, List<TextView> out) {
        // Views that are not VISIBLE are skipped with their whole subtree; empty or zero-width
        // texts are left out.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0 && v.getWidth() > 0) out.add((TextView) v);
        // Nested RecyclerViews and ViewPagers are not entered, so only texts of the row's own
        // layout are compared, not the items of a list inside it.
        if (v instanceof ViewGroup && !(v instanceof RecyclerView || v instanceof androidx.viewpager.widget.ViewPager)) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) textsOf(((ViewGroup) v).getChildAt(i), out);
        }
    }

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

    private static RecyclerView listShowing(View v, String text) {
        View row = itemShowing(v, text);
        // Null when no row shows the text.
        return row == null ? null : (RecyclerView) row.getParent();
    }

    @Test
    public void tappingATalkerOrALiveOfTheFeedOpensItsPage() throws Exception {
        MainBottomActivity main = AppStart.toMainScreen();
        HomeTesting.awaitTexts(main, 10000, "明星讲师", "林知远", "夜谈：宋代的日常生活");
        // the card's summary: the courses above also show their talker's name
        Intent next = tap(main, "十年企业培训经验，讲清楚每一次对话。");
        // the item's page from the server: torleren://router/talker/detail?id=1
        assertEquals(TalkerDetailActivity.class.getName(), next.getComponent().getClassName());
        // The RAW_URI extra holds the link the navigation was built from, which shows the card
        // opened the item's server link.
        assertEquals("torleren://router/talker/detail?id=1", next.getStringExtra(ARouter.RAW_URI));
        // a live card's page is the app's live gateway
        next = tap(main, "夜谈：宋代的日常生活");
        assertEquals(LiveDetailProxyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("torleren://router/liveProxy/gateway?id=102", next.getStringExtra(ARouter.RAW_URI));
    }

    /** Taps the feed row showing {@code text}; the screen it starts. */
    private static Intent tap(MainBottomActivity main, String text) throws InterruptedException {
        View item = itemShowing(main.getWindow().getDecorView(), text);
        assertNotNull(text, item);
        // Clears earlier started activities from the app shadow, so the first one read after the
        // click is the one the click started.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        item.performClick();
        Intent next = null;
        long end = System.currentTimeMillis() + 5000;
        // Each round runs the screen for about 50 ms and then checks for a started activity, for
        // up to 5000 ms.
        while (next == null && System.currentTimeMillis() < end) {
            HomeTesting.awaitTexts(main, 50);
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("a screen opened", next);
        return next;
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
