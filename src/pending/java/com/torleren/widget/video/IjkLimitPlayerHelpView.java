/*
 * Adds a 60-second preview limit on top of IjkPlayerHelpView. While the play-status callback
 * reports 3 as its second value, a runnable polls the position every 300 ms. Once the position
 * passes DEMO_DURATION it pauses playback and calls mOnDemoPlayEndListener, and once 5 seconds are
 * reached it hides the demo hint. Seeks go through a cached MediaPlayerControl adapter that
 * applies the same check and clamps the target to the limit. The hint shows only while the
 * controller is hidden and playback is under 5 seconds.
 */
package com.torleren.widget.video;

import a.a.i0;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 试看限制的IjkPlayer。
 */
public class IjkLimitPlayerHelpView extends IjkPlayerHelpView {

    // 试看时长。
    public static final int DEMO_DURATION = 60 * 1000;

    public View demoHint;

    public MediaPlayerControl mMediaPlayerControl;

    public IjkLimitPlayerHelpView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IjkLimitPlayerHelpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The controller is given the limiting adapter instead of the raw view, so seeks made from
        // the controller are clamped.
        mMediaController.setMediaPlayer(getMediaPlayerController());

        addOnPlayStatusChanged((playState, playingProgress) -> {
            // The second callback value is the one tested here: 3 posts the poll loop, and any
            // other value removes it.
            if (playingProgress == 3) {
                post(REFRESH_PROGRESS);
            } else {
                removeCallbacks(REFRESH_PROGRESS);
            }
        });
        demoHint = findViewById(R.id.tv_demoHint);
    }

    /**
     * Holds the result of the last poll. The hint is touched only when this value flips, not on
     * every 300 ms tick.
     */
    public boolean playMoreThen5s = false;
    public final Runnable REFRESH_PROGRESS = new Runnable() {
        @Override
        public void run() {
            long currentPos = mPlayerView.getCurrentPosition();
            // 超过试看时长后暂停播放。
            checkCurrentPosition(currentPos);

            boolean playMoreThen5s = currentPos >= 5000;
            if (playMoreThen5s != IjkLimitPlayerHelpView.this.playMoreThen5s) {
                IjkLimitPlayerHelpView.this.playMoreThen5s = playMoreThen5s;
                // Evaluates as (controller visible || past 5 s) ? GONE : VISIBLE, the same rule
                // that onMediaControllerVisibility applies.
                int visibility = mMediaController.getVisibility() == VISIBLE || playMoreThen5s ? GONE : VISIBLE;
                demoHint.setVisibility(visibility);
                VdsAgent.onSetViewVisibility(demoHint, visibility);
            }

            // The runnable reposts itself, so the loop keeps running until removeCallbacks is
            // called from the status callback or from onDestroy.
            postDelayed(REFRESH_PROGRESS, 300L);
        }
    };

    /**
     * @param currentPos 当前播放位置。
     * @return true超过设置播放上限。
     */
    private boolean checkCurrentPosition(long currentPos) {
        // The comparison is strictly greater. At exactly 60000 ms playback continues. At 60001 ms
        // it pauses through the adapter, which also notifies the controller, and the listener
        // fires; later polls past the limit repeat this while the loop stays posted.
        boolean reachLimit = currentPos > DEMO_DURATION;
        if (reachLimit) {
            getMediaPlayerController().pause();
            if (mOnDemoPlayEndListener != null) {
                mOnDemoPlayEndListener.invoke();
            }
        }
        return reachLimit;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        removeCallbacks(REFRESH_PROGRESS);
    }

    @Override
    public void onMediaControllerVisibility(boolean visibility) {
        super.onMediaControllerVisibility(visibility);
        // Example: with the controller hidden and the position at 4000 ms the hint is VISIBLE;
        // with the controller shown, or the position at 6000 ms, it is GONE.
        int hintVisibility = visibility || playMoreThen5s ? GONE : VISIBLE;
        demoHint.setVisibility(hintVisibility);
        VdsAgent.onSetViewVisibility(demoHint, hintVisibility);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ijk_video_limit_player;
    }

    @i0
    @Override
    public MediaPlayerControl getMediaPlayerController() {
        if (mMediaPlayerControl != null) {
            return mMediaPlayerControl;
        }
        mMediaPlayerControl = new MediaPlayerControl() {
            @Override
            public boolean canPause() {
                return mPlayerView.canPause();
            }

            @Override
            public boolean canSeekBackward() {
                return mPlayerView.canSeekBackward();
            }

            @Override
            public boolean canSeekForward() {
                return mPlayerView.canSeekForward();
            }

            @Override
            public int getAudioSessionId() {
                return mPlayerView.getAudioSessionId();
            }

            @Override
            public int getBufferPercentage() {
                return mPlayerView.getBufferPercentage();
            }

            @Override
            public int getCurrentPosition() {
                return mPlayerView.getCurrentPosition();
            }

            @Override
            public int getDuration() {
                return mPlayerView.getDuration();
            }

            @Override
            public boolean isPaused() {
                return mPlayerView.isPaused();
            }

            @Override
            public boolean isPlaying() {
                return mPlayerView.isPlaying();
            }

            @Override
            public void pause() {
                mPlayerView.pause();
                mMediaController.onPause();
            }

            @Override
            public void seekTo(int pos) {
                // 对seekTo进行目标位置检测。
                checkCurrentPosition(pos);
                // Example: seeking to 90000 first pauses playback and fires the end listener, then
                // seeks to 60000. Seeking to 30000 passes through unchanged.
                mPlayerView.seekTo(Math.min(pos, DEMO_DURATION));
            }

            @Override
            public void start() {
                mPlayerView.start();
            }
        };
        return mMediaPlayerControl;
    }

    /**
     * Kotlin function invoked whenever a position check exceeds the limit. While it is null, no
     * callback is made.
     */
    public Function0<Unit> mOnDemoPlayEndListener;

    public void setOnDemoPlayEndListener(Function0<Unit> onDemoPlayEndListener) {
        mOnDemoPlayEndListener = onDemoPlayEndListener;
    }
}
