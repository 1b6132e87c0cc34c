/*
 * Base for the video view shown in the floating window. The constructor inflates the subclass
 * layout and finds the video view, the state text and the black cover; subclasses supply the
 * player operations. prepare stores the detail and seek position and builds the play info on an IO
 * thread through the model. Back on the main thread it keeps the result and calls
 * showLoadingState, which shows the buffering state and then calls startPlayback. Player events
 * reach the listener through the notify methods, so setListener has to come before prepare.
 */
package com.torleren.services.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.torleren.bean.video.BaseVideoDetailInfo;
import com.torleren.component_media.R;
import com.torleren.retrofitUtil.RxUtil;
import com.torleren.services.PlaybackListener;

import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

/**
 * 视频内容布局，不同的视频实现不同的内容布局，会在{@link FloatVideoWindowService}中实例化。
 *
 * @param <VideoDetail>  视频详情，{@link FloatVideoWindowService#videoDetail}
 * @param <VideoPlayInfo>视频播放信息，{@link FloatVideoWindowService.AbstractFloatVideoModel#covertToPlayInfo(Context, BaseVideoDetailInfo)}
 * @param <VideoView>    视频容器View
 */
public abstract class BaseFloatVideoContentLayout<VideoDetail extends BaseVideoDetailInfo, VideoPlayInfo, VideoView extends View> extends FrameLayout {
    /**
     * Nullable because findViewById returns null when the inflated layout has no view with the id
     * video_view.
     */
    @Nullable
    public final VideoView videoView;
    public final TextView stateTextView;
    public final View blackView;
    public PlaybackListener listener;
    @NonNull
    public VideoDetail videoDetail;
    /**
     * Start offset in milliseconds handed to prepare and read by startPlayback implementations.
     */
    public int seekPosition;
    /**
     * Set on the main thread once the model's conversion succeeds; null until then.
     */
    public VideoPlayInfo playInfo;

    public BaseFloatVideoContentLayout(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        // getLayoutId is called here, before the subclass constructor has run, so it must return a
        // constant and must not read subclass fields.
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        this.videoView = findViewById(R.id.video_view);
        stateTextView = findViewById(R.id.video_state);
        blackView = findViewById(R.id.view_black);
    }

    @SuppressLint("CheckResult")
    public void prepare(
            @NonNull VideoDetail videoDetail,
            int seekPosition,
            @NonNull FloatVideoWindowService.AbstractFloatVideoModel<VideoDetail, VideoPlayInfo> model) {
        this.seekPosition = seekPosition;
        // Assigned before subscribing because loadPlayInfo reads this field on the IO thread.
        this.videoDetail = videoDetail;
        Single.fromCallable(() -> loadPlayInfo(model))
                .subscribeOn(Schedulers.io())
                .retry(3L)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::onPlayInfoLoaded,
                        this::onLoadError);
    }

    /**
     * 显示播放状态。
     *
     * @param stateRes 状态图标资源
     * @param textRes  状态文字资源
     */
    public void showState(@DrawableRes int stateRes, @StringRes int textRes) {
        // Puts the icon in the top drawable slot, above the text; 0 leaves the other three sides
        // empty.
        stateTextView.setCompoundDrawablesWithIntrinsicBounds(0, stateRes, 0, 0);
        stateTextView.setText(textRes);
        stateTextView.setVisibility(View.VISIBLE);
    }

    public void setListener(PlaybackListener listener) {
        this.listener = listener;
    }

    /**
     * 播放器是否处于空闲状态
     */
    public abstract boolean isIdle();

    /**
     * 视频是否正在播放
     */
    public abstract boolean isPlaying();

    /**
     * 视频缓冲的百分比。
     */
    public abstract int getBufferPercentage();

    /**
     * 当前播放位置。
     */
    public abstract int getCurrentPosition();

    /**
     * 视频时长。
     */
    public abstract int getDuration();

    /**
     * 显示内容的layout id
     */
    @LayoutRes
    public abstract int getLayoutId();

    /**
     * 倍速
     */
    public abstract float getSpeed();

    /**
     * 暂停播放。
     */
    public abstract void pause();

    /**
     * 开始播放。
     */
    public abstract void startPlayback();

    /**
     * 停止并释放视频相关资源。
     */
    public abstract void release();

    /**
     * Seeks the stream to the specified time in milliseconds.
     *
     * @param msec the offset in milliseconds from the start to seek to
     */
    public abstract void seekTo(int msec);

    /**
     * 设置倍速
     */
    public abstract boolean setSpeed(float speed);

    /**
     * 开始/恢复播放。
     */
    public abstract void start();

    @NonNull
    private Object loadPlayInfo(@NonNull FloatVideoWindowService.AbstractFloatVideoModel<VideoDetail, VideoPlayInfo> model) throws Exception {
        return model.covertToPlayInfo(getContext(), videoDetail);
    }

    private void onPlayInfoLoaded(Object playInfo) throws Exception {
        // noinspection unchecked
        this.playInfo = (VideoPlayInfo) playInfo;
        // Playback starts only at this point, after playInfo exists, because startPlayback reads
        // playInfo.
        showLoadingState();
    }

    private void onLoadError(Throwable throwable) throws Exception {
        // Only the message is forwarded, so a throwable without a message reaches listener.onError
        // as null.
        notifyError(throwable.getMessage());
        RxUtil.ignoreError(throwable);
    }

    /**
     * setListener must be called before the player can report, because none of the notify methods
     * check for null. Errors go out through onError.
     */
    public final void notifyError(String reason) {
        listener.onError(reason);
    }

    public final void notifyCompletion() {
        listener.onCompleted();
    }

    public final void notifyPrepared() {
        // Maps the player's prepared event to onStarted. IjkFloatVideoLayout calls this when the
        // first video frame is rendered.
        listener.onStarted();
    }

    public final void showLoadingState() {
        showState(R.mipmap.state_loading, R.string.view_videoHelper_loadingBuffering);
        startPlayback();
    }

}
