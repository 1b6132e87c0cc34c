/*
 * A playback control panel for course videos that inflates its layout binding into itself and
 * wires the play/pause button and seek bar to listeners. It hands the binding and the play/pause
 * view to the base class through mViewBinding and mPlayPauseView. A VideoPlayState arrives through
 * setPlayState, which passes it to the base class and the binding and subscribes
 * mPropertyChangedCallback. That subscription is dropped when the state is replaced or the view is
 * detached.
 */
package com.torleren.widget.video.mediaController;

import a.a.i0;
import a.l.v;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.R;
import com.torleren.bean.viewBean.VideoPlayState;

import app.main.databinding.VideoPlayControllerCourseBinding;
import app.main.util.binding.BindingInflater;
import app.main.util.stats.EventReporter;

/**
 * 课程播放控制面板
 */
public class CourseMediaController extends BaseMediaController {
    public static final String TAG = "KW_MediaController";

    public final VideoPlayControllerCourseBinding mBinding;
    /**
     * Kept in a field so the same instance that was added can later be passed to
     * removeOnPropertyChangedCallback.
     */
    public final v.a_2 mPropertyChangedCallback = new v.a_2() {
        @Override
        public void a(v observable, int i1) {
            //播放状态发生改变，刷新界面
            mBinding.g();
        }
    };

    /////////////////////////////////下方控制按钮初始化////////////////////////////////

    public CourseMediaController(Context context) {
        this(context, null);
    }

    public CourseMediaController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CourseMediaController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Field initializers such as mPauseListener have already run after super(), so the
        // listener is non-null when assigned below.
        mBinding = (VideoPlayControllerCourseBinding) BindingInflater.inflate(this, R.layout.video_play_controller_course, true);
        mBinding.playPause.setOnClickListener(mPauseListener);
        mBinding.seekBar.setOnSeekBarChangeListener(mSeekListener);
        mBinding.seekBar.setThumbOffset(1);
        mBinding.setMediaControllerState(mMediaControllerState);

        mPlayPauseView = mBinding.playPause;
        mViewBinding = mBinding;
    }

    @Override
    public void onDestroy() {
        // Only clears the binding's state; the callback subscription is removed elsewhere.
        mBinding.setPlayState((VideoPlayState) null);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mPlayState != null) {
            mPlayState.removeOnPropertyChangedCallback(mPropertyChangedCallback);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // A ViewGroup's setEnabled does not cascade to its children, so both controls are toggled
        // explicitly.
        mBinding.playPause.setEnabled(enabled);
        mBinding.seekBar.setEnabled(enabled);
        super.setEnabled(enabled);
    }

    @Override
    public void setResolutionEnable(boolean resolutionEnable) {
    }

    @Override
    public void setPlayState(@i0 VideoPlayState playState) {
        // Unsubscribes from the previous state before the base class replaces mPlayState.
        if (mPlayState != null) {
            mPlayState.removeOnPropertyChangedCallback(mPropertyChangedCallback);
        }
        super.setPlayState(playState);
        mBinding.setPlayState(playState);
        mPlayState.addOnPropertyChangedCallback(mPropertyChangedCallback);
    }

    @Override
    public void onPause() {
    }

    public View.OnClickListener mPauseListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            VdsAgent.lambdaOnClick(v);
            // The event name reflects the state at click time: while playing, a tap reports the
            // pause event.
            EventReporter.report(mPlayer.isPlaying() ? "ClickSmallPause_fromPlayer" : "ClickSmallPlay_fromPlayer");
            show();
        }
    };
}
