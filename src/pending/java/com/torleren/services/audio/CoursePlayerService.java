/*
 * Runs course audio playback as a bound service that extends BaseCoursePlayerService and requires
 * its inherited player to implement LessonPlayer. onBind returns an IPlayerService stub whose
 * calls are forwarded to that player, with fixed defaults when no player exists. onCreate
 * registers a receiver for jump-to-lesson broadcasts, and onDestroy unregisters it. A valid jump
 * calls applyLessonSwitch, which saves playback records and updates lessonIndex only if the player
 * accepts the switch. Static builders create the start, refresh, AIDL-only and jump intents, and
 * buildNotification builds the media controls as package-scoped broadcasts.
 */
package com.torleren.services.audio;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.IBinder;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.R;
import com.torleren.bean.course.Course;

import app.common.util.PlaybackRecords;
import app.common.player.service.IPlayerService;

/**
 * 课程专用LessonPlayer
 */
public class CoursePlayerService extends BaseCoursePlayerService {
    public static final String TAG = "KW_CoursePlayerService";
    /**
     * Used by buildJumpIntent and by the filter set up in onCreate, and checked again in
     * onReceive, so these three must use the same string.
     */
    public static final String ACTION_JUMP_TO_LESSON = "com.torleren.mediaPlayerService.JUMP_TO_LESSON";
    /**
     * Kept as a field so that onDestroy unregisters the same instance that onCreate registered.
     */
    public JumpToLessonReceiver jumpReceiver;

    public CoursePlayerService() {
        super();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Each bind returns a new stub, but every method reads the player field at call time, so
        // clients see the current player. The cast throws if the player does not implement
        // LessonPlayer.
        return new IPlayerService.Stub() {
            @Override
            public boolean isLoaded() {
                LessonPlayer lp = ((LessonPlayer) player);
                return lp != null && lp.isLoaded();
            }

            @Override
            public int getPlayState() {
                LessonPlayer lp = ((LessonPlayer) player);
                // With no player, this reports play state 0 and getCurrentPosition reports 0, the
                // same values as an unloaded player.
                return lp == null ? 0 : lp.getPlayState();
            }

            @Override
            public int getLessonIndex() {
                // Read straight from the service, so it only changes after applyLessonSwitch has
                // confirmed a switch.
                return CoursePlayerService.this.lessonIndex;
            }

            @Override
            public int getCurrentPosition() {
                LessonPlayer lp = ((LessonPlayer) player);
                return lp == null ? 0 : lp.getCurrentPosition();
            }

            @Override
            public int getDuration() {
                LessonPlayer lp = ((LessonPlayer) player);
                // Without a player the duration is 100 rather than 0, so a client that computes
                // position / duration from these defaults gets 0 / 100 and does not divide by
                // zero.
                return lp == null ? 100 : lp.getDuration();
            }

            @Override
            public boolean isPlaying() {
                LessonPlayer lp = ((LessonPlayer) player);
                return lp != null && lp.isPlaying();
            }

            @Override
            public void pause() {
                LessonPlayer lp = ((LessonPlayer) player);
                if (lp == null) return;
                lp.stop();
            }

            @Override
            public void seekTo(int i) {
                LessonPlayer lp = ((LessonPlayer) player);
                if (lp == null) return;
                lp.seekTo(i);
            }

            @Override
            public void start() {
                LessonPlayer lp = ((LessonPlayer) player);
                if (lp == null) return;
                lp.start();
            }
        };
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The receiver is created before it is registered so that onDestroy always has a non-null
        // instance to unregister.
        jumpReceiver = new JumpToLessonReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_JUMP_TO_LESSON);
        registerReceiver(jumpReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        // The receiver is unregistered before super.onDestroy, so no jump broadcast can reach a
        // service that is being torn down.
        unregisterReceiver(jumpReceiver);
        super.onDestroy();
    }

    /**
     * 支持切换课节的播放器
     */
    public interface LessonPlayer extends PlayerCallback {
        /**
         * 切换课节
         */
        boolean switchToLesson(int lessonIndex);
    }

