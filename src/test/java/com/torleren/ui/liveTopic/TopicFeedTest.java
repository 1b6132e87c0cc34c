/*
 * Runs the topic screens against the local backend. The first test walks from the topic list into
 * a topic's feed and checks its header, toolbar, both sort orders, a video page, and the empty
 * state of a second topic. The second test signs in and checks the feed's upload and go-live
 * buttons. Every wait polls idle() under a ten-second deadline. awaitTexts waits for a string
 * anywhere on screen, while awaitTitles and findList search a pager page for its RecyclerView to
 * read row titles in order.
 */
package com.torleren.ui.liveTopic;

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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.torleren.base.app.AppServiceLocator;
import com.torleren.bean.liveTopic.LiveSubject;
import com.torleren.bean.user.User;
import com.torleren.component_letmetalk.R;
import com.torleren.testing.Backend;
import com.torleren.testing.Screens;
import com.torleren.ui.shortVideo.ShortVideoRecordActivity;
import com.torleren.widget.CheckableImageButton;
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

import stubserver.BackendServer;

/**
 * The hot topics list shows the server's topics; a tap opens that topic's feed screen with its header
 * and its videos, in either sort order, or its empty hint while it has none.
 */
@RunWith(RobolectricTestRunner.class)
public class TopicFeedTest {
    /**
     * Clears the signed-in user, which only the second test sets, so it does not carry over to the
     * next test.
     */
    @After
    public void resetGlideTag() throws ReflectiveOperationException {
        AppServiceLocator.getUserHolder().updateUser(null);
        Backend.resetGlideTag();
    }

    /**
     * The real sleep lets other threads post their results, and idleFor then runs main-looper
     * tasks due within 50 ms of simulated time.
     */
    private static void idle() throws InterruptedException {
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /**
     * Returns the last snapshot of the texts whether or not the expected one appeared. Callers
     * assert on it, so a timeout fails with the full text list in the message.
     */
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
        // Loops until one pass collects at least one title. An empty result therefore means the
        // deadline passed.
        while (System.currentTimeMillis() < end && titles.isEmpty()) {
            idle();
            // The page is taken by child index. When no child exists there, getChildAt gives null
            // and findList(null) returns null, so that pass just finds nothing.
            RecyclerView list = findList(pager.getChildAt(page));
            // Only attached row views are read, so the titles are those of the rows laid out, top
            // to bottom.
            for (int i = 0; list != null && i < list.getChildCount(); i++) {
                TextView title = list.getChildAt(i).findViewById(R.id.tv_title);
                if (title != null) titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    /**
     * A depth-first search that returns the first RecyclerView in child order. It returns null
     * when none is found, including for a null view, since null is no instance of either type.
     */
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
        // The first RecyclerView under the decor view is taken as the topic list.
        RecyclerView list = findList(topics.getWindow().getDecorView());
        assertNotNull(list);
        // The server lists three topics. Position 2 is scrolled to and the looper is idled so its
        // view holder exists; findViewHolderForAdapterPosition returns null for a row not laid
        // out.
        assertEquals(3, list.getAdapter().getItemCount());
        list.scrollToPosition(2);
        idle();
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        idle();

        Intent next = shadowOf(topics).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(FeedListActivity.class.getName(), next.getComponent().getClassName());
        LiveSubject subject = next.getParcelableExtra(FeedListActivity.EXTRA_SUBJECT);
        // The row at position 2 carries topic 601.
        assertEquals(601, subject.getId());

        Activity feed = Robolectric.buildActivity(FeedListActivity.class, next).setup().visible().get();
        List<String> texts = awaitTexts(feed, "说说入职第一年学到的事。");
        assertTrue(texts.toString(), texts.contains("说说入职第一年学到的事。"));
        // The header shows the topic's view count along with its description.
        assertTrue(texts.toString(), texts.contains("1024 views"));
        assertEquals("我的第一份工作", feed.getTitle().toString());
        // the toolbar's back arrow shows inside the window
        androidx.appcompat.widget.Toolbar toolbar = feed.findViewById(R.id.toolbar);
        View back = null;
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // Keeps the last ImageButton among the toolbar's children as the navigation button.
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) back = toolbar.getChildAt(i);
        }
        // Screens.onScreen must hold for the button, and the icon must be at least a third as wide
        // as the button. For example, a 144-px button needs an icon of 48 px or more.
        assertTrue(Screens.onScreen(back) && toolbar.getNavigationIcon().getIntrinsicWidth() >= back.getWidth() / 3);

        // The feed lists the topic's videos, newest first; the header's "most liked" tab turns to
        // the second page, which asks the server for the likes order.
        ViewPager pager = feed.findViewById(R.id.vp_content);
        // Page 0 lists newest first. Page 1 later lists the same two videos in reverse, the likes
        // order.
        assertEquals(Arrays.asList("第一天就被安排讲方案", "导师教我的三句话"), awaitTitles(pager, 0));
        // the header's selected sort tab has another text colour than the other
        TextView newest = pager.getChildAt(0).findViewById(R.id.rb_time), liked = pager.getChildAt(0).findViewById(R.id.rb_like);
        // Both sort buttons are found in the view of child 0, which holds the header.
        assertTrue(newest.isSelected() && newest.getCurrentTextColor() != liked.getCurrentTextColor());
        // a video's row opens its page, which the server serves
        findList(pager.getChildAt(0)).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent page = shadowOf(feed).getNextStartedActivity();
        try (okhttp3.Response served = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(page.getStringExtra("url")).build()).execute()) {
            assertEquals("the server serves the page", 200, served.code());
            assertTrue(served.body().string().contains("第一天就被安排讲方案"));
        }
        // findViewById returns the first rb_like in the pager's tree. Clicking it must move the
        // pager to page 1.
        pager.findViewById(R.id.rb_like).performClick();
        idle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(Arrays.asList("导师教我的三句话", "第一天就被安排讲方案"), awaitTitles(pager, 1));

