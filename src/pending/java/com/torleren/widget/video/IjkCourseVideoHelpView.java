/*
 * Plays course lesson videos in an IjkVideoWrapperView under the dual title bar. The constructor
 * links the media controller and view and routes info, error, completion and play-status callbacks
 * into setCurrentState. setVideoDetailInfo stores the current course. playPlaybackInfoImpl starts
 * a lesson's URL and passes a CourseAudioPlayEvent with the lesson position to f1.b().a, and
 * reaching the completion state passes one with -1. The lesson mask appears alongside the
 * controller only when lesson change is enabled.
 */
package com.torleren.widget.video;

import a.a.i0;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.R;
import com.torleren.bean.course.CourseVideoDetailWrapper;
import com.torleren.bean.event.CourseAudioPlayEvent;
import com.torleren.bean.video.BaseVideoDetailInfo;
import com.torleren.lib_ijkhelper.widget.IjkVideoView;

import e.f0.d0.f1;

import s.b.a.a.b.d_2;

/**
 * 视频播放helpView(Ijk)。
 */
public class IjkCourseVideoHelpView extends BasePlayerDualTitleBarHelpView<CourseVideoDetailWrapper, IjkVideoWrapperView> {

    public static final String TAG = "KW_IjkCourseVideoHelpV";
    public MediaPlayerControl mMediaPlayerControl;

    public d_2.d_3 mOnInfoListener;
    /**
     * Set only by setVideoDetailInfo. notifyChangedLesson, setCurrentState(5) and
     * playPlaybackInfoImpl all dereference it, so it must be set before any of them runs.
     */
    public CourseVideoDetailWrapper mCourse;
    /*是否支持切换课程*/
    public boolean mEnableLessonChange = false;
    public final View mPlayingMask;

    public void notifyChangedLesson() {
        getVideoTitleBar().setTitle(mCourse.getTitle());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPlayerView.release(true);
    }

    public IjkCourseVideoHelpView(Context context) {
        this(context, null);
    }

    @Override
    public void onMediaControllerVisibility(boolean visibility) {
        super.onMediaControllerVisibility(visibility);
        // Uses a non-short-circuit & on two booleans. The mask is VISIBLE only when the controller
        // is shown and mEnableLessonChange is true; otherwise it is GONE.
        int state = visibility & mEnableLessonChange ? View.VISIBLE : View.GONE;
        mPlayingMask.setVisibility(state);
        VdsAgent.onSetViewVisibility(mPlayingMask, state);
    }

    @Override
    public void refreshVideoInfo() {
        // Refresh goes ahead only after an error has been flagged. Every info event clears
        // mIjkPlayerDidError, so after any info event this call does nothing until the flag is set
        // again.
        if (!mIjkPlayerDidError) {
            return;
        }
        super.refreshVideoInfo();
    }

    public IjkCourseVideoHelpView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ijk_course_video_player;
    }

    @Override
    public void initMediaControllerResolution(CourseVideoDetailWrapper courseVideoDetailWrapper) {

    }

    public void setOnInfoListener(d_2.d_3 onInfoListener) {
        mOnInfoListener = onInfoListener;
    }

    public IjkCourseVideoHelpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mMediaController.setMediaPlayer(mPlayerView);
        mPlayerView.setMediaController(mMediaController);

        mPlayerView.setOnInfoListener(mOnPlayInfoHideHintListener);
        // Every error, whatever its codes, moves the view to state -1 and is reported as handled.
        mPlayerView.setOnErrorListener((mp, framework_err, impl_err) -> {
            setCurrentState(-1);
            return true;
        });
        // 播放状态监听。
        mPlayerView.addOnPlayStatusChanged(mOnPlayStatusChanged);

        // Completion sets state 5, and the setCurrentState override answers that state with a
        // CourseAudioPlayEvent carrying -1.
        mPlayerView.setOnCompletionListener(mp -> setCurrentState(5));

        mPlayerView.setOnSeekCompleteListener(mp -> mMediaController.onSeekComplete());
        mPlayingMask = findViewById(R.id.video_playingMask);
    }

    public final IjkVideoView.PlayStatusListener mOnPlayStatusChanged = new IjkVideoView.PlayStatusListener() {
        @Override
        public void onPlayStatusChanged(int playState, int playingProgress) {
            setCurrentState(playState);
        }
    };

    /**
     * 701 (buffering start) gives state 6, 702 and 3 give state 3, and other codes change no
     * state. Each event clears the error flag that gates refreshVideoInfo, is forwarded to
     * mOnInfoListener when one is set, and is reported as handled.
     */
    public final d_2.d_3 mOnPlayInfoHideHintListener = (mp, what, extra) -> {
        mIjkPlayerDidError = false;
        /** buffering start **/
        if (what == 701) {
            setCurrentState(6);
        }
        /** buffering end **/
        if (what == 702) {
            setCurrentState(3);
        }
        if (what == 3) {
            setCurrentState(3);
        }
        if (mOnInfoListener != null) {
            mOnInfoListener.onInfo(mp, what, extra);
        }
        return true;
    };

    @i0
    @Override
    public MediaPlayerControl getMediaPlayerController() {
        // The adapter is built lazily and cached. Unlike the Qiniu variant, its isPaused asks the
        // view directly instead of negating isPlaying.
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
                mPlayerView.seekTo(pos);
            }

            @Override
            public void start() {
                mPlayerView.start();
            }
        };
        return mMediaPlayerControl;
    }

    @Override
    public void setCurrentState(int state) {
        super.setCurrentState(state);
        // The base state is updated first. State 5, the one set on completion, then also emits a
        // CourseAudioPlayEvent with -1 as the lesson position.
        if (state == 5) {
            f1.b().a(new CourseAudioPlayEvent(mCourse.getId(), -1));
        }
    }

    @Override
    public void playPlaybackInfoImpl(@i0 CourseVideoDetailWrapper videoPlayInfo, int resolution) {
        // State 6, the same state that info code 701 produces, is set before the path is loaded.
        setCurrentState(6);

        String videoPath = videoPlayInfo.getUrl();
        String info = "开始播放：" + videoPath;
        mPlayerView.setVideoPath(videoPath);
        mPlayerView.start();
        // The resolution argument serves as a start position. For example, 30000 seeks to 30000
        // right after start(), while 0 or a negative value makes no seek.
        if (resolution > 0) {
            mPlayerView.seekTo(resolution);
        }
        int lesson = videoPlayInfo.getLessonPosition();
        // The course id comes from mCourse, while the lesson position comes from videoPlayInfo.
        f1.b().a(new CourseAudioPlayEvent(mCourse.getId(), lesson));
    }

    @Override
    public void setVideoDetailInfo(BaseVideoDetailInfo videoDetailInfo) {
        super.setVideoDetailInfo(videoDetailInfo);
        // The cast assumes the detail info is a CourseVideoDetailWrapper; any other subtype throws
        // ClassCastException.
        mCourse = (CourseVideoDetailWrapper) videoDetailInfo;
    }
}
