/*
 * Drives the music-mix dialog of the short-video edit screen. `openEditScreen` walks preview, trim
 * and edit as the app does. The test then registers durations for the trimmed copy and for the
 * imported song, answers the system picker with a content Uri backed by four bytes, and waits
 * until the editor's mix file is set. It reads the editor's private mix fields by reflection
 * through `mixVolume` and `mixRange` to check the starting volumes and range, then moves both seek
 * bars and checks the new values and labels.
 */
package com.torleren.ui.shortVideo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.qiniu.pili.droid.shortvideo.PLShortVideoEditor;
import com.torleren.base.app.AppServiceLocator;
import com.torleren.bean.liveTopic.LiveSubject;
import com.torleren.component_ugc.R;
import com.torleren.component_ugc.databinding.DialogAudioMixBinding;
import com.torleren.testing.Backend;
import com.torleren.testing.Screens;
import com.torleren.ui.shortVideo.preview.ShortVideoEditActivity;
import com.torleren.ui.shortVideo.preview.ShortVideoPreviewActivity;
import com.torleren.ui.shortVideo.preview.ShortVideoTrimActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/**
 * Mixing music into a short video: the edit screen's mix button opens the mix dialog, whose pick button asks the
 * system for an audio document; the picked music is copied into the app and handed to the editor with the dialog's
 * volumes, and the bars' moves reach the editor.
 */
@RunWith(RobolectricTestRunner.class)
public class MixShortVideoAudioTest {
    /**
     * Signs out and resets `Backend`'s Glide tag after each test, so shared app state does not
     * carry over.
     */
    @After
    public void resetGlideTag() throws ReflectiveOperationException {
        AppServiceLocator.getUserHolder().updateUser(null);
        Backend.resetGlideTag();
    }

    /**
     * Sleeps 20 ms of real time, then advances the main looper by 60 ms, running the tasks that
     * fall due.
     */
    private static void idle() throws InterruptedException {
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
    }

    /** From the preview through the trim screen's "next" to the edit screen, as the app goes. */
    private static ShortVideoEditActivity openEditScreen(File video) throws InterruptedException {
        LiveSubject topic = new LiveSubject();
        topic.setId(601);
        Activity preview = Robolectric.buildActivity(ShortVideoPreviewActivity.class, ShortVideoPreviewActivity.createIntent(
                RuntimeEnvironment.getApplication(), topic, video.getPath(), true)).setup().visible().get();
        preview.findViewById(R.id.iv_edit).performClick();
        ShortVideoTrimActivity trim = Robolectric.buildActivity(ShortVideoTrimActivity.class,
                Screens.awaitStarted(preview, 5000)).setup().visible().get();
        shadowOf(trim).clickMenuItem(R.id.action_nextStep);
        Intent edit = Screens.awaitStarted(trim, 5000);
        assertNotNull(edit);
        return Robolectric.buildActivity(ShortVideoEditActivity.class, edit).setup().visible().get();
    }

