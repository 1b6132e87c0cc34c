/*
 * An abstract player service for on-demand course audio that tracks the current lesson index and
 * saves listening progress. A receiver registered in onCreate turns the previous and next
 * broadcasts into lesson switches. Each switch asks the player callback whether the move is
 * allowed, copies its lesson index and saves progress for the course and the lesson. startPlayback
 * reads the lesson index from the start intent, starts the player and creates the playbackHelper,
 * which onResume, onPause, onStop and playNext start or stop. The lifecycle callbacks save
 * progress and record the position against the player's duration.
 */
package com.torleren.services.audio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.bean.course.Course;
import com.torleren.bean.course.Lesson;

import shared.core.progress.LessonRecords;
import shared.core.progress.ProgressStore;
import shared.core.player.service.BasePlayerService;
import shared.core.player.service.PlayerContract.PlayerListener;
import shared.core.playback.PlaybackHelper;

/**
 * 点播音频服务
 */
public abstract class BaseCoursePlayerService extends BasePlayerService<Course, BaseCoursePlayerService.PlayerCallback> {

    public static final String LOG_TAG = "KW_ClassPlayerSer";
    public static final String ACTION_PREVIOUS = "com.torleren.mediaPlayerService.PRE";
    public static final String ACTION_NEXT = "com.torleren.mediaPlayerService.NEXT";

    public ActionReceiver actionReceiver;
    public static final String EXTRA_REFRESH_COURSE = "refreshCourse";
    public static final String EXTRA_LESSON_POSITION = "lessonPosition";
    /**
     * 记录播放状态
     */
    public PlaybackHelper playbackHelper;

    /**
     * 当前播放小节索引
     */
    public int lessonIndex;

