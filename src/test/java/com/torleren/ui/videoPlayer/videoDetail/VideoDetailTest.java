/*
 * Tests the video detail screen under Robolectric against a stub backend. Most tests call open(),
 * which points the app at the server and launches the activity with an "id" extra; they then step
 * the main looper with idleUntil until texts or the player fragment appear. The player fragment is
 * looked up by the tag "BaseMediaViewFragment", and its class shows which mode the screen chose:
 * full video, trial-limited or audio. Signing in goes through the app's password login API into
 * the user holder, and tests that sign in clear it in finally. Helpers tap views by their text and
 * find the share dialog among child fragments.
 */
package com.torleren.ui.videoPlayer.videoDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.torleren.base.app.AppServiceLocator;
import com.torleren.bean.video.VideoAndDownloadInfo;
import com.torleren.testing.Backend;
import com.torleren.testing.Screens;
import com.torleren.ui.videoPlayer.videoDetail.videoView.AudioPlayerAccessoryFragment;
import com.torleren.ui.videoPlayer.videoDetail.videoView.LimitVideoAccessoryMediaViewFragment;
import com.torleren.ui.videoPlayer.videoDetail.videoView.VideoAccessoryMediaViewFragment;
import com.torleren.ui.videoPlayer.videoView.BaseAccessoryMediaViewFragment;
import com.torleren.ui.videoPlayer.videoView.accessory.controller.PlayerStateAccessoryFragment;
import com.torleren.ui.videoPlayer.videoView.render.VideoResolutionPlayConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.BackendServer;