    @Test
    public void pickedMusicAndMovedBarsReachTheEditor() throws Exception {
        Backend.pointAppAt(RuntimeEnvironment.getApplication());
        File video = File.createTempFile("shortVideo", ".mp4");
        Files.write(video.toPath(), new byte[]{1, 2, 3, 4, 5});
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "12000");
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 0, Bitmap.createBitmap(32, 48, Bitmap.Config.ARGB_8888));
        ShortVideoEditActivity edit = openEditScreen(video);
        // the trimmed copy the edit screen works on is as long as the video
        String trimmed = edit.getIntent().getStringExtra("filePath");
        // Shadow metadata is keyed by path, so the trimmed copy needs its own 12000 ms duration
        // for the mix range to span the video.
        ShadowMediaMetadataRetriever.addMetadata(trimmed, MediaMetadataRetriever.METADATA_KEY_DURATION, "12000");
        // Reads the edit screen's private editor by reflection so its mix fields can be checked
        // below.
        PLShortVideoEditor editor = ReflectionHelpers.getField(edit, "mShortVideoEditor");

        edit.findViewById(R.id.iv_mix).performClick();
        idle();
        DialogFragment dialog = (DialogFragment) edit.getSupportFragmentManager().findFragmentByTag("VideoMixEdit");
        assertNotNull(dialog);
        // `findBinding` returns the data binding attached to the dialog's root view, which gives
        // typed access to its bars and labels.
        DialogAudioMixBinding bars = DataBindingUtil.findBinding(dialog.requireView());
        // no music yet: only the pick button works
        assertFalse(bars.voiceSeekBar.isEnabled());
        assertTrue(bars.changeIcon.isEnabled());

        // the system picker answers with a 30 s song
        Uri song = Uri.parse("content://com.android.providers.media.documents/document/song.mp3");
        byte[] music = {7, 8, 9, 10};
        // Opening this Uri through the resolver yields the four music bytes.
        shadowOf(edit.getContentResolver()).registerInputStream(song, new ByteArrayInputStream(music));
        // The expected copy sits in `cache/import` under the Uri's last segment. Its 30000 ms
        // duration is registered before the pick, so it can be read when the copy is made.
        File imported = new File(new File(edit.getCacheDir(), "import"), "song.mp3");
        ShadowMediaMetadataRetriever.addMetadata(imported.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "30000");
        bars.changeIcon.performClick();
        idle();
        // The pick is started for a result, wrapped in a chooser. The real `ACTION_OPEN_DOCUMENT`
        // request is the chooser's `EXTRA_INTENT`.
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        Intent asked = pick.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, asked.getAction());
        assertEquals("audio/*", asked.getType());
        // Delivers RESULT_OK with the song Uri for the request that started `pick.intent`.
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(song));
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end && ReflectionHelpers.<String>getField(editor, "audioMixFile") == null) idle();
        assertEquals(imported.getPath(), ReflectionHelpers.<String>getField(editor, "audioMixFile"));
        assertArrayEquals(music, Files.readAllBytes(imported.toPath()));
        idle();
        // the dialog's starting volumes (100 % and 30 %) and the song from its start, for the video's length
        assertArrayEquals(new float[]{1f, 0.3f}, mixVolume(editor), 0.001f);
        // The mix starts at 0 and ends at 12000 ms, the trimmed copy's length.
        assertArrayEquals(new long[]{0, 12000}, mixRange(editor));
        assertTrue(bars.voiceSeekBar.isEnabled());
        // The background bar's max is the song's 30000 ms length.
        assertEquals(30000, bars.backgroundSeekBar.getMax());

        // Voice progress 60 gives a foreground volume of 0.6. Background progress 3000 moves the
        // range to 3000–15000, keeping its 12000 ms length.
        bars.voiceSeekBar.setProgress(60);
        bars.backgroundSeekBar.setProgress(3000);
        idle();
        assertArrayEquals(new float[]{0.6f, 0.3f}, mixVolume(editor), 0.001f);
        assertArrayEquals(new long[]{3000, 15000}, mixRange(editor));
        assertEquals("60%", bars.voiceValueText.getText().toString());
        // 3000 of the bar's 30000 is 10 %, the text this label must show.
        assertEquals("10%", bars.originalValueText.getText().toString());
    }

    // What the editor stand-in keeps of the mix settings (the SDK has no getters for them).
    private static float[] mixVolume(PLShortVideoEditor editor) {
        // Reads the foreground volume first, then the background one.
        return new float[]{ReflectionHelpers.<Float>getField(editor, "audioMixFgVolume"), ReflectionHelpers.<Float>getField(editor, "audioMixBgVolume")};
    }

    private static long[] mixRange(PLShortVideoEditor editor) {
        // Begin and end of the mix range, in milliseconds.
        return new long[]{ReflectionHelpers.<Long>getField(editor, "audioMixBeginMs"), ReflectionHelpers.<Long>getField(editor, "audioMixEndMs")};
    }
}
