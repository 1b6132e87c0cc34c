/*
 * View binding for the ijk_vertical_video_player layout. It has a RelativeLayout root and ten
 * required ids, two of which are included layouts wrapped in their own bindings. bind resolves the
 * ids in a fixed order inside a labelled block, and the first one missing aborts with a
 * NullPointerException naming it. The included header is bound through
 * IncludeUserLiveListHeaderBinding, so its data-binding tag rules apply. Both inflate methods
 * inflate unattached and then call bind.
 */
package com.torleren.component_oldmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_oldmedia.R;
import com.torleren.widget.CheckableImageButton;
import com.torleren.widget.FitWindowRelativeLayout;
import com.torleren.widget.video.IjkVideoWrapperView;
import com.torleren.widget.video.mediaController.VerticalMediaController;

/**
 * A view binding class for the <code>ijk_vertical_video_player</code> layout resource file.
 */
public final class IjkVerticalVideoPlayerBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * Wraps the included header view. Its data is set through setLiveTopicFeedVideo and
   * setClickListener on this nested binding.
   */
  @NonNull
  public final IncludeUserLiveListHeaderBinding liveListHeaderBinding;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final LinearLayout progressLayout;

  /**
   * A binding for the included adjust-display panel, created by
   * VideoPlayAdjustDisplayPanelBinding.bind during this class's bind.
   */
  @NonNull
  public final VideoPlayAdjustDisplayPanelBinding adjustDisplayPanelBinding;

  @NonNull
  public final FitWindowRelativeLayout controllerFrame;

  @NonNull
  public final ImageView floatWindowImage;

  @NonNull
  public final CheckableImageButton playPauseButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final VerticalMediaController mediaController;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final IjkVideoWrapperView videoView;

  /**
   * The private constructor is reached only from bind, after every required view has been found
   * non-null.
   */
  private IjkVerticalVideoPlayerBinding(@NonNull RelativeLayout rootLayout,
      @NonNull IncludeUserLiveListHeaderBinding liveListHeaderBinding,
      @NonNull ImageView logoImage, @NonNull LinearLayout progressLayout,
      @NonNull VideoPlayAdjustDisplayPanelBinding adjustDisplayPanelBinding,
      @NonNull FitWindowRelativeLayout controllerFrame, @NonNull ImageView floatWindowImage,
      @NonNull CheckableImageButton playPauseButton, @NonNull ProgressBar progressBar,
      @NonNull VerticalMediaController mediaController, @NonNull TextView stateText,
      @NonNull IjkVideoWrapperView videoView) {
    this.rootLayout = rootLayout;
    this.liveListHeaderBinding = liveListHeaderBinding;
    this.logoImage = logoImage;
    this.progressLayout = progressLayout;
    this.adjustDisplayPanelBinding = adjustDisplayPanelBinding;
    this.controllerFrame = controllerFrame;
    this.floatWindowImage = floatWindowImage;
    this.playPauseButton = playPauseButton;
    this.progressBar = progressBar;
    this.mediaController = mediaController;
    this.stateText = stateText;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static IjkVerticalVideoPlayerBinding bind(@NonNull View rootView) {

    int id;
    // id is reassigned before each lookup, so after a break it holds the id that failed. Views
    // found earlier are simply discarded.
    missingId: {
      View include_userLiveList_header;
      id = R.id.include_userLiveList_header;
      include_userLiveList_header = rootView.findViewById(id);
      if (include_userLiveList_header == null) {
        break missingId;
      }
      // The header is bound immediately after it is found. If its tag is null or wrong, the
      // mapper's exception escapes here, even when a view later in the order is also missing.
      IncludeUserLiveListHeaderBinding binding_include_userLiveList_header = IncludeUserLiveListHeaderBinding.bind(include_userLiveList_header);

      id = R.id.iv_logo;
      ImageView logoImage = rootView.findViewById(id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      LinearLayout progressLayout = rootView.findViewById(id);
      if (progressLayout == null) {
        break missingId;
      }

      View video_adjust_display_panel;
      id = R.id.video_adjust_display_panel;
      video_adjust_display_panel = rootView.findViewById(id);
      if (video_adjust_display_panel == null) {
        break missingId;
      }
      // This nested bind also runs before the remaining ids are checked, so any exception it
      // raises comes ahead of a missing-id error for the views that follow.
      VideoPlayAdjustDisplayPanelBinding binding_video_adjust_display_panel = VideoPlayAdjustDisplayPanelBinding.bind(video_adjust_display_panel);

      id = R.id.video_controllerFrame;
      FitWindowRelativeLayout controllerFrame = rootView.findViewById(id);
      if (controllerFrame == null) {
        break missingId;
      }

      id = R.id.video_floatWindow;
      ImageView floatWindowImage = rootView.findViewById(id);
      if (floatWindowImage == null) {
        break missingId;
      }

      id = R.id.video_playPauseButton;
      // The view under this id must be a CheckableImageButton; findViewById's result is cast
      // implicitly, so another type fails with ClassCastException.
      CheckableImageButton playPauseButton = rootView.findViewById(id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.video_progress;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.video_qCloudVideoViewController;
      // As with the other typed lookups, a view of a type other than VerticalMediaController under
      // this id fails the implicit cast rather than breaking out.
      VerticalMediaController mediaController = rootView.findViewById(id);
      if (mediaController == null) {
        break missingId;
      }

      id = R.id.video_state;
      TextView stateText = rootView.findViewById(id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.video_view;
      IjkVideoWrapperView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // The root passed in must be a RelativeLayout or this cast throws ClassCastException. The
      // arguments follow the constructor's parameter order.
      return new IjkVerticalVideoPlayerBinding((RelativeLayout) rootView,
          binding_include_userLiveList_header, logoImage, progressLayout,
          binding_video_adjust_display_panel, controllerFrame, floatWindowImage,
          playPauseButton, progressBar, mediaController, stateText, videoView);
    }
    // For example, a layout lacking video_state leaves id set to R.id.video_state, and the message
    // ends in "id/video_state".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static IjkVerticalVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static IjkVerticalVideoPlayerBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup group, boolean attachToParent) {
    // Inflation never attaches directly. When attachToParent is true, group must be non-null for
    // addView to succeed.
    View view = inflater.inflate(R.layout.ijk_vertical_video_player, group, false);
    if (attachToParent) {
      group.addView(view);
    }
    return bind(view);
  }
}
