/*
 * Drives the speech list through Robolectric against a local backend, with two tests. The first
 * adds a thumbs live category to the server's navigation config and taps through the main screen
 * to the section row. It then opens the list, filters by category and opens a speech's page. The
 * second routes straight to the list in a small window and measures the category radios.
 * Robolectric only records the activities the app starts, so each step takes the next recorded
 * intent and builds that activity itself. idleUntil does the waiting, and textShowing and rowOf
 * find what to tap.
 */
package com.torleren.ui.liveDetail.speech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torleren.testing.AppStart;
import com.torleren.testing.Backend;
import com.torleren.testing.Screens;
import com.torleren.ui.liveDetail.speech.detail.LiveSpeechActivity;
import com.torleren.ui.liveDetail.speech.list.LiveSpeechListActivity;
import com.torleren.ui.main.MainBottomActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.BackendServer;

/**
 * The speech list (/speech/speechList) from the thumbs live index's "精彩演讲" section: the server's speeches by
 * edition under its categories; a category keeps only its speeches; a speech opens its speech page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class SpeechListTest {

    /**
     * Runs after every test, including one whose assertion threw, so the Glide tag reset happens
     * even on failure.
     */
    @After
    public void tearDown() throws Exception {
        Backend.resetGlideTag();
    }

    @Test
    public void theThumbsIndexOpensTheSpeechListWhoseSpeechOpensItsSpeechPage() throws Exception {
        // The navigation config is edited before the main screen is opened, so anything the screen
        // loads afterwards already holds the added category.
        BackendServer server = Backend.pointAppAt(RuntimeEnvironment.getApplication());
        JsonObject nav = server.store().config().getAsJsonObject("navigation");
        // The entry's title is the tab text tapped below, and its class_name names the fragment
        // that tab shows.
        nav.getAsJsonArray("categories").add(JsonParser.parseString(
                "{\"title\": \"活动\", \"class_name\": \"com.torleren.ui.main.thumbs.ThumbsLiveLazyFragment\"}"));
        server.store().setConfig("navigation", nav);

        MainBottomActivity main = AppStart.toMainScreen();
        // textShowing stays null until a visible view holds exactly this text, so this waits up to
        // 10 s for the tab to appear.
        assertTrue(idleUntil(() -> textShowing(main.getWindow().getDecorView(), "活动") != null, 10000));
        textShowing(main.getWindow().getDecorView(), "活动").performClick();
        assertTrue(idleUntil(() -> textShowing(main.getWindow().getDecorView(), "精彩演讲") != null, 10000));
        // Drops intents queued during startup, so the next getNextStartedActivity returns the one
        // started by this click.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The click goes to the whole list row that holds the section title, not to the title
        // TextView itself.
        rowOf(textShowing(main.getWindow().getDecorView(), "精彩演讲")).performClick();
        Intent toList = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the section title opened a page", toList);
        assertEquals(LiveSpeechListActivity.class.getName(), toList.getComponent().getClassName());

        // setup() runs create, start and resume on an activity built from the recorded intent, so
        // the route's extras reach it.
        LiveSpeechListActivity list = Robolectric.buildActivity(LiveSpeechListActivity.class, toList).setup().get();
        String first = "从演讲台到会议室：表达的力量";
        String second = "城市与阅读：一座城的夜晚";
        // The failure message is the screen's current texts, so a timeout shows what was loaded
        // instead.
        assertTrue(Screens.texts(list).toString(), idleUntil(() -> Screens.texts(list).contains(first) && Screens.texts(list).contains(second), 10000));
        assertTrue(Screens.texts(list).contains("第3届"));
        // the editions' index beside the list: its button down shows its image, each edition a tap-sized row
        android.widget.ImageView down = list.findViewById(com.torleren.component_main.R.id.iv_bottom);
        assertTrue(Screens.onScreen(down) && down.getDrawable() != null);
        ViewGroup editions = list.findViewById(com.torleren.component_main.R.id.rv_indicator);
        // The first edition row must be on screen and at least as wide as the down button, so it
        // is no harder to tap.
        assertTrue(Screens.onScreen(editions.getChildAt(0)) && editions.getChildAt(0).getWidth() >= down.getWidth());

        // the category "城市人文" lists speech 106 only
        textShowing(list.getWindow().getDecorView(), "城市人文").performClick();
        // Filtering is checked by the first speech leaving the list while the second stays.
        assertTrue(idleUntil(() -> !Screens.texts(list).contains(first), 5000));
        assertTrue(Screens.texts(list).contains(second));
        // Tapping the all category has to bring the first speech back.
        textShowing(list.getWindow().getDecorView(), "全部").performClick();
        assertTrue(idleUntil(() -> Screens.texts(list).contains(first), 5000));

        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        rowOf(textShowing(list.getWindow().getDecorView(), first)).performClick();
        // A one-element array, because the lambda cannot assign a local; the poll stores whatever
        // intent it pops so it can be checked after the wait.
        Intent[] toSpeech = new Intent[1];
        // Polled rather than read once, since the start may only happen after queued main-looper
        // work runs.
        assertTrue(idleUntil(() -> (toSpeech[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 5000));
        assertEquals(LiveSpeechActivity.class.getName(), toSpeech[0].getComponent().getClassName());
        // The extras are compared as text: they must hold the speech route with id 105, the first
        // speech's id.
        assertTrue(String.valueOf(toSpeech[0].getExtras()), String.valueOf(toSpeech[0].getExtras()).contains("live/speech?id=105"));
        Activity speech = Robolectric.buildActivity(LiveSpeechActivity.class, toSpeech[0]).setup().get();
        assertFalse(speech.isFinishing());
        // As in LiveGatewayTest: the page may miss the local server's first answer; the user pulls to refresh.
        SwipeRefreshLayout refresher = (SwipeRefreshLayout) speech.findViewById(com.torleren.component_liveproxy.R.id.rv_content).getParent().getParent();
        // Reads SwipeRefreshLayout's private listener by reflection and calls onRefresh directly,
        // doing what a pull gesture would without simulating one.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresher)).onRefresh();
        assertTrue("the page loaded speech 105 by its id", idleUntil(() -> Screens.texts(speech).contains(first), 5000));
    }

    /** In the 320x470 window the category filter's radios show their words whole, the chosen one in its own colour. */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theCategoryRadiosShowTheirWordsWholeInTheWindow() throws Exception {
        // Only the app start is needed here; the main screen it returns is not used.
        AppStart.toMainScreen();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Under Robolectric, navigation only records the started intent, which the next line
        // takes.
        ARouter.getInstance().build("/speech/speechList").navigation(RuntimeEnvironment.getApplication());
        Intent toList = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // visible() attaches the window so views get real sizes, which fitsWhole and getLineCount
        // rely on.
        LiveSpeechListActivity list = Robolectric.buildActivity(LiveSpeechListActivity.class, toList).setup().visible().get();
        assertTrue(idleUntil(() -> Screens.texts(list).contains("城市人文"), 10000));
        for (String word : new String[] {"全部", "职场表达", "城市人文"}) {
            TextView radio = textShowing(list.getWindow().getDecorView(), word);
            // Each radio must be on screen, show its whole word and take a single line.
            assertTrue(word, Screens.onScreen(radio) && Screens.fitsWhole(radio, word) && radio.getLineCount() == 1);
        }
        // The all radio is chosen on opening, so its colour must differ from an unchosen one.
        assertNotEquals(textShowing(list.getWindow().getDecorView(), "全部").getCurrentTextColor(),
                textShowing(list.getWindow().getDecorView(), "职场表达").getCurrentTextColor());
    }

    /**
     * Each pass advances the main looper 50 ms, checks the condition, then sleeps 20 ms of real
     * time so other threads can post results. It gives up after millis of wall-clock time. The
     * check comes after idling, so even an already-true condition costs one pass.
     */
    private static boolean idleUntil(BooleanSupplier done, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        return false;
    }

    /** The list row that holds [v]. */
    private static View rowOf(View v) {
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /**
     * Depth-first search in child order. A view that is not VISIBLE is skipped together with its
     * whole subtree. A match needs the exact text through contentEquals, so styled text still
     * matches, and the first match wins.
     */
    private static TextView textShowing(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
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
