/*
 * Binds the item_super_master_course_item layout, a ConstraintLayout root with one
 * RoundedImageView and six TextViews exposed as final fields. inflate creates the tree and passes
 * its root to bind. bind looks up the seven children in a fixed order and builds the binding only
 * when all are present. The first missing id is reported by resource name in a
 * NullPointerException, and the lookups after it never run.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.torleren.component_list.R;

public final class ItemSuperMasterCourseItemBinding implements ViewBinding {
  /**
   * Layout root; bind obtains it by casting, so the layout must keep a ConstraintLayout at its
   * top.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The view under R.id.iv_cover must be a RoundedImageView, since the lookup result is assigned
   * to that type. A different view class there fails at runtime with a ClassCastException.
   */
  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final TextView tvCourseCount;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPeopleNumber;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTalkerName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views it is given without checking them. bind is the path that guarantees each one
   * is non-null before this runs.
   */
  public ItemSuperMasterCourseItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivCover, @NonNull TextView tvCourseCount,
      @NonNull TextView tvOldPrice, @NonNull TextView tvPeopleNumber, @NonNull TextView tvPrice,
      @NonNull TextView tvTalkerName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvCourseCount = tvCourseCount;
    this.tvOldPrice = tvOldPrice;
    this.tvPeopleNumber = tvPeopleNumber;
    this.tvPrice = tvPrice;
    this.tvTalkerName = tvTalkerName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuperMasterCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuperMasterCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned root is always the layout's own
    // ConstraintLayout. The parent, if any, only provides layout parameters.
    View root = inflater.inflate(R.layout.item_super_master_course_item, parent, false);
    // Attaching is done manually and needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuperMasterCourseItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The order of ids decides which one is named when several are missing. For example, with
      // both tv_oldPrice and tv_title absent, the block breaks at tv_oldPrice and id keeps that
      // value.
      id = R.id.iv_cover;
      RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_courseCount;
      TextView tvCourseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseCount == null) {
        break missingId;
      }

      id = R.id.tv_oldPrice;
      TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_peopleNumber;
      TextView tvPeopleNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPeopleNumber == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_talkerName;
      TextView tvTalkerName = ViewBindings.findChildViewById(rootView, id);
      if (tvTalkerName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemSuperMasterCourseItemBinding((ConstraintLayout) rootView, ivCover,
          tvCourseCount, tvOldPrice, tvPeopleNumber, tvPrice, tvTalkerName, tvTitle);
    }
    // Only reachable by a break, so id always holds a resource id that was looked up and not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
