/*
 * Tests for the publisher subscription screen, the row binder it uses and the publisher page.
 * Screen tests sign in stub user 1001 with a session from the BackendServer and reach screens
 * through ARouter routes or direct intents. They drive the screens with clicks and synthetic touch
 * drags, then check both what is drawn and what the stub server recorded as marks or requests. The
 * two binder tests need no server: they inflate a SubscribeViewHolder inside a bare activity and
 * bind Publisher objects parsed from JSON. The helpers await, shows and rowOf poll the main looper
 * and find rows in view trees by their exact text.
 */
package com.torleren.ui.publisher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.torleren.base.app.AppServiceLocator;
import com.torleren.bean.user.User;
import com.torleren.testing.Backend;
import com.torleren.testing.Screens;
import com.torleren.ui.publisher.list.SubscribeActivity;
import com.torleren.ui.publisher.news.PublisherNewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.BackendServer;

/** The publisher subscription screen (route /publisher/all): subscribing from the recommend tab puts the publisher in "my" tab. */
@RunWith(RobolectricTestRunner.class)
public class SubscribeTest {

    @After
    public void resetGlideTag() throws Exception {
        // Runs after every test so the Glide state that Backend.resetGlideTag clears does not
        // reach the next test.
        Backend.resetGlideTag();
    }

    /**
     * Returns nothing. It runs pending work once, then sleeps 20 ms and advances the looper by 50
     * ms per pass until the condition holds or millis elapse. Callers assert afterwards, so a
     * timeout shows up as a failed assertion.
     */
    private static void await(BooleanSupplier done, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        shadowOf(Looper.getMainLooper()).idle();
        while (System.currentTimeMillis() < end && !done.getAsBoolean()) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private static boolean shows(View v, String text) {
        // contentEquals compares the whole text exactly, so a view whose text merely contains the
        // target does not match.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** The row (a RecyclerView child) that shows `title`, or null. */
    private static View rowOf(View v, String title) {
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View c = g.getChildAt(i);
                // The test is on the parent, so only a direct child of a RecyclerView is returned
                // as a row. Because this check runs before recursing, the outermost such row
                // containing the text wins over any nested match.
                if (v instanceof androidx.recyclerview.widget.RecyclerView && shows(c, title)) return c;
                View found = rowOf(c, title);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void subscribingFromTheRecommendTabStoresItAndListsItUnderMine() throws Exception {
        BackendServer server = Backend.pointAppAt(RuntimeEnvironment.getApplication());
        String session = server.store().openSession(server.store().userById(1001)).toString();
        AppServiceLocator.getUserHolder().updateUser(new Gson().fromJson(session, User.class));

        ARouter.getInstance().build("/publisher/all").navigation(RuntimeEnvironment.getApplication());
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent from the queue, so the lambda stores it in the
        // array the first time it is non-null.
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 5000);
        assertNotNull("the route opens a screen", next[0]);
        assertEquals(SubscribeActivity.class.getName(), next[0].getComponent().getClassName());
        SubscribeActivity screen = Robolectric.buildActivity(SubscribeActivity.class, next[0]).setup().visible().get();

        // the A-Z bar slides in as the user drags the list into its letter groups, all 27 letters inside the window
        androidx.recyclerview.widget.RecyclerView list = screen.findViewById(com.torleren.component_list.R.id.baseList_recyclerView);
        // Waits for more than 18 items so the list is long enough to be dragged.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 18, 10000);
        // Runs two drags of 21 events 10 ms apart at x=100. Each starts with ACTION_DOWN at y=360,
        // moves up 17 px per step and ends with ACTION_UP at i=20, at y=360-340=20.
        for (int drag = 0; drag < 2; drag++) {
            long t = android.os.SystemClock.uptimeMillis();
            for (int i = 0; i <= 20; i++) {
                list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, i == 0 ? MotionEvent.ACTION_DOWN : i == 20 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, 100, 360 - i * 17, 0));
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            }
        }
        ViewGroup letters = screen.findViewById(com.torleren.component_list.R.id.rg_indicator);
        await(() -> Screens.onScreen(letters), 2000);
        // Exactly 27 entries are expected, each of which must lie inside the window.
        assertEquals(27, letters.getChildCount());
        for (int i = 0; i < 27; i++) assertTrue("letter " + i + " inside the window", Screens.onScreen(letters.getChildAt(i)));
        // a tap on X jumps the list to the X group
        letters.findViewById('X').performClick();
        await(() -> rowOf(screen.getWindow().getDecorView(), "星火实验室") != null, 10000);
        View row = rowOf(screen.getWindow().getDecorView(), "星火实验室");
        assertTrue(Screens.texts(screen).toString(), Screens.onScreen(row));
        // The checkbox is looked up inside the matched row, so the click subscribes exactly that
        // publisher.
        CheckBox subscribe = row.findViewById(com.torleren.component_list.R.id.cb_subscribe);
        subscribe.performClick();
        // The follow mark ties user 1001 to publisher id 2, which the test expects to be the row
        // it tapped.
        await(() -> server.store().hasMark("follow", 1001, "publishers", 2), 5000);
        assertTrue("the server stores the subscription", server.store().hasMark("follow", 1001, "publishers", 2));

        screen.findViewById(com.torleren.component_list.R.id.rb_my).performClick();
        // requireView throws instead of returning null if the fragment's view does not exist yet
        // when the condition runs.
        await(() -> rowOf(screen.getSupportFragmentManager().findFragmentByTag(SubscribeActivity.myTag).requireView(), "星火实验室") != null, 10000);
        View myRow = rowOf(screen.getSupportFragmentManager().findFragmentByTag(SubscribeActivity.myTag).requireView(), "星火实验室");
        assertNotNull(Screens.texts(screen).toString(), myRow);
        assertTrue(((CheckBox) myRow.findViewById(com.torleren.component_list.R.id.cb_subscribe)).isChecked());
        int[] rowAt = new int[2];
        myRow.getLocationInWindow(rowAt);
        // headerBottom becomes the lower of the two bottom edges (top y plus height, in window
        // coordinates) of the toolbar and the tab strip; the row's top must be at or below it.
        int headerBottom = 0;
        for (int id : new int[]{com.torleren.component_list.R.id.toolbar, com.torleren.component_list.R.id.rg_tab}) {
            int[] at = new int[2];
            screen.findViewById(id).getLocationInWindow(at);
            headerBottom = Math.max(headerBottom, at[1] + screen.findViewById(id).getHeight());
        }
        assertTrue("the row sits below the toolbar and the tab strip", rowAt[1] >= headerBottom);
        // followers / videos of the publisher
        assertEquals("1 / 4", ((TextView) myRow.findViewById(com.torleren.component_list.R.id.tv_summary)).getText().toString());
    }

