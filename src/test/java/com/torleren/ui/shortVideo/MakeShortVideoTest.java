/*
 * Covers recording and publishing a short video end to end against a local `BackendServer`.
 * Helpers sign user 1001 in, open a topic feed and wait for given text. They also register an
 * eight-frame 12 s video with `ShadowMediaMetadataRetriever` and open the publish screen once its
 * eight covers are laid out. The main test records a section, previews it and publishes it. It
 * then checks the server's recorded "short_video" event and the refreshed feed. The other tests
 * check the gallery save order, the empty-title dialog, the redirect to login when signed out, and
 * covers for unreadable frames. `idle()` is the shared polling step: real sleep plus simulated
 * main-looper time.
 */
package com.torleren.ui.shortVideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.torleren.base.app.AppServiceLocator;
import com.torleren.bean.liveTopic.LiveSubject;
import com.torleren.bean.user.User;
import com.torleren.component_ugc.R;
import com.torleren.testing.Backend;
import com.torleren.testing.Screens;
import com.torleren.ui.liveTopic.video.FeedListActivity;
import com.torleren.ui.user.regLogin.LoginActivity;
import com.torleren.ui.shortVideo.preview.ShortVideoPreviewActivity;
import com.torleren.ui.uploadVideo.ShortVideoPublishActivity;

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
 * Making a short video: the topic feed's upload button opens the recorder; a recorded section and
 * "done" open the preview of the saved file; publish opens the publishing screen, which uploads the
 * video with a cover and a title, and the topic's feed then lists it.
 */
@RunWith(RobolectricTestRunner.class)
public class MakeShortVideoTest {
    /**
     * Signs out and resets `Backend`'s Glide tag after each test. This matters because
     * `signedIn()` installs a user that would otherwise leak into the signed-out test.
     */
    @After
    public void resetGlideTag() throws ReflectiveOperationException {
        AppServiceLocator.getUserHolder().updateUser(null);
        Backend.resetGlideTag();
    }

    /**
     * Sleeps 20 ms of real time for work off the main thread. It then advances the main looper's
     * clock by 50 ms, running the tasks that fall due.
     */
    private static void idle() throws InterruptedException {
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /**
     * Opens a server session for stored user 1001 and converts its JSON to a `User` with Gson. It
     * installs that user as the signed-in one, and uid 1001 is later expected on the upload.
     */
    private static BackendServer signedIn() {
        BackendServer server = Backend.pointAppAt(RuntimeEnvironment.getApplication());
        String session = server.store().openSession(server.store().userById(1001)).toString();
        AppServiceLocator.getUserHolder().updateUser(new Gson().fromJson(session, User.class));
        return server;
    }

    /**
     * Builds the feed for the given topic id and polls for up to 10 s until its on-screen texts
     * contain `awaited`. It returns the screen even if the text never appears, leaving callers to
     * assert.
     */
    private static Activity feed(int topicId, String awaited) throws InterruptedException {
        LiveSubject topic = new LiveSubject();
        topic.setId(topicId);
        Activity feed = Robolectric.buildActivity(FeedListActivity.class,
                FeedListActivity.createIntent(RuntimeEnvironment.getApplication(), topic)).setup().visible().get();
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && !Screens.texts(feed).contains(awaited)) idle();
        return feed;
    }

    /** A 12 s video of 8 frames at the spots where the publishing screen takes its covers. */
    private static void recordedFrames(String path) {
        // Frame times are in microseconds. i·1500·1000 gives 0, 1.5 s, 3 s … up to i=7 at 10 500
        // 000 µs (10.5 s), all within the 12000 ms duration.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "12000");
        for (int i = 0; i < 8; i++) {
            ShadowMediaMetadataRetriever.addFrame(path, i * 1500L * 1000, Bitmap.createBitmap(32, 48, Bitmap.Config.ARGB_8888));
        }
    }

