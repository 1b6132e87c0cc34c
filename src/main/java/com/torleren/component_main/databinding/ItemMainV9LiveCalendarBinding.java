/*
 * Binds the item_main_v9_live_calendar layout: a RadioGroup of dates and a RecyclerView list under
 * a LinearLayout root. bind finds both children and builds the binding only when both exist, so
 * neither field is ever null; a missing ID becomes a NullPointerException.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.LinearLayout;
import android.widget.RadioGroup;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_main.R;

/**
 * View binding of R.layout.item_main_v9_live_calendar.
 */
public final class ItemMainV9LiveCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The RadioGroup under R.id.dateGroup.
   */
  @NonNull
  public final RadioGroup dateGroup;

  /**
   * The RecyclerView under R.id.calendarList; bind only finds it, so its adapter and layout
   * manager must be set by callers.
   */
  @NonNull
  public final RecyclerView calendarList;

  private ItemMainV9LiveCalendarBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup dateGroup, @NonNull RecyclerView calendarList) {
    this.rootView = rootView;
    this.dateGroup = dateGroup;
    this.calendarList = calendarList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainV9LiveCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attachment leave the root without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainV9LiveCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_main_v9_live_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainV9LiveCalendarBinding bind(@NonNull View rootView) {
    int id;
    // Left on the first missing lookup; since dateGroup is searched first, it is the one reported
    // when both are absent.
    missingId: {
      id = R.id.dateGroup;
      RadioGroup dateGroup = ViewBindings.findChildViewById(rootView, id);
      if (dateGroup == null) {
        break missingId;
      }

      id = R.id.calendarList;
      RecyclerView calendarList = ViewBindings.findChildViewById(rootView, id);
      if (calendarList == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ItemMainV9LiveCalendarBinding((LinearLayout) rootView, dateGroup, calendarList);
    }
    // The message names the missing ID in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
