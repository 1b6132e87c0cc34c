/*
 * Binds the item_talker_following layout: a ConstraintLayout root with an OutlineClipImageView, a
 * CommonShapeTextView and two TextViews. inflate creates the tree and passes its root to bind.
 * bind resolves the four children in a fixed order and builds the binding only when every one
 * exists. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.torleren.component_list.databinding;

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
import com.torleren.component_list.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemTalkerFollowingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final OutlineClipImageView ivHeaderImg;

  /**
   * Typed as CommonShapeTextView, so the view under R.id.tv_consult must be that class; a plain
   * TextView there fails with a ClassCastException during bind.
   */
  @NonNull
  public final CommonShapeTextView tvConsult;

  @NonNull
  public final TextView tvTalkerName;

  @NonNull
  public final TextView tvTalkerSummary;

  /**
   * Stores views that bind has already looked up and checked; it does no validation of its own.
   */
  public ItemTalkerFollowingBinding(@NonNull ConstraintLayout rootView,
      @NonNull OutlineClipImageView ivHeaderImg, @NonNull CommonShapeTextView tvConsult,
      @NonNull TextView tvTalkerName, @NonNull TextView tvTalkerSummary) {
    this.rootView = rootView;
    this.ivHeaderImg = ivHeaderImg;
    this.tvConsult = tvConsult;
    this.tvTalkerName = tvTalkerName;
    this.tvTalkerSummary = tvTalkerSummary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTalkerFollowingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTalkerFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so bind always gets the layout's own root. A non-null parent only
    // provides layout parameters here.
    View root = inflater.inflate(R.layout.item_talker_following, parent, false);
    // addView is called on parent directly, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTalkerFollowingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Example: with iv_headerImg and tv_consult found but tv_talkerName missing, id is
      // R.id.tv_talkerName at the break. tv_talkerSummary is then skipped.
      id = R.id.iv_headerImg;
      OutlineClipImageView ivHeaderImg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderImg == null) {
        break missingId;
      }

      id = R.id.tv_consult;
      CommonShapeTextView tvConsult = ViewBindings.findChildViewById(rootView, id);
      if (tvConsult == null) {
        break missingId;
      }

      id = R.id.tv_talkerName;
      TextView tvTalkerName = ViewBindings.findChildViewById(rootView, id);
      if (tvTalkerName == null) {
        break missingId;
      }

      id = R.id.tv_talkerSummary;
      TextView tvTalkerSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvTalkerSummary == null) {
        break missingId;
      }

      // All four children were found; the cast requires the root to be a ConstraintLayout.
      return new ItemTalkerFollowingBinding((ConstraintLayout) rootView, ivHeaderImg, tvConsult,
          tvTalkerName, tvTalkerSummary);
    }
    // Reached only by a break; the id's resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
