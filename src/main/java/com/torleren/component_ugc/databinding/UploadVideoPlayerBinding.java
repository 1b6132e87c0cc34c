/*
 * Holds typed references to the views of the upload_video_player layout, so callers skip repeated
 * findViewById lookups. Callers get an instance from inflate, which inflates the layout and passes
 * its root to bind, or they call bind directly on a view that is already inflated. bind finds each
 * required child by ID and builds an immutable holder. The nested adjust-display panel is wrapped
 * in its own VideoPlayAdjustDisplayPanelBinding, so its children are reached through that object.
 * If any required view is absent, bind throws instead of returning a partial binding.
 */
package com.torleren.component_ugc.databinding;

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
import com.torleren.component_ugc.R;
import com.torleren.widget.CheckableImageButton;
import com.torleren.widget.FitWindowFrameLayout;
import com.torleren.widget.video2.IjkVideoWrapperView;
import com.torleren.widget.video.mediaController.UploadVideoMediaController;

public final class UploadVideoPlayerBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the given view to FrameLayout, so the layout's root
   * element must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView logoView;

  @NonNull
  public final LinearLayout progressLayout;

  /**
   * Stored as a child binding created in bind from the panel view found by ID, not as a plain
   * View.
   */
  @NonNull
  public final VideoPlayAdjustDisplayPanelBinding videoAdjustDisplayPanel;

  @NonNull
  public final FitWindowFrameLayout videoControllerFrame;

  @NonNull
  public final TextView videoError;

  @NonNull
  public final CheckableImageButton videoPlayPauseButton;

  @NonNull
  public final UploadVideoMediaController videoQCloudVideoViewController;

  @NonNull
  public final TextView videoState;

  @NonNull
  public final IjkVideoWrapperView videoView;

  private UploadVideoPlayerBinding(@NonNull FrameLayout rootView, @NonNull ImageView logoView,
      @NonNull LinearLayout progressLayout,
      @NonNull VideoPlayAdjustDisplayPanelBinding videoAdjustDisplayPanel,
      @NonNull FitWindowFrameLayout videoControllerFrame, @NonNull TextView videoError,
      @NonNull CheckableImageButton videoPlayPauseButton,
      @NonNull UploadVideoMediaController videoQCloudVideoViewController,
      @NonNull TextView videoState, @NonNull IjkVideoWrapperView videoView) {
    this.rootView = rootView;
    this.logoView = logoView;
    this.progressLayout = progressLayout;
    this.videoAdjustDisplayPanel = videoAdjustDisplayPanel;
    this.videoControllerFrame = videoControllerFrame;
    this.videoError = videoError;
    this.videoPlayPauseButton = videoPlayPauseButton;
    this.videoQCloudVideoViewController = videoQCloudVideoViewController;
    this.videoState = videoState;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are generated from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand afterwards, so root is the
    // layout's own root view rather than the parent; bind needs that view to find the children and
    // to cast it to FrameLayout.
    View root = inflater.inflate(R.layout.upload_video_player, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadVideoPlayerBinding bind(@NonNull View rootView) {
    // id always holds the last ID looked up, so after a break it names exactly the view that was
    // missing, for the error message.
    int id;
    // Labeled block: any failed lookup breaks out to the exception below and skips the
    // constructor; the block returns only when all nine lookups succeed.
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
      View videoAdjustDisplayPanel = rootView.findViewById(id);
      if (videoAdjustDisplayPanel == null) {
        break missingId;
      }
      // Wrapped only after the null check, so the nested bind never receives null.
      VideoPlayAdjustDisplayPanelBinding binding_videoAdjustDisplayPanel = VideoPlayAdjustDisplayPanelBinding.bind(videoAdjustDisplayPanel);

      id = R.id.video_controllerFrame;
      FitWindowFrameLayout videoControllerFrame = rootView.findViewById(id);
      if (videoControllerFrame == null) {
        break missingId;
      }

      id = R.id.video_error;
      TextView videoError = rootView.findViewById(id);
      if (videoError == null) {
        break missingId;
      }

      id = R.id.video_playPauseButton;
      CheckableImageButton videoPlayPauseButton = rootView.findViewById(id);
      if (videoPlayPauseButton == null) {
        break missingId;
      }

      id = R.id.video_qCloudVideoViewController;
      UploadVideoMediaController videoQCloudVideoViewController = rootView.findViewById(id);
      if (videoQCloudVideoViewController == null) {
        break missingId;
      }

      id = R.id.video_state;
      TextView videoState = rootView.findViewById(id);
      if (videoState == null) {
        break missingId;
      }

      id = R.id.video_view;
      IjkVideoWrapperView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new UploadVideoPlayerBinding((FrameLayout) rootView, logoView, progressLayout,
          binding_videoAdjustDisplayPanel, videoControllerFrame, videoError, videoPlayPauseButton,
          videoQCloudVideoViewController, videoState, videoView);
    }
    // getResourceName turns the numeric ID into its full resource name for the message, and throws
    // Resources.NotFoundException if the ID is not in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
