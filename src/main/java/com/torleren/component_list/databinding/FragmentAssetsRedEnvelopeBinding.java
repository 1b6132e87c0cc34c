/*
 * Holds direct references to the tab strip and pager of the fragment_assets_red_envelope layout,
 * whose root must be a ConstraintLayout. The inflate overloads build the view tree and pass it to
 * bind. bind looks up each child by id and builds the holder, so every field is set once an
 * instance exists.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.torleren.component_list.R;
import com.torleren.widget.ViewPagerFlycoTabLayout;

public final class FragmentAssetsRedEnvelopeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPagerFlycoTabLayout tabs;

  @NonNull
  public final ViewPager viewPager;

  private FragmentAssetsRedEnvelopeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPagerFlycoTabLayout tabs, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssetsRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssetsRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent only supplies layout parameters.
    // Attaching is done separately below, so the view passed to bind is the inflated root itself
    // and not the parent.
    View root = inflater.inflate(R.layout.fragment_assets_red_envelope, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssetsRedEnvelopeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before the search. When a view is missing, the break leaves id
    // pointing at that view, and the exception below names it; for example, a layout without
    // R.id.viewPager reports that resource name.
    missingId: {
      id = R.id.tabs;
      ViewPagerFlycoTabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentAssetsRedEnvelopeBinding((ConstraintLayout) rootView, tabs, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
