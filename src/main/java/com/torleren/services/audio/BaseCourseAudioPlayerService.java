/*
 * Plays the lessons of a course as an audio service, tracking the current lesson in lessonIndex
 * and whether the next lesson should follow automatically. The start intent supplies the speed and
 * lesson index, which onPlaybackStart hands to the presenter's playCourse. For next and previous
 * requests the presenter moves first, and then its lesson index is copied back. Pause, error,
 * completion, destruction and lesson changes save a lesson record for the lesson at lessonIndex. A
 * refresh start command updates the course without starting playback. The broadcast intent
 * factories are addressed to the app package.
 */
package com.torleren.services.audio;

import android.content.Intent;

import com.torleren.base.app.AppConstants;
import com.torleren.bean.course.Course;
import com.torleren.bean.course.Lesson;
import com.torleren.module.PlayRecordHelper;
import com.torleren.services.MediaServiceManager;

import org.jetbrains.annotations.NotNull;

/**
 * 课程音频播放service。
 *
 * @param <Presenter> 课程Presenter。
 */
public abstract class BaseCourseAudioPlayerService<Presenter extends BaseCourseAudioPlayerService.CoursePlayerPresenter> extends BaseFloatAudioPlayerService<Course, Presenter>
        implements BaseCoursePlayerNotifier.CoursePlayerController {

    /**
     * Carries the course-level operations. lessonIndex, playNext and playPrevious come from the
     * presenter's own lesson state.
     */
    public interface CoursePlayerPresenter extends AudioPlayerService2.AudioPresenter {
        void playCourse(Course course, int lessonPosition, int position);

        /**
         * 刷新当前课程信息。
         */
        boolean updateCourse(Course course);

        boolean isAutoNextEnabled();

        int getLessonIndex();

        boolean playPrevious();

        boolean playNext();
    }

    public static final String EXTRA_LESSON_POSITION = "lessonPosition";
    public static final String EXTRA_REFRESH_COURSE = "refreshCourse";

    /**
     * Index into the course's lesson list; getCurrentLesson and every lesson record depend on it
     * being in range.
     */
    public int lessonIndex;

    /**
     * 自动续播
     */
    public boolean autoNext = true;

    /**
     * 创建跳到下一课的intent。
     */
    public static Intent createNextIntent() {
        return new Intent(BaseCoursePlayerNotifier.NEXT_ACTION).setPackage(AppConstants.PACKAGE_NAME);
    }

    /**
     * 创建跳到上一课的intent。
     */
    public static Intent createPrevIntent() {
        return new Intent(BaseCoursePlayerNotifier.PRE_ACTION).setPackage(AppConstants.PACKAGE_NAME);
    }

    public static final String EXTRA_SWITCH_AUTO_NEXT = "switchAutoNext";

    /**
     * 设置是否自动播放下节课程。
     */
    public static Intent createAutoNextIntent(boolean switchAutoNext) {
        return new Intent(BaseCoursePlayerNotifier.SWITCH_AUTO_NEXT_ACTION).putExtra(EXTRA_SWITCH_AUTO_NEXT, switchAutoNext).setPackage(AppConstants.PACKAGE_NAME);
    }

    /**
     * 获取当前课程信息。
     */
    public Lesson getCurrentLesson() {
        return getPlayableDetail().getLesson().get(lessonIndex);
    }

    /**
     * The service fills three of the notifier's arguments, and the progress adapter reads the
     * presenter from this service on each call.
     */
    public final BaseCoursePlayerNotifier notifier = new BaseCoursePlayerNotifier(this,
            this, this, new PlaybackProgressAdapter(this)
    );

    @NotNull
    @Override
    public BaseCoursePlayerNotifier getNotifier() {
        return notifier;
    }

    @Override
    public boolean isSameDetail(Course course, Course newCourse, Intent playIntent) {
        boolean same = course.getId() == newCourse.getId();
        if (same) {
            // A missing lesson extra defaults to the current index and so counts as the same. For
            // course 7 at lesson 2, an intent for lesson 3 differs, while one without the extra
            // matches.
            same = this.lessonIndex == playIntent.getIntExtra(EXTRA_LESSON_POSITION, this.lessonIndex);
        }
        return same;
    }

    @Override
    public void onPlaybackStart(Presenter presenter, Course course, int position, Intent intent) {
        super.onPlaybackStart(presenter, course, position, intent);
        if (intent != null) {
            this.speed = intent.getFloatExtra(BaseAidlAudioPlayerService.EXTRA_PLAY_SPEED, 1f);
            // Without an intent the previous lessonIndex is kept; with one, a missing lesson extra
            // means the first lesson.
            this.lessonIndex = intent.getIntExtra(EXTRA_LESSON_POSITION, 0);
        }
        presenter.playCourse(course, lessonIndex, position);

        PlayRecordHelper.observePlayRecord(this, course);
    }

    @NotNull
    @Override
    public Intent getContentIntent() {
        Intent contentIntent = super.getContentIntent();
        // The index is added on each call, so the intent reflects lessonIndex at the moment it is
        // built.
        contentIntent.putExtra(EXTRA_LESSON_POSITION, lessonIndex);
        return contentIntent;
    }

    @Override
    public void onError(@NotNull String message) {
        super.onError(message);
        if (presenter != null)
            PlayRecordHelper.saveLessonRecord(getPlayableDetail(), getCurrentLesson(),
                    presenter.getCurrentPosition(), presenter.getDuration());
    }

    @Override
    public void onPaused() {
        super.onPaused();
        if (presenter != null)
            PlayRecordHelper.saveLessonRecord(getPlayableDetail(), getCurrentLesson(),
                    presenter.getCurrentPosition(), presenter.getDuration());
    }

    @Override
    public void onCompleted() {
        if (!autoNext) //未开启自动续播，不会播放下一节。
            super.onCompleted();
        else {
            // When auto-next is on and the presenter allows it, the next-lesson broadcast replaces
            // the inherited completion handling; in every other case the inherited handling runs.
            if (presenter != null && presenter.isAutoNextEnabled()) {//通知切到下一节。
                sendBroadcast(createNextIntent());
            } else
                super.onCompleted();
        }
        // sendBroadcast delivers asynchronously and this method does not change lessonIndex, so
        // the record saved here is for the lesson that just finished.
        if (presenter != null)
            PlayRecordHelper.saveLessonRecord(getPlayableDetail(), getCurrentLesson(),
                    presenter.getCurrentPosition(), presenter.getDuration());
    }

    /**
     * 设置自动续播。
     */
    @Override
    public void onSwitchAutoNext(@NotNull Intent intent) {
        // Without the extra the current setting is kept; the manager's active flag is set to the
        // opposite of autoNext.
        autoNext = intent.getBooleanExtra(EXTRA_SWITCH_AUTO_NEXT, autoNext);
        MediaServiceManager.INSTANCE.setActive(!autoNext);
    }

    @Override
    public void onStarted() {
        super.onStarted();
        // The speed and the record update are both skipped while no presenter is set.
        if (presenter != null) {
            presenter.setSpeed(speed);
            PlayRecordHelper.updatePlayRecord(getPlayableDetail(), presenter.getCurrentPosition());
        }
    }

    @Override
    public void onDestroy() {
        if (presenter != null)
            PlayRecordHelper.saveLessonRecord(getPlayableDetail(), getCurrentLesson(),
                    presenter.getCurrentPosition(), presenter.getDuration());
        // The record is saved before the manager is deactivated and before the inherited teardown
        // runs.
        MediaServiceManager.INSTANCE.setActive(false);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        //刷新某节课的相关信息。
        if (intent != null && intent.getBooleanExtra(EXTRA_REFRESH_COURSE, false)) {
            Course newCourse = intent.getParcelableExtra("detail");
            // Stops the service when there is nothing to refresh: no presenter, no course in the
            // intent, or the presenter rejects the update. It returns without calling super, so
            // this request never starts playback.
            boolean stop = presenter == null || newCourse == null || !presenter.updateCourse(newCourse);
            if (stop) stopSelf(startId);
            return START_NOT_STICKY;
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onNext() {
        if (presenter != null && presenter.playNext()) {
            // lessonIndex changes only when the presenter reports a successful move, and the
            // record is then saved for the new lesson with the presenter's current position.
            lessonIndex = presenter.getLessonIndex();
            PlayRecordHelper.saveLessonRecord(getPlayableDetail(), getCurrentLesson(),
                    presenter.getCurrentPosition(), presenter.getDuration());
        }
    }

    @Override
    public void onPrevious() {
        if (presenter != null && presenter.playPrevious()) {
            // Works like onNext, in the other direction.
            lessonIndex = presenter.getLessonIndex();
            PlayRecordHelper.saveLessonRecord(getPlayableDetail(), getCurrentLesson(),
                    presenter.getCurrentPosition(), presenter.getDuration());
        }
    }
}