    /** A row reused for a publisher without videos shows no video card of the one before. */
    @Test
    public void aRowReusedForAPublisherWithoutVideosHidesTheVideoCard() {
        // The callbacks are left empty because only the view binding is under test.
        com.torleren.ui.publisher.list.binder.SubscribeBinder binder = new com.torleren.ui.publisher.list.binder.SubscribeBinder() {
            @Override public void onVideoItemClick(com.torleren.bean.video.VideoDetailInfo bean) {}
            @Override public void onPublisherClick(com.torleren.bean.publisher.Publisher publisher, View coverView) {}
            @Override public void subscribe(com.torleren.bean.publisher.Publisher publisher, kotlin.jvm.functions.Function0<kotlin.Unit> action) {}
        };
        // A bare activity supplies the context the row layout is inflated with.
        android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        com.torleren.ui.publisher.list.binder.SubscribeViewHolder holder = binder.onCreateViewHolder(android.view.LayoutInflater.from(activity), new android.widget.FrameLayout(activity));
        Gson gson = new Gson();
        binder.onBindViewHolder(holder, gson.fromJson("{\"id\":2,\"videos\":[{\"id\":7,\"title\":\"牛顿第三定律的日常\"}]}", com.torleren.bean.publisher.Publisher.class), java.util.Collections.emptyList());
        // Binding a second publisher to the same holder mimics a RecyclerView reusing a row; the
        // card shown for the first publisher's video must end up GONE.
        binder.onBindViewHolder(holder, gson.fromJson("{\"id\":4}", com.torleren.bean.publisher.Publisher.class), java.util.Collections.emptyList());
        assertEquals(View.GONE, holder.getBinding().includeVideo.getRoot().getVisibility());
    }

