/*
 * Drives the preview, trim, edit and publish chain with Robolectric. A five-byte temp file gets a
 * 12000 ms duration and one frame in `ShadowMediaMetadataRetriever`. The edit button, trim "next",
 * a filter choice and "done" are clicked in turn, and each started intent is captured with
 * `Screens.awaitStarted` and used to build the next screen. The final publish intent must carry
 * topic 601 and the forward-result flag. Its file path must be new but hold the original bytes.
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
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.torleren.base.app.AppServiceLocator;
import com.torleren.bean.liveTopic.LiveSubject;
import com.torleren.component_ugc.R;
import com.torleren.testing.Backend;
import com.torleren.testing.Screens;
import com.torleren.ui.shortVideo.preview.ShortVideoEditActivity;
import com.torleren.ui.shortVideo.preview.ShortVideoPreviewActivity;
import com.torleren.ui.shortVideo.preview.ShortVideoTrimActivity;
import com.torleren.ui.uploadVideo.ShortVideoPublishActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;

/**
 * Editing a short video: the trim screen's "next" opens the edit screen with the trimmed copy; a filter is picked from
 * the editor's built-in list, and "done" saves the edited video and hands it, with the topic, to the publish screen.
 */
@RunWith(RobolectricTestRunner.class)
public class EditShortVideoTest {
    /**
     * Clears any signed-in user and resets `Backend`'s Glide tag after each test, so shared app
     * state does not carry over.
     */
    @After
    public void resetGlideTag() throws ReflectiveOperationException {
        AppServiceLocator.getUserHolder().updateUser(null);
        Backend.resetGlideTag();
    }

    @Test
    public void trimNextOpensEditWhoseDoneHandsTheFilteredVideoToPublish() throws Exception {
        Backend.pointAppAt(RuntimeEnvironment.getApplication());
        // Any bytes will do; only their identity matters, because the published file is compared
        // byte for byte with this one.
        File video = File.createTempFile("shortVideo", ".mp4");
        Files.write(video.toPath(), new byte[]{1, 2, 3, 4, 5});
        // The shadow retriever answers per path. It reports 12000 ms and a 32×48 frame at time 0
        // for this file only.
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "12000");
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 0, Bitmap.createBitmap(32, 48, Bitmap.Config.ARGB_8888));
        LiveSubject topic = new LiveSubject();
        // Topic 601 must survive every hop and is checked on the publish intent at the end.
        topic.setId(601);

        Activity preview = Robolectric.buildActivity(ShortVideoPreviewActivity.class, ShortVideoPreviewActivity.createIntent(
                RuntimeEnvironment.getApplication(), topic, video.getPath(), true)).setup().visible().get();
        preview.findViewById(R.id.iv_edit).performClick();
        Intent trimIntent = Screens.awaitStarted(preview, 5000);
        ShortVideoTrimActivity trim = Robolectric.buildActivity(ShortVideoTrimActivity.class, trimIntent).setup().visible().get();
        // Selects the toolbar's next-step item as if tapped, which saves the trimmed copy and
        // starts the edit screen.
        shadowOf(trim).clickMenuItem(R.id.action_nextStep);
        Intent editIntent = Screens.awaitStarted(trim, 5000);
        assertNotNull(editIntent);
        assertEquals(ShortVideoEditActivity.class.getName(), editIntent.getComponent().getClassName());

        ShortVideoEditActivity edit = Robolectric.buildActivity(ShortVideoEditActivity.class, editIntent).setup().visible().get();
        edit.findViewById(R.id.iv_filter).performClick();
        AlertDialog filters = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = filters.getListView();
        ListAdapter items = list.getAdapter();
        int candy = -1;
        // Scans every row and keeps the index of the row equal to "candy". The index stays −1 if
        // no row matches, which the next assert rejects.
        for (int i = 0; i < items.getCount(); i++) if ("candy".equals(items.getItem(i))) candy = i;
        assertTrue("the built-in filters are listed", candy >= 0);
        // Clicks the row's own view at its position, with id equal to position, as a tap would.
        // The dialog then closes, which the next assert checks.
        list.performItemClick(items.getView(candy, null, list), candy, candy);
        assertFalse(filters.isShowing());
        // Reads the private `mShortVideoEditor` field by reflection, then its `builtinFilter`
        // field, to see the chosen name reached the editor.
        assertEquals("candy", ReflectionHelpers.<String>getField(ReflectionHelpers.getField(edit, "mShortVideoEditor"), "builtinFilter"));

        shadowOf(edit).clickMenuItem(R.id.action_finish);
        Intent publish = Screens.awaitStarted(edit, 5000);
        assertNotNull(publish);
        assertEquals(ShortVideoPublishActivity.class.getName(), publish.getComponent().getClassName());
        assertTrue(edit.isFinishing());
        // With `FLAG_ACTIVITY_FORWARD_RESULT`, a result set by the publish screen goes to whoever
        // started the edit screen, which finishes itself here.
        assertTrue((publish.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0);
        assertEquals(601, ((LiveSubject) publish.getParcelableExtra("liveSubject")).getId());
        File saved = new File(publish.getStringExtra("filePath"));
        // The saved video must be a different file from the trimmed copy the edit screen received,
        // yet byte-identical to the original.
        assertFalse(saved.getPath().equals(editIntent.getStringExtra("filePath")));
        assertArrayEquals(Files.readAllBytes(video.toPath()), Files.readAllBytes(saved.toPath()));
    }
}
