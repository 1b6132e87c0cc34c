/*
 * Wraps the item_vip_right_center_union_member layout: a ConstraintLayout root with a cover image,
 * four TextViews for content name, title and new and old prices, and a background View. bind first
 * takes the root as container, so container and rootView are the same object. It then resolves the
 * six children in order and throws on the first one missing. The inflate overloads only create the
 * tree and delegate to bind.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;

public final class ItemVipRightCenterUnionMemberBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView contentName;

  @NonNull
  public final TextView contentTitle;

  @NonNull
  public final TextView newPrice;

  @NonNull
  public final TextView oldPrice;

  @NonNull
  public final View vBg;

  public ItemVipRightCenterUnionMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView cover,
      @NonNull TextView contentName, @NonNull TextView contentTitle, @NonNull TextView newPrice,
      @NonNull TextView oldPrice, @NonNull View vBg) {
    this.rootView = rootView;
    this.container = container;
    this.cover = cover;
    this.contentName = contentName;
    this.contentTitle = contentTitle;
    this.newPrice = newPrice;
    this.oldPrice = oldPrice;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipRightCenterUnionMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipRightCenterUnionMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root, which bind casts and searches. parent
    // is needed only for layout parameters and for the manual attach, and it must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_vip_right_center_union_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipRightCenterUnionMemberBinding bind(@NonNull View rootView) {
    // The root itself serves as container, so this cast throws if the layout root is not a
    // ConstraintLayout, even before any child is looked up.
    ConstraintLayout container = (ConstraintLayout) rootView;

    int id;
    // Any missing child breaks to the throw with its ID in id. For example, if iv_knowledgeCover
    // is found but tv_knowledgeContentName is not, the message names tv_knowledgeContentName, and
    // no binding is built.
    missingId: {
      id = R.id.iv_knowledgeCover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.tv_knowledgeContentName;
      TextView contentName = ViewBindings.findChildViewById(rootView, id);
      if (contentName == null) {
        break missingId;
      }

      id = R.id.tv_knowledgeContentTitle;
      TextView contentTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentTitle == null) {
        break missingId;
      }

      id = R.id.tv_knowledgeNewPrice;
      TextView newPrice = ViewBindings.findChildViewById(rootView, id);
      if (newPrice == null) {
        break missingId;
      }

      id = R.id.tv_knowledgeOldPrice;
      TextView oldPrice = ViewBindings.findChildViewById(rootView, id);
      if (oldPrice == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // rootView is cast again for the first field, so rootView and container hold the same view.
      return new ItemVipRightCenterUnionMemberBinding((ConstraintLayout) rootView, container, cover,
          contentName, contentTitle, newPrice, oldPrice, vBg);
    }
    // The resource name of the first absent ID becomes the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
