/*
 * Binds the item_new_vip_title layout, exposing the title TextView and a second TextView under
 * tv_more from a ConstraintLayout root. Creation goes through inflate, which passes the new root
 * to bind. bind checks tv_more first and tv_title second, so when both are absent the error names
 * tv_more.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_main.R;

public final class ItemNewVipTitleBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView title;

  public ItemNewVipTitleBinding(@NonNull ConstraintLayout root, @NonNull TextView more,
      @NonNull TextView title) {
    this.root = root;
    this.more = more;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemNewVipTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent and no attach, so the caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throws
   * {@link NullPointerException} if {@code attachToParent} is true and {@code parent} is
   * {@code null}.
   */
  @NonNull
  public static ItemNewVipTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false gives the root the parent's layout params;
    // the optional addView below then attaches it exactly once.
    View root = inflater.inflate(R.layout.item_new_vip_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewVipTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Both children were found, so the constructor receives non-null views matching its @NonNull
      // fields.
      return new ItemNewVipTitleBinding((ConstraintLayout) rootView, more, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