    /** A tap on a row's video card opens that video. */
    @Test
    public void aTapOnTheRowsVideoCardOpensTheVideo() {
        // The callback stores the clicked video here, so the assertion can read what the card
        // passed on.
        com.torleren.bean.video.VideoDetailInfo[] opened = new com.torleren.bean.video.VideoDetailInfo[1];
        com.torleren.ui.publisher.list.binder.SubscribeBinder binder = new com.torleren.ui.publisher.list.binder.SubscribeBinder() {
            @Override public void onVideoItemClick(com.torleren.bean.video.VideoDetailInfo bean) { opened[0] = bean; }
            @Override public void onPublisherClick(com.torleren.bean.publisher.Publisher publisher, View coverView) {}
            @Override public void subscribe(com.torleren.bean.publisher.Publisher publisher, kotlin.jvm.functions.Function0<kotlin.Unit> action) {}
        };
        android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        com.torleren.ui.publisher.list.binder.SubscribeViewHolder holder = binder.onCreateViewHolder(android.view.LayoutInflater.from(activity), new android.widget.FrameLayout(activity));
        binder.onBindViewHolder(holder, new Gson().fromJson("{\"id\":2,\"videos\":[{\"id\":7,\"title\":\"牛顿第三定律的日常\"}]}", com.torleren.bean.publisher.Publisher.class), java.util.Collections.emptyList());
        holder.getBinding().includeVideo.getRoot().performClick();
        // The null check turns "no callback at all" into a plain assertion failure instead of a
        // NullPointerException.
        assertEquals("牛顿第三定律的日常", opened[0] == null ? null : opened[0].getTitle());
    }

