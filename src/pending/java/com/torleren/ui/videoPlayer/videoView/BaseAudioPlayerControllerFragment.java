/*
 * Builds the audio player screen on top of the service-bound base class. It binds the views, plays
 * an entry animation and an endlessly rotating cover, and wires the play/pause, back, fullscreen,
 * float-window and seek bar controls. Sizes of the vinyl layout, cover and float button switch
 * between landscape and portrait on view creation and on every configuration change. The base
 * refresh loop calls setProgress(IAudioPlayer), which copies position, buffer and duration into
 * the seek bar, the time labels and mPlayState and keeps the cover's rotation in step with the
 * play state. The controls hide 5 s after appearing and come back on a background tap.
 */
package com.torleren.ui.videoPlayer.videoView;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.RemoteException;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.binding.ImageBindingAdapter;
import com.app.binding.TimeFormatter;
import com.app.databinding.FragmentAudioPlayerControllerBinding;
import com.app.media.aidl.IAudioPlayer;
import com.app.ui.video.contract.AudioPlayerPresenter;
import com.app.util.AppEventBus;
import com.app.util.DensityUtils;
import com.app.util.image.ImageLoader;
import com.bumptech.glide.request.RequestOptions;
import com.torleren.R;
import com.torleren.bean.event.EnterFloatVideoWindowEvent;
import com.torleren.bean.video.BaseVideoDetailInfo;
import com.torleren.view.SystemUiUtilKt;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * 音频播放基础页面.
 */
 public abstract class BaseAudioPlayerControllerFragment<VideoInfo extends BaseVideoDetailInfo & Parcelable, Presenter extends AudioPlayerPresenter<VideoInfo>>
        extends BaseAudioPlayerAidlFragment<VideoInfo, Presenter> {

    /**
     * Assigned in onViewCreated; setScreenSwitch, setProgress and postSeekTo read it, so they must
     * run after the view exists.
     */
    public FragmentAudioPlayerControllerBinding mBinding;
    /**
     * Created once in onViewCreated. Play state changes pause and resume it rather than restart
     * it, so the cover continues from its current angle.
     */
    public ObjectAnimator vinylAnimator; //黑胶唱片旋转动画器

    /**
     * Reads the current orientation. Landscape uses 145 dp for the vinyl layout, 93 dp for the
     * cover, a 35 dp button height and larger text; portrait uses 100, 64 and 29 dp. Any other
     * orientation keeps the current sizes, but the visibility rules below still treat it as not
     * landscape.
     */
    private void setScreenSwitch() {
        int mConfiguration = this.getResources().getConfiguration().orientation;
        boolean isLandScape = mConfiguration == Configuration.ORIENTATION_LANDSCAPE;
        ConstraintLayout.LayoutParams tonearmLayoutParams = (ConstraintLayout.LayoutParams) mBinding.vinylLayout.getLayoutParams();
        ConstraintLayout.LayoutParams vinylLayoutParams = (ConstraintLayout.LayoutParams) mBinding.ivVinylCover.getLayoutParams();
        ConstraintLayout.LayoutParams playLayoutParams = (ConstraintLayout.LayoutParams) mBinding.tvFloatAudio.getLayoutParams();

        if (isLandScape) {
            mBinding.ivTonearm.setImageResource(R.mipmap.full_tonearm);
            tonearmLayoutParams.width = px2dp(145);
            tonearmLayoutParams.height = px2dp(145);
            tonearmLayoutParams.setMarginEnd(px2dp(88));
            mBinding.vinylLayout.setLayoutParams(tonearmLayoutParams);

            vinylLayoutParams.width = px2dp(93);
            vinylLayoutParams.height = px2dp(93);
            mBinding.ivVinylCover.setLayoutParams(vinylLayoutParams);
            // The cover image is reloaded after its size changes.
            ImageBindingAdapter.loadImage(mBinding.ivVinylCover, mVideoDetailInfo.getCover(), R.drawable.video_detail_recommend);

            playLayoutParams.height = px2dp(35);
            mBinding.tvFloatAudio.setLayoutParams(playLayoutParams);
            mBinding.tvFloatAudio.setBackground(getResources().getDrawable(R.drawable.bg_audio_player_horizontal_play));
            mBinding.tvFloatAudio.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            mBinding.tvTip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);


        } else if (mConfiguration == Configuration.ORIENTATION_PORTRAIT) {
            mBinding.ivTonearm.setImageResource(R.mipmap.tonearm);
            tonearmLayoutParams.width = px2dp(100);
            tonearmLayoutParams.height = px2dp(100);
            tonearmLayoutParams.setMarginEnd(px2dp(33));
            mBinding.vinylLayout.setLayoutParams(tonearmLayoutParams);

            vinylLayoutParams.width = px2dp(64);
            vinylLayoutParams.height = px2dp(64);
            mBinding.ivVinylCover.setLayoutParams(vinylLayoutParams);
            ImageBindingAdapter.loadImage(mBinding.ivVinylCover, mVideoDetailInfo.getCover(), R.drawable.video_detail_recommend);

            playLayoutParams.height = px2dp(29);
            mBinding.tvFloatAudio.setLayoutParams(playLayoutParams);
            mBinding.tvFloatAudio.setBackground(getResources().getDrawable(R.drawable.bg_audio_player_play));
            mBinding.tvFloatAudio.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            mBinding.tvTip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        }
        // The fullscreen and back buttons show only in portrait, and the landscape bar shows only
        // in landscape.
        mBinding.ivFullScreen.setVisibility(isLandScape ? View.GONE : View.VISIBLE);
        mBinding.landscapeBar.setVisibility(isLandScape ? View.VISIBLE : View.GONE);
        mBinding.btnBack.setVisibility(isLandScape ? View.GONE : View.VISIBLE);
    }

    /**
     * Passes the value through DisplayUtil.dpToPx and truncates the float result toward zero, so
     * 434.9 becomes 434.
     */
    private int px2dp(int pxValue) {
        final float scale = com.app.common.display.DisplayUtil.dpToPx(getActivity(), pxValue);
        return (int) scale;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-applies the orientation-dependent sizes and visibility for the new configuration.
        setScreenSwitch();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_audio_player_controller, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setFragment hands this fragment to the layout's binding expressions.
        mBinding = FragmentAudioPlayerControllerBinding.bind(view);
        mBinding.setFragment(this);
        mBinding.vinylLayout.setOnClickListener(null);
        mBinding.ivVinylCover.setOnClickListener(null);

        mBinding.tvTitle.setText(mVideoDetailInfo.getTitle());

        // Hides the controls 5 s after creation; the setScreenSwitch call below runs first, and
        // this hide then overrides its visibility.
        postDelayed(() -> {
            mBinding.controlLayout.setVisibility(View.INVISIBLE);
            mBinding.landscapeBar.setVisibility(View.INVISIBLE);
            mBinding.btnBack.setVisibility(View.GONE);
        }, 5000);
        setScreenSwitch();
        //播放动画
        ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(mBinding.playerLayout, View.ALPHA, 0f, 1f);
        // The player block slides in from 65 dp to the right while fading in, with both animations
        // running together for 800 ms.
        ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(mBinding.playerLayout, View.TRANSLATION_X, DensityUtils.dpToPx(65f), 0f);
        AnimatorSet enterSet = new AnimatorSet();
        enterSet.play(translationAnimator).with(fadeAnimator);
        enterSet.setDuration(800);
        enterSet.start();
        ImageBindingAdapter.loadImage(mBinding.ivVinylCover, mVideoDetailInfo.getCover(), R.drawable.video_detail_recommend);
        // One full linear turn every 5 s, restarting endlessly so the rotation speed stays even.
        vinylAnimator = ObjectAnimator.ofFloat(mBinding.ivVinylCover, View.ROTATION, 0f, 360f);
        vinylAnimator.setDuration(5 * 1000);
        vinylAnimator.setInterpolator(new LinearInterpolator());
        vinylAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        vinylAnimator.setRepeatMode(ObjectAnimator.RESTART);
        vinylAnimator.start();

        mBinding.btnBack.setOnClickListener(v -> requireActivity().onBackPressed());

        mBinding.tvBack.setOnClickListener(v -> requireActivity().onBackPressed());
        // Ignored while there is no player or the player is still preparing. The cover's rotation
        // changes at once, and cbPlay's checked state is resynced on the next setProgress pass.
        mBinding.cbPlay.setOnClickListener(v -> {
            if (mMediaPlayer != null) {
                try {
                    if (mMediaPlayer.isPreparing()) {
                        return;
                    }
                    if (mMediaPlayer.isPlaying()) {//播放->暂停
                        mMediaPlayer.pause();
                        vinylAnimator.pause();
                    } else {//暂停->播放
                        mMediaPlayer.start();
                        vinylAnimator.resume();
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        });
        // Acts only when the controls are hidden: it shows them for the current orientation and
        // schedules another hide after 5 s.
        mBinding.ivBackground.setOnClickListener(v -> {
            int mConfiguration = this.getResources().getConfiguration().orientation;
            boolean isLandScape = mConfiguration == Configuration.ORIENTATION_LANDSCAPE;
            if (mBinding.controlLayout.getVisibility() == View.INVISIBLE) {
                mBinding.landscapeBar.setVisibility(isLandScape ? View.VISIBLE : View.GONE);
                mBinding.controlLayout.setVisibility(View.VISIBLE);
                mBinding.btnBack.setVisibility(isLandScape ? View.GONE : View.VISIBLE);
                postDelayed(() -> {
                    mBinding.controlLayout.setVisibility(View.INVISIBLE);
                    mBinding.landscapeBar.setVisibility(View.INVISIBLE);
                    mBinding.btnBack.setVisibility(View.GONE);
                }, 5000);
            }
        });
        mBinding.ivFullScreen.setOnClickListener(v -> getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE));
        // Posts an EnterFloatVideoWindowEvent carrying mSessionId and the value 2.
        mBinding.tvFloatAudio.setOnClickListener(v -> {
            //声音转按钮
            AppEventBus.getDefault().post(new EnterFloatVideoWindowEvent(mSessionId, 2));
        });
        // The seek bar drives the base class's drag and debounced-seek handling.
        mBinding.seekBar.setOnSeekBarChangeListener(mSeekListener);


        //背景毛玻璃
        ImageLoader.with(this)
                .load(mVideoDetailInfo.getCover())
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(30, 3)))
                .into(mBinding.ivBackground);

        SystemUiUtilKt.applySystemInsetTopMargin(mBinding.btnBack);
    }

    @Override
    public void postSeekTo(int seekPosition) {
        // The time label shows the requested position immediately, before the player catches up.
        super.postSeekTo(seekPosition);
        mBinding.tvCurrentTime.setText(TimeFormatter.formatTime(seekPosition));
    }

    @Override
    public int setProgress(IAudioPlayer mediaPlayer) throws RemoteException {
        mBinding.seekBar.setProgress(mediaPlayer.getCurrentPosition());
        mBinding.seekBar.setSecondaryProgress(mediaPlayer.getBufferPosition());
        mBinding.seekBar.setMax(mediaPlayer.getDuration());
        // The labels read back the values held by the seek bar, not the player.
        mBinding.tvCurrentTime.setText(TimeFormatter.formatTime(mBinding.seekBar.getProgress()));
        mBinding.tvDuration.setText(TimeFormatter.formatTime(mBinding.seekBar.getMax()));
        boolean isPlaying = mediaPlayer.isPlaying();
        mBinding.cbPlay.setChecked(isPlaying);

        // Keeps the cover's rotation in step with the actual play state, including changes made
        // outside this screen.
        if (isPlaying) {
            vinylAnimator.resume();
        } else {
            vinylAnimator.pause();
        }

        // Mirrors the state into mPlayState so getCurrentPosition can fall back to it when the
        // service is unbound.
        if (mPlayState != null) {
            mPlayState.setCurrentPosition(mBinding.seekBar.getProgress());
            mPlayState.setBufferDuration(mBinding.seekBar.getSecondaryProgress());
            mPlayState.setDuration(mBinding.seekBar.getMax());
            mPlayState.setInPlaying(isPlaying);
        }

        // The base refresh loop uses this position to time its next run.
        return mBinding.seekBar.getProgress();
    }
}
