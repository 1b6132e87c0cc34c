/*
 * Binds the item_category_talker layout: a ConstraintLayout root with a header image, consult and
 * follow buttons drawn as CommonShapeTextView, and text views for a talker's name and summary.
 * inflate creates the layout without attaching it, optionally adds it to the parent, and then
 * hands the root to bind. bind fetches the five children by id in sequence and throws on the first
 * one it cannot find, so a returned binding never holds a missing child.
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

public final class ItemCategoryTalkerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final OutlineClipImageView headerImage;

  @NonNull
  public final CommonShapeTextView consultButton;

  @NonNull
  public final CommonShapeTextView followButton;

  @NonNull
  public final TextView talkerNameText;

  @NonNull
  public final TextView talkerSummaryText;

  /**
   * Keeps the references as given, with no lookups or checks. The two CommonShapeTextView
   * parameters and the two TextView parameters can each be swapped without a compile error.
   */
  public ItemCategoryTalkerBinding(@NonNull ConstraintLayout rootView,
      @NonNull OutlineClipImageView headerImage, @NonNull CommonShapeTextView consultButton,
      @NonNull CommonShapeTextView followButton, @NonNull TextView talkerNameText,
      @NonNull TextView talkerSummaryText) {
    this.rootView = rootView;
    this.headerImage = headerImage;
    this.consultButton = consultButton;
    this.followButton = followButton;
    this.talkerNameText = talkerNameText;
    this.talkerSummaryText = talkerSummaryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryTalkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryTalkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the item's root for bind. The parent only provides
    // LayoutParams, and addView attaches the root when requested.
    View root = inflater.inflate(R.layout.item_category_talker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryTalkerBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a missing view can be reported.
    int id;
    // The order of lookups decides which id the error names when several are absent. For example,
    // missing tv_consult and tv_talkerName together report tv_consult.
    missingId: {
      id = R.id.iv_headerImg;
      OutlineClipImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.tv_consult;
      CommonShapeTextView consultButton = ViewBindings.findChildViewById(rootView, id);
      if (consultButton == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      CommonShapeTextView followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.tv_talkerName;
      TextView talkerNameText = ViewBindings.findChildViewById(rootView, id);
      if (talkerNameText == null) {
        break missingId;
      }

      id = R.id.tv_talkerSummary;
      TextView talkerSummaryText = ViewBindings.findChildViewById(rootView, id);
      if (talkerSummaryText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new ItemCategoryTalkerBinding((ConstraintLayout) rootView, headerImage, consultButton,
          followButton, talkerNameText, talkerSummaryText);
    }
    // Runs only after a break, when id holds the failed lookup. The resource name makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
