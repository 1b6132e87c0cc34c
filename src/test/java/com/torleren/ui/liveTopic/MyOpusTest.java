/*
 * Publishes a short video as user 1001 against a local backend server, then follows the success
 * dialog into the works screen and checks what that screen shows. The test signs in by parsing a
 * server session into the app's current user. Robolectric's metadata retriever shadow supplies the
 * video's frames, so the recording file itself stays empty. Every wait is a loop of idle() calls
 * under a ten-second deadline, so network and image work can finish on the paused main looper. The
 * @After hook clears the user and resets Glide state through Backend.
 */
package com.torleren.ui.liveTopic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.torleren.base.app.AppServiceLocator;
import com.torleren.bean.liveTopic.LiveSubject;
import com.torleren.bean.user.User;
import com.torleren.component_ugc.R;
import com.torleren.testing.Backend;
import com.torleren.testing.Screens;
import com.torleren.ui.liveTopic.opus.MyOpusActivity;
import com.torleren.ui.uploadVideo.ShortVideoPublishActivity;
import com.torleren.ui.webview.WebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.time.Duration;
import java.util.List;

import stubserver.BackendServer;

/**
 * My works: after a short video is published, the success dialog's "see my videos" opens the
 * user's works on the unpublished tab, which lists the video (under review); its row opens its page.
 */
@RunWith(RobolectricTestRunner.class)
public class MyOpusTest {
    /**
     * Runs after every test, pass or fail, so the user signed in here does not stay in the
     * process-wide user holder for the next test.
     */
    @After
    public void resetGlideTag() throws ReflectiveOperationException {
        AppServiceLocator.getUserHolder().updateUser(null);
        Backend.resetGlideTag();
    }

    /**
     * The short real sleep lets work on other threads move on. Then the paused main looper is
     * advanced by 50 ms of simulated time, which runs whatever those threads posted.
     */
    private static void idle() throws InterruptedException {
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    @Test
    public void publishedVideoListsUnderMyWorksUnpublishedTab() throws Exception {
        // The returned server is the one the app now talks to. Its store supplies the session and
        // later records the events and requests asserted on.
        BackendServer server = Backend.pointAppAt(RuntimeEnvironment.getApplication());
        String session = server.store().openSession(server.store().userById(1001)).toString();
        // Storing the parsed session as the current user makes the publish request run as user
        // 1001.
        AppServiceLocator.getUserHolder().updateUser(new Gson().fromJson(session, User.class));

        File video = File.createTempFile("shortVideo", ".mp4");
        recordedFrames(video.getPath());
        LiveSubject topic = new LiveSubject();
        topic.setId(601);
        ShortVideoPublishActivity publish = Robolectric.buildActivity(ShortVideoPublishActivity.class,
                ShortVideoPublishActivity.createIntent(RuntimeEnvironment.getApplication(), topic, video.getPath())).setup().visible().get();
        LinearLayout covers = publish.findViewById(R.id.ll_content);
        // Waits for eight cover views, one per frame registered by recordedFrames. The test goes
        // on after the deadline either way, so a timeout shows up as a later failure.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && covers.getChildCount() < 8) idle();
        ((EditText) publish.findViewById(R.id.ed_title)).setText("我的入职第一天");
        // Acts as a tap on the finish menu item, which starts the upload.
        shadowOf(publish).clickMenuItem(R.id.action_finish);
        end = System.currentTimeMillis() + 10000;
        // All three conditions are needed: the latest dialog is an AlertDialog, it is showing, and
        // the server has recorded a short_video event. Only then is the button clicked on the
        // dialog shown after the upload arrived.
        while (System.currentTimeMillis() < end && !(ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing() && !server.store().events("short_video").isEmpty())) idle();
        AlertDialog done = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(done);
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        // The works intent is read from the application's shadow, not from the publish activity's
        // shadow.
        Intent opus = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(opus);
        assertEquals(MyOpusActivity.class.getName(), opus.getComponent().getClassName());
        MyOpusActivity works = Robolectric.buildActivity(MyOpusActivity.class, opus).setup().visible().get();
        // Item 1 is the unpublished tab that the intent selects.
        assertEquals(1, works.mContent.getCurrentItem());
        end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && !Screens.texts(works).contains("我的入职第一天")) idle();
        List<String> texts = Screens.texts(works);
        assertTrue(texts.toString(), texts.contains("我的入职第一天"));
        // The first myVideos request must carry status=pending, which is how the unpublished tab
        // lists the video still under review.
        assertEquals("pending", server.requestsTo("liveTopic/myVideos").get(0).queryParameter("status"));
        // the row shows the cover that was uploaded with the video
        android.widget.ImageView cover = works.findViewById(R.id.iv_cover);
        end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && cover.getDrawable() == null) idle();
        assertNotNull(cover.getDrawable());
        // a tap on the row opens the web page screen on the video's page, which the server serves
        ((View) cover.getParent()).performClick();
        Intent page = shadowOf(works).getNextStartedActivity();
        // Building WebViewActivity from the same intent must load exactly the url extra.
        assertEquals(page.getStringExtra("url"), Robolectric.buildActivity(WebViewActivity.class, page).setup().get().getPageUrl());
        // Fetches the URL with a new OkHttp client. Try-with-resources closes the response even
        // when the assertion fails.
        try (okhttp3.Response served = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(page.getStringExtra("url")).build()).execute()) {
            assertTrue(served.body().string().contains("我的入职第一天"));
        }
        // the selected tab (drafts) has another text colour than the other
        assertTrue(Screens.textColor(works.mTabLayout, "草稿箱") != Screens.textColor(works.mTabLayout, "公开作品"));

        // no public works yet: the empty hint's icon stands centred above its words, not in the page's corner
        works.mContent.setCurrentItem(0);
        TextView[] hint = new TextView[1];
        end = System.currentTimeMillis() + 10000;
        // Checks every page view the pager holds rather than one index. It keeps a hint only once
        // it is visible and laid out with a positive width.
        while (System.currentTimeMillis() < end && hint[0] == null) {
            idle();
            for (int i = 0; i < works.mContent.getChildCount(); i++) {
                TextView t = works.mContent.getChildAt(i).findViewById(R.id.emptyHint);
                if (t != null && t.getVisibility() == View.VISIBLE && t.getWidth() > 0) hint[0] = t;
            }
        }
        View icon = ((View) hint[0].getParent()).findViewById(R.id.emptyHint_hint);
        // Compares the horizontal centres with a 1-pixel tolerance. For example, a hint from 100
        // to 300 has centre 200, so the icon's centre must fall between 199 and 201.
        assertEquals((hint[0].getLeft() + hint[0].getRight()) / 2f, (icon.getLeft() + icon.getRight()) / 2f, 1f);
        // The icon's bottom at or above the hint's top puts the icon above the words.
        assertTrue(icon.getBottom() <= hint[0].getTop());
    }

    /** A 12 s video of 8 frames at the spots where the publishing screen takes its covers. */
    private static void recordedFrames(String path) {
        // The duration is 12000 ms. Frames every 1500 ms fall at 0 to 10500 ms, all inside it.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "12000");
        for (int i = 0; i < 8; i++) {
            // Frame times are in microseconds, hence the extra factor of 1000. For example, frame
            // 3 is at 4 500 000 µs, which is 4.5 s.
            ShadowMediaMetadataRetriever.addFrame(path, i * 1500L * 1000, Bitmap.createBitmap(32, 48, Bitmap.Config.ARGB_8888));
        }
    }
}
