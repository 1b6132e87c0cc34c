/*
 * Holds typed references to the views of the merge_video_player layout, whose root is a
 * FitWindowConstraintLayout. inflate builds the layout unattached, optionally adds it to the
 * parent, and hands the root to bind. bind looks up each required view by id in a fixed order,
 * wraps the adjust display panel in its own VideoPlayAdjustDisplayPanelBinding, and builds the
 * binding only when every lookup succeeds. The first missing id ends the search with an exception
 * that names it.
 */
package com.torleren.component_oldmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.blue.view.CommonShapeTextView;
import com.torleren.component_oldmedia.R;
import com.torleren.widget.CheckableImageButton;
import com.torleren.widget.FitWindowConstraintLayout;
import com.torleren.widget.video.VideoTitleBar;
import com.torleren.widget.video.mediaController.MediaController;

public final class MergeVideoPlayerBinding implements ViewBinding {
  /**
   * The same object as contentLayout; both come from the root view passed to bind.
   */
  @NonNull
  private final FitWindowConstraintLayout rootView;

  @NonNull
  public final ImageView avSwitch;

  @NonNull
  public final FitWindowConstraintLayout contentLayout;

  @NonNull
  public final ImageView floatWindowButton;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final CheckableImageButton playPauseButton;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final CommonShapeTextView payType;

  @NonNull
  public final LinearLayout miniTitleBarLayout;
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView fullScreenButton;

  /**
   * A nested binding over the panel view rather than the view itself, so callers reach the panel's
   * children through it.
   */
  @NonNull
  public final VideoPlayAdjustDisplayPanelBinding adjustDisplayPanel;

  @NonNull
  public final MediaController mediaController;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final VideoTitleBar titleBar;

  /**
   * Parameter order differs from field order; bind passes its arguments in this constructor's
   * order.
   */
  private MergeVideoPlayerBinding(@NonNull FitWindowConstraintLayout rootView,
      @NonNull ImageView avSwitch, @NonNull ImageView logo, @NonNull LinearLayout progressLayout,
      @NonNull CommonShapeTextView payType, @NonNull LinearLayout miniTitleBarLayout, @NonNull VideoPlayAdjustDisplayPanelBinding adjustDisplayPanel,
      @NonNull ImageView backButton, @NonNull FitWindowConstraintLayout contentLayout,
      @NonNull ImageView floatWindowButton, @NonNull CheckableImageButton playPauseButton,
      @NonNull ImageView fullScreenButton,
      @NonNull MediaController mediaController, @NonNull TextView stateText,
      @NonNull VideoTitleBar titleBar) {
    this.rootView = rootView;
    this.avSwitch = avSwitch;
    this.logo = logo;
    this.progressLayout = progressLayout;
    this.payType = payType;
    this.miniTitleBarLayout = miniTitleBarLayout;
    this.adjustDisplayPanel = adjustDisplayPanel;
    this.backButton = backButton;
    this.contentLayout = contentLayout;
    this.floatWindowButton = floatWindowButton;
    this.playPauseButton = playPauseButton;
    this.fullScreenButton = fullScreenButton;
    this.mediaController = mediaController;
    this.stateText = stateText;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public FitWindowConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MergeVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding by hand keeps root as the inflated layout rather than the parent,
    // which bind expects; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.merge_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MergeVideoPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first and breaks out of this block on null, so after the block id
    // names the first missing view and no later lookups are made.
    missingId:
    {
      id = R.id.iv_avSwitch;
      ImageView avSwitch = rootView.findViewById(id);
      if (avSwitch == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      LinearLayout progressLayout = rootView.findViewById(id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.tv_payType;
      CommonShapeTextView payType = rootView.findViewById(id);
      if (payType == null) {
        break missingId;
      }

      id = R.id.vg_miniTitleBar;
      LinearLayout miniTitleBarLayout = rootView.findViewById(id);
      if (miniTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.video_adjust_display_panel;
      View adjustDisplayPanel = rootView.findViewById(id);
      if (adjustDisplayPanel == null) {
        break missingId;
      }
      // The nested binding is created right away, before the remaining lookups, so it exists even
      // if a later view turns out to be missing.
      VideoPlayAdjustDisplayPanelBinding binding_adjustDisplayPanel = VideoPlayAdjustDisplayPanelBinding.bind(adjustDisplayPanel);

      id = R.id.video_back;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      // The root is cast instead of looked up; a root of another type throws ClassCastException
      // here, after the earlier lookups have run.
      FitWindowConstraintLayout contentLayout = (FitWindowConstraintLayout) rootView;

      id = R.id.video_floatWindow;
      ImageView floatWindowButton = rootView.findViewById(id);
      if (floatWindowButton == null) {
        break missingId;
      }

      id = R.id.video_playPauseButton;
      CheckableImageButton playPauseButton = rootView.findViewById(id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.video_portrait_full_screen;
      ImageView fullScreenButton = rootView.findViewById(id);
      if (fullScreenButton == null) {
        break missingId;
      }

      id = R.id.video_qCloudVideoViewController;
      MediaController mediaController = rootView.findViewById(id);
      if (mediaController == null) {
        break missingId;
      }

      id = R.id.video_state;
      TextView stateText = rootView.findViewById(id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.video_titlebar;
      VideoTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view.
      return new MergeVideoPlayerBinding((FitWindowConstraintLayout) rootView, avSwitch, logo,
          progressLayout, payType, miniTitleBarLayout, binding_adjustDisplayPanel, backButton, contentLayout, floatWindowButton, playPauseButton,
          fullScreenButton, mediaController, stateText, titleBar);
    }
    // getResourceName turns the numeric id left by the failed lookup into its full resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
