/*
 * Tests the manage-space screen's player-cache entry against a real directory under the app's
 * files dir. One test writes 4096 bytes and checks that the shown size matches, then confirms the
 * dialog and checks that the size reads zero and the directory is gone. The other test cancels the
 * dialog and checks that the file survives. The @Before hook sets the shared app field and points
 * it at the stub backend. await polls because the size and the clearing report back through the
 * main looper.
 */
package com.torleren.ui.preference;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.text.format.Formatter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.torleren.component_list.R;
import com.torleren.testing.Backend;
import com.torleren.ui.preference.manageSpace.ManageSpaceActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

/** Settings -> manage space: the player cache's size shows, and clearing it (after the confirm dialog) empties it. */
@RunWith(RobolectricTestRunner.class)
public class ManageSpaceTest {
    @org.junit.After
    public void resetGlideTag() throws ReflectiveOperationException {
        // Runs after every test so the Glide state that Backend.resetGlideTag clears is not left
        // for the next test.
        com.torleren.testing.Backend.resetGlideTag();
    }

    /**
     * The current test's application, set in pointAtBackend before each test and used for file
     * paths and formatting.
     */
    private Application app;

    @Before
    public void pointAtBackend() {
        app = RuntimeEnvironment.getApplication();
        Backend.pointAppAt(app);
    }

    /**
     * Polls for up to 5 s. Each pass runs all pending main-looper work, checks the condition, then
     * sleeps 20 ms so background threads can progress. It returns false on timeout, so callers
     * fail with their message instead of hanging.
     */
    private static boolean await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        return false;
    }

    @Test
    public void clearingThePlayerCacheEmptiesIt() throws Exception {
        // The screen measures and clears this directory, so both tests' expectations depend on
        // this exact location.
        File cache = new File(app.getFilesDir(), "sohuCache");
        cache.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(cache, "segment.ts"))) {
            out.write(new byte[4096]);
        }
        // The settings screen opens it with an explicit intent (MainPreferencePresenter's "manageSpace" preference).
        ManageSpaceActivity screen = Robolectric.buildActivity(ManageSpaceActivity.class,
                new Intent(app, ManageSpaceActivity.class)).setup().get();
        TextView size = screen.findViewById(R.id.valsa_ro_cache_size);
        // formatFileSize renders the byte count the way the app's locale does, so the expected
        // text matches the screen's formatting; 4096 bytes is the single file written above.
        String full = Formatter.formatFileSize(app, 4096);
        assertTrue("the cache size shows: " + size.getText(), await(() -> full.contentEquals(size.getText())));

        screen.findViewById(R.id.valsa_ro_cache).performClick();
        // getLatestDialog returns the dialog the click just showed; the cast expects the AppCompat
        // AlertDialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        String empty = Formatter.formatFileSize(app, 0);
        // The expected text is the formatted form of 0 bytes, not an empty string.
        assertTrue("the size drops to nothing: " + size.getText(), await(() -> empty.contentEquals(size.getText())));
        // The directory itself must be gone, not just emptied.
        assertFalse(cache.exists());
    }

    @Test
    public void cancellingTheDialogKeepsTheCache() throws Exception {
        File cache = new File(app.getFilesDir(), "sohuCache");
        cache.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(cache, "segment.ts"))) {
            out.write(new byte[1024]);
        }
        ManageSpaceActivity screen = Robolectric.buildActivity(ManageSpaceActivity.class,
                new Intent(app, ManageSpaceActivity.class)).setup().get();
        screen.findViewById(R.id.valsa_ro_cache).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs any work queued by the negative button before the file is checked, so a deletion it
        // scheduled would have taken effect.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(new File(cache, "segment.ts").exists());
    }
}
