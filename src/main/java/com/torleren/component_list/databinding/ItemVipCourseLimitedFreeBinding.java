/*
 * Binds the item_vip_course_limited_free layout, a ConstraintLayout with a cover image and seven
 * text views, to final fields. Either inflate overload creates the tree and hands its root to
 * bind, which finds the eight children in a fixed order. The first id found missing is turned into
 * its resource name and thrown; the holder is built only when all eight are present. The holder
 * keeps no other state and only saves callers from repeating the lookups.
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

import com.torleren.component_list.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemVipCourseLimitedFreeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final OutlineClipImageView coverView;

  @NonNull
  public final TextView chapterView;

  @NonNull
  public final TextView freeView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView oldPriceView;

  @NonNull
  public final TextView peopleNumberView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView titleView;

  public ItemVipCourseLimitedFreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull OutlineClipImageView coverView, @NonNull TextView chapterView,
      @NonNull TextView freeView, @NonNull TextView nameView, @NonNull TextView oldPriceView,
      @NonNull TextView peopleNumberView, @NonNull TextView priceView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.coverView = coverView;
    this.chapterView = chapterView;
    this.freeView = freeView;
    this.nameView = nameView;
    this.oldPriceView = oldPriceView;
    this.peopleNumberView = peopleNumberView;
    this.priceView = priceView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipCourseLimitedFreeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot build parent layout params, so the layout_ attributes on
    // the root element are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipCourseLimitedFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed whatever attachToParent is, so the inflater returns the layout root, not the
    // parent; attaching is a separate addView step.
    View root = inflater.inflate(R.layout.item_vip_course_limited_free, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipCourseLimitedFreeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Lookups run from iv_cover through tv_title. A break jumps straight to the error path, so
    // later ids are never searched once one is missing.
    missingId: {
      id = R.id.iv_cover;
      OutlineClipImageView coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.tv_chapter;
      TextView chapterView = ViewBindings.findChildViewById(rootView, id);
      if (chapterView == null) {
        break missingId;
      }

      id = R.id.tv_free;
      TextView freeView = ViewBindings.findChildViewById(rootView, id);
      if (freeView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.tv_oldPrice;
      TextView oldPriceView = ViewBindings.findChildViewById(rootView, id);
      if (oldPriceView == null) {
        break missingId;
      }

      id = R.id.tv_peopleNumber;
      TextView peopleNumberView = ViewBindings.findChildViewById(rootView, id);
      if (peopleNumberView == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null, so the NonNull fields hold for
      // every instance built through bind.
      return new ItemVipCourseLimitedFreeBinding((ConstraintLayout) rootView, coverView, chapterView,
          freeView, nameView, oldPriceView, peopleNumberView, priceView, titleView);
    }
    // Example: if tv_oldPrice is absent, id was last set to R.id.tv_oldPrice, so the message names
    // tv_oldPrice and the four views already found are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
