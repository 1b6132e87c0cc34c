/*
 * Tracks started activities across the app with two counters and publishes, as sticky events,
 * whether the audio float point should be shown. Each start raises startedCount, and each start of
 * an activity outside nonFloatingActivities raises floatingActivityCount and posts an event
 * carrying that activity; starting a listed activity posts a null event instead. Stops undo the
 * same counters, post null when the floating count reaches zero, and save play records in the
 * background when no activity is started. This depends on Android calling the next activity's
 * onActivityStarted before the previous one's onActivityStopped: going from floating A to floating
 * B moves the count 1→2→1 and posts B.
 */
package com.torleren.base.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.torleren.bean.event.AudioFloatPointEvent;
import com.torleren.module.LoginChecker;
import com.torleren.module.PlayRecordUtil;
import com.torleren.ui.course.audio.player.CourseAudioPlayerActivity;
import com.torleren.ui.course.video.CourseVideoDetailActivity;
import com.torleren.ui.videoPlayer.liveDetail.IjkLiveDetailActivity;
import com.torleren.ui.videoPlayer.verticalLive.VerticalLiveDetailActivity;
import com.torleren.ui.videoPlayer.videoDetail.IjkVideoDetailActivity;
import com.torleren.util.AppTaskExecutor;
import com.torleren.util.StickyEventBus;

import org.jetbrains.annotations.NotNull;

/**
 * 全局Activity生命周期监听
 */
public class AudioFloatPointLifecycle implements Application.ActivityLifecycleCallbacks {

    public static final AudioFloatPointLifecycle INSTANCE = new AudioFloatPointLifecycle();

    /**
     * Counts every started activity, listed or not, so that zero means the app has no visible
     * activity.
     */
    public int startedCount = 0;

    /**
     * 当启动某个Activity时，保存需要显示悬浮窗的Activity数量变化
     */
    public int floatingActivityCount = 0;

    /**
     * 不需要显示悬浮窗的Activity，包括：
     * {@link IjkVideoDetailActivity}
     * {@link CourseVideoDetailActivity}
     * {@link CourseAudioPlayerActivity}
     */
    public final Class<? extends Activity>[] nonFloatingActivities = new Class[]{
            IjkVideoDetailActivity.class,
            IjkLiveDetailActivity.class,
            VerticalLiveDetailActivity.class,
            CourseVideoDetailActivity.class,
            CourseAudioPlayerActivity.class,
    };

    @Override
    public void onActivityCreated(@NotNull Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NotNull Activity activity) {

        startedCount++;

        for (Class<? extends Activity> nonFloatingActivity : nonFloatingActivities) {
            // isInstance also matches subclasses of the listed activities.
            if (nonFloatingActivity.isInstance(activity)) {
                // Posting null right away hides the float point over the full-screen player, and
                // the early return leaves the floating count unchanged.
                StickyEventBus.getDefault().postSticky(new AudioFloatPointEvent(null));
                return;
            }
        }

        //启动的是需要显示悬浮窗的Activity
        floatingActivityCount++;

        if (floatingActivityCount > 0)
            StickyEventBus.getDefault().postSticky(new AudioFloatPointEvent(activity));
    }

    @Override
    public void onActivityResumed(@NotNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NotNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NotNull Activity activity) {
        // The decrement comes before the list check, so it pairs with the unconditional increment
        // in onActivityStarted.
        startedCount--;
        if (startedCount == 0) {
            // The application context is captured so that the background task does not hold a
            // reference to the stopping activity.
            Context applicationContext = activity.getApplicationContext();
            //APP进入后台，异步保存播放记录等数据
            AppTaskExecutor.INSTANCE.execute(() -> saveRecords(applicationContext));
        }

        for (Class<? extends Activity> nonFloatingActivity : nonFloatingActivities) {
            if (nonFloatingActivity.isInstance(activity)) {
                //关闭的是不需要显示悬浮窗的Activity
                return;
            }
        }
        // A listed activity never raised this count, so only floating ones lower it; when the last
        // one stops (for example 1→0), a null event hides the float point.
        floatingActivityCount--;
        if (floatingActivityCount == 0)
            StickyEventBus.getDefault().postSticky(new AudioFloatPointEvent(null));
    }

    @Override
    public void onActivitySaveInstanceState(@NotNull Activity activity, @NotNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NotNull Activity activity) {
    }

    /**
     * Runs on the executor thread: it uploads the records first and then saves the local play
     * records.
     */
    public static void saveRecords(Context applicationContext) {
        LoginChecker.INSTANCE.uploadRecords(applicationContext);
        PlayRecordUtil.INSTANCE.save(applicationContext);
    }

}
