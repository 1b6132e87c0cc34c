/*
 * Binds the layout inflated from fragment_accessory_dlna_touch_listener. bind finds six views
 * under a FrameLayout root and stores them in final fields: the cl_progress ConstraintLayout, a
 * volume ImageView and its LinearLayout, two ProgressBars and a progress TextView. inflate builds
 * the layout and passes it to bind, which returns a binding only when all six are present and
 * otherwise throws naming the first missing id.
 */
package com.torleren.component_dlnamedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_dlnamedia.R;

public final class FragmentAccessoryDlnaTouchListenerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clProgress;

  @NonNull
  public final ProgressBar proProgress;

  @NonNull
  public final ProgressBar proVolume;

  @NonNull
  public final TextView tvProgress;

  /**
   * Field names and ids differ here: volumeIcon comes from iv_volume and volumeContainer from
   * ll_volume.
   */
  @NonNull
  public final ImageView volumeIcon;

  @NonNull
  public final LinearLayout volumeContainer;

  /**
   * Parameters follow bind's lookup order (clProgress, volumeIcon, volumeContainer, proProgress,
   * proVolume, tvProgress), which differs from the field declaration order. Callers passing views
   * by position must use this list.
   */
  public FragmentAccessoryDlnaTouchListenerBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clProgress, @NonNull ImageView volumeIcon,
      @NonNull LinearLayout volumeContainer, @NonNull ProgressBar proProgress,
      @NonNull ProgressBar proVolume, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.clProgress = clProgress;
    this.proProgress = proProgress;
    this.proVolume = proVolume;
    this.tvProgress = tvProgress;
    this.volumeIcon = volumeIcon;
    this.volumeContainer = volumeContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccessoryDlnaTouchListenerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccessoryDlnaTouchListenerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation. The view is attached by addView
    // below when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_accessory_dlna_touch_listener, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccessoryDlnaTouchListenerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The lookups run cl_progress, iv_volume, ll_volume, pro_progress, pro_volume, tv_progress.
    // For example, if only pro_volume is absent, the first four succeed and id ends as pro_volume.
    missingId: {
      id = R.id.cl_progress;
      ConstraintLayout clProgress = ViewBindings.findChildViewById(rootView, id);
      if (clProgress == null) {
        break missingId;
      }

      id = R.id.iv_volume;
      ImageView volumeIcon = ViewBindings.findChildViewById(rootView, id);
      if (volumeIcon == null) {
        break missingId;
      }

      id = R.id.ll_volume;
      LinearLayout volumeContainer = ViewBindings.findChildViewById(rootView, id);
      if (volumeContainer == null) {
        break missingId;
      }

      id = R.id.pro_progress;
      ProgressBar proProgress = ViewBindings.findChildViewById(rootView, id);
      if (proProgress == null) {
        break missingId;
      }

      id = R.id.pro_volume;
      ProgressBar proVolume = ViewBindings.findChildViewById(rootView, id);
      if (proVolume == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws a ClassCastException.
      return new FragmentAccessoryDlnaTouchListenerBinding((FrameLayout) rootView, clProgress,
          volumeIcon, volumeContainer, proProgress, proVolume, tvProgress);
    }
    // Reached only when a lookup breaks out. It turns the remaining id into its resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
