/*
 * Binds one item_main_v9_live_calendar_date entry: three text views and an icon inside a
 * LinearLayout root. inflate builds the tree and bind looks up the four children in order,
 * building the binding only when all exist, so no field is null. The first missing ID stops the
 * search and is reported through a NullPointerException.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_main.R;

/**
 * View binding of R.layout.item_main_v9_live_calendar_date.
 */
public final class ItemMainV9LiveCalendarDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as ImageView; a view of another type under R.id.ivLive fails the cast in bind.
   */
  @NonNull
  public final ImageView ivLive;

  @NonNull
  public final TextView tvTiming;

  /**
   * Private so that bind is the only way to build one.
   */
  private ItemMainV9LiveCalendarDateBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDate, @NonNull TextView tvName, @NonNull ImageView ivLive, @NonNull TextView tvTiming) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.ivLive = ivLive;
    this.tvTiming = tvTiming;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainV9LiveCalendarDateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes yield no layout params; callers sizing
    // items in a parent should use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainV9LiveCalendarDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned; when attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.item_main_v9_live_calendar_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainV9LiveCalendarDateBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it holding the earliest missing ID in
    // the order tvDate, tvName, ivLive, tvTiming.
    missingId: {
      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.ivLive;
      ImageView ivLive = ViewBindings.findChildViewById(rootView, id);
      if (ivLive == null) {
        break missingId;
      }

      id = R.id.tvTiming;
      TextView tvTiming = ViewBindings.findChildViewById(rootView, id);
      if (tvTiming == null) {
        break missingId;
      }

      // Reached only when all four views were found; the cast requires the layout root to be a
      // LinearLayout.
      return new ItemMainV9LiveCalendarDateBinding((LinearLayout) rootView, tvDate, tvName, ivLive, tvTiming);
    }
    // getResourceName turns the failing ID into its readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
