/*
 * Binds the touch-listener overlay layout: a frame root holding a lock toggle, a progress panel
 * with bar and text, and a volume panel with icon and bar. Callers get a holder through either
 * inflate overload or by calling bind directly, and all of these paths end in bind resolving seven
 * children by ID. A missing child aborts binding with a NullPointerException naming that ID;
 * otherwise a holder with final fields is returned. The container field is not looked up but taken
 * from the root itself, so it and root point to the same view.
 */
package com.torleren.component_media.databinding;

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

import com.torleren.component_media.R;
import com.torleren.widget.CheckableImageButton;

/**
 * 视频手势监听视图
 */
public final class FragmentAccessoryVideoTouchListenerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final CheckableImageButton lockButton;

  @NonNull
  public final ConstraintLayout progressLayout;

  @NonNull
  public final ImageView volumeIcon;

  @NonNull
  public final LinearLayout volumeLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar volumeBar;

  @NonNull
  public final TextView progressText;

  /**
   * Not a child: bind assigns the root view here, so changes made through this field act on the
   * whole overlay.
   */
  @NonNull
  public final FrameLayout container;

  public FragmentAccessoryVideoTouchListenerBinding(@NonNull FrameLayout root,
      @NonNull CheckableImageButton lockButton, @NonNull ConstraintLayout progressLayout,
      @NonNull ImageView volumeIcon, @NonNull LinearLayout volumeLayout,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar volumeBar,
      @NonNull TextView progressText, @NonNull FrameLayout container) {
    this.root = root;
    this.lockButton = lockButton;
    this.progressLayout = progressLayout;
    this.volumeIcon = volumeIcon;
    this.volumeLayout = volumeLayout;
    this.progressBar = progressBar;
    this.volumeBar = volumeBar;
    this.progressText = progressText;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentAccessoryVideoTouchListenerBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent, so the returned root is detached
    // and carries no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccessoryVideoTouchListenerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here in every case, so the same path serves both modes. A true
    // attachToParent then calls addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_accessory_video_touch_listener, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccessoryVideoTouchListenerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Lookups run in the order written, from cb_lock to tv_progress. On the first null, the break
    // skips the remaining lookups and the constructor call.
    missingId: {
      id = R.id.cb_lock;
      CheckableImageButton lockButton = ViewBindings.findChildViewById(rootView, id);
      if (lockButton == null) {
        break missingId;
      }

      id = R.id.cl_progress;
      ConstraintLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.iv_volume;
      ImageView volumeIcon = ViewBindings.findChildViewById(rootView, id);
      if (volumeIcon == null) {
        break missingId;
      }

      id = R.id.ll_volume;
      LinearLayout volumeLayout = ViewBindings.findChildViewById(rootView, id);
      if (volumeLayout == null) {
        break missingId;
      }

      id = R.id.pro_progress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.pro_volume;
      ProgressBar volumeBar = ViewBindings.findChildViewById(rootView, id);
      if (volumeBar == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      // This local and the first constructor argument cast the same rootView, so a non-FrameLayout
      // root fails here with ClassCastException before the holder is built.
      FrameLayout container = (FrameLayout) rootView;

      return new FragmentAccessoryVideoTouchListenerBinding((FrameLayout) rootView, lockButton,
          progressLayout, volumeIcon, volumeLayout, progressBar, volumeBar, progressText, container);
    }
    // Only reached through a break, so id is the one whose lookup returned null; its resource name
    // makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
