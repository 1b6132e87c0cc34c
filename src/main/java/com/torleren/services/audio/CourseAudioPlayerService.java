/*
 * Course audio service that can also jump to a given lesson. Factories build start, refresh,
 * aidl-only and jump-to-lesson intents. A jump is accepted only for the course now playing and
 * only when the presenter allows that lesson; the old lesson's record is then saved and
 * lessonIndex changes. onBind exposes a binder like the inherited one, but it reports lessonIndex
 * through getAudioSessionId and leaves the stored speed field unchanged when setting speed.
 */
package com.torleren.services.audio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;

import com.torleren.base.app.AppConstants;
import com.torleren.bean.course.Course;
import com.torleren.module.PlayRecordHelper;
import com.torleren.services.MediaPlayerServiceType;
import com.torleren.util.LogDispatcher;

import org.jetbrains.annotations.NotNull;

/**
 * 课程音频播放服务。
 */
@MediaPlayerServiceType(1025)
public class CourseAudioPlayerService extends BaseCourseAudioPlayerService<CourseAudioPlayerService.CourseAudioPresenter>
        implements CoursePlayerNotifier.CourseJumpController {

    /**
     * {@link CourseAudioPlayerService}的Presenter必须实现的interface。
     */
    public interface CourseAudioPresenter extends BaseCourseAudioPlayerService.CoursePlayerPresenter {
        /**
         * 是否可切换至某一节课程。
         *
         * @param lessonPosition 课节的位置。
         */
        boolean canSwitchLesson(int lessonPosition);
    }

    public static final String LOG_TAG = "KW_CoursePlayerService";

    /**
     * 创建切换到指定课程中某一节课的广播Intent。
     */
    public static Intent createSwitchLessonIntent(Course course, int lessonPosition) {
        // Carries the course and lesson position that onJumpToLesson checks against the course now
        // playing.
        return new Intent(CoursePlayerNotifier.JUMP_TO_LESSON_ACTION).setPackage(AppConstants.PACKAGE_NAME)
                .putExtra("detail", course)
                .putExtra(BaseCourseAudioPlayerService.EXTRA_LESSON_POSITION, lessonPosition);
    }

    public static Intent createRefreshIntent(Activity context, Course course) {
        // The refresh flag makes the inherited onStartCommand update the playing course instead of
        // starting playback, and stop the service if the update is not possible.
        Intent intent = new Intent(context, CourseAudioPlayerService.class);
        intent.putExtra("detail", course);
        intent.putExtra(BaseCourseAudioPlayerService.EXTRA_REFRESH_COURSE, true);
        return intent;
    }

    public static Intent createAidlIntent(Context context) {
        // The aidl-only flag lets the inherited onStartCommand answer without starting playback,
        // and stop the service unless audio is already playing.
        Intent intent = new Intent(context, CourseAudioPlayerService.class);
        intent.putExtra(BaseAidlAudioPlayerService.EXTRA_AIDL_ONLY, true);
        return intent;
    }

    /**
     * 创建音频播放service Intent。
     *
     * @param context         {@link Context}。
     * @param course          课程实体。
     * @param lessonPosition  课节的位置。
     * @param currentPosition 播放的起始位置。
     * @param playSpeed       播放速度。
     * @param presenterClass  音频Presenter的目标class。
     * @param paddingIntent   附带的Intent。
     */
    public static Intent createIntent(Context context, Course course, int lessonPosition, int currentPosition,
                                      @FloatRange(from = 0) float playSpeed,
                                      Class<? extends CourseAudioPresenter> presenterClass, Intent paddingIntent) {
        Intent intent = new Intent(context, CourseAudioPlayerService.class);

        intent.putExtra("paddingIntent", paddingIntent);
        intent.putExtra("module", presenterClass.getName());
        intent.putExtra("detail", course);

        // The speed is passed through unchanged, unlike the clamped single-item factory; the
        // inherited onPlaybackStart reads it back with a default of 1.
        intent.putExtra(BaseAidlAudioPlayerService.EXTRA_PLAY_SPEED, playSpeed);
        intent.putExtra(BaseCourseAudioPlayerService.EXTRA_LESSON_POSITION, lessonPosition);
        intent.putExtra("currentPosition", currentPosition);
        return intent;
    }

    /**
     * getNotifier returns this instance instead of the inherited notifier field.
     */
    public final CoursePlayerNotifier notifier = new CoursePlayerNotifier(this,
            this, this, new PlaybackProgressAdapter(this)
    );

    @NotNull
    @Override
    public CoursePlayerNotifier getNotifier() {
        return notifier;
    }

    /**
     * 切换课节。
     *
     * @param lessonIndex 课节的index。
     */
    public final void switchLesson(int lessonIndex) {
        //切换课节
        int currentPosition = presenter == null ? 0 : presenter.getCurrentPosition();
        // The position and duration are read before lessonIndex changes, so the saved record
        // belongs to the lesson being left.
        int duration = presenter == null ? 0 : presenter.getDuration();
        // When there is no presenter, or it refuses the lesson, nothing is saved and lessonIndex
        // stays as it was.
        if (presenter != null && presenter.canSwitchLesson(lessonIndex)) {
            //切换之前保存一下上一节课的播放进度信息。同时改变了目标lessonPosition。这里要注意的是，改变的是成员变量，不是此时playIntent中的值。
            PlayRecordHelper.saveLessonRecord(getPlayableDetail(), getCurrentLesson(), currentPosition, duration);
            this.lessonIndex = lessonIndex;
        }
    }

    /**
     * 切换课节。
     * + {@link #EXTRA_LESSON_POSITION} 切换目标的lessonIndex。
     */
    @Override
    public void onJumpToLesson(@NotNull Intent intent) {
        Course course = intent.getParcelableExtra("detail");
        // A jump is rejected when there is no course, when the course is not the one playing, or
        // when there is no lesson extra. For example, a jump for course 9 while course 7 plays is
        // only logged.
        if (course != null
                && getPlayableDetail().getId() == course.getId()
                && intent.hasExtra(EXTRA_LESSON_POSITION)) {
            switchLesson(intent.getIntExtra(EXTRA_LESSON_POSITION, 0));
        } else {
            LogDispatcher.info(LOG_TAG, "onReceive: 无效的跳转课程" + course);
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return new IMediaPlayerInterface.MediaPlayerInterfaceStub() {
            @Override
            public boolean isPrepared() {
                return presenter != null && presenter.isPlayable();
            }

            @Override
            public boolean isPlaying() {
                return presenter != null && presenter.isPlaying();
            }

            @Override
            public void pause() {
                if (presenter != null)
                    presenter.stop();
            }

            @Override
            public int getAudioSessionId() {
                // Unlike the inherited binder, which returns 0 here, this returns the current
                // lessonIndex.
                return CourseAudioPlayerService.this.lessonIndex;
            }

            @Override
            public float getSpeed() {
                return presenter == null ? 1 : presenter.getSpeed();
            }

            @Override
            public void seekTo(int position) {
                if (presenter != null) {
                    // State 4 is broadcast to registered callbacks before the seek is forwarded,
                    // as in the inherited binder.
                    setCoursePlayerState(CourseAudioPlayerService.this, 4);
                    presenter.seekTo(position);
                }
            }

            @Override
            public boolean setSpeed(float speed) {
                // This only forwards to the presenter. The speed field is not updated, so
                // onStarted keeps applying the speed read at playback start.
                return presenter != null && presenter.setSpeed(speed);
            }

            @Override
            public int getCurrentPosition() {
                return presenter == null ? 0 : presenter.getCurrentPosition();
            }

            @Override
            public void start() {
                if (presenter != null)
                    presenter.start();
            }

            @Override
            public int getDuration() {
                // Falls back to 100 while no presenter is set.
                return presenter == null ? 100 : presenter.getDuration();
            }

            @Override
            public int getBufferPercentage() {
                return presenter == null ? 0 : presenter.getBufferPercentage();
            }

            @Override
            public void registerCallback(IPlayStateCallback callback) throws RemoteException {
                // The register and unregister helpers both return the same getCallbacks list.
                getCourseRegisterCallbacks(CourseAudioPlayerService.this).register(callback);
            }

            @Override
            public void unregisterCallback(IPlayStateCallback callback) throws RemoteException {
                getCourseUnregisterCallbacks(CourseAudioPlayerService.this).unregister(callback);
            }
        };
    }

    public static RemoteCallbackList getCourseRegisterCallbacks(CourseAudioPlayerService service) {
        return service.getCallbacks();
    }

    public static RemoteCallbackList getCourseUnregisterCallbacks(CourseAudioPlayerService service) {
        return service.getCallbacks();
    }

    public static void setCoursePlayerState(CourseAudioPlayerService service, int state) {
        // Sends the same broadcast as the inherited setPlayerState, reached through this class.
        service.broadcastState(state);
    }
}
