/*
 * Wraps the item_main_v9_roadshow_weekly_calendar layout, whose ConstraintLayout root contains a
 * LinearLayout and a ViewPager2Banner. inflate creates the tree and passes it to bind. bind pairs
 * each field with its layout id and throws if either child is not found.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_main.R;
import com.torleren.widget.ViewPager2Banner;

public final class ItemMainV9RoadshowWeeklyCalendarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from R.id.ll_contentIndicator; the field name drops the prefix, so renaming the id in
   * the layout means changing bind as well.
   */
  @NonNull
  public final LinearLayout contentIndicator;

  /**
   * Bound from R.id.vp_content, an id that does not match the field name.
   */
  @NonNull
  public final ViewPager2Banner pagerContent;

  public ItemMainV9RoadshowWeeklyCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contentIndicator, @NonNull ViewPager2Banner pagerContent) {
    this.rootView = rootView;
    this.contentIndicator = contentIndicator;
    this.pagerContent = pagerContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainV9RoadshowWeeklyCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainV9RoadshowWeeklyCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_v9_roadshow_weekly_calendar, parent, false);
    // Attaching is a separate step after inflation, so addView places the root after the parent's
    // existing children. The parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainV9RoadshowWeeklyCalendarBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ll_contentIndicator;
      LinearLayout contentIndicator = ViewBindings.findChildViewById(rootView, id);
      if (contentIndicator == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2Banner pagerContent = ViewBindings.findChildViewById(rootView, id);
      if (pagerContent == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. If the layout's top element is another type, binding
      // fails here with ClassCastException after both lookups have succeeded.
      return new ItemMainV9RoadshowWeeklyCalendarBinding((ConstraintLayout) rootView,
          contentIndicator, pagerContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
