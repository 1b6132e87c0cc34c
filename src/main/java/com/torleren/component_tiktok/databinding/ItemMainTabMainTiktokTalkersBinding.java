/*
 * Binds the item_main_tab_main_tiktok_talkers layout. ItemMainTabMainTiktokBinding.bind applies it
 * to its include_talkers view, and it can also inflate the layout standalone. bind finds seven
 * required children: four cover images numbered 0 to 3, a more image, and two text views. They are
 * checked in that order, and the first missing id is reported in a NullPointerException. The found
 * views and the root are kept in public final fields.
 */
package com.torleren.component_tiktok.databinding;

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

import com.torleren.component_tiktok.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemMainTabMainTiktokTalkersBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * The four covers are separate fields fixed by the layout, so code filling them must address
   * each by name rather than by index.
   */
  @NonNull
  public final OutlineClipImageView cover0Image;

  @NonNull
  public final OutlineClipImageView cover1Image;

  @NonNull
  public final OutlineClipImageView cover2Image;

  @NonNull
  public final OutlineClipImageView cover3Image;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final TextView briefSummaryText;

  @NonNull
  public final TextView nameText;

  /**
   * Stores the references as given; bind is where each one is checked for null.
   */
  public ItemMainTabMainTiktokTalkersBinding(@NonNull ConstraintLayout root,
      @NonNull OutlineClipImageView cover0Image, @NonNull OutlineClipImageView cover1Image,
      @NonNull OutlineClipImageView cover2Image, @NonNull OutlineClipImageView cover3Image,
      @NonNull ImageView moreImage, @NonNull TextView briefSummaryText,
      @NonNull TextView nameText) {
    this.root = root;
    this.cover0Image = cover0Image;
    this.cover1Image = cover1Image;
    this.cover2Image = cover2Image;
    this.cover3Image = cover3Image;
    this.moreImage = moreImage;
    this.briefSummaryText = briefSummaryText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMainTabMainTiktokTalkersBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root receives no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainTabMainTiktokTalkersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the addView below does so when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_main_tab_main_tiktok_talkers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainTabMainTiktokTalkersBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it identifies the view not found. For
    // example, if iv_cover0 and iv_cover1 exist but iv_cover2 does not, the message names
    // iv_cover2.
    int id;
    missingId: {
      id = R.id.iv_cover0;
      OutlineClipImageView cover0Image = ViewBindings.findChildViewById(rootView, id);
      if (cover0Image == null) {
        break missingId;
      }

      id = R.id.iv_cover1;
      OutlineClipImageView cover1Image = ViewBindings.findChildViewById(rootView, id);
      if (cover1Image == null) {
        break missingId;
      }

      id = R.id.iv_cover2;
      OutlineClipImageView cover2Image = ViewBindings.findChildViewById(rootView, id);
      if (cover2Image == null) {
        break missingId;
      }

      id = R.id.iv_cover3;
      OutlineClipImageView cover3Image = ViewBindings.findChildViewById(rootView, id);
      if (cover3Image == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView moreImage = ViewBindings.findChildViewById(rootView, id);
      if (moreImage == null) {
        break missingId;
      }

      id = R.id.tv_briefSummary;
      TextView briefSummaryText = ViewBindings.findChildViewById(rootView, id);
      if (briefSummaryText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      // tv_name is searched only under this rootView, so the same id in other layouts does not
      // affect which view is found.
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this unchecked cast. That includes an included
      // view handed in by the enclosing item binding.
      return new ItemMainTabMainTiktokTalkersBinding((ConstraintLayout) rootView, cover0Image,
          cover1Image, cover2Image, cover3Image, moreImage, briefSummaryText, nameText);
    }
    // getResourceName converts the failing id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