    /**
     * The play intent carries the module's class name as a string, the course under "videoDetail",
     * the lesson index under "lessonPosition", the start offset videoPos under "currentPosition",
     * and the caller's own intent under "paddingIntent". buildJumpIntent reuses the "videoDetail"
     * and "lessonPosition" keys.
     */
    public static Intent buildPlayIntent(Activity activity,
                                         Course course, int lessonIndex,
                                         int videoPos,
                                         Class<? extends LessonPlayer> module,
                                         Intent in) {
        //将课程信息传递给支持播放的MediaPlayerService
        Intent intent = new Intent(activity, CoursePlayerService.class);
        intent.putExtra("paddingIntent", in);
        intent.putExtra("module", module.getName());//将播放器类型绑定给service
        intent.putExtra("videoDetail", course);//绑定课程信息
        intent.putExtra("lessonPosition", lessonIndex);//绑定课节位置
        intent.putExtra("currentPosition", videoPos);
        return intent;
    }

    /**
     * Carries only the course and the "refreshCourse" flag, with no module or lesson index.
     */
    public static Intent buildRefreshIntent(Activity activity, Course course) {
        Intent playIntent = new Intent(activity, CoursePlayerService.class);
        playIntent.putExtra("videoDetail", course);
        playIntent.putExtra("refreshCourse", true);
        return playIntent;
    }

    /**
     * Carries only the "aidlOnly" flag, for clients that just want to bind.
     */
    public static Intent buildAidlIntent(Context context) {
        Intent playIntent = new Intent(context, CoursePlayerService.class);
        playIntent.putExtra("aidlOnly", true);
        return playIntent;
    }

    /**
     * Builds four actions in the order close, previous, play/pause, next, plus a tap action. Each
     * one is a broadcast PendingIntent with request code 0.
     */
    @Override
    public Notification buildNotification(Course course, Bitmap avatar, boolean pause) {

        /**
         * 默认封面
         */
        if (avatar == null) {
            // When no cover is passed in, the notification drawable is decoded as the large icon.
            avatar = BitmapFactory.decodeResource(getResources(), R.drawable.mipush_notification);
        }

        final String summary = course.getTitle();
        String label = getString(R.string.notify_floatWindow_cancel);
        // All PendingIntents share request code 0 and flags 0. They stay separate because Intent
        // equality compares the action, and each action differs: CANCEL, the previous and next
        // intents, PAUSE or RESUME, and ENTER.
        Intent intent = new Intent("com.torleren.mediaPlayerService.CANCEL").setPackage("com.torleren");
        // Every getBroadcast call is wrapped by a before and an after analytics hook that receive
        // the same arguments, and the after hook also receives the resulting PendingIntent.
        VdsAgent.onPendingIntentGetBroadcastBefore(this, 0, intent, 0);
        PendingIntent cancelPI = PendingIntent.getBroadcast(this, 0, intent, 0);
        VdsAgent.onPendingIntentGetBroadcastAfter(this, 0, intent, 0, cancelPI);
        final NotificationCompat.Action closeAction = new NotificationCompat.Action(R.mipmap.ic_audio_player_close, label, cancelPI);

        String label1 = getString(R.string.notify_floatWindow_pre);
        // The previous and next intents come from BaseCoursePlayerService, so their actions are
        // defined there rather than here.
        Intent prevPI = BaseCoursePlayerService.createPreviousIntent();
        VdsAgent.onPendingIntentGetBroadcastBefore(this, 0, prevPI, 0);
        PendingIntent prevPI2 = PendingIntent.getBroadcast(this, 0, prevPI, 0);
        VdsAgent.onPendingIntentGetBroadcastAfter(this, 0, prevPI, 0, prevPI2);
        final NotificationCompat.Action preAction = new NotificationCompat.Action(R.mipmap.ic_audio_player_pre, label1, prevPI2);

        // The pause flag selects all three values together. For example, pause=true gives the
        // paused icon, the pause label and the PAUSE action, and pause=false gives the playing
        // icon, the resume label and the RESUME action.
        int icon = pause ? R.mipmap.ic_audio_player_paused : R.mipmap.ic_audio_play_playing;
        String label2 = pause ? getString(R.string.notify_floatWindow_pause) : getString(R.string.notify_floatWindow_resume);
        String actionName2 = pause ? "com.torleren.mediaPlayerService.PAUSE" : "com.torleren.mediaPlayerService.RESUME";
        Intent playPauseI = new Intent(actionName2).setPackage("com.torleren");
        VdsAgent.onPendingIntentGetBroadcastBefore(this, 0, playPauseI, 0);
        PendingIntent playPauseAction = PendingIntent.getBroadcast(this, 0, playPauseI, 0);
        VdsAgent.onPendingIntentGetBroadcastAfter(this, 0, playPauseI, 0, playPauseAction);
        final NotificationCompat.Action playbackAction = new NotificationCompat.Action(icon, label2, playPauseAction);

        String label3 = getString(R.string.notify_floatWindow_next);
        Intent nextI = BaseCoursePlayerService.createNextIntent();
        VdsAgent.onPendingIntentGetBroadcastBefore(this, 0, nextI, 0);
        PendingIntent nextNI = PendingIntent.getBroadcast(this, 0, nextI, 0);
        VdsAgent.onPendingIntentGetBroadcastAfter(this, 0, nextI, 0, nextNI);
        final NotificationCompat.Action nextAction = new NotificationCompat.Action(R.mipmap.ic_audio_player_next, label3, nextNI);


        // MediaStyle controls how the four actions are displayed, and they appear in the order
        // they are added.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "notification_channel_mediaPlayerService")
                .setStyle(new androidx.media.app.NotificationCompat.MediaStyle())
                .addAction(closeAction)
                .addAction(preAction)
                .addAction(playbackAction)
                .addAction(nextAction);

        /**
         * 设置点击Notification时触发的Intent
         */

        Intent enterIntent = new Intent("com.torleren.mediaPlayerService.ENTER").setPackage("com.torleren");
        VdsAgent.onPendingIntentGetBroadcastBefore(this, 0, enterIntent, 0);
        // Tapping the notification body sends the ENTER broadcast instead of opening an activity
        // directly.
        PendingIntent pi = PendingIntent.getBroadcast(this, 0, enterIntent, 0);
        VdsAgent.onPendingIntentGetBroadcastAfter(this, 0, enterIntent, 0, pi);
        builder.setContentIntent(pi);


        // setWhen stamps the notification with the current time, and setOngoing(false) leaves it
        // not marked as ongoing.
        builder.setLargeIcon(avatar)//Notification左侧封面
                .setSmallIcon(R.drawable.mipush_small_notification)
                .setColor(0xff222222)
                .setContentTitle(getString(R.string.notify_audioPlayer_title))
                .setContentText(summary)
                .setWhen(System.currentTimeMillis())
                .setOngoing(false);


        return builder.build();
    }

