/*
 * Binds the item_main_v9_live_little layout: a cover image, title, start date and pay type texts,
 * and a tag group made of a container, a text and an icon, all under a ConstraintLayout root.
 * inflate builds the tree and bind looks up the seven children in a fixed order, building the
 * binding only when every one is found. Each field shares the name of its camelCase ID, and the
 * first missing ID is reported through a NullPointerException.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_main.R;

/**
 * View binding of R.layout.item_main_v9_live_little.
 */
public final class ItemMainV9LiveLittleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvBeginDate;

  @NonNull
  public final TextView tvPayType;

  /**
   * The LinearLayout holding the tag pieces; tvLiveTag and ivLiveTag are bound separately, so they
   * can be reached without searching inside it.
   */
  @NonNull
  public final LinearLayout liveTagContainer;

  @NonNull
  public final TextView tvLiveTag;

  @NonNull
  public final ImageView ivLiveTag;

  /**
   * Argument order must match the call in bind; tvTitle, tvBeginDate and tvPayType share the
   * TextView type, so swapping them would still compile but bind the wrong views.
   */
  private ItemMainV9LiveLittleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCover, @NonNull TextView tvTitle, @NonNull TextView tvBeginDate, @NonNull TextView tvPayType, @NonNull LinearLayout liveTagContainer, @NonNull TextView tvLiveTag, @NonNull ImageView ivLiveTag) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvTitle = tvTitle;
    this.tvBeginDate = tvBeginDate;
    this.tvPayType = tvPayType;
    this.liveTagContainer = liveTagContainer;
    this.tvLiveTag = tvLiveTag;
    this.ivLiveTag = ivLiveTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainV9LiveLittleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attachment leave the root without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainV9LiveLittleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root itself is returned; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_main_v9_live_little, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainV9LiveLittleBinding bind(@NonNull View rootView) {
    int id;
    // Left by break on the first failed lookup, so only the earliest missing ID in this order is
    // reported and the later views are not searched.
    missingId: {
      id = R.id.ivCover;
      // findChildViewById searches the views under rootView; its generic result is cast on
      // assignment, so a wrong view type under the ID throws ClassCastException.
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvBeginDate;
      TextView tvBeginDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBeginDate == null) {
        break missingId;
      }

      id = R.id.tvPayType;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.liveTagContainer;
      // Typed as LinearLayout, so the tag container must be a LinearLayout or a subclass of it.
      LinearLayout liveTagContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveTagContainer == null) {
        break missingId;
      }

      id = R.id.tvLiveTag;
      TextView tvLiveTag = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTag == null) {
        break missingId;
      }

      id = R.id.ivLiveTag;
      ImageView ivLiveTag = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveTag == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ItemMainV9LiveLittleBinding((ConstraintLayout) rootView, ivCover, tvTitle, tvBeginDate, tvPayType, liveTagContainer, tvLiveTag, ivLiveTag);
    }
    // getResourceName gives the package:type/entry name of the failing ID so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