    /** "My subscriptions" for a user with none: the hint row, then every publisher under its letter. */
    @Test
    public void myTabOfAUserWithNoneShowsTheHintAndThePublishers() throws Exception {
        BackendServer server = Backend.pointAppAt(RuntimeEnvironment.getApplication());
        String session = server.store().openSession(server.store().userById(1001)).toString();
        AppServiceLocator.getUserHolder().updateUser(new Gson().fromJson(session, User.class));
        ARouter.getInstance().build("/publisher/all").navigation(RuntimeEnvironment.getApplication());
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 5000);
        SubscribeActivity screen = Robolectric.buildActivity(SubscribeActivity.class, next[0]).setup().visible().get();
        screen.findViewById(com.torleren.component_list.R.id.rb_my).performClick();
        // The hint is matched with exact text equality, so it must equal the screen's string
        // character for character.
        String hint = "笃实好学的您，还未订阅专栏号哦~\n在专栏号头像后点击“+订阅”即可订阅该专栏号";
        com.torleren.ui.publisher.list.MySubscribeFragment[] my = new com.torleren.ui.publisher.list.MySubscribeFragment[1];
        // The condition assigns the fragment, then waits until its view exists and contains the
        // hint row.
        await(() -> (my[0] = (com.torleren.ui.publisher.list.MySubscribeFragment) screen.getSupportFragmentManager().findFragmentByTag(SubscribeActivity.myTag)) != null
                && my[0].getView() != null && rowOf(my[0].getView(), hint) != null, 10000);
        com.torleren.ui.publisher.list.MySubscribeFragment mine = my[0];
        assertTrue(Screens.texts(screen).toString(), Screens.onScreen(rowOf(mine.getView(), hint)));
        // the publishers follow under their letters
        assertTrue(mine.getBinding().getItems().stream().anyMatch(i -> i instanceof com.torleren.bean.publisher.Publisher
                && "星火实验室".equals(((com.torleren.bean.publisher.Publisher) i).getSource_name())));
    }

    /** "My subscriptions" holding a full page: a drag to its end asks for the next page, and the first page stays. */
    @Test
    public void myTabAsksForTheNextPageWhenDraggedToItsEnd() throws Exception {
        BackendServer server = Backend.pointAppAt(RuntimeEnvironment.getApplication());
        String session = server.store().openSession(server.store().userById(1001)).toString();
        AppServiceLocator.getUserHolder().updateUser(new Gson().fromJson(session, User.class));
        // Seeds follows for publishers 1 to 10; the test relies on ten being a full first page.
        for (int id = 1; id <= 10; id++) server.store().setMark("follow", 1001, "publishers", id, true);
        SubscribeActivity screen = Robolectric.buildActivity(SubscribeActivity.class, new Intent(RuntimeEnvironment.getApplication(), SubscribeActivity.class)).setup().visible().get();
        screen.findViewById(com.torleren.component_list.R.id.rb_my).performClick();
        com.torleren.ui.publisher.list.MySubscribeFragment[] my = new com.torleren.ui.publisher.list.MySubscribeFragment[1];
        await(() -> (my[0] = (com.torleren.ui.publisher.list.MySubscribeFragment) screen.getSupportFragmentManager().findFragmentByTag(SubscribeActivity.myTag)) != null
                && my[0].getView() != null && rowOf(my[0].getView(), "星火实验室") != null, 10000);
        androidx.recyclerview.widget.RecyclerView list = my[0].getView().findViewById(com.torleren.component_list.R.id.baseList_recyclerView);
        long t = android.os.SystemClock.uptimeMillis();
        for (int i = 0; i <= 20; i++) {
            // A single drag at x=100 from y=400 up to y=60 in 17 px steps, ending in ACTION_UP,
            // toward the list's end.
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, i == 0 ? MotionEvent.ACTION_DOWN : i == 20 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, 100, 400 - i * 17, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        // Matches only requests for page 2 with type 2; the first page's request does not match.
        java.util.function.Predicate<okhttp3.HttpUrl> secondPage = u -> "2".equals(u.queryParameter("type")) && "2".equals(u.queryParameter("page"));
        // Also waits for the fragment's load state to read 0 before the items are checked.
        await(() -> server.requestsTo("subscribe/lists").stream().anyMatch(secondPage) && my[0].getLoadState() == 0, 5000);
        assertTrue(String.valueOf(server.requestsTo("subscribe/lists")), server.requestsTo("subscribe/lists").stream().anyMatch(secondPage));
        assertTrue("the first page stays", my[0].getBinding().getItems().stream().anyMatch(i -> i instanceof com.torleren.bean.publisher.Publisher
                && "星火实验室".equals(((com.torleren.bean.publisher.Publisher) i).getSource_name())));
    }

    /** The header counts the subscribed publishers' content; the section titles sit on a dark band inside the window. */
    @Test
    public void theHeaderCountsTheSubscribedContentAndTheTitlesSitOnADarkBand() throws Exception {
        BackendServer server = Backend.pointAppAt(RuntimeEnvironment.getApplication());
        String session = server.store().openSession(server.store().userById(1001)).toString();
        AppServiceLocator.getUserHolder().updateUser(new Gson().fromJson(session, User.class));
        server.store().setMark("follow", 1001, "publishers", 2, true);
        SubscribeActivity screen = Robolectric.buildActivity(SubscribeActivity.class, SubscribeActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), true)).setup().visible().get();
        TextView total = screen.findViewById(com.torleren.component_list.R.id.tv_total);
        // Waits until the header total reads "4" and the section band row exists, since both come
        // from separate server replies.
        await(() -> "4".contentEquals(total.getText()) && rowOf(screen.getWindow().getDecorView(), "专栏号新作") != null, 10000);
        assertEquals("4", total.getText().toString());
        assertEquals("2", ((TextView) screen.findViewById(com.torleren.component_list.R.id.tv_month)).getText().toString());
        View band = rowOf(screen.getWindow().getDecorView(), "专栏号新作");
        // The band must have a plain ColorDrawable background with luminance below 0.2 on the 0 to
        // 1 scale.
        assertTrue("the white title sits on a dark band", band.getBackground() instanceof android.graphics.drawable.ColorDrawable
                && android.graphics.Color.luminance(((android.graphics.drawable.ColorDrawable) band.getBackground()).getColor()) < 0.2f);
        int[] at = new int[2];
        band.findViewById(com.torleren.component_list.R.id.tv_title).getLocationInWindow(at);
        // A left edge greater than 0 means the title is not flush against or past the window's
        // left edge.
        assertTrue("the title starts inside the window", at[0] > 0);
    }

    /** Share tapped on the publisher page before its detail has arrived leaves the page open. */
    @Test
    public void shareTappedBeforeTheDetailArrivesKeepsThePageOpen() throws Exception {
        Backend.pointAppAt(RuntimeEnvironment.getApplication());
        ARouter.getInstance().build("/publisher/videos").withInt("id", 2).navigation(RuntimeEnvironment.getApplication());
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 5000);
        // Only create() runs and the looper is not idled, so the share item is clicked before any
        // reply can be delivered.
        PublisherNewActivity screen = Robolectric.buildActivity(PublisherNewActivity.class, next[0]).create().get();
        // clickMenuItem returns true only when the activity handled the item.
        assertTrue(shadowOf(screen).clickMenuItem(com.torleren.component_list.R.id.action_share));
        assertFalse(screen.isFinishing());
    }

    /** The publisher page (route /publisher/videos, as a publisher's link opens it): its header and its videos, newest first. */
    @Test
    public void thePublisherPageShowsItsHeaderAndItsVideosNewestFirst() throws Exception {
        BackendServer server = Backend.pointAppAt(RuntimeEnvironment.getApplication());
        ARouter.getInstance().build("/publisher/videos").withInt("id", 2).navigation(RuntimeEnvironment.getApplication());
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 5000);
        assertNotNull("the route opens a screen", next[0]);
        assertEquals(PublisherNewActivity.class.getName(), next[0].getComponent().getClassName());
        PublisherNewActivity screen = Robolectric.buildActivity(PublisherNewActivity.class, next[0]).setup().visible().get();

        View root = screen.getWindow().getDecorView();
        await(() -> rowOf(root, "牛顿第三定律的日常") != null, 10000);
        java.util.List<String> texts = Screens.texts(screen);
        assertTrue(texts.toString(), texts.contains("星火实验室") && texts.contains("科学与思维课程出品方"));
        assertTrue("the video tabs are the server's categories of its videos: " + texts, texts.containsAll(java.util.Arrays.asList("全部", "职场成长", "科学思维")));
        java.util.List<String> titles = new java.util.ArrayList<>();
        // Takes the first PublisherVideoFragment, across the top-level fragments' children, whose
        // list has an adapter. The break stops after that fragment's children, and each item is
        // cast to VideoDetailInfo.
        for (androidx.fragment.app.Fragment page : screen.getSupportFragmentManager().getFragments()) {
            for (androidx.fragment.app.Fragment tab : page.getChildFragmentManager().getFragments()) {
                if (tab instanceof com.torleren.ui.publisher.news.PublisherVideoFragment && ((com.torleren.ui.publisher.news.PublisherVideoFragment) tab).getRecyclerView().getAdapter() != null) {
                    for (Object item : ((com.drakeet.multitype.MultiTypeAdapter) ((com.torleren.ui.publisher.news.PublisherVideoFragment) tab).getRecyclerView().getAdapter()).getItems()) {
                        titles.add(((com.torleren.bean.video.VideoDetailInfo) item).getTitle());
                    }
                    break;
                }
            }
        }
        // The expected order is the newest-first order of the stub backend's videos for publisher
        // 2.
        assertEquals(java.util.Arrays.asList("牛顿第三定律的日常", "拖延背后的心理机制", "为什么天空是蓝色的", "番茄工作法的正确打开方式"), titles);

        // the sort choice shows its word inside the window; picking the other order asks for the most played
        TextView sort = screen.findViewById(com.torleren.component_list.R.id.tv_selectTop);
        assertTrue(sort.getText().length() > 0 && Screens.onScreen(sort));
        sort.performClick();
        TextView other = screen.findViewById(com.torleren.component_list.R.id.tv_selectBottom);
        // Runs the looper so the option list opened by the click is laid out before its position
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Screens.onScreen(other));
        other.performClick();
        // Picking the other option must request discover/publishVideo with type=hot; the test
        // checks the request, not the reordered list.
        await(() -> server.requestsTo("discover/publishVideo").stream().anyMatch(u -> "hot".equals(u.queryParameter("type"))), 5000);
        assertTrue(server.requestsTo("discover/publishVideo").stream().anyMatch(u -> "hot".equals(u.queryParameter("type"))));
    }
}
