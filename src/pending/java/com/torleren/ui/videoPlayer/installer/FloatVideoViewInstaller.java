/*
 * Routes a video detail screen into one of three modes driven by EnterFloatVideoWindowEvent: a
 * floating window service, background audio through AudioPlayerService, or in-page playback.
 * installModel keeps the model and subscribes to events for this screen's session id.
 * resumePlayback reads the isAudio extra to choose between resuming audio and normal playback.
 * Entering the float window only prepares floatWindowIntent and finishes the activity. The
 * lifecycle observer added in onCreate later stops audio, starts that intent as a foreground
 * service and drops the event subscription.
 */
package com.torleren.ui.videoPlayer.installer;

import a.a.i0;
import a.a.j0;
import a.r.i_2;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.Settings;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.bean.event.EnterFloatVideoWindowEvent;
import com.torleren.bean.video.BaseVideoDetailInfo;
import com.torleren.services.BaseMediaPlayerNotificationService;
import com.torleren.services.audio.AudioPlayerService;
import com.torleren.services.video.FloatVideoWindowService;
import com.torleren.ui.videoPlayer.BaseVideoDetailActivity;
import com.torleren.ui.videoPlayer.videoView.BaseMediaViewFragment;
import com.torleren.util.SimpleLifecycleObserver;

import app.core.net.ErrorHandler;
import app.core.ui.video.InstallModel;
import app.core.ui.video.installer.BaseVideoInstaller;
import app.core.util.EventBus;
import app.core.util.TaskRunner;

import g.c.u0.c_2;

/**
 * 根据{@link EnterFloatVideoWindowEvent}进入悬浮窗口、开启音频播放或停止音频播放。
 *
 * @see FloatVideoWindowService
 * @see AudioPlayerService
 */
public abstract class FloatVideoViewInstaller<VideoInfo extends BaseVideoDetailInfo & Parcelable> extends BaseVideoInstaller<VideoInfo> {

    /**
     * Intent extra telling whether the screen was relaunched for audio playback; createIntent
     * writes it and resumePlayback reads it.
     */
    public static final String AUDIO_EXTRA_KEY = "isAudio";

    /**
     * Set by startFloatWindow and started only when the lifecycle callback runs; null means no
     * float window was requested.
     */
    public Intent floatWindowIntent;
    /**
     * Current event subscription; it is replaced on each installModel and disposed once the float
     * window is started.
     */
    public c_2 enterEventSubscription;
    /**
     * 已安装的model
     */
    public InstallModel<VideoInfo, ?> installedModel;

    public FloatVideoViewInstaller(@i0 BaseVideoDetailActivity<VideoInfo, ?> activity) {
        super(activity);
    }

    @Override
    public void resumePlayback() {
        // An intent built by createIntent(true) carries true here, so the screen resumes as audio;
        // installModel must have run before this or it throws.
        if (activity.getIntent().getBooleanExtra(AUDIO_EXTRA_KEY, false)) {
            if (installedModel == null) throw new IllegalStateException("音频播放，但未安装Model");
            startAudioPlayback(installedModel);
        } else {
            // Plain playback: any running audio service is stopped before the player resumes.
            activity.stopService(new Intent(activity, AudioPlayerService.class));
            super.resumePlayback();
        }
    }

    @Override
    public void onCreate(@j0 Bundle savedInstanceState) {
        BaseMediaPlayerNotificationService.prepare(activity, AudioPlayerService.class);
        super.onCreate(savedInstanceState);
        // Registers an observer whose b callback hands off to onInstallerStopped, which performs
        // the deferred float window start.
        activity.getLifecycle().a(new SimpleLifecycleObserver() {
            @Override
            public void b(i_2 owner) {
                super.b(owner);
                FloatVideoViewInstaller.onInstallerStopped(FloatVideoViewInstaller.this);
            }
        });

    }

    public static void onInstallerStopped(FloatVideoViewInstaller<?> installer) {
        installer.stopAudioAndStartFloatWindow();
    }

