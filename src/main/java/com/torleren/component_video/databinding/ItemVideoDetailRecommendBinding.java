/*
 * Holds typed references to the views of the item_video_detail_recommend layout: a cover image, a
 * title, a duration, a badge text and a LinearLayout of tags. Both inflate overloads end in bind.
 * bind finds the five children by resource id in a fixed order and throws a NullPointerException
 * naming the first absent one. Field names drop the ids' prefixes, so tv_title becomes title.
 */
package com.torleren.component_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_video.R;

/**
 * Binds item_video_detail_recommend (a recommended video row of the video detail page).
 */
public final class ItemVideoDetailRecommendBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView vipBadge;

  @NonNull
  public final LinearLayout categoryTags;

  /**
   * Public, so a binding can also be built from views the caller already holds; unlike bind, it
   * does no presence checks.
   */
  public ItemVideoDetailRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cover, @NonNull TextView title, @NonNull TextView duration,
      @NonNull TextView vipBadge, @NonNull LinearLayout categoryTags) {
    this.rootView = rootView;
    this.cover = cover;
    this.title = title;
    this.duration = duration;
    this.vipBadge = vipBadge;
    this.categoryTags = categoryTags;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoDetailRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoDetailRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root layout params from parent; the
    // addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_video_detail_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoDetailRecommendBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break exits with the failing one; a layout missing
    // both tv_duration and tv_vipBadge reports only tv_duration.
    missingId: {
      id = R.id.iv_cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.tv_vipBadge;
      TextView vipBadge = ViewBindings.findChildViewById(rootView, id);
      if (vipBadge == null) {
        break missingId;
      }

      id = R.id.ll_categoryTags;
      LinearLayout categoryTags = ViewBindings.findChildViewById(rootView, id);
      if (categoryTags == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout; any other root type throws ClassCastException
      // here.
      return new ItemVideoDetailRecommendBinding((ConstraintLayout) rootView, cover, title,
          duration, vipBadge, categoryTags);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
