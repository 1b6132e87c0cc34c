/*
 * Holds direct references to the views of the item_titlebar_subscribe layout: the root container,
 * an inner container, an icon and a label. Either inflate overload builds the view tree and passes
 * its root to bind, which looks up each child by id once and throws if any is absent, so a
 * constructed instance always has all three children non-null.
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

import com.torleren.component_list.R;

public final class ItemTitlebarSubscribeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout menuContent;

  @NonNull
  public final ImageView subIcon;

  @NonNull
  public final TextView subText;

  private ItemTitlebarSubscribeBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout menuContent, @NonNull ImageView subIcon,
      @NonNull TextView subText) {
    this.root = root;
    this.menuContent = menuContent;
    this.subIcon = subIcon;
    this.subText = subText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTitlebarSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTitlebarSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards still lets the parent
    // supply layout params, while inflate returns the layout's own root rather than the parent,
    // which is the view bind needs.
    View root = inflater.inflate(R.layout.item_titlebar_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTitlebarSubscribeBinding bind(@NonNull View rootView) {
    // id holds the resource id of the first view that could not be found
    int id;
    // Each failed lookup breaks out of this block with id still naming the missing view; the
    // return inside is reached only when all three lookups succeed.
    missingId: {
      id = R.id.cl_menuContent;
      ConstraintLayout menuContent = (ConstraintLayout) rootView.findViewById(id);
      if (menuContent == null) {
        break missingId;
      }

      id = R.id.iv_sub;
      ImageView subIcon = (ImageView) rootView.findViewById(id);
      if (subIcon == null) {
        break missingId;
      }

      id = R.id.tv_sub;
      TextView subText = (TextView) rootView.findViewById(id);
      if (subText == null) {
        break missingId;
      }

      // rootView itself is cast, so bind only accepts a layout whose root is a ConstraintLayout.
      return new ItemTitlebarSubscribeBinding((ConstraintLayout) rootView, menuContent, subIcon,
          subText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
