/*
 * Tests the search screen and the publisher-scoped search against the stub backend. tabTexts finds
 * a result type's pager position from SearchTabConfig and selects it. It then picks the child
 * fragment that serves that type and polls until its visible texts hold an expected title. The
 * tests cover each type's tab and the server's no-match tip. They also cover tab selection after
 * the screen is recreated, the routed screen with its history and clear button, and a search
 * limited to one publisher. Helpers pump the main looper with short real-time sleeps so that
 * network answers and their posted callbacks get through.
 */
package com.torleren.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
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

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Search (/search/search): hot keywords from the server; a typed keyword opens the result tabs and joins the history;
 * each type's tab lists the server's matches of that type; a keyword nothing matches shows the server's tip.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    @After
    public void resetGlideTag() throws ReflectiveOperationException {
        // Each test points the app at the backend, which changes the Glide tag, so it is reset
        // afterwards.
        Backend.resetGlideTag();
    }

    /**
     * The routed intent may only be recorded after ARouter's work runs, so this polls for it up to
     * the deadline. It returns null if nothing starts in time.
     */
    private static Intent awaitRouted(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (next == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Each call removes what it returns, so the result is kept rather than polled again.
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return next;
    }

    /**
     * Same loop as in the other screen tests, but it sleeps 50 ms of real time per round.
     */
    private static void await(BooleanSupplier done, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        shadowOf(Looper.getMainLooper()).idle();
        while (System.currentTimeMillis() < end && !done.getAsBoolean()) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private static List<String> textsOf(View v, List<String> out) {
        // A hidden view drops its whole subtree, so hidden pages and rows add nothing.
        if (v.getVisibility() != View.VISIBLE) return out;
        // Empty texts are skipped, so only shown words land in the list, which is returned for
        // chaining.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) textsOf(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    private static void search(SearchActivity screen, String keyword) {
        EditText box = screen.findViewById(R.id.ed_search);
        box.setText(keyword);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Runs what the search action posted, such as swapping in the result tabs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Selects the tab of searchType and waits until its page shows the expected text; answers the page's texts. */
    private static List<String> tabTexts(SearchActivity screen, int searchType, String expected) throws InterruptedException {
        // The pager lives in the result fragment's view, so a search must already have run.
        ViewPager pager = screen.mFragment.getView().findViewById(R.id.vp_content);
        // The position is the index of the first tab whose type code matches. An unknown code runs
        // past the end of the tab array and throws.
        int position = 0;
        while (SearchTabConfig.Companion.getAllTabs()[position].getSearchTypeCode() != searchType) position++;
        pager.setCurrentItem(position);
        View[] page = new View[1];
        await(() -> {
            for (Fragment f : screen.mFragment.getChildFragmentManager().getFragments()) {
                boolean all = f instanceof SearchResultAllFragment;
                // Type code 0 is matched to the combined-results fragment and other codes to the
                // result fragment reporting that type. If several match, the last one in the list
                // wins.
                if ((all && searchType == 0) || (f instanceof SearchResultFragment && ((SearchResultFragment) f).getSearchType() == searchType)) page[0] = f.getView();
            }
            // The page is looked up again on each poll, because the pager may create its fragment
            // only after selection.
            return page[0] != null && textsOf(page[0], new ArrayList<>()).contains(expected);
        }, 10000);
        return textsOf(page[0], new ArrayList<>());
    }

    private static void assertShows(SearchActivity screen, int searchType, String expected) throws InterruptedException {
        List<String> texts = tabTexts(screen, searchType, expected);
        assertTrue("tab " + searchType + ": " + texts, texts.contains(expected));
    }

    @Test
    public void eachTypeTabListsTheMatchesOfItsTypeAndNoMatchShowsTheTip() throws Exception {
        Backend.pointAppAt(RuntimeEnvironment.getApplication());
        // Built straight from createIntent, so routing plays no part in this test.
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class, SearchActivity.Companion.createIntent(RuntimeEnvironment.getApplication())).setup().visible().get();

        search(screen, "心理");
        // The combined tab waits for a video title, then must also hold a course title, showing
        // that several types share that tab.
        List<String> all = tabTexts(screen, SearchTabConfig.TYPE_COMPREHENSIVE, "拖延背后的心理机制");
        assertTrue("all types on the first tab: " + all, all.contains("每天一点心理学"));
        List<String> videos = tabTexts(screen, SearchTabConfig.TYPE_VIDEO, "拖延背后的心理机制");
        // The video tab must hold the video but not the course that matched the same keyword.
        assertTrue("videos only: " + videos, videos.contains("拖延背后的心理机制") && !videos.contains("每天一点心理学"));
        assertShows(screen, SearchTabConfig.TYPE_COURSE, "每天一点心理学");
        assertShows(screen, SearchTabConfig.TYPE_TALKER, "韩晓禾"); // the speaker whose title is 心理咨询师

        // A new search reloads the tabs for the new keyword.
        search(screen, "黑洞");
        assertShows(screen, SearchTabConfig.TYPE_LIVE, "黑洞到底黑在哪里");
        search(screen, "星火");
        assertShows(screen, SearchTabConfig.TYPE_PUBLISHER, "星火实验室");

        search(screen, "没有这个词");
        // The server's tip quotes the keyword that found nothing.
        List<String> none = tabTexts(screen, SearchTabConfig.TYPE_COMPREHENSIVE, "没有找到与“没有这个词”相关的内容");
        assertTrue("the server's tip: " + none, none.contains("没有找到与“没有这个词”相关的内容"));
    }

    @Test
    public void aMoreClickAfterTheScreenIsRecreatedSelectsItsTab() throws Exception {
        Backend.pointAppAt(RuntimeEnvironment.getApplication());
        // recreate() destroys the activity and builds a new one as a configuration change would,
        // so the screen is taken from the controller afterwards.
        org.robolectric.android.controller.ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class,
                SearchActivity.Companion.createIntent(RuntimeEnvironment.getApplication())).setup().visible();
        SearchActivity screen = controller.recreate().get();
        search(screen, "心理");
        // Finds the video tab's expected position the same way tabTexts does.
        int position = 0;
        while (SearchTabConfig.Companion.getAllTabs()[position].getSearchTypeCode() != SearchTabConfig.TYPE_VIDEO) position++;
        // what the combined results' "more" row of the videos calls on its screen
        screen.onIndexSelected(SearchTabConfig.TYPE_VIDEO);
        ViewPager pager = screen.mFragment.getView().findViewById(R.id.vp_content);
        // The recreated screen's pager must move to the video tab's position.
        assertEquals(position, pager.getCurrentItem());
    }

    @Test
    public void typedKeywordOpensTheResultTabsAndJoinsTheHistory() throws Exception {
        Backend.pointAppAt(RuntimeEnvironment.getApplication());

        ARouter.getInstance().build("/search/search").navigation(RuntimeEnvironment.getApplication());
        Intent intent = awaitRouted(5000);
        assertNotNull("the route opens a screen", intent);
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class, intent).setup().visible().get();
        // The first hot keyword appears once the server's list has loaded.
        await(() -> Screens.texts(screen).contains("沟通"), 10000);
        assertTrue("hot keywords from the server: " + Screens.texts(screen), Screens.texts(screen).contains("沟通"));

        EditText box = screen.findViewById(R.id.ed_search);
        box.setText("山水画");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
        // Once a keyword is submitted, the tab titles replace the hot keyword box.
        assertTrue("the result tabs replace the hot keywords: " + Screens.texts(screen), Screens.texts(screen).contains("Videos"));
        assertFalse(Screens.texts(screen).contains("沟通"));
        // Reading the store directly shows the keyword was saved, not only shown on the screen.
        assertTrue(new SearchHistoryStore(screen).getSearchHistory().contains("山水画"));

        // the clear button beside the box shows its image inside the window and empties the box
        android.widget.ImageView clean = screen.findViewById(R.id.iv_clean);
        // The clear icon must lie inside the window and have an image.
        assertTrue(Screens.onScreen(clean) && clean.getDrawable() != null);
        clean.performClick();
        // Checked without idling the looper, so the box empties within the click itself.
        assertEquals("", box.getText().toString());
    }

    @Test
    public void publisherSearchFindsOnlyThatPublishersVideos() throws Exception {
        Backend.pointAppAt(RuntimeEnvironment.getApplication());

        // columnId 1 limits the search to publisher 1's videos.
        ARouter.getInstance().build("/search/publisher").withInt("columnId", 1).navigation(RuntimeEnvironment.getApplication());
        Intent intent = awaitRouted(5000);
        assertNotNull("the route opens a screen", intent);
        com.torleren.ui.publisher.search.PublisherSearchActivity screen =
                Robolectric.buildActivity(com.torleren.ui.publisher.search.PublisherSearchActivity.class, intent).setup().visible().get();
        EditText box = screen.findViewById(R.id.ed_search);

        box.setText("山水");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waits for publisher 1's video that matches the keyword.
        await(() -> Screens.texts(screen).contains("看懂一幅山水画"), 10000);
        assertTrue("publisher 1's video: " + Screens.texts(screen), Screens.texts(screen).contains("看懂一幅山水画"));

        box.setText("番茄"); // a video of publisher 2
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A keyword matching only another publisher's video gets the no-match tip.
        await(() -> Screens.texts(screen).contains("没有找到与“番茄”相关的内容"), 10000);
        assertTrue(Screens.texts(screen).contains("没有找到与“番茄”相关的内容"));
        assertFalse(Screens.texts(screen).contains("番茄工作法的正确打开方式"));
        // The earlier keyword's result is gone as well, so the list was replaced rather than added
        // to.
        assertFalse(Screens.texts(screen).contains("看懂一幅山水画"));
    }
}