    private void applyLessonSwitch(int nextLessonIndex) {
        // The playback position is read before switchToLesson is called, and this value is saved
        // for the course and the lesson.
        int dur = getPlayerPosition();


        LessonPlayer lp = ((LessonPlayer) player);
        // Without a player no switch happens, so no records are saved and lessonIndex stays the
        // same.
        if (lp == null) {
            return;
        }

        // If the switch returns false, nothing is recorded and lessonIndex is left unchanged.
        boolean switched = lp.switchToLesson(nextLessonIndex);

        if (switched) {// 正常切换
            /**
             * 记录播放记录
             */
            PlaybackRecords records = PlaybackRecords.instance;
            // The records are saved before lessonIndex is reassigned, so the two getters are
            // called while it still holds the old index.
            records.save(getCurrentCourse(), dur);
            records.save(getCurrentLesson(), dur);
            this.lessonIndex = nextLessonIndex;
        }

    }

    /**
     * 创建跳转播放课节Intent
     *
     * @param course 当前播放的课程
     * @param index  需要跳转到的课节位置
     */
    public static Intent buildJumpIntent(Course course, int index) {
        // The intent is limited to the app's own package. The receiver rejects it unless the
        // course matches the current course and "lessonPosition" is present.
        return new Intent(ACTION_JUMP_TO_LESSON).setPackage("com.torleren")
                .putExtra("videoDetail", course)
                .putExtra("lessonPosition", index);
    }

    /**
     * 跳转课节广播接收
     */
    public class JumpToLessonReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Analytics hook that is called on every broadcast before the action is checked.
            VdsAgent.onBroadcastReceiver(this, context, intent);
            String message = "onReceive: " + intent;
            if (ACTION_JUMP_TO_LESSON.equals(intent.getAction())) {
                Course course = intent.getParcelableExtra("videoDetail");
                // The hasExtra check matters because getIntExtra defaults to 0, so a missing index
                // would otherwise jump to lesson 0. A null course or a course whose id differs
                // from the current one is also dropped.
                if (course == null || getCurrentCourse().getId() != course.getId() || !intent.hasExtra("lessonPosition")) {
                    String error = "onReceive: 无效的跳转课程" + course;
                    return;
                }
                int index = intent.getIntExtra("lessonPosition", 0);
                applyLessonSwitch(index);
            }
        }
    }
}
