/*
 * Binds the my-assets screen's SlidingTabLayout and ViewPager and keeps the root as a plain View.
 * inflate inflates unattached, adds the root to parent on request and passes it to bind. bind uses
 * View.findViewById and throws a NullPointerException naming the first id not found.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.torleren.component_list.R;

/**
 * Written from its caller MyAssetsActivity (the first commit has no copy): the views of
 * R.layout.activity_my_assets, a tab strip over the section pager.
 */
public final class ActivityMyAssetsBinding implements ViewBinding {
  /**
   * A plain View, so bind needs no cast and accepts any root class.
   */
  @NonNull
  private final View root;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivityMyAssetsBinding(@NonNull View root, @NonNull SlidingTabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.root = root;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMyAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only this three-argument form exists here; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_assets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAssetsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tab;
      // View.findViewById checks the root's own id first and then its descendants.
      // ViewBindings.findChildViewById searches children only, so this lookup can also match a
      // root that carries the id tab.
      SlidingTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is passed through without a cast.
      return new ActivityMyAssetsBinding(rootView, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
