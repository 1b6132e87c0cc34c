/*
 * Course audio presenter that holds the current course and lesson index. It maps a lesson to a URL
 * through getLessonUrl, plays it through the IJK player base, and steps between lessons using the
 * CourseUtil index helpers. It posts sticky CourseAudioPlayEvents on start, lesson switch, stop
 * and completion so other components can read which lesson is current. playCourse has to run
 * first, because the other methods dereference course.
 */
package com.torleren.services.audio;

import com.torleren.bean.course.Course;
import com.torleren.bean.course.Lesson;
import com.torleren.bean.event.CourseAudioPlayEvent;
import com.torleren.retrofitUtil.RxUtil;
import com.torleren.util.CourseUtil;
import com.torleren.util.ObjectCopier;
import com.torleren.util.StickyEventBus;

/**
 * 课程音频播放控制器。
 * 运行在播放Service中。
 *
 */
public abstract class CourseAudioPlayer extends IjkAudioPlayer<Course> implements CourseAudioPlayerService.CourseAudioPresenter {

    /**
     * Index into course.getLesson(). playCourse sets it before it tries to play, so it changes
     * even when playback fails.
     */
    public int lessonIndex;

    /**
     * 正在播放的课程
     */
    public Course course;

    /**
     * 获取具体播放地址
     *
     * @return 播放地址
     */
    public abstract String getLessonUrl(Lesson lesson);

    @Override
    public boolean canSwitchLesson(int lessonIndex) {
        // With three lessons, index 3 or -1 returns false and index 2 proceeds. Once the index is
        // in range it returns true whatever playCourse's outcome, and the event below is posted
        // either way.
        if (lessonIndex < 0 || course.getLesson().size() <= lessonIndex) return false;

        //切换播放源
        playCourse(course, lessonIndex, 0);

        //通知已经切换了播放源
        StickyEventBus.getDefault().postSticky(new CourseAudioPlayEvent(course.getId(), lessonIndex));

        return true;
    }

    @Override
    public boolean updateCourse(Course course) {
        // Accepts the update only when the ids match and the new course has a lesson list.
        // Otherwise it returns false and the held course is untouched.
        if (this.course.getId() == course.getId() && course.getLesson() != null) {
            //复制属性
            ObjectCopier.copyTo(this.course, course);
            return true;
        }
        return false;
    }

    @Override
    public int getLessonIndex() {
        return lessonIndex;
    }

    @Override
    public boolean isAutoNextEnabled() {
        // CourseUtil returns -1 when there is no next lesson, which disables auto-advance.
        return CourseUtil.nextLessonIndex(course, lessonIndex, true) != -1;
    }

    @Override
    public boolean playNext() {
        // This starts the next lesson, or reports completion when there is none.
        // playPrevious does the same backwards.
        int newIndex = CourseUtil.nextLessonIndex(course, lessonIndex, true);
        // On this path lessonIndex stays unchanged. A found lesson always starts from position 0.
        if (newIndex == -1) {
            notifyCompleted();
            return false;
        } else {
            playCourse(course, newIndex, 0);
            return true;
        }
    }

    @Override
    public boolean playPrevious() {
        // Having no earlier lesson also goes through notifyCompleted, which posts the course-only
        // event.
        int newIndex = CourseUtil.previousLessonIndex(course, lessonIndex, true);
        if (newIndex == -1) {
            notifyCompleted();
            return false;
        } else {
            playCourse(course, newIndex, 0);
            return true;
        }
    }

    @Override
    public void playCourse(Course course, int lessonIndex, int start) {
        // The course and index are stored before playback is attempted, so the events and
        // getLessonIndex follow the request.
        this.course = course;
        this.lessonIndex = lessonIndex;

        // Any failure, including a lesson index outside the list, is reported through
        // notifyError and then swallowed.
        try {
            //播放地址
            startPlayback(getLessonUrl(course.getLesson().get(lessonIndex)), start);
            //播放
            start();
            //切换播放源
            //noinspection ConstantConditions
            StickyEventBus.getDefault().postSticky(new CourseAudioPlayEvent(this.course.getId(), this.lessonIndex));
        } catch (Throwable e) {
            // Catching Throwable also catches Errors. Each failure reaches the listener only as
            // its message string.
            notifyError(e.getMessage());
            RxUtil.ignoreError(e);
        }
    }

    @Override
    public void start() {
        // The event is posted even when the base start only records a pending start because the
        // player is still preparing. playCourse then posts the same event again.
        super.start();
        //通知已经切换了播放源
        StickyEventBus.getDefault().postSticky(new CourseAudioPlayEvent(course.getId(), lessonIndex));
    }

    @Override
    public void stop() {
        // Posts the event with only the course id, the same form used on completion.
        super.stop();
        StickyEventBus.getDefault().postSticky(new CourseAudioPlayEvent(course.getId()));
    }

    /**
     * 播放结束通知模块
     */
    @Override
    public void notifyCompleted() {
        // The superclass completion runs before the course-only sticky event is posted.
        super.notifyCompleted();
        StickyEventBus.getDefault().postSticky(new CourseAudioPlayEvent(course.getId()));
    }
}
