/*
 * Binds a video card layout with a ConstraintLayout root. It exposes a subscribe check box, a
 * rounded cover image, title and summary text, a Space, and an included videos section wrapped as
 * a nested ItemMainTabMainVideosBinding. bind searches for the children in a fixed order. The
 * included section is found as a plain View and bound by the nested class before the remaining
 * lookups run. Any absent direct child stops binding with a NullPointerException naming that id.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torleren.component_list.R;

public final class ItemBaseMainTabMainVideosBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final CheckBox subscribeCheckBox;

  @NonNull
  public final ItemMainTabMainVideosBinding videosBinding;

  @NonNull
  public final RoundedImageView coverImage;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Space guideSpace;

  /**
   * Private; reached only from bind after every lookup and the nested bind have succeeded.
   */
  private ItemBaseMainTabMainVideosBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull CheckBox subscribeCheckBox, @NonNull ItemMainTabMainVideosBinding videosBinding,
      @NonNull RoundedImageView coverImage, @NonNull TextView summaryText,
      @NonNull TextView titleText, @NonNull Space guideSpace) {
    this.rootLayout = rootLayout;
    this.subscribeCheckBox = subscribeCheckBox;
    this.videosBinding = videosBinding;
    this.coverImage = coverImage;
    this.summaryText = summaryText;
    this.titleText = titleText;
    this.guideSpace = guideSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemBaseMainTabMainVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBaseMainTabMainVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually, so attachToParent with a null parent is not
    // allowed.
    View root = inflater.inflate(R.layout.item_base_main_tab_main_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBaseMainTabMainVideosBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.cb_subscribe;
      CheckBox subscribeCheckBox = rootView.findViewById(id);
      if (subscribeCheckBox == null) {
        break missingId;
      }

      // The included layout's id is looked up as a plain View, since its root type is handled by
      // the nested binding.
      id = R.id.include_videos;
      View includeVideos = rootView.findViewById(id);
      if (includeVideos == null) {
        break missingId;
      }
      // The nested bind runs before iv_cover and later ids are checked. If the included layout is
      // faulty, its error is thrown first, even when a later direct child is also missing.
      ItemMainTabMainVideosBinding videosBinding = ItemMainTabMainVideosBinding.bind(includeVideos);

      id = R.id.iv_cover;
      RoundedImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView summaryText = rootView.findViewById(id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.v_guide;
      Space guideSpace = rootView.findViewById(id);
      if (guideSpace == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemBaseMainTabMainVideosBinding((ConstraintLayout) rootView, subscribeCheckBox,
          videosBinding, coverImage, summaryText, titleText, guideSpace);
    }
    // id still holds the first direct-child id that was not found; nested failures never reach
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