    /**
     * 安装model，并监听进入悬浮窗口的事件
     */
    public void installModel(@i0 InstallModel<VideoInfo, ?> model) {
        // Disposing the old subscription keeps at most one listener; without it a reinstall would
        // react to each event twice.
        if (enterEventSubscription != null) enterEventSubscription.dispose();
        installedModel = model;
        enterEventSubscription = EventBus.getDefault()
                .toObservable(EnterFloatVideoWindowEvent.class)
                .filter(event -> event.mSessionId == getSessionId())
                .subscribe(event -> {
                    // Type 0 enters the float window, 1 switches to audio, and 2 stops audio and
                    // restores the player; other values are ignored. The handlers use the model
                    // passed to this call, not the installedModel field.
                    switch (event.type) {
                        case 0:
                            startFloatWindow(model);
                            break;
                        case 1:
                            startAudioPlayback(model);
                            break;
                        case 2:
                            stopAudioService();
                            break;
                    }
                }, ErrorHandler.log("用户没有请求进入悬浮窗口"));
    }

    /**
     * Does nothing unless the model supplies both a fragment and an audio player class. Otherwise
     * it starts AudioPlayerService in the foreground with the current position and a relaunch
     * intent flagged as audio, then plays the model's fragment.
     */
    private void startAudioPlayback(@i0 InstallModel<VideoInfo, ?> model) {
        // 获取视频页面Fragment
        BaseMediaViewFragment<VideoInfo, ?> fragment = model.getFragment();
        // 获取配置的音频播放类
        Class<? extends AudioPlayerService.AudioPlayer<VideoInfo>> serviceClass = model.getServiceClass();
        // 两者都存在时开启音频播放
        if (fragment != null && serviceClass != null) {
            // 拿当前播放位置
            int position;
            // Audio resumes where the video is; with no media fragment it starts from 0.
            if (mediaFragment != null)
                position = mediaFragment.getCurrentPosition();
            else position = 0;
            // 开启播放服务
            activity.startForegroundService(AudioPlayerService.buildIntent(
                    activity
                    , getVideoDetail()
                    , position
                    , model.getServiceClass()
                    , createIntent(true))
            );
            playFragment(fragment);
        }
    }

    /**
     * 进入悬浮窗口
     */
    private void startFloatWindow(@i0 InstallModel<VideoInfo, ?> model) {
        // From API 23 the overlay permission is required; without it a FloatVideoCheckerFragment
        // is added under its tag and the method returns without preparing an intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(activity)) {
            a.n.a.j_2 transaction = activity.getSupportFragmentManager().a();
            FloatVideoCheckerFragment checkerFragment = new FloatVideoCheckerFragment();
            a.n.a.j_2 addTransaction = transaction.a(checkerFragment, "FloatVideoChecker");
            VdsAgent.onFragmentTransactionAdd(transaction, checkerFragment, "FloatVideoChecker", addTransaction);
            addTransaction.e();
            return;
        }
        // With no media fragment there is no position to hand over, and nothing is prepared.
        if (mediaFragment != null) {
            Intent intent = FloatVideoWindowService.buildIntent(activity
                    , getVideoDetail()
                    , mediaFragment.getCurrentPosition()
                    , model.getWindowWidth()
                    , model.getWindowHeight()
                    , createIntent(false));
            // The service is not started here; stopAudioAndStartFloatWindow starts it from this
            // field when the lifecycle callback fires.
            floatWindowIntent = intent;
            activity.finish();
        }
    }

    /**
     * 停止音频播放，并启动已准备好的悬浮窗口服务。
     */
    private void stopAudioAndStartFloatWindow() {
        // The audio stop is passed to TaskRunner, while the float window start and the disposal
        // run directly.
        TaskRunner.INSTANCE.execute(() ->
                activity.stopService(new Intent(activity, AudioPlayerService.class)));
        if (floatWindowIntent != null) activity.startForegroundService(floatWindowIntent);
        if (enterEventSubscription != null) enterEventSubscription.dispose();
    }

    /**
     * 停止音频播放，并恢复播放器
     */
    private void stopAudioService() {
        activity.stopService(new Intent(activity, AudioPlayerService.class));
        restorePlayer();
    }

    /**
     * Builds an intent that reopens this activity class with the current detail and the audio
     * flag; createIntent(true) goes to the audio service and createIntent(false) to the float
     * window service.
     */
    public Intent createIntent(boolean audio) {
        Intent intent = new Intent(activity, activity.getClass());
        intent.putExtra("videoDetail", (Parcelable) getVideoDetail());
        intent.putExtra(AUDIO_EXTRA_KEY, audio);
        return intent;
    }
}
