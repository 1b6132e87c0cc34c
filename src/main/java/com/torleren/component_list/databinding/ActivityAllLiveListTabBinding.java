/*
 * Binds the tabbed live-list screen, whose CoordinatorLayout root holds an app bar, a floating add
 * button, a back image, two tab strips, a spacer and a ViewPager. inflate builds the layout, and
 * bind resolves all seven views in a fixed order. bind throws on the first view that is absent, so
 * a returned binding never holds a null field.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torleren.component_list.R;
import com.torleren.widget.ViewPagerFlycoTabLayout;

public final class ActivityAllLiveListTabBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final ImageView back;

  /**
   * Two tab strips are bound, tabs as a SlidingTabLayout and tabsFixed as a
   * ViewPagerFlycoTabLayout, each from its own id.
   */
  @NonNull
  public final SlidingTabLayout tabs;

  @NonNull
  public final ViewPagerFlycoTabLayout tabsFixed;

  /**
   * space comes from R.id.v_space and contentPager from R.id.vp_content; these field names do not
   * match the ids.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final ViewPager contentPager;

  private ActivityAllLiveListTabBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FloatingActionButton fabAdd, @NonNull ImageView back,
      @NonNull SlidingTabLayout tabs, @NonNull ViewPagerFlycoTabLayout tabsFixed,
      @NonNull Space space, @NonNull ViewPager contentPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.fabAdd = fabAdd;
    this.back = back;
    this.tabs = tabs;
    this.tabsFixed = tabsFixed;
    this.space = space;
    this.contentPager = contentPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllLiveListTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllLiveListTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so inflate returns the layout
    // root itself rather than the parent. parent still lends its layout params.
    View root = inflater.inflate(R.layout.activity_all_live_list_tab, parent, false);
    // addView needs a non-null parent, so passing attachToParent as true requires one.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllLiveListTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run appbar, fab_add, iv_back, tabs, tabs_fixed, v_space, vp_content, and the first
    // null result stops the rest. If tabs_fixed is absent, id is left as R.id.tabs_fixed and
    // v_space is never looked up.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.fab_add;
      FloatingActionButton fabAdd = rootView.findViewById(id);
      if (fabAdd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.tabs;
      SlidingTabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tabs_fixed;
      ViewPagerFlycoTabLayout tabsFixed = rootView.findViewById(id);
      if (tabsFixed == null) {
        break missingId;
      }

      id = R.id.v_space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager contentPager = rootView.findViewById(id);
      if (contentPager == null) {
        break missingId;
      }

      // Reached only after all seven checks pass; the root must be a CoordinatorLayout or the cast
      // throws ClassCastException.
      return new ActivityAllLiveListTabBinding((CoordinatorLayout) rootView, appBar, fabAdd, back,
          tabs, tabsFixed, space, contentPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
