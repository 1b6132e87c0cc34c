/*
 * Binds the item_search_more layout, a FrameLayout root with one tv_more text view. inflate builds
 * the tree and passes it to bind. bind looks up tv_more and returns a binding holding both views,
 * or throws with that ID's resource name if it is missing.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;

public final class ItemSearchMoreBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView more;

  public ItemSearchMoreBinding(@NonNull FrameLayout root, @NonNull TextView more) {
    this.root = root;
    this.more = more;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSearchMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_more, parent, false);
    // addView runs only when requested, and needs a non-null parent then.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchMoreBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, id can only be R.id.tv_more when the block breaks.
    missingId: {
      id = R.id.tv_more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      // The root is cast to FrameLayout unchecked; any other root type throws ClassCastException.
      return new ItemSearchMoreBinding((FrameLayout) rootView, more);
    }
    // The resource name, not the raw number, goes into the message, so a missing tv_more is
    // reported by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
