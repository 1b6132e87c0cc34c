/*
 * Binds the item_live_index_timeline_item layout: a ConstraintLayout root with nine required
 * children. These are a RoundedImageView cover, two ImageViews, a plain View under the id line, a
 * LinearLayout with a live-tag TextView, and TextViews for a message, timeline text and title.
 * inflate produces the tree detached, optionally adds it to the parent, and passes the root to
 * bind. bind resolves every id and either builds the holder with all nine views or throws naming
 * the first missing id.
 */
package com.torleren.component_list.databinding;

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

import com.makeramen.roundedimageview.RoundedImageView;
import com.torleren.component_list.R;

public final class ItemLiveIndexTimelineItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final ImageView ivLive;

  @NonNull
  public final ImageView ivRing;

  /**
   * Typed as plain View, so bind accepts any view class under the id line.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llLiveTag;

  @NonNull
  public final TextView tvLiveTag;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTimelineText;

  @NonNull
  public final TextView tvTitle;

  private ItemLiveIndexTimelineItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivCover, @NonNull ImageView ivLive, @NonNull ImageView ivRing,
      @NonNull View line, @NonNull LinearLayout llLiveTag, @NonNull TextView tvLiveTag,
      @NonNull TextView tvMsg, @NonNull TextView tvTimelineText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivLive = ivLive;
    this.ivRing = ivRing;
    this.line = line;
    this.llLiveTag = llLiveTag;
    this.tvLiveTag = tvLiveTag;
    this.tvMsg = tvMsg;
    this.tvTimelineText = tvTimelineText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveIndexTimelineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveIndexTimelineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for that parent while
    // still returning the root itself for bind. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_live_index_timeline_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveIndexTimelineItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Ids are tried in the order the fields are declared, with id overwritten before each search.
    // If tv_msg and tv_title are both missing, the six earlier views are found, the break fires at
    // tv_msg, and tv_title is never searched.
    missingId: {
      id = R.id.iv_cover;
      RoundedImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_live;
      ImageView ivLive = rootView.findViewById(id);
      if (ivLive == null) {
        break missingId;
      }

      id = R.id.iv_ring;
      ImageView ivRing = rootView.findViewById(id);
      if (ivRing == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_live_tag;
      LinearLayout llLiveTag = rootView.findViewById(id);
      if (llLiveTag == null) {
        break missingId;
      }

      id = R.id.tv_live_tag;
      TextView tvLiveTag = rootView.findViewById(id);
      if (tvLiveTag == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_timelineText;
      TextView tvTimelineText = rootView.findViewById(id);
      if (tvTimelineText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root class throws ClassCastException.
      return new ItemLiveIndexTimelineItemBinding((ConstraintLayout) rootView, ivCover, ivLive,
          ivRing, line, llLiveTag, tvLiveTag, tvMsg, tvTimelineText, tvTitle);
    }
    // Only the break path reaches here; getResourceName turns id into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
