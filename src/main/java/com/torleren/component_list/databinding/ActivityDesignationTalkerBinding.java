/*
 * Wraps the activity_designation_talker layout and exposes its cover image, toolbar, title text
 * and tvWait view as typed fields. inflate creates the view tree and hands it to bind, which finds
 * the four children by ID in order and throws on the first one missing.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blue.view.CommonShapeTextView;
import com.torleren.component_list.R;

public final class ActivityDesignationTalkerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Must be declared in the layout as CommonShapeTextView or a subclass; another type at tv_wait
   * makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final CommonShapeTextView tvWait;

  public ActivityDesignationTalkerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCover, @NonNull Toolbar toolbar, @NonNull TextView tvTitle,
      @NonNull CommonShapeTextView tvWait) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.tvWait = tvWait;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDesignationTalkerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the layout params declared on the root in XML are not applied and the
    // view is not attached; the caller has to add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDesignationTalkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_designation_talker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDesignationTalkerBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the failed lookup; with tv_title absent, for example, the message
    // reports tv_title even though iv_cover and toolbar were found.
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wait;
      CommonShapeTextView tvWait = ViewBindings.findChildViewById(rootView, id);
      if (tvWait == null) {
        break missingId;
      }

      // Only reached after all four lookups succeed; the root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new ActivityDesignationTalkerBinding((ConstraintLayout) rootView, ivCover, toolbar,
          tvTitle, tvWait);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
