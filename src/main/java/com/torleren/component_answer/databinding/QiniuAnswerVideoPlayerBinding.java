/*
 * Holds typed references to the views of the qiniu_answer_video_player layout, whose root is a
 * FrameLayout: a logo, a progress layout, an error text and a state text, a play/pause button, a
 * media controller, a controller frame, a PLVideoTextureView and an adjust-display panel. inflate
 * builds the tree and hands it to bind, which looks up the views by id in a fixed order and throws
 * an exception naming the first id it cannot find. The adjust-display panel is not kept as a raw
 * view but wrapped in its own VideoPlayAdjustDisplayPanelBinding.
 */
package com.torleren.component_answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_answer.R;
import com.torleren.component_oldmedia.databinding.VideoPlayAdjustDisplayPanelBinding;
import com.torleren.lib_qiniuPlayer.PLVideoTextureView;
import com.torleren.widget.CheckableImageButton;
import com.torleren.widget.FitWindowFrameLayout;
import com.torleren.widget.video.mediaController.UploadVideoMediaController;

public final class QiniuAnswerVideoPlayerBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView logoView;

    @NonNull
    public final LinearLayout progressLayout;

    /**
     * Nested binding for the panel; the panel's own views are reached through this object rather
     * than through fields here.
     */
    @NonNull
    public final VideoPlayAdjustDisplayPanelBinding adjustDisplayPanel;

    @NonNull
    public final FitWindowFrameLayout controllerFrame;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final CheckableImageButton playPauseButton;

    @NonNull
    public final UploadVideoMediaController mediaController;

    @NonNull
    public final TextView stateText;

    @NonNull
    public final PLVideoTextureView videoView;

    private QiniuAnswerVideoPlayerBinding(@NonNull FrameLayout rootView,
    @NonNull ImageView logoView, @NonNull LinearLayout progressLayout,
    @NonNull VideoPlayAdjustDisplayPanelBinding adjustDisplayPanel,
    @NonNull FitWindowFrameLayout controllerFrame, @NonNull TextView errorText,
    @NonNull CheckableImageButton playPauseButton,
    @NonNull UploadVideoMediaController mediaController, @NonNull TextView stateText,
    @NonNull PLVideoTextureView videoView) {
    this.rootView = rootView;
    this.logoView = logoView;
    this.progressLayout = progressLayout;
    this.adjustDisplayPanel = adjustDisplayPanel;
    this.controllerFrame = controllerFrame;
    this.errorText = errorText;
    this.playPauseButton = playPauseButton;
    this.mediaController = mediaController;
    this.stateText = stateText;
    this.videoView = videoView;
  }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QiniuAnswerVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QiniuAnswerVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the parent only supplies layout params; addView below attaches
        // when asked and needs a non-null parent in that case.
        View root = inflater.inflate(R.layout.qiniu_answer_video_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QiniuAnswerVideoPlayerBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break leaves id naming the view that
        // failed; if video_state is missing, the message names video_state even though the seven
        // earlier lookups succeeded.
        missingId: {
            id = R.id.iv_logo;
            ImageView logoView = rootView.findViewById(id);
            if (logoView == null) {
                break missingId;
            }

            id = R.id.ll_progress;
            LinearLayout progressLayout = rootView.findViewById(id);
            if (progressLayout == null) {
                break missingId;
            }

            id = R.id.video_adjust_display_panel;
            // The panel is fetched as a plain View because it is wrapped in its own binding right
            // after the null check.
            View videoAdjustDisplayPanel = rootView.findViewById(id);
            if (videoAdjustDisplayPanel == null) {
                break missingId;
            }
            VideoPlayAdjustDisplayPanelBinding adjustDisplayPanel = VideoPlayAdjustDisplayPanelBinding.bind(videoAdjustDisplayPanel);

            id = R.id.video_controllerFrame;
            FitWindowFrameLayout controllerFrame = rootView.findViewById(id);
            if (controllerFrame == null) {
                break missingId;
            }

            id = R.id.video_error;
            TextView errorText = rootView.findViewById(id);
            if (errorText == null) {
                break missingId;
            }

            id = R.id.video_playPauseButton;
            CheckableImageButton playPauseButton = rootView.findViewById(id);
            if (playPauseButton == null) {
                break missingId;
            }

            // Field names do not match the ids: mediaController comes from
            // video_qCloudVideoViewController, just as logoView and progressLayout come from
            // iv_logo and ll_progress.
            id = R.id.video_qCloudVideoViewController;
            UploadVideoMediaController mediaController = rootView.findViewById(id);
            if (mediaController == null) {
                break missingId;
            }

            id = R.id.video_state;
            TextView stateText = rootView.findViewById(id);
            if (stateText == null) {
                break missingId;
            }

            id = R.id.video_view;
            PLVideoTextureView videoView = rootView.findViewById(id);
            if (videoView == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, so a root of another type throws ClassCastException
            // instead of the missing-id error.
            return new QiniuAnswerVideoPlayerBinding((FrameLayout) rootView, logoView, progressLayout,
                adjustDisplayPanel, controllerFrame, errorText, playPauseButton, mediaController,
                stateText, videoView);
        }
        // getResourceName turns the numeric id back into its resource name so the message shows
        // which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
