/*
 * Gives typed access to the five views of the item_live_topic_feed layout: cover, recommend icon,
 * like counter, name and title, under a ConstraintLayout root. The inflate overloads inflate the
 * layout, optionally add it to a parent, and then go through bind. bind resolves each id in turn
 * and stops at the first one it cannot find.
 */
package com.torleren.component_letmetalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_letmetalk.R;
import com.torleren.widget.OutlineClipImageView;

/**
 * 动态item
 */
public final class ItemLiveTopicFeedBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final OutlineClipImageView coverImage;

  @NonNull
  public final ImageView recommendIcon;

  @NonNull
  public final TextView likeCounterText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView titleText;

  private ItemLiveTopicFeedBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull OutlineClipImageView coverImage, @NonNull ImageView recommendIcon,
      @NonNull TextView likeCounterText, @NonNull TextView nameText,
      @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.coverImage = coverImage;
    this.recommendIcon = recommendIcon;
    this.likeCounterText = likeCounterText;
    this.nameText = nameText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemLiveTopicFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so the root's layout params are not taken from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveTopicFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView instead of the inflater. Passing true with a null
    // parent fails at that call.
    View root = inflater.inflate(R.layout.item_live_topic_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveTopicFeedBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each one overwrites id. When the block breaks, id identifies
    // the single view that was absent.
    missingId: {
      id = R.id.iv_cover;
      OutlineClipImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.iv_isRecommend;
      ImageView recommendIcon = rootView.findViewById(id);
      if (recommendIcon == null) {
        break missingId;
      }

      id = R.id.tv_likecounter;
      TextView likeCounterText = rootView.findViewById(id);
      if (likeCounterText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Reaching this line means all five views were found. The root must be a ConstraintLayout or
      // the cast throws.
      return new ItemLiveTopicFeedBinding((ConstraintLayout) rootView, coverImage, recommendIcon,
          likeCounterText, nameText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message is built from the resource name of the failing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
