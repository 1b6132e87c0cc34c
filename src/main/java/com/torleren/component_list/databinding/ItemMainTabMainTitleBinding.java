/*
 * Wraps the title row layout, whose root is a lone TextView, so the binding holds nothing beyond
 * that root; inflate builds it from R.layout.item_main_tab_main_title and bind casts it.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_list.R;

public final class ItemMainTabMainTitleBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ItemMainTabMainTitleBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainTabMainTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainTabMainTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_tab_main_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainTabMainTitleBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView; a root of another view type fails at the
    // cast instead, as a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemMainTabMainTitleBinding((TextView) rootView);
  }
}
