/*
 * Binds the views of the item_thumbs_sheep_featured_item layout to typed fields. inflate builds
 * the view tree from the layout and passes its root to bind. bind looks up each required child by
 * id and hands the views to the constructor. A lookup that finds nothing stops bind and throws
 * with the missing id's name, so a returned binding always has all four child fields set. The root
 * must be a ConstraintLayout, because bind casts it.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_main.R;
import com.torleren.widget.OutlineClipImageView;

/**
 * Holds direct references to the layout's views so callers skip repeated lookups; each field is
 * final and set once in the constructor.
 */
public final class ItemThumbsSheepFeaturedItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final OutlineClipImageView ivCover;

  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final TextView tvPeopleNumber;

  @NonNull
  public final TextView tvTitle;

  public ItemThumbsSheepFeaturedItemBinding(@NonNull ConstraintLayout rootView, @NonNull OutlineClipImageView ivCover,
      @NonNull LinearLayout llTags, @NonNull TextView tvPeopleNumber, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.llTags = llTags;
    this.tvPeopleNumber = tvPeopleNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThumbsSheepFeaturedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThumbsSheepFeaturedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets a non-null parent supply the root's layout params,
    // and keeps the returned view the inflated root rather than the parent; attaching is then done
    // by hand below.
    View root = inflater.inflate(R.layout.item_thumbs_sheep_featured_item, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThumbsSheepFeaturedItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each lookup searches the descendants of rootView, and the first one that returns null leaves
    // this block with id still holding that view's id. For example, with iv_cover present and
    // ll_tags absent, the exception names ll_tags and the last two views are never searched.
    missingId: {
      id = R.id.iv_cover;
      OutlineClipImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ll_tags;
      LinearLayout llTags = ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

      id = R.id.tv_peopleNumber;
      TextView tvPeopleNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPeopleNumber == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemThumbsSheepFeaturedItemBinding((ConstraintLayout) rootView, ivCover, llTags,
          tvPeopleNumber, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