    /**
     * Builds the publish screen and waits up to 10 s for eight cover views in `ll_content`. It
     * then requires exactly eight and a visible publish item in the toolbar.
     */
    private static ShortVideoPublishActivity publishScreen(Intent intent) throws InterruptedException {
        ShortVideoPublishActivity publish = Robolectric.buildActivity(ShortVideoPublishActivity.class, intent).setup().visible().get();
        LinearLayout covers = publish.findViewById(R.id.ll_content);
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && covers.getChildCount() < 8) idle();
        assertEquals(8, covers.getChildCount());
        assertTrue("publish shows in the toolbar", publish.findViewById(R.id.action_finish) != null && publish.findViewById(R.id.action_finish).isShown());
        return publish;
    }

    @Test
    public void recordPreviewPublishListsTheVideoUnderTheTopic() throws Exception {
        BackendServer server = signedIn();
        // The awaited text is an existing entry of topic 601 served by the backend, so the feed
        // has loaded before its upload button is used.
        Activity feed = feed(601, "说说入职第一年学到的事。");
        feed.findViewById(com.torleren.component_letmetalk.R.id.fab_upload).performClick();
        Intent record = Screens.awaitStarted(feed, 5000);
        assertEquals(ShortVideoRecordActivity.class.getName(), record.getComponent().getClassName());

        // Camera and microphone are granted before the recorder is built, so its creation already
        // sees the permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        ShortVideoRecordActivity recorder = Robolectric.buildActivity(ShortVideoRecordActivity.class, record).setup().visible().get();
        // Before any section is recorded, "done" must start nothing.
        recorder.findViewById(R.id.iv_complete).performClick();
        assertEquals("nothing recorded yet: done does nothing", null, shadowOf(recorder).getNextStartedActivity());
        // The first click starts a section and the second stops it, leaving one recorded section
        // for "done" to save.
        recorder.findViewById(R.id.cb_record).performClick();
        recorder.findViewById(R.id.cb_record).performClick();
        recorder.findViewById(R.id.iv_complete).performClick();
        Intent preview = Screens.awaitStarted(recorder, 5000);
        assertEquals(ShortVideoPreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The recorder finishes once it hands the saved file to the preview.
        assertTrue(recorder.isFinishing());
        String path = preview.getStringExtra(ShortVideoPreviewActivity.FILE_PATH);
        assertTrue(path, new File(path).isFile());
        assertEquals(601, ((LiveSubject) preview.getParcelableExtra("liveSubject")).getId());

        Activity previewScreen = Robolectric.buildActivity(ShortVideoPreviewActivity.class, preview).setup().visible().get();
        previewScreen.findViewById(R.id.tv_publish).performClick();
        Intent publishIntent = Screens.awaitStarted(previewScreen, 5000);
        assertEquals(ShortVideoPublishActivity.class.getName(), publishIntent.getComponent().getClassName());

        // The recorded path is only known from the preview intent, so its frames are registered
        // here, before the publish screen reads covers.
        recordedFrames(path);
        ShortVideoPublishActivity publish = publishScreen(publishIntent);
        ((EditText) publish.findViewById(R.id.ed_title)).setText("我的入职第一天");
        shadowOf(publish).clickMenuItem(R.id.action_finish);
        long end = System.currentTimeMillis() + 10000;
        // Polls the server's recorded "short_video" events for up to 10 s, re-reading the list on
        // each pass, until the upload arrives.
        List<JsonObject> videos = server.store().events("short_video");
        while (System.currentTimeMillis() < end && videos.isEmpty()) {
            idle();
            videos = server.store().events("short_video");
        }
        assertEquals(1, videos.size());
        assertEquals(601, videos.get(0).get("topic_id").getAsInt());
        assertEquals("我的入职第一天", videos.get(0).get("title").getAsString());
        assertEquals(1001, videos.get(0).get("uid").getAsInt());
        // The separate upload event must report a cover of nonzero size.
        assertTrue(server.store().events("short_video_upload").get(0).get("cover_size").getAsInt() > 0);

        // A new feed for the topic must list the title once the server has the video.
        List<String> texts = Screens.texts(feed(601, "我的入职第一天"));
        assertTrue(texts.toString(), texts.contains("我的入职第一天"));
    }

    /** Saving the preview puts the whole video into the gallery before the gallery entry is made visible. */
    @Test
    public void savingThePreviewPublishesTheWholeVideo() throws Exception {
        Backend.pointAppAt(RuntimeEnvironment.getApplication());
        File video = File.createTempFile("shortVideo", ".mp4");
        byte[] content = new byte[10000];
        // Fills 10 000 bytes with i cast to byte, so the values cycle, e.g. i=200 gives −56. A
        // truncated or partial copy then fails the comparison.
        for (int i = 0; i < content.length; i++) content[i] = (byte) i;
        java.nio.file.Files.write(video.toPath(), content);
        android.content.ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // A one-element array lets the anonymous stream below record into it.
        int[] publishedBeforeClose = {-1};
        java.io.ByteArrayOutputStream saved = new java.io.ByteArrayOutputStream() {
            @Override
            public void close() {
                // On close, records how many updates the resolver had seen. If the save's
                // visibility update came after the file was finished, this is 0.
                publishedBeforeClose[0] = shadowOf(resolver).getUpdateStatements().size();
            }
        };
        // The save's output goes to this in-memory stream at the first images entry Uri, so its
        // bytes can be compared afterwards.
        shadowOf(resolver).registerOutputStream(android.net.Uri.parse(
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), saved);

        Activity preview = Robolectric.buildActivity(ShortVideoPreviewActivity.class, ShortVideoPreviewActivity.createIntent(
                RuntimeEnvironment.getApplication(), new LiveSubject(), video.getPath(), true)).setup().visible().get();
        preview.findViewById(R.id.iv_save).performClick();
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && shadowOf(resolver).getUpdateStatements().isEmpty()) idle();

        // Exactly one update, none seen at close, and all 10 000 bytes written.
        assertEquals(1, shadowOf(resolver).getUpdateStatements().size());
        assertEquals("the entry is made visible only after its file is complete", 0, publishedBeforeClose[0]);
        assertTrue(java.util.Arrays.equals(content, saved.toByteArray()));
    }

    /** Without a title the screen says so and uploads nothing. */
    @Test
    public void publishWithoutTitleIsRefused() throws Exception {
        BackendServer server = signedIn();
        File video = File.createTempFile("shortVideo", ".mp4");
        LiveSubject topic = new LiveSubject();
        topic.setId(601);
        // Only metadata is registered; the temp file itself stays empty, since no upload should
        // happen.
        recordedFrames(video.getPath());
        ShortVideoPublishActivity publish = publishScreen(
                ShortVideoPublishActivity.createIntent(RuntimeEnvironment.getApplication(), topic, video.getPath()));
        EditText title = publish.findViewById(R.id.ed_title);
        // `Screens.onScreen` must hold for the title box and its hint must be non-empty.
        assertTrue("the title box says what it is for", Screens.onScreen(title) && title.getHint().length() > 0);
        title.setText("");
        shadowOf(publish).clickMenuItem(R.id.action_finish);
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals(publish.getString(R.string.uploadVideo_emptyTitle),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Another idle gives any upload a chance to be sent before the server's request log is
        // checked for none.
        idle();
        assertEquals(0, server.requestsTo("liveTopic/uploadVideo").size());
    }

    /** A signed-out user with a title and a cover is sent to sign in; nothing is uploaded. */
    @Test
    public void publishSignedOutOpensLogin() throws Exception {
        // No `signedIn()` here; the user holder was cleared by the `@After` of any earlier test.
        BackendServer server = Backend.pointAppAt(RuntimeEnvironment.getApplication());
        File video = File.createTempFile("shortVideo", ".mp4");
        recordedFrames(video.getPath());
        ShortVideoPublishActivity publish = publishScreen(
                ShortVideoPublishActivity.createIntent(RuntimeEnvironment.getApplication(), new LiveSubject(), video.getPath()));
        ((EditText) publish.findViewById(R.id.ed_title)).setText("我的入职第一天");
        shadowOf(publish).clickMenuItem(R.id.action_finish);
        idle();
        // The login screen is started through the application, so it is read from the
        // application's started activities.
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(login);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(0, server.requestsTo("liveTopic/uploadVideo").size());
    }

    /** A video whose later frames can't be read still offers its eight covers, those with the placeholder. */
    @Test
    public void unreadableFramesStillGetACover() throws Exception {
        Backend.pointAppAt(RuntimeEnvironment.getApplication());
        File video = File.createTempFile("shortVideo", ".mp4");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "12000");
        // Only four frames (0 to 4.5 s) are registered. `publishScreen` still requires all eight
        // cover views, so the later four are filled without a readable frame.
        for (int i = 0; i < 4; i++) {
            ShadowMediaMetadataRetriever.addFrame(video.getPath(), i * 1500L * 1000, Bitmap.createBitmap(32, 48, Bitmap.Config.ARGB_8888));
        }
        publishScreen(ShortVideoPublishActivity.createIntent(RuntimeEnvironment.getApplication(), new LiveSubject(), video.getPath()));
    }
}
