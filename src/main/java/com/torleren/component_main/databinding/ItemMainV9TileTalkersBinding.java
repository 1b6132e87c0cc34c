/*
 * Binds the item_main_v9_tile_talkers layout, a ConstraintLayout holding one ViewPager2Banner
 * under the id vp_content. The inflate overloads inflate the layout without letting the inflater
 * attach it, then pass the root to bind. bind throws a NullPointerException naming vp_content when
 * that view is absent.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_main.R;
import com.torleren.widget.ViewPager2Banner;

public final class ItemMainV9TileTalkersBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2Banner vpContent;

  public ItemMainV9TileTalkersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2Banner vpContent) {
    this.rootView = rootView;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainV9TileTalkersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainV9TileTalkersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so that inflate returns the layout root, not the parent;
    // with attachToParent set, parent must be non-null.
    View root = inflater.inflate(R.layout.item_main_v9_tile_talkers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainV9TileTalkersBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.vp_content;
      // The generic lookup result is cast to ViewPager2Banner on assignment, so a view of another
      // type under vp_content throws ClassCastException rather than giving null.
      ViewPager2Banner vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      return new ItemMainV9TileTalkersBinding((ConstraintLayout) rootView, vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
