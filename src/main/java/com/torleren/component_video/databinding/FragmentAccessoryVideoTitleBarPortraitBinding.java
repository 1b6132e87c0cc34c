/*
 * Wraps the views of the fragment_accessory_video_title_bar_portrait layout in typed final fields.
 * Callers either inflate the layout, which hands the new root to bind, or call bind on a root they
 * already have. bind looks up seven child views by id in a fixed order and stops at the first one
 * that is absent. In that case it throws a NullPointerException that names the id. The binding
 * holds only references, so the views stay owned by the hierarchy they live in.
 */
package com.torleren.component_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blue.view.CommonShapeTextView;
import com.torleren.component_video.R;

public final class FragmentAccessoryVideoTitleBarPortraitBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Bound from R.id.iv_audio; each field below is likewise paired with the id that bind looks up
   * for it.
   */
  @NonNull
  public final ImageView audioIcon;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView dlnaIcon;

  @NonNull
  public final ImageView speedIcon;

  @NonNull
  public final CommonShapeTextView payTypeText;

  @NonNull
  public final TextView speedText;

  @NonNull
  public final Space speedSpace;

  /**
   * Stores each view as given and checks none of them; bind is the path that ensures every
   * argument was actually found.
   */
  public FragmentAccessoryVideoTitleBarPortraitBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView audioIcon, @NonNull ImageView backIcon, @NonNull ImageView dlnaIcon,
      @NonNull ImageView speedIcon, @NonNull CommonShapeTextView payTypeText,
      @NonNull TextView speedText, @NonNull Space speedSpace) {
    this.root = root;
    this.audioIcon = audioIcon;
    this.backIcon = backIcon;
    this.dlnaIcon = dlnaIcon;
    this.speedIcon = speedIcon;
    this.payTypeText = payTypeText;
    this.speedText = speedText;
    this.speedSpace = speedSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentAccessoryVideoTitleBarPortraitBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccessoryVideoTitleBarPortraitBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for parent's type without
    // adding the view. Adding is done by hand below, so bind always receives the layout root
    // itself. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_accessory_video_title_bar_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccessoryVideoTitleBarPortraitBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup breaks out of this block on a miss, which skips the constructor call. With both
    // iv_dlna and tv_speed missing, the exception names iv_dlna, because lookups stop at the first
    // failure.
    missingId: {
      id = R.id.iv_audio;
      ImageView audioIcon = ViewBindings.findChildViewById(rootView, id);
      if (audioIcon == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.iv_dlna;
      ImageView dlnaIcon = ViewBindings.findChildViewById(rootView, id);
      if (dlnaIcon == null) {
        break missingId;
      }

      id = R.id.iv_speed;
      ImageView speedIcon = ViewBindings.findChildViewById(rootView, id);
      if (speedIcon == null) {
        break missingId;
      }

      id = R.id.tv_payType;
      CommonShapeTextView payTypeText = ViewBindings.findChildViewById(rootView, id);
      if (payTypeText == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView speedText = ViewBindings.findChildViewById(rootView, id);
      if (speedText == null) {
        break missingId;
      }

      id = R.id.v_speed;
      Space speedSpace = ViewBindings.findChildViewById(rootView, id);
      if (speedSpace == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new FragmentAccessoryVideoTitleBarPortraitBinding((ConstraintLayout) rootView,
          audioIcon, backIcon, dlnaIcon, speedIcon, payTypeText, speedText, speedSpace);
    }
    // Reached only after a break. getResourceName turns the int id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
