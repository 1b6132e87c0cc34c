/*
 * Inflates or wraps the item_my_comment layout and keeps final references to its ConstraintLayout
 * root and seven required child views. Unlike the two message bindings, it has no CheckBox or
 * plain View field. inflate produces the tree, and bind looks up every id in a fixed order before
 * it constructs the binding, so a binding returned from either path has all seven views.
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
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemMyCommentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCommentCover;

  @NonNull
  public final OutlineClipImageView ivIcon;

  @NonNull
  public final LinearLayout llReference;

  @NonNull
  public final TextView tvCommentTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvName;

  public ItemMyCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCommentCover, @NonNull OutlineClipImageView ivIcon,
      @NonNull LinearLayout llReference, @NonNull TextView tvCommentTitle,
      @NonNull TextView tvContent, @NonNull TextView tvCreateTime, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivCommentCover = ivCommentCover;
    this.ivIcon = ivIcon;
    this.llReference = llReference;
    this.tvCommentTitle = tvCommentTitle;
    this.tvContent = tvContent;
    this.tvCreateTime = tvCreateTime;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps root as the item's own view. Attaching happens next only on
    // request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_my_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each assignment to id comes before its search, so a break leaves id naming the first view
    // that could not be found.
    missingId: {
      id = R.id.iv_commentCover;
      ImageView ivCommentCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentCover == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      OutlineClipImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_reference;
      LinearLayout llReference = ViewBindings.findChildViewById(rootView, id);
      if (llReference == null) {
        break missingId;
      }

      // The layout id tv_commnetTitle feeds the field tvCommentTitle, so renaming either one needs
      // the matching change here.
      id = R.id.tv_commnetTitle;
      TextView tvCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTitle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_createTime;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new ItemMyCommentBinding((ConstraintLayout) rootView, ivCommentCover, ivIcon,
          llReference, tvCommentTitle, tvContent, tvCreateTime, tvName);
    }
    // Example: if tv_createTime is absent but every earlier view exists, the message ends with
    // package:id/tv_createTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
