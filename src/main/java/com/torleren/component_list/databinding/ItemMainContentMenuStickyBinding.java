/*
 * Wraps the sticky variant of the content-menu item: a header image and a title held in typed
 * fields. The inflate overloads inflate item_main_content_menu_sticky detached, attach it on
 * request, and pass it to bind. bind resolves the two ids in order and throws on the first missing
 * one.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_list.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemMainContentMenuStickyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OutlineClipImageView header;

  @NonNull
  public final TextView title;

  private ItemMainContentMenuStickyBinding(@NonNull LinearLayout rootView,
      @NonNull OutlineClipImageView header, @NonNull TextView title) {
    this.rootView = rootView;
    this.header = header;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainContentMenuStickyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainContentMenuStickyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout resource differs from ItemMainContentMenuBinding. The sticky layout must
    // still define both iv_header and tv_title, or bind fails. When attaching, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_main_content_menu_sticky, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainContentMenuStickyBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block keeps the id of the failed lookup in id for the error message after the
    // break.
    missingId: {
      id = R.id.iv_header;
      OutlineClipImageView header = (OutlineClipImageView) rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The sticky layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemMainContentMenuStickyBinding((LinearLayout) rootView, header, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
