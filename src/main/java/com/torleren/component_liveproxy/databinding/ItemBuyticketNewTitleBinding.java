/*
 * Gives typed access to the item_buyticket_new_title layout, whose root view is itself a TextView.
 * Both inflate overloads create the view and hand it to bind, which only casts the root and needs
 * no child lookup.
 */
package com.torleren.component_liveproxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_liveproxy.R;

public final class ItemBuyticketNewTitleBinding implements ViewBinding {
  @NonNull
  public final TextView root;

  /**
   * Holds the same object as root, since bind casts the one root view for both fields; text set
   * through title shows on the root.
   */
  @NonNull
  public final TextView title;

  public ItemBuyticketNewTitleBinding(@NonNull TextView root, @NonNull TextView title) {
    this.root = root;
    this.title = title;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static ItemBuyticketNewTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuyticketNewTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build layout params for that parent;
    // attaching is then done by hand, so attachToParent true with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_buyticket_new_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuyticketNewTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root view that is not a TextView fails here with a ClassCastException.
    TextView title = (TextView) rootView;

    return new ItemBuyticketNewTitleBinding((TextView) rootView, title);
  }
}
