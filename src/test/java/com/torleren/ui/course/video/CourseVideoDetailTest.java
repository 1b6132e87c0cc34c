/*
 * Tests the course video detail screen under Robolectric. open fetches a course from the test
 * backend through the app's course API, builds the screen's intent for one lesson and sets up the
 * activity. The tests then drive the player, the lesson list, the float and audio modes,
 * favouring, the buy dialog and the share board. They check the player's play-config URL, the view
 * model's lesson position, started services, toasts and what the server's store recorded. open
 * sets the server and controller fields, which later steps of the same test read. So open must run
 * before any URL built from server.apiUrl() is compared and before any configuration change.
 * Sign-in state and Glide's tag are reset after each test.
 */
package com.torleren.ui.course.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.torleren.base.app.AppServiceLocator;
import com.torleren.bean.course.Course;
import com.torleren.bean.course.CourseVideoDetailWrapper;
import com.torleren.services.video.FloatVideoWindowService;
import com.torleren.services.video.IjkCourseFloatVideoLayout;
import com.torleren.services.audio.CourseAudioPlayerService;
import com.torleren.testing.Backend;
import com.torleren.testing.Screens;
import com.torleren.ui.course.buy.BuyCourseDialogFragment;
import com.torleren.ui.course.video.livedata.CourseViewModel;
import com.torleren.ui.course.video.player.CourseAccessoryMediaViewFragment;
import com.torleren.ui.course.video.player.CourseAudioPlayerAccessoryFragment;
import com.torleren.ui.course.video.player.accessory.AccessoryCourseControllerLandscapeFragment;
import com.torleren.ui.course.video.player.accessory.AccessoryCourseControllerPortraitFragment;
import com.torleren.ui.course.video.player.accessory.AccessoryCourseTitleBarPortraitFragment;
import com.torleren.ui.videoPlayer.installer.EnterTypeListener;
import com.torleren.ui.videoPlayer.videoView.accessory.controller.PlayerStateAccessoryFragment;
import com.torleren.ui.videoPlayer.videoView.render.StringPlayConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;


import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import stubserver.BackendServer;

