/*
 * Binds the fragment_accessory_vertical_live_wait layout, exposing its root ConstraintLayout, an
 * ImageView found under id iv_with, and a ThreeBallRotationProgressBar. The two inflate overloads
 * inflate the layout and delegate to bind, which looks up both children below the root and
 * constructs the object only after both are found.
 */
package com.torleren.component_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_live.R;
import com.torleren.ui.videoPlayer.verticalLive.view.ThreeBallRotationProgressBar;

public final class FragmentAccessoryVerticalLiveWaitBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView loadingImageView;

  @NonNull
  public final ThreeBallRotationProgressBar progressBar;

  public FragmentAccessoryVerticalLiveWaitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView loadingImageView, @NonNull ThreeBallRotationProgressBar progressBar) {
    this.rootView = rootView;
    this.loadingImageView = loadingImageView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccessoryVerticalLiveWaitBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccessoryVerticalLiveWaitBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching LayoutParams; addView below attaches it
    // when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_accessory_vertical_live_wait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccessoryVerticalLiveWaitBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // iv_with is looked up before pro_progress; each assignment to id comes before its lookup so a
    // break always leaves the failing id.
    missingId: {
      id = R.id.iv_with;
      ImageView loadingImageView = ViewBindings.findChildViewById(rootView, id);
      if (loadingImageView == null) {
        break missingId;
      }

      id = R.id.pro_progress;
      ThreeBallRotationProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only here, after both children are found.
      return new FragmentAccessoryVerticalLiveWaitBinding((ConstraintLayout) rootView,
          loadingImageView, progressBar);
    }
    // If pro_progress alone is missing, id equals R.id.pro_progress here, since the assignment
    // before that lookup overwrote R.id.iv_with; the NullPointerException carries that id's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
