/*
 * Abstract base holding the video info, session id, presenter and play state of a media view
 * fragment. onCreate reads the session id and video from the arguments and copies the video into
 * the videoInfo built at construction. It then creates the presenter and attaches the progress
 * reporter, and onViewCreated has the presenter observe detail refreshes for that session.
 * setPlayState registers a callback that reports progress whenever inPlaying changes, and
 * onDestroy removes it.
 */
package com.torleren.ui.videoPlayer.videoView;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;

import com.torleren.bean.video.BaseVideoDetailInfo;
import com.torleren.bean.viewBean.VideoPlayState;

import app.lib.binding.BR;
import app.lib.media.ProgressReporter;
import app.lib.util.VideoInfoCopier;
import app.lib.video.player.view.PlaybackView;
import app.lib.video.player.view.VideoInfoBinder;

/**
 * 播放视图抽象基类。
 * <ul>
 * <li>从参数中读取会话id与视频信息，并创建{@link BaseMediaViewPresenter}</li>
 * <li>播放状态变化时上报播放进度</li>
 * </ul>
 *
 * @param <VideoInfo> 视频信息，必须继承{@link BaseVideoDetailInfo}并实现{@link Parcelable}
 */
public abstract class BaseMediaViewFragment<VideoInfo extends BaseVideoDetailInfo & Parcelable, Presenter extends BaseMediaViewPresenter<VideoInfo>> extends AbsMediaViewFragment<VideoInfo> implements VideoInfoBinder<VideoInfo>, PlaybackView {
    /**
     * Argument keys shared with the subclasses' newInstance methods.
     */
    public static final String DETAIL_KEY = "detail";
    public static final String SESSION_ID_KEY = "sessionId";
    /**
     * 视频信息。
     */
    @NonNull
    public final VideoInfo videoInfo = createVideoInfo();
    /**
     * 用于绑定到id，表识事件通信。
     */
    public long sessionId;
    /**
     * Null until onCreate, so it cannot be used before then.
     */
    public Presenter presenter;
    /**
     * 播放状态信息。
     */
    public VideoPlayState playState;
    /**
     * 播放状态变更回调，上报播放进度。
     */
    private final Observable.OnPropertyChangedCallback playStateCallback = new Observable.OnPropertyChangedCallback() {

        @Override
        public void onPropertyChanged(Observable observable, int propertyId) {
            // Only changes of inPlaying report progress; other play-state properties are ignored.
            if (propertyId == BR.inPlaying) {
                if (playState.isInPlaying()) {
                    ProgressReporter.reportPlaying(videoInfo, getCurrentPosition());
                } else {
                    // Pause reports also carry the total duration, which play reports do not.
                    ProgressReporter.reportPaused(videoInfo, getCurrentPosition(), playState.getDuration());
                }
            }
        }
    };

    /**
     * Read by subclasses; BaseVideoViewFragment.onPause leaves playback running while this is
     * true.
     */
    public boolean inMultiWindowMode;
    /**
     * 绑定视频信息，这里将视频信息复制到{@link #videoInfo}中。
     */
    @Override
    public void bindVideoInfo(VideoInfo videoDetailInfo) {
        // videoInfo is final, so the same object stays in place and only its content is updated
        // from the argument.
        VideoInfoCopier.copy(videoInfo, videoDetailInfo);
    }

    /**
     * 记录是否处于多窗口模式。
     *
     * @param inMultiWindowMode 多窗口模式。
     */
    @Override
    public void onMultiWindowModeChanged(boolean inMultiWindowMode) {
        super.onMultiWindowModeChanged(inMultiWindowMode);
        this.inMultiWindowMode = inMultiWindowMode;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Activity.isInMultiWindowMode exists only from API 24 (N), hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (context instanceof Activity && ((Activity) context).isInMultiWindowMode
                    ()) {
                // Goes through the overridable method so subclasses such as BaseVideoViewFragment
                // also register their screen receiver when the fragment attaches already in
                // multi-window mode.
                onMultiWindowModeChanged(true);
            }
        }
    }

    public abstract Presenter createPresenter();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ////////////////////////////////////////// 创建视频播放信息 //////////////////////////////////////////
        Bundle arguments = getArguments();
        // Falls back to 0 when the key is missing; getArguments must be non-null, so the fragment
        // must be created with arguments, as newInstance does.
        sessionId = arguments.getLong(SESSION_ID_KEY, 0);
        VideoInfo detail = arguments.getParcelable(DETAIL_KEY);
        VideoInfoCopier.copy(videoInfo, detail);
        // Runs after sessionId and videoInfo are set, so a subclass's createPresenter may already
        // use them.
        presenter = createPresenter();

        ProgressReporter.attach(this, videoInfo);
    }

    @NonNull
    public abstract VideoInfo createVideoInfo();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // playState is set only if setPlayState was called.
        if (playState != null) {
            playState.removeOnPropertyChangedCallback(playStateCallback);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // presenter already exists here because onCreate runs before onViewCreated.
        presenter.observeDetailRefresh(videoInfo, sessionId);
    }

    /**
     * 返回当前播放位置
     */
    @Override
    public abstract int getCurrentPosition();

	@Override
	public void setPlayState(@NonNull VideoPlayState playState) {
		this.playState = playState;
		// onDestroy removes this callback from whichever play state was set last.
		playState.addOnPropertyChangedCallback(playStateCallback);
	}

    @Override
    public abstract boolean isPlaying();
}