    /**
     * Dispatches by intent action; actions other than the two registered ones do nothing.
     */
    public class ActionReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            String message = "onReceive: " + intent;
            switch (intent.getAction()) {
                case ACTION_NEXT:
                    callNext(BaseCoursePlayerService.this);
                    break;
                case ACTION_PREVIOUS:
                    callPrevious(BaseCoursePlayerService.this);
                    break;
            }
        }
    }

    /**
     * 封装常用播放器功能
     */
    public interface PlayerCallback extends PlayerListener {
        /**
         * startPlayback passes its lessonIndex and start position straight through to this call.
         */
        void startCourse(Course course, int lessonIndex, int startPosition);

        /**
         * 能否播放上一小节
         */
        boolean canPlayPrevious();

        /**
         * 是否有下一课
         */
        boolean hasNextCourse();

        /**
         * 能否播放下一小节
         */
        boolean canPlayNext();

        /**
         * 是否允许更新课程，课程对象不能为{@code null}
         */
        boolean canUpdateCourse(Course course);

        int getLessonIndex();
    }

    public Lesson getCurrentLesson() {
        // Indexes the course's lesson list with lessonIndex, which must lie within that list.
        // lessonIndex is set by startPlayback or by a lesson switch.
        return getCourse().getLesson().get(lessonIndex);
    }

    //播放上一集
    public static void callPrevious(BaseCoursePlayerService service) {
        service.switchToPreviousLesson();
    }

    //播放下一集
    public static void callNext(BaseCoursePlayerService service) {
        service.switchToNextLesson();
    }

    private void switchToNextLesson() {
        int currentPosition = getPlayerPosition();
        if (player != null && ((PlayerCallback) player).canPlayNext()) {
            // lessonIndex is copied from the player rather than computed here, so getCurrentLesson
            // below resolves through the player's index.
            this.lessonIndex = ((PlayerCallback) player).getLessonIndex();
            ProgressStore.INSTANCE.saveProgress(getCourse(), currentPosition);
            ProgressStore.INSTANCE.saveProgress(getCurrentLesson(), currentPosition);
        }
    }

    private void switchToPreviousLesson() {
        int currentPosition = getPlayerPosition();
        if (player != null && ((PlayerCallback) player).canPlayPrevious()) {
            this.lessonIndex = ((PlayerCallback) player).getLessonIndex();
            ProgressStore.INSTANCE.saveProgress(getCourse(), currentPosition);
            ProgressStore.INSTANCE.saveProgress(getCurrentLesson(), currentPosition);
        }
    }

    public static Intent createNextIntent() {
        // setPackage limits delivery to receivers in that package, such as ActionReceiver.
        return new Intent(ACTION_NEXT).setPackage("com.torleren");
    }

    public static Intent createPreviousIntent() {
        return new Intent(ACTION_PREVIOUS).setPackage("com.torleren");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracking starts from the current player position, or from 0 when no player is attached.
        final int currentPosition = getPlayerPosition();
        ProgressStore.INSTANCE.startTracking(getCourse(), currentPosition);
        ProgressStore.INSTANCE.startTracking(getCurrentLesson(), currentPosition);
        playbackHelper.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        final int currentPosition = getPlayerPosition();
        ProgressStore.INSTANCE.saveProgress(getCourse(), currentPosition);
        ProgressStore.INSTANCE.saveProgress(getCurrentLesson(), currentPosition);
        if (player != null) {
            // Recording needs the duration, so it is skipped when there is no player.
            LessonRecords.INSTANCE.record(getCourse(), currentPosition, player.getDuration());
        }
        playbackHelper.stop();
    }

    @Override
    public void onStop() {
        super.onStop();
        final int currentPosition = getPlayerPosition();
        ProgressStore.INSTANCE.saveProgress(getCourse(), currentPosition);
        ProgressStore.INSTANCE.saveProgress(getCurrentLesson(), currentPosition);
        if (player != null) {
            LessonRecords.INSTANCE.record(getCourse(), currentPosition, player.getDuration());
        }
        playbackHelper.stop();
    }

    public int getPlayerPosition() {
        return player != null ? ((PlayerCallback) player).getCurrentPosition() : 0;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        actionReceiver = new ActionReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_PREVIOUS);
        filter.addAction(ACTION_NEXT);
        registerReceiver(actionReceiver, filter);
    }

    @Override
    public void onDestroy() {
        // Paired with registerReceiver in onCreate.
        unregisterReceiver(actionReceiver);
        if (playbackHelper != null) {
            playbackHelper.release();
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        VdsAgent.onServiceStartCommand(this, intent, flags, startId);
        // A refresh intent only updates the running player's course. The service stops itself when
        // there is no player, no course extra, or the player refuses the course. Every refresh
        // case returns START_NOT_STICKY and skips the base start handling.
        if (intent != null && intent.getBooleanExtra(EXTRA_REFRESH_COURSE, false)) {
            final Course courseDetail = intent.getParcelableExtra("videoDetail");
            //无播放器 或 无课程 或 无法更新课程
            if (player == null || courseDetail == null || !((PlayerCallback) player).canUpdateCourse(courseDetail)) {
                stopSelf();
            }
            return START_NOT_STICKY;
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public boolean canReuseCourse(Course currentCourse, Course newCourse, Intent startIntent) {
        // Reuse requires the same course id and the same lesson. A start intent without the lesson
        // extra defaults to the current lessonIndex, so it counts as the same lesson.
        return currentCourse.getId() == newCourse.getId() && lessonIndex == startIntent.getIntExtra(EXTRA_LESSON_POSITION
                , lessonIndex);
    }

    @Override
    public void startPlayback(PlayerCallback player, Course courseInfo, int startPosition, Intent startIntent) {
        if (startIntent != null) {
            // Without a start intent the previous lessonIndex is kept; with one that lacks the
            // extra, lesson 0 is used.
            lessonIndex = startIntent.getIntExtra(EXTRA_LESSON_POSITION, 0);
        }
        //开启播放
        player.startCourse(courseInfo, lessonIndex, startPosition);
        // Created after startCourse. onResume and onPause call playbackHelper directly, so they
        // depend on this line having run.
        playbackHelper = ProgressStore.INSTANCE.createPlaybackHelper(courseInfo);
    }

    @Override
    public void playNext() {
        // When another course follows, the next action is broadcast to ActionReceiver, which runs
        // switchToNextLesson. Otherwise the base playNext runs and playback tracking stops.
        // Progress is saved in both cases.
        if (player != null && ((PlayerCallback) player).hasNextCourse()) {
            sendBroadcast(createNextIntent());
        } else {
            super.playNext();
            playbackHelper.stop();
        }
        final int currentPosition = getPlayerPosition();
        ProgressStore.INSTANCE.saveProgress(getCourse(), currentPosition);
        ProgressStore.INSTANCE.saveProgress(getCurrentLesson(), currentPosition);
        if (player != null) {
            LessonRecords.INSTANCE.record(getCourse(), currentPosition, player.getDuration());
        }
    }
}
