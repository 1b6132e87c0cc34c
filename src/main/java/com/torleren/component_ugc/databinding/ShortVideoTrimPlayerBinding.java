/*
 * Wraps an inflated short video trim player layout and exposes its required child views, plus the
 * bound display-adjustment panel, as final fields. inflate creates the view tree and passes its
 * root to bind. bind finds each child by id in a fixed order and builds the wrapper only when all
 * are present. If one is absent, a NullPointerException names the first missing id, so a partly
 * filled binding is never returned.
 */
package com.torleren.component_ugc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_oldmedia.databinding.VideoPlayAdjustDisplayPanelBinding;
import com.torleren.component_ugc.R;
import com.torleren.widget.CheckableImageButton;
import com.torleren.widget.FitWindowRelativeLayout;
import com.torleren.widget.video2.IjkVideoWrapperView;

/**
 * 短视频修剪器
 */
public final class ShortVideoTrimPlayerBinding implements ViewBinding {

    /**
     * Returned by getRoot; bind casts the root to RelativeLayout, so the layout's top view must be
     * one.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final VideoPlayAdjustDisplayPanelBinding adjustDisplayPanel;

    @NonNull
    public final FitWindowRelativeLayout controllerFrame;

    @NonNull
    public final CheckableImageButton playPauseButton;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final LinearLayout progressLayout;

    @NonNull
    public final TextView stateText;

    @NonNull
    public final IjkVideoWrapperView videoView;

    private ShortVideoTrimPlayerBinding(@NonNull RelativeLayout rootView,
            @NonNull VideoPlayAdjustDisplayPanelBinding adjustDisplayPanel,
            @NonNull FitWindowRelativeLayout controllerFrame,
            @NonNull CheckableImageButton playPauseButton, @NonNull ImageView logo,
            @NonNull LinearLayout progressLayout, @NonNull TextView stateText,
            @NonNull IjkVideoWrapperView videoView) {
        this.rootView = rootView;
        this.adjustDisplayPanel = adjustDisplayPanel;
        this.controllerFrame = controllerFrame;
        this.playPauseButton = playPauseButton;
        this.logo = logo;
        this.progressLayout = progressLayout;
        this.stateText = stateText;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShortVideoTrimPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the view is neither attached nor given parent layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShortVideoTrimPlayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root for bind. When
        // attachToParent is true the root is added by hand, so parent must then be non-null.
        View root = inflater.inflate(R.layout.short_video_trim_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShortVideoTrimPlayerBinding bind(@NonNull View rootView) {
        // Each lookup stores its id here first, so after a failed check id names the view that was
        // not found.
        int id;
        id = R.id.iv_logo;
        ImageView logo = rootView.findViewById(id);
        if (logo != null) {
            id = R.id.ll_progress;
            LinearLayout progressLayout = rootView.findViewById(id);
            if (progressLayout != null) {
                id = R.id.video_adjust_display_panel;
                View video_adjust_display_panel = rootView.findViewById(id);
                if (video_adjust_display_panel != null) {
                    // The panel view becomes its own binding, kept in adjustDisplayPanel.
                    VideoPlayAdjustDisplayPanelBinding videoPlayAdjustDisplayPanelBinding = VideoPlayAdjustDisplayPanelBinding.bind(video_adjust_display_panel);
                    id = R.id.video_controllerFrame;
                    FitWindowRelativeLayout controllerFrame = rootView.findViewById(id);
                    if (controllerFrame != null) {
                        id = R.id.video_playPauseButton;
                        CheckableImageButton playPauseButton = rootView.findViewById(id);
                        if (playPauseButton != null) {
                            id = R.id.video_state;
                            TextView stateText = rootView.findViewById(id);
                            if (stateText != null) {
                                id = R.id.video_view;
                                IjkVideoWrapperView videoView = rootView.findViewById(id);
                                if (videoView != null) {
                                    // Reached only when every lookup returned a view; when several
                                    // are missing, only the first in this order is reported.
                                    return new ShortVideoTrimPlayerBinding((RelativeLayout) rootView,
                                            videoPlayAdjustDisplayPanelBinding, controllerFrame,
                                            playPauseButton, logo, progressLayout, stateText, videoView
                                            );
                                }
                            }
                        }
                    }
                }
            }
        }
        // Resolves the numeric id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
