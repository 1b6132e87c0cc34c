/*
 * Exercises the image-share route under Robolectric. Each test points the app at a local
 * `BackendServer` and calls `SdkProvider.getSdk()`. It then navigates ARouter's "/view/shareImage"
 * with a "preview" URL on that server and builds the `ImagePictureShareActivity` from the intent
 * the navigation recorded. The tests then work through the "ShareFragment" board. Tapping
 * `share_qq` must raise a "not installed" toast without finishing the screen. A recreate must
 * leave exactly one board. The native choice must start a chooser whose inner send intent streams
 * the gallery Uri registered in the shadow content resolver.
 */
package com.torleren.ui.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torleren.base.app.SdkProvider;
import com.torleren.testing.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.BackendServer;

/**
 * Picture share: a web page's image (the JS bridge's showImage → /view/shareImage) opens the picture with its share
 * board; sharing to QQ on the Umeng stand-in answers that QQ is not installed and the board stays.
 */
@RunWith(RobolectricTestRunner.class)
public class PictureShareTest {
    /**
     * JUnit runs this after every test, pass or fail, so the Glide tag state handled by `Backend`
     * is reset before the next test in the same process.
     */
    @After
    public void resetGlideTag() throws ReflectiveOperationException {
        Backend.resetGlideTag();
    }

    @Test
    public void webImageOpensThePictureWithItsShareBoard() {
        Application app = RuntimeEnvironment.getApplication();
        // The returned server's `apiUrl()` is the base of the preview URL below, so the picture is
        // requested from this server.
        BackendServer server = Backend.pointAppAt(app);
        // Called for its effect only; the returned SDK object is not kept.
        SdkProvider.getSdk();
        // Navigating with the application as context does not run the screen under Robolectric.
        // The start is only recorded, and `getNextStartedActivity()` on the next line reads it
        // back and consumes it.
        ARouter.getInstance().build("/view/shareImage").withString("preview", server.apiUrl() + "img/logo.png").navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("the route opens a screen", intent);
        assertEquals(ImagePictureShareActivity.class.getName(), intent.getComponent().getClassName());
        // `setup()` drives create, start, postCreate and resume. `visible()` attaches the window,
        // so views are laid out and the heights checked below are nonzero.
        ImagePictureShareActivity screen = Robolectric.buildActivity(ImagePictureShareActivity.class, intent).setup().visible().get();
        // Running the main looper's queued work lets the board fragment's pending transaction
        // commit before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(screen.findViewById(com.torleren.component_base.R.id.iv_content));
        Fragment board = screen.getSupportFragmentManager().findFragmentByTag("ShareFragment");
        // `instanceof` is false for null, so a missing fragment fails here too. A non-null
        // `getView()` shows the board's view was created.
        assertTrue("the share board shows", board instanceof ImageShareBoardDialogFragment && board.getView() != null);

        // the choice shows its word inside the window
        android.widget.TextView qq = board.getView().findViewById(com.torleren.component_base.R.id.share_qq);
        // `at[1]` receives the label's top in window coordinates. Top plus height must not pass
        // the decor view's bottom. For example, a top of 1700 with height 60 in a 1776-high window
        // gives 1760 ≤ 1776 and passes.
        int[] at = new int[2];
        qq.getLocationInWindow(at);
        assertTrue(qq.getText().length() > 0 && qq.getHeight() > 0 && at[1] + qq.getHeight() <= screen.getWindow().getDecorView().getHeight());
        qq.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The message is the toast text, so a failure shows what was shown. If no toast was shown,
        // the message reads "null" and the `toString()` in the condition throws.
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), ShadowToast.getTextOfLatestToast().toString().endsWith("is not installed"));
        // The screen must not be finishing after the click, so the board remains usable.
        assertTrue("the board stays for another choice", !screen.isFinishing());
    }

    /** Turning the phone keeps one share board: the restored board is not joined by a second. */
    @Test
    public void turningThePhoneKeepsOneShareBoard() {
        Application app = RuntimeEnvironment.getApplication();
        BackendServer server = Backend.pointAppAt(app);
        SdkProvider.getSdk();
        ARouter.getInstance().build("/view/shareImage").withString("preview", server.apiUrl() + "img/logo.png").navigation(app);
        ActivityController<ImagePictureShareActivity> controller =
                Robolectric.buildActivity(ImagePictureShareActivity.class, shadowOf(app).getNextStartedActivity()).setup().visible();
        shadowOf(Looper.getMainLooper()).idle();
        // `recreate()` destroys and rebuilds the activity. The fragment manager restores its saved
        // fragments, so the restored board is present without any new one being added.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        // Counts every board instance instead of using `findFragmentByTag`, which returns a single
        // fragment and would hide a duplicate added under the same tag.
        int boards = 0;
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof ImageShareBoardDialogFragment) boards++;
        }
        assertEquals(1, boards);
    }

    /** Sharing to other apps hands them the picture just saved to the gallery, not the whole gallery. */
    @Test
    public void nativeShareSendsTheSavedPicture() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        BackendServer server = Backend.pointAppAt(app);
        SdkProvider.getSdk();
        ARouter.getInstance().build("/view/shareImage").withString("preview", server.apiUrl() + "img/logo.png").navigation(app);
        ImagePictureShareActivity screen = Robolectric.buildActivity(ImagePictureShareActivity.class, shadowOf(app).getNextStartedActivity()).setup().visible().get();
        android.view.View progress = screen.findViewById(com.torleren.component_base.R.id.pb_progressBar);
        // Polls for up to 10 s of wall-clock time, sleeping 20 ms between looper idles, until the
        // progress bar leaves VISIBLE. The sleep gives work outside the main looper real time. The
        // loop ends silently at the deadline and leaves later asserts to fail.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end && progress.getVisibility() == android.view.View.VISIBLE; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The Uri the test expects the first image entry in the gallery to get. Registering an
        // output stream for it lets the save write its bytes into memory.
        android.net.Uri saved = android.net.Uri.parse(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1");
        shadowOf(app.getContentResolver()).registerOutputStream(saved, new java.io.ByteArrayOutputStream());
        Fragment board = screen.getSupportFragmentManager().findFragmentByTag("ShareFragment");
        // The native-share choice saves the picture and then starts the system chooser, which the
        // loop below waits for.
        board.getView().findViewById(com.torleren.component_base.R.id.share_platformNative).performClick();
        Intent chooser = null;
        // Same 10 s polling; `getNextStartedActivity()` consumes what it returns, so the loop
        // stops on the first started intent.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end && chooser == null; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            chooser = shadowOf(screen).getNextStartedActivity();
        }
        assertNotNull("the chooser opens", chooser);
        // A chooser intent wraps the real send intent in `EXTRA_INTENT`. Its `EXTRA_STREAM` must
        // be the single saved Uri.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(saved, send.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
