/*
 * Binds the item_live_index_timeline layout, a ConstraintLayout root containing one RecyclerView
 * under the id rv_timeLins. inflate creates the tree and delegates to bind. bind returns the
 * holder only when that RecyclerView is present and otherwise throws naming the id.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_list.R;

public final class ItemLiveIndexTimelineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvTimeLins;

  private ItemLiveIndexTimelineBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvTimeLins) {
    this.rootView = rootView;
    this.rvTimeLins = rvTimeLins;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveIndexTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveIndexTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params, and adding to it is done manually below. With
    // attachToParent true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_live_index_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveIndexTimelineBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rv_timeLins;
      // findViewById searches the root and its descendants, and the result is assigned as a
      // RecyclerView, so another view class under rv_timeLins throws ClassCastException.
      RecyclerView rvTimeLins = rootView.findViewById(id);
      if (rvTimeLins == null) {
        break missingId;
      }

      return new ItemLiveIndexTimelineBinding((ConstraintLayout) rootView, rvTimeLins);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
