/*
 * Inflates item_live_index_right_text and exposes seven typed child views of its ConstraintLayout
 * root. These are an OutlineClipImageView cover, an ImageView, a LinearLayout with a TextView for
 * a live tag, and TextViews for a type tag, a time and a title. Construction happens only through
 * bind, reached directly or from either inflate overload. bind either supplies every view or
 * throws, so callers can use each field without null checks.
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

import com.torleren.component_list.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemLiveIndexRightTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OutlineClipImageView ivCover;

  @NonNull
  public final ImageView ivLive;

  @NonNull
  public final LinearLayout llLiveTag;

  @NonNull
  public final TextView tvLiveTag;

  @NonNull
  public final TextView tvLiveTypeTag;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemLiveIndexRightTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull OutlineClipImageView ivCover, @NonNull ImageView ivLive,
      @NonNull LinearLayout llLiveTag, @NonNull TextView tvLiveTag,
      @NonNull TextView tvLiveTypeTag, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivLive = ivLive;
    this.llLiveTag = llLiveTag;
    this.tvLiveTag = tvLiveTag;
    this.tvLiveTypeTag = tvLiveTypeTag;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveIndexRightTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveIndexRightTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps the return value as the item root in both
    // branches. With attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.item_live_index_right_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveIndexRightTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The seven lookups run in declaration order, each overwriting id before the search, so at the
    // break id is the first absent view. For example, if only tv_time is missing, the five views
    // before it are found, tv_title is never searched, and the message names tv_time.
    missingId: {
      id = R.id.iv_cover;
      OutlineClipImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_live;
      ImageView ivLive = rootView.findViewById(id);
      if (ivLive == null) {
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

      id = R.id.tv_liveTypeTag;
      TextView tvLiveTypeTag = rootView.findViewById(id);
      if (tvLiveTypeTag == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; this cast throws ClassCastException otherwise.
      return new ItemLiveIndexRightTextBinding((ConstraintLayout) rootView, ivCover, ivLive,
          llLiveTag, tvLiveTag, tvLiveTypeTag, tvTime, tvTitle);
    }
    // Reached only through break; getResourceName converts the stored id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