/**
 * The video detail screen (IjkVideoDetailActivity) opened by a video id, as the video gateway opens it; the detail
 * comes from the server and the player (ijkplayer stand-in) is handed the video's url.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailTest {

    /**
     * Reassigned to whatever Backend.pointAppAt returns each time open() or a test points the app.
     */
    private BackendServer server;

    /**
     * Steps virtual time in 50 ms slices, sleeping 20 ms of real time between them so background
     * calls can finish. It returns false at the wall-clock deadline, and with () -> false it idles
     * for the full span.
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

    /** A fresh process per test: the app's start sets Glide's view tag id, which Glide allows once per process. */
    @After
    public void resetGlideTag() throws Exception {
        com.torleren.testing.Backend.resetGlideTag();
    }

    /**
     * setup() brings the activity to resumed. The controller is not kept, so activities opened
     * here are never destroyed by the test.
     */
    private IjkVideoDetailActivity open(int id) {
        Context app = RuntimeEnvironment.getApplication();
        server = Backend.pointAppAt(app);
        Intent intent = new Intent(app, IjkVideoDetailActivity.class).putExtra("id", id);
        return Robolectric.buildActivity(IjkVideoDetailActivity.class, intent).setup().get();
    }

    private static BaseAccessoryMediaViewFragment<?, ?> player(IjkVideoDetailActivity activity) {
        // Returns null when nothing carries the tag or the tagged fragment is of another type, so
        // instanceof checks on the result are false until the player exists.
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag("BaseMediaViewFragment");
        return f instanceof BaseAccessoryMediaViewFragment ? (BaseAccessoryMediaViewFragment<?, ?>) f : null;
    }

    @Test
    public void theDetailLoadsFromTheServerAndThePlayerGetsTheVideo() throws Exception {
        IjkVideoDetailActivity activity = open(1);
        // The title's arrival shows the detail response has been bound.
        assertTrue(idleUntil(() -> String.join("\n", Screens.texts(activity)).contains("如何在三分钟内讲清一件事"), 8000));
        String texts = String.join("\n", Screens.texts(activity));
        assertTrue(texts, texts.contains("林知远"));
        assertTrue("the publisher's name beside its icon: " + texts, texts.contains("青灯书院"));
        assertTrue("related videos", texts.contains("会议中的倾听技巧"));
        // The view must not be shown, rather than merely blank, so it takes no space.
        assertTrue("iv_show, which no code sets, leaves no empty gap", !activity.findViewById(com.torleren.component_video.R.id.iv_show).isShown());

        assertTrue(idleUntil(() -> player(activity) != null, 5000));
        assertTrue(player(activity) instanceof VideoAccessoryMediaViewFragment);
        // the player on top at 16:9, the tabs under it
        View box = activity.findViewById(com.torleren.component_media.R.id.videoDetail_qCloudVideoView_master);
        // 16:9 check. For a width of 320, 320 * 9 / 16 = 180, so the height must be 179 to 181;
        // the one-pixel slack absorbs integer rounding.
        assertTrue(box.getWidth() + "x" + box.getHeight(), box.getWidth() > 0 && Math.abs(box.getWidth() * 9 / 16 - box.getHeight()) <= 1);
        int[] tabs = new int[2];
        activity.findViewById(com.torleren.component_video.R.id.tabs).getLocationInWindow(tabs);
        // The tabs must start at or below the player's bottom edge and have a nonzero height.
        assertTrue(tabs[1] >= box.getBottom() && activity.findViewById(com.torleren.component_video.R.id.tabs).getHeight() > 0);
        VideoResolutionPlayConfig config = (VideoResolutionPlayConfig) player(activity).requireRenderFragment().getPlayConfig();
        // The URL the player receives is the server's API base plus the media path.
        assertEquals(server.apiUrl() + "media/video1.mp4", config.getVideoResolution().getOriginal());
        // Off Wi-Fi the player waits for the user: its play icon shows with its art, no loading logo over it.
        View state = player(activity).getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PlayerStateAccessoryFragment).findFirst().get().requireView();
        // The play button must be on screen with a drawable loaded.
        ImageView play = state.findViewById(com.torleren.component_media.R.id.iv_play);
        assertTrue(Screens.onScreen(play) && play.getDrawable() != null);
        // The loading indicator stays hidden while the player waits.
        assertTrue(!state.findViewById(com.torleren.component_media.R.id.iv_progress).isShown());
        // the bottom bar's actions read as short words, each on one line
        String[] words = {"Like", "Comment", "Chat", "Save", "Share"};
        // The ids are in the same order as words, so index i pairs each view with its expected
        // label.
        int[] ids = {com.torleren.component_video.R.id.cb_videoToolbar_like, com.torleren.component_video.R.id.tv_videoToolbar_comment,
                com.torleren.component_video.R.id.tv_videoToolbar_chat, com.torleren.component_video.R.id.tv_videoToolbar_offline,
                com.torleren.component_video.R.id.tv_videoToolbar_share};
        for (int i = 0; i < ids.length; i++) {
            TextView action = activity.findViewById(ids[i]);
            assertEquals(words[i], action.getText().toString());
            // A line count of 1 shows the label did not wrap.
            assertEquals(words[i], 1, action.getLineCount());
        }
    }

    @Test
    public void leavingTheDetailReportsTheViewWithItsPage() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        server = Backend.pointAppAt(app);
        // The controller is kept here, unlike in open(), so the test can destroy the activity.
        org.robolectric.android.controller.ActivityController<IjkVideoDetailActivity> detail =
                Robolectric.buildActivity(IjkVideoDetailActivity.class, new Intent(app, IjkVideoDetailActivity.class).putExtra("id", 1)).setup();
        assertTrue(idleUntil(() -> player(detail.get()) != null, 8000));
        // Leaving the screen is what sends the report checked below.
        detail.pause().stop().destroy();
        assertTrue(idleUntil(() -> !server.store().events("launchSource").isEmpty(), 5000));
        // The report names video 1 and the detail activity's class as its page.
        assertEquals(1, server.store().events("launchSource").get(0).get("vid").getAsInt());
        assertEquals(IjkVideoDetailActivity.class.getName(), server.store().events("launchSource").get(0).get("currentPageName").getAsString());
    }

    @Test
    public void theAudioModesBackToVideoButtonReturnsToTheVideo() throws Exception {
        IjkVideoDetailActivity activity = open(1);
        assertTrue(idleUntil(() -> player(activity) instanceof VideoAccessoryMediaViewFragment, 8000));
        // This control switches the screen to the audio player.
        activity.findViewById(com.torleren.component_video.R.id.iv_audio).performClick();
        // Waits for both the audio fragment and its back-to-video button.
        assertTrue(idleUntil(() -> player(activity) instanceof AudioPlayerAccessoryFragment
                && activity.findViewById(com.torleren.component_media.R.id.tv_AvSwitch) != null, 5000));
        // A false condition means this idles the full 900 ms before the button is read.
        idleUntil(() -> false, 900);
        TextView back = activity.findViewById(com.torleren.component_media.R.id.tv_AvSwitch);
        assertTrue(Screens.onScreen(back) && back.getText().length() > 0);
        back.performClick();
        assertTrue(idleUntil(() -> player(activity) instanceof VideoAccessoryMediaViewFragment, 5000));
    }

    @Test
    public void anUnboughtPricedVideoPlaysOnlyItsTrialUnlessBoughtOrVip() throws Exception {
        // Signed out, priced video 5 gets the trial-limited player.
        IjkVideoDetailActivity unbought = open(5);
        assertTrue(idleUntil(() -> player(unbought) != null, 8000));
        assertTrue(player(unbought).getClass().getName(), player(unbought) instanceof LimitVideoAccessoryMediaViewFragment);

        // Its pay type is free for VIPs: a VIP plays it in full without buying it.
        AppServiceLocator.getUserHolder().updateUser(
                AppServiceLocator.getUserAccountApi().loginWithPassword("13800000001", "pass1234").blockingGet().getContent());
        // Marks the VIP purchase for user 1001, which the password login above signs in.
        server.markPaid("vip", "1001");
        try {
            IjkVideoDetailActivity vip = open(5);
            assertTrue(idleUntil(() -> player(vip) != null, 8000));
            assertTrue(player(vip).getClass().getName(), player(vip) instanceof VideoAccessoryMediaViewFragment);
            // The video itself is still unbought, so full play here comes from the VIP status
            // alone.
            assertTrue(!server.store().isPaid("video", "5"));
        } finally {
            // Signs out again so the last case runs with no user.
            AppServiceLocator.getUserHolder().updateUser(null);
        }

        // Buying the video alone, still signed out, must also unlock full play.
        server.markPaid("video", "5");
        IjkVideoDetailActivity bought = open(5);
        assertTrue(idleUntil(() -> player(bought) != null, 8000));
        assertTrue(player(bought).getClass().getName(), player(bought) instanceof VideoAccessoryMediaViewFragment);
    }

    /** Taps the visible view showing exactly this text. */
    private static void tap(android.app.Activity activity, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // With FIND_VIEWS_WITH_TEXT, a TextView matches when its text contains the search text,
        // ignoring case. The first shown match with a clickable ancestor wins.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            // Hidden matches, such as views in other tabs, are skipped.
            if (!v.isShown()) continue;
            // The row or button holding the text takes the tap.
            for (View h = v; h != null; h = h.getParent() instanceof View ? (View) h.getParent() : null) {
                if (h.hasOnClickListeners()) {
                    h.performClick();
                    return;
                }
            }
        }
        // Fails when no shown view with that text has a clickable view at or above it.
        throw new AssertionError("nothing shows " + text);
    }

    @Test
    public void theCommentsTabListsTheVideosComments() throws Exception {
        IjkVideoDetailActivity activity = open(1);
        assertTrue(idleUntil(() -> String.join("\n", Screens.texts(activity)).contains("如何在三分钟内讲清一件事"), 8000));
        // Switches to the comments tab.
        tap(activity, "Comment");
        // Newest first: the latest seeded comment of video 1 and its author head the list.
        assertTrue(idleUntil(() -> String.join("\n", Screens.texts(activity)).contains("例子很实用。"), 8000));
        assertTrue(String.join("\n", Screens.texts(activity)).contains("阿泽"));
        // each row's reply button shows its art beside the comment
        ImageView reply = activity.findViewById(com.torleren.component_video.R.id.iv_reply);
        assertTrue(Screens.onScreen(reply) && reply.getDrawable() != null);
    }

    @Test
    public void aSignedInUserPostsAComment() throws Exception {
        server = Backend.pointAppAt(RuntimeEnvironment.getApplication());
        AppServiceLocator.getUserHolder().updateUser(
                AppServiceLocator.getUserAccountApi().loginWithPassword("13800000001", "pass1234").blockingGet().getContent());
        try {
            IjkVideoDetailActivity activity = open(3);
            assertTrue(idleUntil(() -> player(activity) != null, 8000));
            // "Chat" opens the comment input dialog.
            tap(activity, "Chat");
            // Lets the dialog show before getLatestDialog reads it.
            idleUntil(() -> false, 200);
            Dialog dialog = ShadowDialog.getLatestDialog();
            EditText input = dialog.findViewById(com.torleren.component_base.R.id.ed_input);
            TextView send = dialog.findViewById(com.torleren.component_base.R.id.tv_send);
            // Both the field's hint and the send button's label must be visible and non-empty.
            assertTrue(Screens.onScreen(input) && input.getHint().length() > 0);
            assertTrue(Screens.onScreen(send) && send.getText().length() > 0);
            input.setText("讲得很清楚");
            dialog.findViewById(com.torleren.component_base.R.id.tv_send).performClick();
            // The dialog closes once the post succeeds.
            assertTrue(idleUntil(() -> !dialog.isShowing(), 5000));
            // The server stored it under the signed-in user: its comment list, read afresh, heads with it.
            com.torleren.bean.video.VideoCommentDetail stored = AppServiceLocator.getVideoApi().getComments(3, 1)
                    .execute().body().getContent().getDetail().get(0);
            // The first entry of the list, fetched again from the server, is the new comment under
            // the signed-in user's name.
            assertEquals("讲得很清楚", stored.getContent());
            assertEquals("小满", stored.getUsername());

            // Reopening the tab must show the new comment in the screen's own list too.
            tap(activity, "Comment");
            assertTrue(idleUntil(() -> String.join("\n", Screens.texts(activity)).contains("讲得很清楚"), 8000));
        } finally {
            AppServiceLocator.getUserHolder().updateUser(null);
        }
    }

    @Test
    public void aBlankReplyOrCommentTheServerRefusesShowsItsRefusalNotSent() throws Exception {
        server = Backend.pointAppAt(RuntimeEnvironment.getApplication());
        AppServiceLocator.getUserHolder().updateUser(
                AppServiceLocator.getUserAccountApi().loginWithPassword("13800000001", "pass1234").blockingGet().getContent());
        try {
            IjkVideoDetailActivity activity = open(1);
            assertTrue(idleUntil(() -> player(activity) != null, 8000));
            tap(activity, "Comment");
            assertTrue(idleUntil(() -> String.join("\n", Screens.texts(activity)).contains("例子很实用。"), 8000));
            // a row's reply, then the bottom bar's Chat: the server refuses blank text, and the dialog stays for a retry
            for (Runnable open : new Runnable[]{() -> activity.findViewById(com.torleren.component_video.R.id.iv_reply).performClick(), () -> tap(activity, "Chat")}) {
                // Clears earlier toasts so the toast read below belongs to this round.
                ShadowToast.reset();
                open.run();
                idleUntil(() -> false, 200);
                Dialog dialog = ShadowDialog.getLatestDialog();
                TextView send = dialog.findViewById(com.torleren.component_base.R.id.tv_send);
                ((EditText) dialog.findViewById(com.torleren.component_base.R.id.ed_input)).setText("  ");
                send.performClick();
                // Waits until the dialog closes or the send button is enabled again; the next line
                // then requires that the dialog stayed open.
                assertTrue(idleUntil(() -> !dialog.isShowing() || send.isEnabled(), 5000));
                // The toast must carry the server's own error text, not a success message.
                assertEquals("the server's refusal, not \"Comment sent\"", "缺少参数 content", ShadowToast.getTextOfLatestToast());
                assertTrue(dialog.isShowing());
                // Closes this dialog before the next entry point opens its own.
                dialog.dismiss();
            }
        } finally {
            AppServiceLocator.getUserHolder().updateUser(null);
        }
    }

    @Test
    public void tappingARelatedVideoOpensItsDetail() throws Exception {
        IjkVideoDetailActivity activity = open(1);
        assertTrue(idleUntil(() -> String.join("\n", Screens.texts(activity)).contains("会议中的倾听技巧"), 8000));
        tap(activity, "会议中的倾听技巧");
        // Robolectric records the started intent instead of launching it; awaitStarted returns
        // that intent.
        Intent next = Screens.awaitStarted(activity, 5000);
        assertEquals(IjkVideoDetailActivity.class.getName(), next.getComponent().getClassName());
        // The next screen receives the related video's detail as a parcelable, not just its id.
        VideoAndDownloadInfo detail = next.getParcelableExtra("detail");
        assertEquals(2, detail.getId());
        assertEquals("会议中的倾听技巧", detail.getTitle());
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aSignedInUsersLikeIsStoredAsAFavourite() throws Exception {
        server = Backend.pointAppAt(RuntimeEnvironment.getApplication());
        AppServiceLocator.getUserHolder().updateUser(
                AppServiceLocator.getUserAccountApi().loginWithPassword("13800000001", "pass1234").blockingGet().getContent());
        try {
            IjkVideoDetailActivity activity = open(4);
            assertTrue(idleUntil(() -> player(activity) != null, 8000));
            // the Like box's icon, over its word, looks one way not liked and another liked
            android.widget.CheckBox like = activity.findViewById(com.torleren.component_video.R.id.cb_videoToolbar_like);
            // Samples the horizontal centre, 4 px below the top padding, where the icon sits above
            // the word.
            int notLiked = Screens.drawn(like).getPixel(like.getWidth() / 2, like.getPaddingTop() + 4);
            tap(activity, "Like");
            // The like must be stored as a favourite mark of user 1001 on video 4.
            assertTrue(idleUntil(() -> server.store().hasMark("favourite", 1001, "videos", 4), 5000));
            assertTrue(idleUntil(like::isChecked, 3000));
            // The icon's pixel after the like must differ from the one sampled before it.
            assertTrue(Screens.apart(notLiked, Screens.drawn(like).getPixel(like.getWidth() / 2, like.getPaddingTop() + 4)));
        } finally {
            AppServiceLocator.getUserHolder().updateUser(null);
        }
    }

    @Test
    public void theShareButtonOpensTheShareBoardForTheVideo() throws Exception {
        IjkVideoDetailActivity activity = open(1);
        assertTrue(idleUntil(() -> player(activity) != null, 8000));
        tap(activity, "Share");
        assertTrue(idleUntil(() -> shareBoard(activity) != null, 3000));
        androidx.fragment.app.DialogFragment board = shareBoard(activity);
        // The share board is created for video 1.
        assertEquals(1, board.requireArguments().getInt("id"));
        assertTrue(board.getDialog() != null && board.getDialog().isShowing());

        // Picture: the video's card fills the width above the picture board, whose choices show their words
        board.getDialog().findViewById(com.torleren.component_base.R.id.share_picture).performClick();
        Intent next = Screens.awaitStarted(activity, 3000);
        // The recorded intent is launched by hand so the picture screen can be inspected.
        android.app.Activity picture = Robolectric.buildActivity(com.torleren.ui.share.PictureShareActivity.class, next).setup().visible().get();
        assertTrue(idleUntil(() -> picture.findViewById(com.torleren.component_base.R.id.share_save) != null, 3000));
        View cover = picture.findViewById(com.torleren.component_base.R.id.iv_cover);
        TextView save = picture.findViewById(com.torleren.component_base.R.id.share_save);
        int[] coverAt = new int[2], saveAt = new int[2];
        cover.getLocationInWindow(coverAt);
        save.getLocationInWindow(saveAt);
        assertTrue(Screens.onScreen(cover) && cover.getWidth() > 200 && Screens.onScreen(save) && save.getText().length() > 0);
        // The card's bottom edge must lie above the top of the save button.
        assertTrue("the card stands above the board", coverAt[1] + cover.getHeight() < saveAt[1]);
        // the card's QR slot holds the share link's QR code
        ImageView qr = picture.findViewById(com.torleren.component_base.R.id.img_qrcode);
        // Waits until the QR slot holds a bitmap-backed drawable with a bitmap.
        assertTrue(idleUntil(() -> qr.getDrawable() instanceof android.graphics.drawable.BitmapDrawable
                && ((android.graphics.drawable.BitmapDrawable) qr.getDrawable()).getBitmap() != null, 3000));
        android.graphics.Bitmap code = ((android.graphics.drawable.BitmapDrawable) qr.getDrawable()).getBitmap();
        // Copies the ARGB pixels into an array for ZXing's luminance source.
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        com.google.zxing.BinaryBitmap scanned = new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(
                new com.google.zxing.RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)));
        // PURE_BARCODE tells ZXing the image holds only the code. The decoded text must equal the
        // target URL passed to the picture screen.
        assertEquals(next.getStringExtra(com.torleren.ui.share.PictureShareActivity.EXTRA_TARGET_URL), new com.google.zxing.qrcode.QRCodeReader()
                .decode(scanned, java.util.Map.of(com.google.zxing.DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText());
    }

    private static androidx.fragment.app.DialogFragment shareBoard(IjkVideoDetailActivity activity) {
        // Looks only one level down: the tag is searched in the child managers of each top-level
        // fragment. It returns null while the board is absent or is not a DialogFragment.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            Fragment board = f.getChildFragmentManager().findFragmentByTag("VideoShareDialogInterface");
            if (board instanceof androidx.fragment.app.DialogFragment) return (androidx.fragment.app.DialogFragment) board;
        }
        return null;
    }
}
