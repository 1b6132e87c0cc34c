/*
 * Binds a ConstraintLayout item with an avatar image, an info line and a name. inflate builds the
 * layout and passes it to bind. bind looks up iv_cover, tv_info and tv_name in that order beneath
 * the root and returns the holder. The first of those ids not found is named in a
 * NullPointerException.
 */
package com.torleren.component_liveproxy.databinding;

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
import com.torleren.component_liveproxy.R;

public final class ItemSiteTalkersTalkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Bound from the view with id iv_cover, which must be a RoundedImageView from the
   * roundedimageview library, or assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView name;

  public ItemSiteTalkersTalkBinding(@NonNull ConstraintLayout root,
      @NonNull RoundedImageView avatar, @NonNull TextView info, @NonNull TextView name) {
    this.root = root;
    this.avatar = avatar;
    this.info = info;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSiteTalkersTalkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSiteTalkersTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only; attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_site_talkers_talk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSiteTalkersTalkBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by its resource name.
    int id;
    // Example: if tv_info is missing, avatar is found, id is then set to tv_info and the null
    // check breaks. The message names tv_info, and tv_name is never looked up.
    missingId: {
      id = R.id.iv_cover;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; otherwise a ClassCastException is
      // thrown.
      return new ItemSiteTalkersTalkBinding((ConstraintLayout) rootView, avatar, info, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
