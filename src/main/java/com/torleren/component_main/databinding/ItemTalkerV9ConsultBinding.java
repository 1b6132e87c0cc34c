/*
 * Binds the item_talker_v9_consult layout, which holds a header image, two CommonShapeTextView
 * buttons under tv_consult and tv_follow, and name and summary text inside a ConstraintLayout
 * root. Callers create it through the static inflate methods or wrap an existing root with bind,
 * then read the public final fields. bind resolves the five children in declaration order and
 * aborts at the first one that is absent, reporting its resource name in a NullPointerException.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blue.view.CommonShapeTextView;
import com.torleren.component_main.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemTalkerV9ConsultBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final OutlineClipImageView headerImg;

  /**
   * Refers to the view with id tv_consult.
   */
  @NonNull
  public final CommonShapeTextView consult;

  /**
   * Refers to the view with id tv_follow.
   */
  @NonNull
  public final CommonShapeTextView follow;

  @NonNull
  public final TextView talkerName;

  @NonNull
  public final TextView talkerSummary;

  public ItemTalkerV9ConsultBinding(@NonNull ConstraintLayout root,
      @NonNull OutlineClipImageView headerImg, @NonNull CommonShapeTextView consult,
      @NonNull CommonShapeTextView follow, @NonNull TextView talkerName,
      @NonNull TextView talkerSummary) {
    this.root = root;
    this.headerImg = headerImg;
    this.consult = consult;
    this.follow = follow;
    this.talkerName = talkerName;
    this.talkerSummary = talkerSummary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTalkerV9ConsultBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the returned root has no parent and default
    // layout params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throws
   * {@link NullPointerException} if {@code attachToParent} is true and {@code parent} is
   * {@code null}.
   */
  @NonNull
  public static ItemTalkerV9ConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call; the flag only controls the addView below, so the method
    // returns the binding for the item root either way.
    View root = inflater.inflate(R.layout.item_talker_v9_consult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTalkerV9ConsultBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the shared error code after the
    // block, with id still set to the lookup that failed. For example, if tv_follow is missing,
    // the message ends with its resource name and tv_talkerName is never searched.
    missingId: {
      id = R.id.iv_headerImg;
      OutlineClipImageView headerImg = ViewBindings.findChildViewById(rootView, id);
      if (headerImg == null) {
        break missingId;
      }

      id = R.id.tv_consult;
      CommonShapeTextView consult = ViewBindings.findChildViewById(rootView, id);
      if (consult == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      CommonShapeTextView follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.tv_talkerName;
      TextView talkerName = ViewBindings.findChildViewById(rootView, id);
      if (talkerName == null) {
        break missingId;
      }

      id = R.id.tv_talkerSummary;
      TextView talkerSummary = ViewBindings.findChildViewById(rootView, id);
      if (talkerSummary == null) {
        break missingId;
      }

      // The root itself is cast rather than searched, so the layout's top element must be a
      // ConstraintLayout or this throws ClassCastException.
      return new ItemTalkerV9ConsultBinding((ConstraintLayout) rootView, headerImg, consult, follow,
          talkerName, talkerSummary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