/**
 * The course video screen, opened as the course detail proxy opens it: the course fetched by the app's course API,
 * then CourseVideoDetailActivity.buildIntent. Players are stand-ins: the tests check what the screen hands them.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseVideoDetailTest {

    /**
     * Holds the backend returned by the pointAppAt call inside open; tests use it to build
     * expected media URLs and to read the store.
     */
    private BackendServer server;

    /**
     * Several tests pass () -> false only to let the main looper and background work run for the
     * given time, and ignore the result.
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

    /**
     * Kept so a test can drive lifecycle changes, such as configurationChange or pause, stop and
     * destroy, on the same activity.
     */
    private ActivityController<CourseVideoDetailActivity> controller;

    /**
     * Fetches the course with blockingGet on the test thread, so the intent carries the server's
     * current state, bought or not. lesson is the zero-based position given to buildIntent: 0 is
     * the first lesson and 2 the third.
     */
    private CourseVideoDetailActivity open(int courseId, int lesson) {
        Context app = RuntimeEnvironment.getApplication();
        server = Backend.pointAppAt(app);
        Course course = AppServiceLocator.getCourseApi().getCourseDetailAsync(courseId).blockingGet().getContent();
        Intent intent = CourseVideoDetailActivity.buildIntent(app, course, lesson);
        controller = Robolectric.buildActivity(CourseVideoDetailActivity.class, intent).setup();
        return controller.get();
    }

    /**
     * Searches only the activity's top-level fragments, not child fragments, and returns the first
     * match or null. Callers poll until it is not null.
     */
    private static <T extends Fragment> T fragment(CourseVideoDetailActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    /** The view of the player's accessory of this type. */
    private static View accessory(CourseAccessoryMediaViewFragment player, Class<? extends Fragment> type) {
        // Accessories live in the player's child fragment manager. A missing one fails at once
        // instead of returning null.
        for (Fragment f : player.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.requireView();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static CourseViewModel viewModel(CourseVideoDetailActivity activity) {
        // The key must match the one the screen uses. Under any other key the provider would
        // create a new, empty CourseViewModel whose lesson position would not follow the screen.
        return new ViewModelProvider(activity).get("com.torleren.ui.videoPlayer.DetailViewModel", CourseViewModel.class);
    }

    private static String playerUrl(CourseVideoDetailActivity activity) {
        // Null while the player fragment is absent or has no play config yet, which is what tests
        // poll on. The cast assumes the config is a StringPlayConfig.
        CourseAccessoryMediaViewFragment player = fragment(activity, CourseAccessoryMediaViewFragment.class);
        StringPlayConfig config = player == null ? null : (StringPlayConfig) player.requireRenderFragment().getPlayConfig();
        return config == null ? null : config.getUrl();
    }

    /** Opens the lessons tab, as a tap on it does, and waits for the lesson rows. */
    private static RecyclerView lessons(CourseVideoDetailActivity activity) throws InterruptedException {
        // Pager index 1 is the lessons tab. The list fills asynchronously, so the wait lasts until
        // an adapter exists and at least one row is laid out, for up to 8 s.
        activity.detailBinding.viewPager.setCurrentItem(1);
        assertTrue(idleUntil(() -> {
            CourseLessonListFragment list = fragment(activity, CourseLessonListFragment.class);
            RecyclerView rv = list == null ? null : list.getRecyclerView();
            return rv != null && rv.getAdapter() != null && rv.getChildCount() > 0;
        }, 8000));
        return fragment(activity, CourseLessonListFragment.class).getRecyclerView();
    }

    /** Taps the lesson row showing this title. */
    private static void tapLesson(RecyclerView rv, String title, int position) throws InterruptedException {
        // Scrolls first so the row at position gets laid out, then idles 300 ms. Rows are matched
        // by title, not by child index, because a RecyclerView's children are only the rows
        // currently laid out.
        rv.scrollToPosition(position);
        idleUntil(() -> false, 300);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            ArrayList<View> found = new ArrayList<>();
            row.findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no lesson row " + title);
    }

    /** Signs in as the login screen does: the app's password login, then the user holder. */
    private static void signIn(String mobile, String password) {
        // Blocks on the login call and stores the returned user, so later requests in the test go
        // out as that user.
        AppServiceLocator.getUserHolder().updateUser(
                AppServiceLocator.getUserAccountApi().loginWithPassword(mobile, password).blockingGet().getContent());
    }

    @After
    public void signOut() {
        // Runs after every test, signed in or not, so no user carries into the next test.
        AppServiceLocator.getUserHolder().updateUser(null);
    }

    /** A fresh process per test: the app's start sets Glide's view tag id, which Glide allows once per process. */
    @After
    public void resetGlideTag() throws Exception {
        com.torleren.testing.Backend.resetGlideTag();
    }

    @Test
    public void unboughtCourseShowsItsDetailAndPlaysTheTrialLesson() throws Exception {
        // Course 202 is not bought, yet lesson 0 still gets a play URL, and a media URL for lesson
        // 0 is expected below.
        CourseVideoDetailActivity activity = open(202, 0);
        String texts = String.join("\n", Screens.texts(activity));
        assertTrue(texts, texts.contains("中国历史通识课"));
        assertTrue(texts, texts.contains("周若溪"));
        assertTrue(texts, texts.contains(activity.getString(com.torleren.component_course.R.string.course_buy)));
        assertTrue(idleUntil(() -> playerUrl(activity) != null, 5000));
        assertEquals(server.apiUrl() + "media/course/202/2021.mp4", playerUrl(activity));
        // header, then tabs, then the pager, top to bottom: the tabs are not drawn over the title
        View header = activity.detailBinding.header.getRoot(), tabs = activity.detailBinding.tabs;
        assertTrue(Screens.onScreen(header) && Screens.onScreen(tabs));
        // Each int[2] receives x and y in the window, and index 1 is y. Each view's top must sit
        // at or below the bottom of the view above it: a header at y 0 with height 200 needs the
        // tabs at y 200 or lower.
        int[] h = new int[2], t = new int[2], p = new int[2];
        header.getLocationInWindow(h);
        tabs.getLocationInWindow(t);
        activity.detailBinding.viewPager.getLocationInWindow(p);
        assertTrue(h[1] + " " + t[1] + " " + p[1], t[1] >= h[1] + header.getHeight() && p[1] >= t[1] + tabs.getHeight());

        RecyclerView rv = lessons(activity);
        // The backend data gives course 202 two lessons, hence exactly two rows.
        assertEquals(2, rv.getAdapter().getItemCount());
        texts = String.join("\n", Screens.texts(activity));
        assertTrue(texts, texts.contains("第一讲 从神话到信史"));
    }

    @Test
    public void aLessonOfAnUnboughtCourseIsRefused() throws Exception {
        CourseVideoDetailActivity activity = open(202, 0);
        RecyclerView rv = lessons(activity);
        // Position 1 is the second lesson, which an unbought course refuses. The tap must leave
        // the model at lesson 0 and show the needBuy toast.
        tapLesson(rv, "第二讲 秦汉的制度", 1);
        idleUntil(() -> false, 300);
        assertEquals(0, (int) viewModel(activity).getLessonPosition().getValue());
        assertEquals(activity.getString(com.torleren.component_course.R.string.course_needBuy), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aBoughtCourseSwitchesLessonsInThePlayer() throws Exception {
        // Marks course 204 as paid before open fetches it, so the fetched course counts as bought
        // and no buy label shows.
        Backend.pointAppAt(RuntimeEnvironment.getApplication()).markPaid("course", "204");
        CourseVideoDetailActivity activity = open(204, 0);
        assertTrue(idleUntil(() -> playerUrl(activity) != null, 5000));
        assertEquals(server.apiUrl() + "media/course/204/2041.mp4", playerUrl(activity));
        String texts = String.join("\n", Screens.texts(activity));
        assertFalse(texts, texts.contains(activity.getString(com.torleren.component_course.R.string.course_buy)));
        // Play (confirming the mobile network), then a tap on the video shows the controls in a row: play/pause and
        // full screen with their images, the seek bar across the player, the times in white; back in the title bar
        CourseAccessoryMediaViewFragment player = fragment(activity, CourseAccessoryMediaViewFragment.class);
        // The first play goes through a confirmation dialog, and its positive button accepts it.
        // The 1 s idle lets playback start before the tap on the video.
        accessory(player, PlayerStateAccessoryFragment.class).findViewById(com.torleren.component_media.R.id.iv_play).performClick();
        idleUntil(() -> false, 100);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> false, 1000);
        View box = player.requireView(), controls = accessory(player, AccessoryCourseControllerPortraitFragment.class);
        long t = SystemClock.uptimeMillis();
        // A DOWN and then an UP 50 ms apart, at 60% across and 30% down the player, make one tap
        // inside the video area, which brings up the controls.
        box.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, box.getWidth() * 0.6f, box.getHeight() * 0.3f, 0));
        box.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, box.getWidth() * 0.6f, box.getHeight() * 0.3f, 0));
        ImageView play = controls.findViewById(com.torleren.component_course.R.id.iv_play);
        assertTrue(idleUntil(play::isShown, 3000));
        ImageView back = accessory(player, AccessoryCourseTitleBarPortraitFragment.class).findViewById(com.torleren.component_course.R.id.iv_back);
        for (ImageView v : new ImageView[]{play, controls.findViewById(com.torleren.component_course.R.id.iv_fullScreen), back}) {
            assertTrue(v.getDrawable() != null && v.getWidth() > 0 && Screens.onScreen(v));
        }
        View bar = controls.findViewById(com.torleren.component_course.R.id.sk_position);
        int[] p = new int[2], b = new int[2];
        play.getLocationInWindow(p);
        bar.getLocationInWindow(b);
        // The seek bar must be wider than half the player, and its vertical centre must lie within
        // 2 px of the play button's, so both sit in one row.
        assertTrue(bar.getWidth() + " of " + box.getWidth(), bar.getWidth() > box.getWidth() / 2 && Math.abs(p[1] + play.getHeight() / 2 - b[1] - bar.getHeight() / 2) <= 2);
        assertEquals(Color.WHITE, ((TextView) controls.findViewById(com.torleren.component_course.R.id.tv_duration)).getCurrentTextColor());

        // Full screen: the screen turns without being made anew, the player fills it with its controls on it; then back
        controls.findViewById(com.torleren.component_course.R.id.iv_fullScreen).performClick();
        // Clicking full screen does not turn the emulated device, so the test switches the
        // qualifiers to landscape and sends configurationChange. assertSame then checks that the
        // activity handled the change itself and was not recreated.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        assertSame(activity, controller.get());
        idleUntil(() -> false, 300);
        View window = activity.getWindow().getDecorView();
        // In landscape the player's view must match the decor view in both width and height.
        assertTrue(box.getWidth() + "x" + box.getHeight(), box.getWidth() == window.getWidth() && box.getHeight() == window.getHeight());
        assertTrue(Screens.onScreen(accessory(player, AccessoryCourseControllerLandscapeFragment.class).findViewById(com.torleren.component_course.R.id.iv_play)));
        // Back to portrait before the lessons tab is used again.
        RuntimeEnvironment.setQualifiers("+port");
        controller.configurationChange();

        RecyclerView rv = lessons(activity);
        tapLesson(rv, "第三讲 留白", 2);
        // In a bought course, the third lesson (position 2) plays its own file and moves the
        // model's position to 2.
        assertTrue(idleUntil(() -> (server.apiUrl() + "media/course/204/2043.mp4").equals(playerUrl(activity)), 5000));
        assertEquals(2, (int) viewModel(activity).getLessonPosition().getValue());
    }

    @Test
    public void listeningAsAudioStartsTheCourseAudioServiceForTheLesson() throws Exception {
        CourseVideoDetailActivity activity = open(202, 0);
        // The audio screen binds the course audio service: bind it to the service's own binder.
        Context app = RuntimeEnvironment.getApplication();
        // Robolectric binds nothing by itself. Registering the created service's binder for the
        // aidl intent lets the screen's bindService connect to a real service instance.
        Intent aidl = CourseAudioPlayerService.createAidlIntent(app);
        CourseAudioPlayerService audio = Robolectric.buildService(CourseAudioPlayerService.class, aidl).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(aidl, aidl.getComponent(), audio.onBind(aidl));
        // The listener's tap comes once the video player is up (the installer drops a mode asked for before that).
        assertTrue(idleUntil(() -> playerUrl(activity) != null, 5000));
        // The screen must start the course audio service with this course, then show the audio
        // accessory fragment in place of the video player.
        activity.onEnterType(EnterTypeListener.ENTER_TYPE_FLOAT_CHECK);
        idleUntil(() -> fragment(activity, CourseAudioPlayerAccessoryFragment.class) != null, 3000);

        Intent service = shadowOf(activity).getNextStartedService();
        assertNotNull(service);
        assertEquals(CourseAudioPlayerService.class.getName(), service.getComponent().getClassName());
        assertEquals(202, ((Course) service.getParcelableExtra("detail")).getId());
        // The "paddingIntent" extra must reopen this screen in the same mode, so its enterWithType
        // extra carries FLOAT_CHECK.
        Intent back = service.getParcelableExtra("paddingIntent");
        assertEquals(CourseVideoDetailActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(EnterTypeListener.ENTER_TYPE_FLOAT_CHECK, back.getIntExtra("enterWithType", -1));
        assertNotNull(fragment(activity, CourseAudioPlayerAccessoryFragment.class));
    }

    @Test
    public void theFloatWindowWaitsForTheOverlayPermissionThenStartsWhenTheScreenCloses() throws Exception {
        CourseVideoDetailActivity activity = open(202, 0);
        assertTrue(idleUntil(() -> playerUrl(activity) != null, 5000));

        // Without overlay permission, the float request only adds the FloatVideoChecker fragment
        // and leaves the screen open.
        ShadowSettings.setCanDrawOverlays(false);
        activity.onEnterType(EnterTypeListener.ENTER_TYPE_FLOAT);
        idleUntil(() -> false, 200);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("FloatVideoChecker"));
        assertFalse(activity.isFinishing());

        ShadowSettings.setCanDrawOverlays(true);
        // With permission granted, the same request finishes the screen at once. The float service
        // is read only after pause, stop and destroy have run, which the test drives itself.
        activity.onEnterType(EnterTypeListener.ENTER_TYPE_FLOAT);
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        Intent service = shadowOf(activity).getNextStartedService();
        assertNotNull(service);
        assertEquals(FloatVideoWindowService.class.getName(), service.getComponent().getClassName());
        // The service gets its layout class by name and the current lesson as a wrapper whose id
        // is course 202 and whose title is the first lesson's.
        assertEquals(IjkCourseFloatVideoLayout.class.getName(), service.getStringExtra(FloatVideoWindowService.EXTRA_LAYOUT_ID));
        CourseVideoDetailWrapper detail = service.getParcelableExtra(FloatVideoWindowService.EXTRA_DETAIL);
        assertEquals(202, detail.getId());
        assertEquals("第一讲 从神话到信史", detail.getTitle());
        Intent back = service.getParcelableExtra(FloatVideoWindowService.EXTRA_PADDING_INTENT);
        assertEquals(CourseVideoDetailActivity.class.getName(), back.getComponent().getClassName());
    }

    @Test
    public void favouringTheCourseIsStoredForTheSignedInUser() throws Exception {
        Backend.pointAppAt(RuntimeEnvironment.getApplication());
        // Signs in before open, so the course fetch and the like button state come from this user.
        // The store check below shows the backend gives this user id 1001.
        signIn("13800000001", "pass1234");
        CourseVideoDetailActivity activity = open(202, 0);
        assertFalse(activity.detailBinding.header.likeButton.isChecked());

        activity.detailBinding.header.likeButton.performClick();
        // The stored favourite mark for user 1001 on course 202 and the button's checked state are
        // each polled, since either may arrive after the click returns.
        assertTrue(idleUntil(() -> server.store().hasMark("favourite", 1001, "courses", 202), 5000));
        assertTrue(idleUntil(() -> activity.detailBinding.header.likeButton.isChecked(), 3000));
    }

    @Test
    public void buyingAnUnboughtCourseOpensTheBuyDialogForIt() throws Exception {
        Backend.pointAppAt(RuntimeEnvironment.getApplication());
        signIn("13800000001", "pass1234");
        CourseVideoDetailActivity activity = open(202, 0);
        // The dialog is found by the tag "BuyCourseDialogFragment". The 300 ms idle lets its
        // window lay out before its texts are read.
        activity.findViewById(com.torleren.component_course.R.id.tv_buy).performClick();
        assertTrue(idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("BuyCourseDialogFragment") != null, 5000));
        BuyCourseDialogFragment dialog = (BuyCourseDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("BuyCourseDialogFragment");
        idleUntil(() -> false, 300);
        String texts = String.join("\n", dialogTexts(dialog.getDialog().getWindow().getDecorView()));
        assertTrue(texts, texts.contains("中国历史通识课"));
        // both payment choices say which they are, the pay-type line and close show, the title sits above "Go to pay"
        for (android.widget.TextView v : new android.widget.TextView[]{dialog.viewBinding.weChatPayButton, dialog.viewBinding.aliPayButton, dialog.viewBinding.payTypeText}) {
            assertTrue(v.getText().length() > 0 && Screens.onScreen(v));
        }
        assertTrue(dialog.viewBinding.closeButton.getDrawable() != null && Screens.onScreen(dialog.viewBinding.closeButton));
        int[] title = new int[2], pay = new int[2];
        dialog.viewBinding.title.getLocationInWindow(title);
        dialog.viewBinding.payButton.getLocationInWindow(pay);
        assertTrue(Screens.onScreen(dialog.viewBinding.payButton) && title[1] + dialog.viewBinding.title.getHeight() <= pay[1]);

        // Paying with Alipay makes an unpaid order on the server and goes through billing, which answers unpaid (its toast):
        // the course stays locked, on the server and on the screen.
        dialog.viewBinding.aliPayButton.performClick();
        // Choosing the second payment option and then pay makes an unpaid play_order on the
        // server. The expected toast is the ticket_failed_withReason format filled with the reason
        // the billing step reports.
        dialog.viewBinding.payButton.performClick();
        String failed = activity.getString(com.torleren.component_course.R.string.ticket_failed_withReason, "Alipay is not available");
        idleUntil(() -> failed.equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals(failed, ShadowToast.getTextOfLatestToast());
        // Reads the first recorded play_order event, the one order this test made.
        com.google.gson.JsonObject order = server.store().events("play_order").get(0);
        assertEquals(202, order.get("course").getAsInt());
        assertFalse(order.get("paid").getAsBoolean());
        // The failed payment must close its own order: exactly one course_order_close event with
        // that order's id. The course must stay unpaid on the server, in a fresh fetch, and on
        // screen with the buy label still visible.
        assertTrue("the failed payment closes the order", idleUntil(() -> server.store().events("course_order_close").size() == 1, 5000));
        assertEquals(order.get("id"), server.store().events("course_order_close").get(0).get("id"));
        assertFalse(server.store().isPaid("course", "202"));
        assertFalse(AppServiceLocator.getCourseApi().getCourseDetailAsync(202).blockingGet().getContent().isBought());
        assertEquals(View.VISIBLE, activity.findViewById(com.torleren.component_course.R.id.tv_buy).getVisibility());
    }

    @Test
    public void theShareButtonOpensTheCoursesShareBoard() throws Exception {
        CourseVideoDetailActivity activity = open(202, 0);
        activity.detailBinding.header.shareIcon.performClick();
        // The share board is a DialogFragment added under the tag "CommonShareFactory" and must be
        // showing. After 200 ms of layout, each of the three choices must have text and lie on
        // screen, and cancel must have an image.
        assertTrue(idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("CommonShareFactory") != null, 3000));
        androidx.fragment.app.DialogFragment board = (androidx.fragment.app.DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CommonShareFactory");
        assertTrue(board.getDialog() != null && board.getDialog().isShowing());
        idleUntil(() -> false, 200);
        // each share choice shows its word inside the board's window, cancel its image
        for (int id : new int[]{com.torleren.component_base.R.id.share_weixin, com.torleren.component_base.R.id.share_copy, com.torleren.component_base.R.id.share_platformNative}) {
            android.widget.TextView choice = board.requireView().findViewById(id);
            assertTrue(choice.getText().length() > 0 && Screens.onScreen(choice));
        }
        android.widget.ImageView cancel = board.requireView().findViewById(com.torleren.component_base.R.id.share_cancel);
        assertTrue(cancel.getDrawable() != null && Screens.onScreen(cancel));
    }

    /**
     * Collects the non-empty texts of visible TextViews depth first, skipping any subtree whose
     * root is not VISIBLE. It is used on the dialog's own decor view, since a dialog's window is
     * separate from the activity's view tree.
     */
    private static ArrayList<String> dialogTexts(View v) {
        ArrayList<String> out = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().length() > 0) out.add(((android.widget.TextView) v).getText().toString());
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) out.addAll(dialogTexts(((android.view.ViewGroup) v).getChildAt(i)));
        }
        return out;
    }
}
