/*
 * Binds a layout that is a single TextView, so the root itself is the only view to expose. bind
 * does no id lookups; it checks the view for null and casts it. Both the root field and titleText
 * end up referring to that same TextView.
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

public final class ItemClassifyDetailDomainTitleBinding implements ViewBinding {

  @NonNull
  private final TextView rootText;

  @NonNull
  public final TextView titleText;

  private ItemClassifyDetailDomainTitleBinding(@NonNull TextView rootText,
      @NonNull TextView titleText) {
    // When built by bind, rootText and titleText are the same object, so getRoot() and titleText
    // can be used interchangeably.
    this.rootText = rootText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootText;
  }

  @NonNull
  public static ItemClassifyDetailDomainTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassifyDetailDomainTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_classify_detail_domain_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassifyDetailDomainTitleBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so this explicit check gives a named
    // NullPointerException instead of failing inside the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView titleText = (TextView) rootView;

    return new ItemClassifyDetailDomainTitleBinding((TextView) rootView, titleText);
  }
}
