/*
 * Wraps the item_vip_right_ppt layout: a ConstraintLayout root with a RoundedImageView avatar,
 * TextViews for talker name, title and view count, and a talker View. inflate creates the tree,
 * and bind resolves the five children in order. bind returns a binding only when every child is
 * found; otherwise it throws, naming the first missing ID.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torleren.component_list.R;

public final class ItemVipRightPptBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView talkerAvatar;

  @NonNull
  public final TextView talkerName;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView viewCount;

  @NonNull
  public final View vTalker;

  public ItemVipRightPptBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView talkerAvatar, @NonNull TextView talkerName,
      @NonNull TextView title, @NonNull TextView viewCount, @NonNull View vTalker) {
    this.rootView = rootView;
    this.talkerAvatar = talkerAvatar;
    this.talkerName = talkerName;
    this.title = title;
    this.viewCount = viewCount;
    this.vTalker = vTalker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipRightPptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipRightPptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root, not parent, comes back because attach is false. A non-null parent is
    // still used for layout parameters and is required when attachToParent is true.
    View root = inflater.inflate(R.layout.item_vip_right_ppt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipRightPptBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds that child's ID for the error message.
    int id;
    // The first failed lookup breaks here with id set to that child's ID. For example, if
    // iv_talker and tv_talkerName are found but tv_title is not, the error names tv_title.
    missingId: {
      id = R.id.iv_talker;
      RoundedImageView talkerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (talkerAvatar == null) {
        break missingId;
      }

      id = R.id.tv_talkerName;
      TextView talkerName = ViewBindings.findChildViewById(rootView, id);
      if (talkerName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_view;
      // The viewCount field is filled from the view with ID tv_view.
      TextView viewCount = ViewBindings.findChildViewById(rootView, id);
      if (viewCount == null) {
        break missingId;
      }

      id = R.id.v_talker;
      View vTalker = ViewBindings.findChildViewById(rootView, id);
      if (vTalker == null) {
        break missingId;
      }

      // Reached only with all five children present. The cast requires a ConstraintLayout root.
      return new ItemVipRightPptBinding((ConstraintLayout) rootView, talkerAvatar, talkerName,
          title, viewCount, vTalker);
    }
    // The full resource name of the missing ID is put into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
