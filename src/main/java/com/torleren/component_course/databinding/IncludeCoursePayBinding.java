/*
 * Binds the payment bar, a FrameLayout holding a buy ConstraintLayout, an included add-comment
 * block, a buy button and three price texts. bind looks each child up in turn and passes the
 * ll_addComment view to IncludeCourseAddCommentBinding.bind, so its text view is reachable through
 * addComment. It throws naming the first ID that is absent. inflate creates the layout, optionally
 * attaches it, then binds.
 */
package com.torleren.component_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blue.view.CommonShapeTextView;
import com.torleren.component_course.R;

public final class IncludeCoursePayBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout buyLayout;

  /**
   * Nested binding rather than a view: reach the include's root with addComment.getRoot() and its
   * text through addComment.addCommentText.
   */
  @NonNull
  public final IncludeCourseAddCommentBinding addComment;

  /**
   * A CommonShapeTextView found by tv_buy, not a Button subclass.
   */
  @NonNull
  public final CommonShapeTextView buyButton;

  @NonNull
  public final TextView oldPriceText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView vipPriceText;

  public IncludeCoursePayBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout buyLayout, @NonNull IncludeCourseAddCommentBinding addComment,
      @NonNull CommonShapeTextView buyButton, @NonNull TextView oldPriceText,
      @NonNull TextView priceText, @NonNull TextView vipPriceText) {
    this.rootView = rootView;
    this.buyLayout = buyLayout;
    this.addComment = addComment;
    this.buyButton = buyButton;
    this.oldPriceText = oldPriceText;
    this.priceText = priceText;
    this.vipPriceText = vipPriceText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCoursePayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCoursePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation; attaching waits for the addView call
    // below.
    View root = inflater.inflate(R.layout.include_course_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCoursePayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_buy;
      ConstraintLayout buyLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyLayout == null) {
        break missingId;
      }

      id = R.id.ll_addComment;
      // Fetched as plain View because only the nested bind below needs it. That bind casts it to
      // LinearLayout and looks up tv_addComment inside it.
      View addComment = ViewBindings.findChildViewById(rootView, id);
      if (addComment == null) {
        break missingId;
      }
      // Runs before tv_buy and the price texts are checked, so a missing tv_addComment is reported
      // even if later IDs are also missing.
      IncludeCourseAddCommentBinding binding_addComment = IncludeCourseAddCommentBinding.bind(addComment);

      id = R.id.tv_buy;
      CommonShapeTextView buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.tv_oldPrice;
      TextView oldPriceText = ViewBindings.findChildViewById(rootView, id);
      if (oldPriceText == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tv_vipPrice;
      TextView vipPriceText = ViewBindings.findChildViewById(rootView, id);
      if (vipPriceText == null) {
        break missingId;
      }

      return new IncludeCoursePayBinding((FrameLayout) rootView, buyLayout, binding_addComment,
          buyButton, oldPriceText, priceText, vipPriceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
