/*
 * A vertical video view wires a VerticalControllerHelper, built from three child views, to the
 * shared VideoPlayState and mirrors playback progress onto the helper's progress bar. The progress
 * callback is registered on attach or when a new play state is set, and removed on detach or
 * before a state is replaced. The helper reads the current video info lazily through a supplier,
 * so info set later is still seen. Session id and play state are forwarded to the helper's media
 * controller.
 */
package com.torleren.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Observable;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.bean.video.BaseVideoDetailInfo;
import com.torleren.bean.video.LiveTopicFeedVideo;
import com.torleren.bean.viewBean.VideoPlayState;
import com.torleren.component_oldmedia.R;

import app.core.binding.BR;
import app.core.widget.video.GestureTouchListener;
import app.core.widget.video.VerticalControllerHelper;
import app.core.widget.video.controller.MediaControllerApi;

public abstract class BaseVerticalVideoHelpView<VideoPlayInfo, VideoView extends View>
        extends BasePlayerStateHelpView<VideoPlayInfo, VideoView> {

    /**
     * Built once in the constructor; every controller call in this class goes through it.
     */
    private final VerticalControllerHelper controller;
    private LiveTopicFeedVideo videoInfo;

    public BaseVerticalVideoHelpView(Context context) {
        this(context, null);
    }

    public BaseVerticalVideoHelpView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVerticalVideoHelpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The child views are looked up right after super(), so they must already be in the
        // hierarchy; findViewById returns null for any missing id.
        controller = new VerticalControllerHelper(
                findViewById(R.id.video_qCloudVideoViewController),
                findViewById(R.id.video_progress),
                findViewById(R.id.include_userLiveList_header),
                this::getVideoInfo
        );
        // The same helper object, exposed through the MediaControllerApi interface for callers and
        // for hideController().
        controllerApi = controller;
    }

    public final MediaControllerApi controllerApi;

    @SuppressWarnings("ConstantConditions")
    public void setHeaderOnClickListener(OnClickListener listener) {
        // videoInfo must be set through setVideoDetailInfo() first, or this throws.
        if (videoInfo.getOrientation() == 1) {
            // Only an orientation equal to 1 hides the header; any other value leaves it
            // unchanged.
            View headView = controller.getHeaderView();
            headView.setVisibility(GONE);
            // Reports the visibility change to the GrowingIO agent alongside the real
            // setVisibility call.
            VdsAgent.onSetViewVisibility(headView, GONE);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The play state may not be set yet; setPlayState() registers the callback in that case.
        if (playState != null) {
            playState.addOnPropertyChangedCallback(progressCallback);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Mirrors the attach step so a detached view stops updating its progress bar.
        if (playState != null) {
            playState.removeOnPropertyChangedCallback(progressCallback);
        }
    }

    @Override
    public void initTouchListener() {
        // Created once and reused. This view uses the gesture listener with the vertical
        // controller instead of ControllerTouchListener.
        if (null == gestureListener) {
            gestureListener = new GestureTouchListener(this, this, controller);
        }
        videoView.setOnTouchListener(gestureListener);
    }
    /**
     * 获取视频信息
     *
     * @return 视频信息
     */
    private LiveTopicFeedVideo getVideoInfo() {
        return videoInfo;
    }

    @Override
    public void setPlayState(@NonNull VideoPlayState playState) {
        // Unregister from the old state first, or it would keep driving this view's bar.
        if (this.playState != null) {
            this.playState.removeOnPropertyChangedCallback(progressCallback);
        }
        super.setPlayState(playState);
        // Unlike setSessionId(), a missing media controller is tolerated here.
        if (controller.getMediaController() != null) {
            controller.getMediaController().setPlayState(playState);
        }
        playState.addOnPropertyChangedCallback(progressCallback);
    }

    @Override
    public final void setSessionId(long sessionId) {
        super.setSessionId(sessionId);
        // Unlike setPlayState(), this does not check for a null media controller, so one must
        // exist.
        controller.getMediaController().setSessionId(sessionId);
    }

    @Override
    public void setVideoDetailInfo(BaseVideoDetailInfo videoDetailInfo) {
        // Any detail info that is not a LiveTopicFeedVideo throws ClassCastException.
        videoInfo = (LiveTopicFeedVideo) videoDetailInfo;
    }

    /**
     * Reads values from the playState field, not from sender, and ignores property ids other than
     * these three.
     */
    private final Observable.OnPropertyChangedCallback progressCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if (propertyId == BR.currentPosition) {
                // The progress, max and secondary values share one time unit. For example,
                // duration 90000 with buffer 36000 puts the secondary bar at 40%.
                controller.getProgressBar().setProgress(playState.getCurrentPosition());
            } else if (propertyId == BR.duration) {
                // For example, duration 120000 with position 30000 shows the bar a quarter full.
                controller.getProgressBar().setMax(playState.getDuration());
            } else if (propertyId == BR.bufferDuration) {
                controller.getProgressBar().setSecondaryProgress(playState.getBufferDuration());
            }
        }
    };


    @Override
    public void hideController() {
        // Delegates to the same VerticalControllerHelper held in controller.
        controllerApi.hide();
    }

}
