/*
 * Wraps the item_vip_update_new_right layout: a RelativeLayout root holding a cover image and
 * summary and title TextViews. The inflate overloads build the tree and pass its root to bind.
 * bind finds the three children in order and either returns a binding with all of them or throws,
 * naming the first ID absent.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;

public final class ItemVipUpdateNewRightBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  public ItemVipUpdateNewRightBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cover,
      @NonNull TextView summary, @NonNull TextView title) {
    this.rootView = rootView;
    this.cover = cover;
    this.summary = summary;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipUpdateNewRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipUpdateNewRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the RelativeLayout root is returned for bind. When attachToParent is
    // true, parent must be non-null because it is attached by hand.
    View root = inflater.inflate(R.layout.item_vip_update_new_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipUpdateNewRightBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out with id set to that child's ID. For example, if iv_cover resolves
    // but tv_summary does not, the message names tv_summary.
    missingId: {
      id = R.id.iv_cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when cover, summary and title were all found. The root must be a
      // RelativeLayout for the cast.
      return new ItemVipUpdateNewRightBinding((RelativeLayout) rootView, cover, summary, title);
    }
    // The ID left in id is turned into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