        // A topic with no video yet (the server answers an empty list) shows the empty hint, not the network error.
        Activity again = Robolectric.buildActivity(LiveTopicListActivity.class).setup().visible().get();
        awaitTexts(again, "城市里的小吃");
        RecyclerView topicRows = findList(again.getWindow().getDecorView());
        topicRows.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        Intent empty = shadowOf(again).getNextStartedActivity();
        assertEquals(603, ((LiveSubject) empty.getParcelableExtra(FeedListActivity.EXTRA_SUBJECT)).getId());
        Activity none = Robolectric.buildActivity(FeedListActivity.class, empty).setup().visible().get();
        texts = awaitTexts(none, "Nothing here yet");
        assertTrue(texts.toString(), texts.contains("Nothing here yet"));
        // Both checks are needed: the empty answer must show the empty hint, and the network-error
        // text must be absent.
        assertFalse(texts.toString(), texts.contains("Network error, tap to retry"));
    }

    /**
     * On a topic's feed a signed-in user's upload button opens the short-video recorder for that
     * topic, and the go-live button has the server open the user's live room on that topic.
     */
    @Test
    public void uploadRecordsAndGoLiveOpensTheRoomOnTheTopic() throws Exception {
        BackendServer server = Backend.pointAppAt(RuntimeEnvironment.getApplication());
        String session = server.store().openSession(server.store().userById(1001)).toString();
        // Signing in as user 1001 is what the go-live event's uid is checked against later.
        AppServiceLocator.getUserHolder().updateUser(new Gson().fromJson(session, User.class));
        LiveSubject topic = new LiveSubject();
        topic.setId(601);
        Activity feed = Robolectric.buildActivity(FeedListActivity.class,
                FeedListActivity.createIntent(RuntimeEnvironment.getApplication(), topic)).setup().visible().get();
        awaitTexts(feed, "说说入职第一年学到的事。");

        feed.findViewById(R.id.fab_upload).performClick();
        idle();
        // The upload button passes the topic in the liveSubject extra, and its id must still be
        // 601 in the recorder.
        Intent record = shadowOf(feed).getNextStartedActivity();
        assertNotNull(record);
        assertEquals(ShortVideoRecordActivity.class.getName(), record.getComponent().getClassName());
        assertEquals(601, ((LiveSubject) record.getParcelableExtra("liveSubject")).getId());
        ShortVideoRecordActivity recorder = Robolectric.buildActivity(ShortVideoRecordActivity.class, record).setup().visible().get();
        // The recorder's title equals the feed title seen in the first test, so the topic's name
        // reaches the recorder.
        assertEquals("我的第一份工作", recorder.getTitle().toString());
        CheckableImageButton recordButton = recorder.findViewById(com.torleren.component_ugc.R.id.cb_record);
        // Two clicks on the record button: the first starts recording and the second pauses it.
        recordButton.performClick();
        assertTrue(recorder.getState().isInRecording());
        recordButton.performClick();
        assertTrue(recorder.getState().isRecordingPaused());
        // After the pause, isCanComplete must still be false.
        assertTrue("the stand-in camera records nothing", !recorder.getState().isCanComplete());

        // The go-live request completes asynchronously, so the loop polls the store's
        // user_live_room events until one appears or the deadline passes.
        feed.findViewById(R.id.fab_live).performClick();
        long end = System.currentTimeMillis() + 10000;
        List<JsonObject> rooms = server.store().events("user_live_room");
        while (System.currentTimeMillis() < end && rooms.isEmpty()) {
            idle();
            rooms = server.store().events("user_live_room");
        }
        // Exactly one room event, naming user 1001 and topic 601, shows that one request carried
        // both the signed-in user and the feed's topic.
        assertEquals(1, rooms.size());
        assertEquals(1001, rooms.get(0).get("uid").getAsInt());
        assertEquals(601, rooms.get(0).get("topic_id").getAsInt());
    }
}
