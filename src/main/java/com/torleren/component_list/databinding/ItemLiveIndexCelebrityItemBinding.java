/*
 * Wraps one inflated item_live_index_celebrity_item layout: a root ConstraintLayout holding a
 * single RecyclerView. inflate produces the view and hands it to bind. bind finds the list by id
 * and throws a NullPointerException naming rv_contents if the list is absent.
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

public final class ItemLiveIndexCelebrityItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView contentsList;

  private ItemLiveIndexCelebrityItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView contentsList) {
    this.rootView = rootView;
    this.contentsList = contentsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveIndexCelebrityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveIndexCelebrityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only shapes the root's LayoutParams. Attaching is done by the explicit
    // addView.
    View root = inflater.inflate(R.layout.item_live_index_celebrity_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveIndexCelebrityItemBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing view is reported by its name.
    int id;
    // With just one lookup, the only id that can reach the throw is R.id.rv_contents.
    missingId: {
      id = R.id.rv_contents;
      RecyclerView contentsList = rootView.findViewById(id);
      if (contentsList == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, or it throws ClassCastException.
      return new ItemLiveIndexCelebrityItemBinding((ConstraintLayout) rootView, contentsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
