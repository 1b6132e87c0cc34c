/*
 * Binds the item_gosite_index layout, whose CardView root holds an OutlineClipImageView, a
 * LinearLayout, six TextViews and two children typed only as View. The inflate methods create the
 * tree and pass its root to bind. bind finds all ten children in a fixed order, throws on the
 * first one missing, and otherwise hands them to the constructor. The constructor keeps them in
 * public final fields that callers fill with content.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemGositeIndexBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Typed as plain View, so bind accepts any view class under iv_bottom. Only View methods are
   * available here without a cast.
   */
  @NonNull
  public final View ivBottom;

  @NonNull
  public final OutlineClipImageView ivCover;

  /**
   * Same as ivBottom: any view class passes bind for iv_top.
   */
  @NonNull
  public final View ivTop;

  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVipFree;

  /**
   * Arguments come in the same order as the fields. Many of them share the TextView or View type,
   * so swapping two still compiles but wires the wrong view to a field.
   */
  public ItemGositeIndexBinding(@NonNull CardView rootView, @NonNull View ivBottom,
      @NonNull OutlineClipImageView ivCover, @NonNull View ivTop, @NonNull LinearLayout llTags,
      @NonNull TextView tvLocation, @NonNull TextView tvSign, @NonNull TextView tvTag,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvVipFree) {
    this.rootView = rootView;
    this.ivBottom = ivBottom;
    this.ivCover = ivCover;
    this.ivTop = ivTop;
    this.llTags = llTags;
    this.tvLocation = tvLocation;
    this.tvSign = tvSign;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvVipFree = tvVipFree;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGositeIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container, so its layout_width and
    // layout_height are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGositeIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only for layout params at this step. Attaching happens below
    // so that bind gets the CardView root, and it throws a NullPointerException when
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_gosite_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGositeIndexBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_bottom;
      // findChildViewById returns null when no child under rootView has this id. The null check
      // then routes to the throw below instead of building a binding with a null field.
      View ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      OutlineClipImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_top;
      View ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ll_tags;
      LinearLayout llTags = ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_vipFree;
      TextView tvVipFree = ViewBindings.findChildViewById(rootView, id);
      if (tvVipFree == null) {
        break missingId;
      }

      // The cast needs the root to be a CardView, or it throws ClassCastException.
      return new ItemGositeIndexBinding((CardView) rootView, ivBottom, ivCover, ivTop, llTags,
          tvLocation, tvSign, tvTag, tvTime, tvTitle, tvVipFree);
    }
    // For example, if only tv_vipFree were missing, all nine earlier lookups succeed and the
    // message names tv_vipFree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
