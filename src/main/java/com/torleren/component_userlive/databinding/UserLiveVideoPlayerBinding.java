/*
 * Finds and holds the child views of the user_live_video_player layout. inflate inflates the
 * layout, optionally adds it to a parent, then calls bind. bind looks up each required view by id
 * in a fixed order, wraps the display-adjust panel in its own binding, and builds the instance
 * only if all nine views are found. The first missing view ends the lookup with a
 * NullPointerException naming its resource.
 */
package com.torleren.component_userlive.databinding;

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

import com.torleren.component_oldmedia.databinding.VideoPlayAdjustDisplayPanelBinding;
import com.torleren.component_userlive.R;
import com.torleren.widget.CheckableImageButton;
import com.torleren.widget.FitWindowFrameLayout;
import com.torleren.widget.video2.IjkVideoWrapperView;
import com.torleren.widget.video.mediaController.UploadVideoMediaController;

public final class UserLiveVideoPlayerBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to FrameLayout, and returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final LinearLayout progressLayout;

  /**
   * A nested binding for the panel view, not the view itself.
   */
  @NonNull
  public final VideoPlayAdjustDisplayPanelBinding adjustDisplayPanel;

  @NonNull
  public final FitWindowFrameLayout controllerFrame;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final CheckableImageButton playPauseButton;

  @NonNull
  public final UploadVideoMediaController mediaController;

  @NonNull
  public final TextView stateTextView;

  @NonNull
  public final IjkVideoWrapperView videoView;

  private UserLiveVideoPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView logoImageView, @NonNull LinearLayout progressLayout,
      @NonNull VideoPlayAdjustDisplayPanelBinding adjustDisplayPanel,
      @NonNull FitWindowFrameLayout controllerFrame, @NonNull TextView errorTextView,
      @NonNull CheckableImageButton playPauseButton,
      @NonNull UploadVideoMediaController mediaController, @NonNull TextView stateTextView,
      @NonNull IjkVideoWrapperView videoView) {
    this.rootView = rootView;
    this.logoImageView = logoImageView;
    this.progressLayout = progressLayout;
    this.adjustDisplayPanel = adjustDisplayPanel;
    this.controllerFrame = controllerFrame;
    this.errorTextView = errorTextView;
    this.playPauseButton = playPauseButton;
    this.mediaController = mediaController;
    this.stateTextView = stateTextView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserLiveVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and not attached; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserLiveVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply layout params; addView
    // follows only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.user_live_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserLiveVideoPlayerBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the view that was missing.
    int id;
    // Each lookup either continues or breaks out of this labeled block; only the full set of views
    // reaches the return inside it.
    missingId: {
      id = R.id.iv_logo;
      ImageView logoImageView = rootView.findViewById(id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      LinearLayout progressLayout = rootView.findViewById(id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.video_adjust_display_panel;
      View adjustDisplayPanel = rootView.findViewById(id);
      if (adjustDisplayPanel == null) {
        break missingId;
      }
      // Built only after the panel view is confirmed present.
      VideoPlayAdjustDisplayPanelBinding binding_adjustDisplayPanel = VideoPlayAdjustDisplayPanelBinding.bind(adjustDisplayPanel);

      id = R.id.video_controllerFrame;
      FitWindowFrameLayout controllerFrame = rootView.findViewById(id);
      if (controllerFrame == null) {
        break missingId;
      }

      id = R.id.video_error;
      TextView errorTextView = rootView.findViewById(id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.video_playPauseButton;
      CheckableImageButton playPauseButton = rootView.findViewById(id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.video_qCloudVideoViewController;
      UploadVideoMediaController mediaController = rootView.findViewById(id);
      if (mediaController == null) {
        break missingId;
      }

      id = R.id.video_state;
      TextView stateTextView = rootView.findViewById(id);
      if (stateTextView == null) {
        break missingId;
      }

      id = R.id.video_view;
      IjkVideoWrapperView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new UserLiveVideoPlayerBinding((FrameLayout) rootView, logoImageView, progressLayout,
          binding_adjustDisplayPanel, controllerFrame, errorTextView, playPauseButton,
          mediaController, stateTextView, videoView);
    }
    // getResourceName gives the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
