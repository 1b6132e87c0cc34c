/*
 * Binds a FrameLayout item that holds a check box and a sellOut image. bind looks up cb_use and
 * then tv_sellOut beneath the root, casts the root to FrameLayout and returns the holder. If a
 * view is missing, it instead throws a NullPointerException naming the first id not found.
 */
package com.torleren.component_liveproxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_liveproxy.R;

public final class ItemSelectSessionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  /**
   * Bound from the view with id cb_use.
   */
  @NonNull
  public final CheckBox checkBox;

  /**
   * Although its id has a tv_ prefix, the code expects this view to be an ImageView; a different
   * view type in the layout would fail on assignment with ClassCastException.
   */
  @NonNull
  public final ImageView sellOut;

  public ItemSelectSessionBinding(@NonNull FrameLayout root, @NonNull CheckBox checkBox,
      @NonNull ImageView sellOut) {
    this.root = root;
    this.checkBox = checkBox;
    this.sellOut = sellOut;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSelectSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the root is added to it only when attachToParent is
    // true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_select_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectSessionBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.cb_use;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.tv_sellOut;
      ImageView sellOut = ViewBindings.findChildViewById(rootView, id);
      if (sellOut == null) {
        break missingId;
      }

      return new ItemSelectSessionBinding((FrameLayout) rootView, checkBox, sellOut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
