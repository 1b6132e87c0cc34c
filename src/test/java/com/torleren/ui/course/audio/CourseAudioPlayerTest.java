/*
 * Drives CourseAudioPlayerActivity for course 201, fetched from the stub backend through the app's
 * course API, in three tests. The first checks the screen's texts and controls, the service Intent
 * it starts, and the toast for the ten-minute timer. The second binds a created
 * CourseAudioPlayerService for the activity and follows the bought second lesson through playback,
 * the after-this-lesson timer and its stop. The third signs in, presses next and reads the
 * lesson_progress event the server recorded. All three wait through idleUntil.
 */
package com.torleren.ui.course.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.torleren.base.app.AppServiceLocator;
import com.torleren.bean.course.Course;
import com.torleren.services.audio.BaseCourseAudioPlayerService;
import com.torleren.services.audio.CourseAudioPlayerService;
import com.torleren.testing.Backend;
import com.torleren.testing.Screens;
import com.torleren.ui.course.audio.player.CourseAudioPlayerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The course audio player screen (CourseAudioPlayerActivity.createIntent) for a course fetched by the app's course API;
 * its next button moves the course audio service on, which stores the lesson reached on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseAudioPlayerTest {

    /**
     * Advances the main looper 50 ms, checks done, then sleeps 20 ms of real time, until done
     * holds or millis of wall time pass; returns whether done held. Each round moves the looper
     * further than the wall clock, so looper time can run well past millis.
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

    @After
    public void resetGlideTag() throws Exception {
        com.torleren.testing.Backend.resetGlideTag();
    }

    /**
     * Uses no paid mark and no sign-in, so the course stays unbought and the buy offer must show.
     */
    @Test
    public void theAudioPlayerShowsTheLessonAndStartsTheCourseAudioService() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Backend.pointAppAt(app);
        // blockingGet waits for the API answer, so the course is complete before the Intent is
        // built from it.
        Course course = AppServiceLocator.getCourseApi().getCourseDetailAsync(201).blockingGet().getContent();
        // Lesson position 0 is passed here, which the service Intent's EXTRA_LESSON_POSITION below
        // must repeat.
        Intent intent = CourseAudioPlayerActivity.createIntent(app, course, 0, 0);
        CourseAudioPlayerActivity activity = Robolectric.buildActivity(CourseAudioPlayerActivity.class, intent).setup().get();
        assertTrue(idleUntil(() -> Screens.texts(activity).contains("第一讲 说话先说结论"), 5000));
        String texts = String.join("\n", Screens.texts(activity));
        assertTrue(texts, texts.contains("高效沟通二十讲"));
        // Compared with the string resource rather than a literal, so the check follows whatever
        // text the resource resolves to.
        assertTrue("an unbought course offers to buy", texts.contains(activity.getString(com.torleren.component_course.R.string.course_buy)));
        // the player's controls show their image or word inside the window; the seek bar spans most of it
        for (android.widget.ImageView v : new android.widget.ImageView[]{activity.binding.playButton, activity.binding.nextButton,
                activity.binding.previousButton, activity.binding.shareButton, activity.binding.timedOffButton}) {
            // Each control must have an image set and be within the window.
            assertTrue(v.getDrawable() != null && Screens.onScreen(v));
        }
        for (android.widget.TextView v : new android.widget.TextView[]{activity.binding.menuText, activity.binding.durationText}) {
            assertTrue(v.getText().length() > 0 && Screens.onScreen(v));
        }
        // Integer half of the decor view's width, e.g. 1080 / 2 = 540, so the seek bar must be
        // wider than 540 px.
        assertTrue(Screens.onScreen(activity.binding.mediaProgress) && activity.binding.mediaProgress.getWidth() > activity.getWindow().getDecorView().getWidth() / 2);

        // The activity starts the service here; Robolectric only records that Intent, so its
        // extras can be read without running the service.
        Intent service = shadowOf(activity).getNextStartedService();
        assertEquals(CourseAudioPlayerService.class.getName(), service.getComponent().getClassName());
        // The course reaches the service as the parcelable extra named "detail", and its id must
        // still be 201.
        assertEquals(201, ((Course) service.getParcelableExtra("detail")).getId());
        assertEquals(0, service.getIntExtra(BaseCourseAudioPlayerService.EXTRA_LESSON_POSITION, -1));

        // the timer: "10 minutes" schedules the stop and says when, in plain words
        activity.binding.timedOffButton.performClick();
        android.widget.ListView times = ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView();
        // getView builds row 1 so performItemClick can pass it with position and id 1, the
        // ten-minute choice named by the toast checked next.
        times.performItemClick(times.getAdapter().getView(1, null, times), 1, 1);
        assertEquals("Timed stop set: In 10 minutes", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aBoughtCoursesLessonPlaysWithItsLength() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // markPaid makes course 201 count as bought before the detail is fetched, so the second
        // lesson, which is not free, can play.
        Backend.pointAppAt(app).markPaid("course", "201");
        Course course = AppServiceLocator.getCourseApi().getCourseDetailAsync(201).blockingGet().getContent();
        // the player service, bound as Android binds it
        ServiceController<CourseAudioPlayerService> service = Robolectric.buildService(CourseAudioPlayerService.class).create();
        // Registers the created service's binder for its component, so the activity's bind call
        // receives this service instance.
        shadowOf((Application) app).setComponentNameAndServiceForBindService(new ComponentName(app, CourseAudioPlayerService.class), service.get().onBind(new Intent()));
        CourseAudioPlayerActivity activity = Robolectric.buildActivity(CourseAudioPlayerActivity.class, CourseAudioPlayerActivity.createIntent(app, course, 1, 0)).setup().get();
        // Hands the Intent the activity started to the same service and runs onStartCommand with
        // flags 0 and start id 1.
        service.withIntent(shadowOf(activity).getNextStartedService()).startCommand(0, 1);
        // the second lesson (bought, not free) plays, and the time label shows the length of its served file
        assertTrue(activity.binding.durationText.getText().toString(), idleUntil(() -> activity.binding.durationText.getText().toString().endsWith("17:20"), 8000));
        assertTrue(activity.binding.durationText.isShown() && activity.binding.playButton.isChecked());
        // while it plays, the time label and the bar move with the clock
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // After 5 s of looper time the elapsed part may read 00:04 or 00:05, depending on where in
        // an idle step playback began.
        assertTrue(activity.binding.durationText.getText().toString(), activity.binding.durationText.getText().toString().matches("00:0[45] / 17:20"));
        // The bar must also have moved to at least 4000 over the same five seconds.
        assertTrue(activity.binding.mediaProgress.getProgress() >= 4000);
        // the timer's "After this lesson" says so, and the lesson stops at its end
        activity.binding.timedOffButton.performClick();
        android.widget.ListView times = ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView();
        // Row 5 of the timer list is the after-this-lesson choice, as the toast checked next
        // confirms.
        times.performItemClick(times.getAdapter().getView(5, null, times), 5, 5);
        assertEquals("Playback stops after this lesson", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Eighteen minutes of looper time runs past the 17:20 length, so the lesson reaches its
        // end under the timer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(18));
        assertEquals("17:20 / 17:20", activity.binding.durationText.getText().toString());
        // Play unchecked with lessonIndex still 1 shows playback stopped at the lesson's end
        // instead of moving on to the next lesson.
        assertTrue(!activity.binding.playButton.isChecked() && activity.lessonIndex == 1);
        service.destroy();
    }

    @Test
    public void nextStoresTheLessonReachedOnTheServer() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        stubserver.BackendServer server = Backend.pointAppAt(app);
        server.markPaid("course", "201");
        // Signs in user 1001 so the stored progress event carries a uid; the finally block signs
        // out again.
        String session = server.store().openSession(server.store().userById(1001)).toString();
        AppServiceLocator.getUserHolder().updateUser(new com.google.gson.Gson().fromJson(session, com.torleren.bean.user.User.class));
        Course course = AppServiceLocator.getCourseApi().getCourseDetailAsync(201).blockingGet().getContent();
        CourseAudioPlayerActivity activity = Robolectric.buildActivity(CourseAudioPlayerActivity.class, CourseAudioPlayerActivity.createIntent(app, course, 0, 0)).setup().get();
        Intent started;
        // Skips any other services the activity started, stopping at the Intent for
        // CourseAudioPlayerService or when none are left.
        while ((started = shadowOf(activity).getNextStartedService()) != null && !CourseAudioPlayerService.class.getName().equals(started.getComponent().getClassName())) { }
        org.robolectric.android.controller.ServiceController<CourseAudioPlayerService> service =
                Robolectric.buildService(CourseAudioPlayerService.class, started).create().startCommand(0, 1);
        try {
            // A condition that never holds makes this a plain 500 ms wait, letting work posted by
            // setup and startCommand run before next is pressed.
            idleUntil(() -> false, 500);
            activity.binding.nextButton.performClick();
            // The next press reaches the server asynchronously, so the store's lesson_progress
            // events are polled for up to 5 s.
            assertTrue(idleUntil(() -> !server.store().events("lesson_progress").isEmpty(), 5000));
            com.google.gson.JsonObject reached = server.store().events("lesson_progress").get(0);
            assertEquals(1001, reached.get("uid").getAsInt());
            assertEquals(201, reached.get("course_id").getAsInt());
            // Pressing next from lesson position 0 must record lesson 2012.
            assertEquals("the second lesson", 2012, reached.get("lesson_id").getAsInt());
        } finally {
            service.destroy();
            // Runs even when an assert fails, so the signed-in user does not carry into later
            // tests.
            AppServiceLocator.getUserHolder().updateUser(null);
        }
    }
}
