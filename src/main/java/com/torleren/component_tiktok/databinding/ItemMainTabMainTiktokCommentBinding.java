/*
 * Binds the item_main_tab_main_tiktok_comment layout: inflate creates the view tree, and bind
 * finds six required children under its root and passes them to the constructor. The resulting
 * object holds those views, plus the root, in public final fields. A missing child stops binding
 * with a NullPointerException naming the first id not found, in the fixed lookup order iv_header,
 * tv_comment, tv_createTime, tv_name, tv_top, tv_vipLevel.
 */
package com.torleren.component_tiktok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blue.view.CommonShapeTextView;
import com.torleren.component_tiktok.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemMainTabMainTiktokCommentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final OutlineClipImageView avatarImage;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final TextView createTimeText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final CommonShapeTextView topBadge;

  @NonNull
  public final TextView vipLevelText;

  /**
   * Stores the references unchanged; only bind checks that each one was actually found.
   */
  public ItemMainTabMainTiktokCommentBinding(@NonNull ConstraintLayout root,
      @NonNull OutlineClipImageView avatarImage, @NonNull TextView commentText,
      @NonNull TextView createTimeText, @NonNull TextView nameText,
      @NonNull CommonShapeTextView topBadge, @NonNull TextView vipLevelText) {
    this.root = root;
    this.avatarImage = avatarImage;
    this.commentText = commentText;
    this.createTimeText = createTimeText;
    this.nameText = nameText;
    this.topBadge = topBadge;
    this.vipLevelText = vipLevelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMainTabMainTiktokCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so nothing supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainTabMainTiktokCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the explicit addView does when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_main_tab_main_tiktok_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainTabMainTiktokCommentBinding bind(@NonNull View rootView) {
    // id is assigned before every lookup so that, once a null result breaks out of the labeled
    // block, it still holds the failing id.
    int id;
    missingId: {
      id = R.id.iv_header;
      // iv_header and tv_name are also looked up by other bindings here, but each search is
      // limited to the rootView passed in, so the same id in another layout does not interfere.
      OutlineClipImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.tv_createTime;
      TextView createTimeText = ViewBindings.findChildViewById(rootView, id);
      if (createTimeText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_top;
      CommonShapeTextView topBadge = ViewBindings.findChildViewById(rootView, id);
      if (topBadge == null) {
        break missingId;
      }

      id = R.id.tv_vipLevel;
      TextView vipLevelText = ViewBindings.findChildViewById(rootView, id);
      if (vipLevelText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, since it is cast without a check.
      return new ItemMainTabMainTiktokCommentBinding((ConstraintLayout) rootView, avatarImage,
          commentText, createTimeText, nameText, topBadge, vipLevelText);
    }
    // getResourceName converts the failing numeric id into its readable resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
