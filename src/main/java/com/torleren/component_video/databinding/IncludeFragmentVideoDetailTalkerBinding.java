/*
 * Binds the include_fragment_video_detail_talker layout, a ConstraintLayout holding a CheckBox, an
 * OutlineClipImageView and two TextViews. The layout can be inflated alone, or bind can be called
 * on a root that is already inflated, such as the root of an include. bind looks up the four
 * children in a fixed order and throws a NullPointerException naming the first absent id.
 */
package com.torleren.component_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_video.R;
import com.torleren.widget.OutlineClipImageView;

public final class IncludeFragmentVideoDetailTalkerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Bound from R.id.cb_subscribe; its checked state is neither read nor set by this class.
   */
  @NonNull
  public final CheckBox subscribeBox;

  @NonNull
  public final OutlineClipImageView cover;

  @NonNull
  public final TextView briefSummary;

  @NonNull
  public final TextView nameText;

  /**
   * Stores the references without checks; only bind guarantees that each one was found.
   */
  public IncludeFragmentVideoDetailTalkerBinding(@NonNull ConstraintLayout root,
      @NonNull CheckBox subscribeBox, @NonNull OutlineClipImageView cover,
      @NonNull TextView briefSummary, @NonNull TextView nameText) {
    this.root = root;
    this.subscribeBox = subscribeBox;
    this.cover = cover;
    this.briefSummary = briefSummary;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static IncludeFragmentVideoDetailTalkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFragmentVideoDetailTalkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when present, shapes the root's layout params. Attachment follows only if
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.include_fragment_video_detail_talker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFragmentVideoDetailTalkerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // If only tv_name is absent, the first three lookups succeed and the message names tv_name,
    // the last id tried.
    missingId: {
      id = R.id.cb_subscribe;
      CheckBox subscribeBox = ViewBindings.findChildViewById(rootView, id);
      if (subscribeBox == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      OutlineClipImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.tv_briefSummary;
      TextView briefSummary = ViewBindings.findChildViewById(rootView, id);
      if (briefSummary == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new IncludeFragmentVideoDetailTalkerBinding((ConstraintLayout) rootView, subscribeBox,
          cover, briefSummary, nameText);
    }
    // id holds the lookup that broke out of the block, and its resource name is placed in the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
