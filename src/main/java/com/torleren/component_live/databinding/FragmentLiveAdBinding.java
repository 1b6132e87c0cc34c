/*
 * Binds the fragment_live_ad layout, holding its root ConstraintLayout, a LinearLayout and a
 * ViewPager. inflate produces the tree and passes the root to bind, which finds both children by
 * id and builds the object, or throws a NullPointerException naming the first id it could not
 * find.
 */
package com.torleren.component_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.torleren.component_live.R;

public final class FragmentLiveAdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout pointLayout;

  @NonNull
  public final ViewPager bannerPager;

  public FragmentLiveAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout pointLayout, @NonNull ViewPager bannerPager) {
    this.rootView = rootView;
    this.pointLayout = pointLayout;
    this.bannerPager = bannerPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for LayoutParams but not attached by the inflater, so the value
    // passed to bind is always the layout's own root.
    View root = inflater.inflate(R.layout.fragment_live_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveAdBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // ll_point is looked up before vp_banner; if both are absent the message names ll_point.
      id = R.id.ll_point;
      LinearLayout pointLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointLayout == null) {
        break missingId;
      }

      id = R.id.vp_banner;
      ViewPager bannerPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerPager == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after both children are found.
      return new FragmentLiveAdBinding((ConstraintLayout) rootView, pointLayout, bannerPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
