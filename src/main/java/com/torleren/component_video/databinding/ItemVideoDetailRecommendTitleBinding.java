/*
 * Binds the item_video_detail_recommend_title layout: a LinearLayout root holding a title text and
 * four included recommendation items. Each include is found by id as a plain View and handed to
 * ItemVideoDetailRecommendBinding.bind(), so the fields expose nested bindings rather than raw
 * views. Lookups run in order, and the first missing id stops binding and is reported by name in a
 * NullPointerException.
 */
package com.torleren.component_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_video.R;

@SuppressWarnings("ALL")
public final class ItemVideoDetailRecommendTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested bindings for the four included items, numbered 0 to 3 in the same order as their
   * include ids.
   */
  @NonNull
  public final ItemVideoDetailRecommendBinding recommendItem0;

  @NonNull
  public final ItemVideoDetailRecommendBinding recommendItem1;

  @NonNull
  public final ItemVideoDetailRecommendBinding recommendItem2;

  @NonNull
  public final ItemVideoDetailRecommendBinding recommendItem3;

  @NonNull
  public final TextView titleText;

  public ItemVideoDetailRecommendTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ItemVideoDetailRecommendBinding recommendItem0,
      @NonNull ItemVideoDetailRecommendBinding recommendItem1,
      @NonNull ItemVideoDetailRecommendBinding recommendItem2,
      @NonNull ItemVideoDetailRecommendBinding recommendItem3, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.recommendItem0 = recommendItem0;
    this.recommendItem1 = recommendItem1;
    this.recommendItem2 = recommendItem2;
    this.recommendItem3 = recommendItem3;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoDetailRecommendTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoDetailRecommendTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done in the next step so bind() always gets the inflated root, and a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_video_detail_recommend_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoDetailRecommendTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_video0;
      // Fetched as a plain View and given a type only through the nested binding, which is built
      // before the next lookup runs.
      View includeVideo0 = ViewBindings.findChildViewById(rootView, id);
      if (includeVideo0 == null) {
        break missingId;
      }
      ItemVideoDetailRecommendBinding binding_includeVideo0 = ItemVideoDetailRecommendBinding.bind(includeVideo0);

      id = R.id.include_video1;
      View includeVideo1 = ViewBindings.findChildViewById(rootView, id);
      if (includeVideo1 == null) {
        break missingId;
      }
      ItemVideoDetailRecommendBinding binding_includeVideo1 = ItemVideoDetailRecommendBinding.bind(includeVideo1);

      id = R.id.include_video2;
      View includeVideo2 = ViewBindings.findChildViewById(rootView, id);
      if (includeVideo2 == null) {
        break missingId;
      }
      ItemVideoDetailRecommendBinding binding_includeVideo2 = ItemVideoDetailRecommendBinding.bind(includeVideo2);

      // If a later id is missing, for example include_video3, the bindings already built for items
      // 0 to 2 are discarded and the exception names include_video3.
      id = R.id.include_video3;
      View includeVideo3 = ViewBindings.findChildViewById(rootView, id);
      if (includeVideo3 == null) {
        break missingId;
      }
      ItemVideoDetailRecommendBinding binding_includeVideo3 = ItemVideoDetailRecommendBinding.bind(includeVideo3);

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // All four nested bindings and the title were found; the cast assumes the root is a
      // LinearLayout.
      return new ItemVideoDetailRecommendTitleBinding((LinearLayout) rootView, binding_includeVideo0,
          binding_includeVideo1, binding_includeVideo2, binding_includeVideo3, titleText);
    }
    // id still holds the failing lookup, and getResourceName renders it as package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
