/*
 * Binds the item_remove_account_intereste_item layout, a LinearLayout root with title and summary
 * text views. inflate builds the tree and calls bind, which fetches tv_summary and then tv_title
 * by ID. It returns a binding holding the root and both children, or throws naming the first ID it
 * could not find.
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
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;

public final class ItemRemoveAccountInteresteItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  public ItemRemoveAccountInteresteItemBinding(@NonNull LinearLayout root,
      @NonNull TextView summary, @NonNull TextView title) {
    this.root = root;
    this.summary = summary;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemRemoveAccountInteresteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRemoveAccountInteresteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_remove_account_intereste_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRemoveAccountInteresteItemBinding bind(@NonNull View rootView) {
    int id;
    // Summary is looked up before title. If both are missing, only tv_summary is reported, since
    // the first failure ends the search.
    missingId: {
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

      // The root is cast to LinearLayout unchecked; any other root type fails with
      // ClassCastException.
      return new ItemRemoveAccountInteresteItemBinding((LinearLayout) rootView, summary, title);
    }
    // The message carries the resource name rather than the number, so a renamed or removed view
    // ID in the layout shows up by name in the stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
