/*
 * Gives typed access to the views of the activity_my_course layout so callers need no lookups of
 * their own. Both inflate methods build the tree from that layout and pass its root to bind. bind
 * finds the six required children by id, fails on the first one absent, and wraps them with the
 * CoordinatorLayout root. The fields are final and set once in the private constructor, so a
 * binding stays tied to the tree it was bound to.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torleren.component_list.R;
import com.torleren.widget.ViewPagerFlycoTabLayout;

public final class ActivityMyCourseBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot to meet the ViewBinding contract; it is the view bind was
   * given, and the other fields were all found inside it.
   */
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FloatingActionButton addButton;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ViewPagerFlycoTabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  private ActivityMyCourseBinding(@NonNull CoordinatorLayout root,
      @NonNull AppBarLayout appBarLayout, @NonNull FloatingActionButton addButton,
      @NonNull FrameLayout adContainer, @NonNull ViewPagerFlycoTabLayout tabLayout,
      @NonNull Toolbar toolbar, @NonNull ViewPager viewPager) {
    this.root = root;
    this.appBarLayout = appBarLayout;
    this.addButton = addButton;
    this.adContainer = adContainer;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMyCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the tree is left detached and the root's layout attributes are not
    // turned into params for any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params from the
    // parent and still return the layout's own root. Attaching by hand below keeps that root as
    // what bind receives. Letting the inflater attach would return the parent instead. Parent must
    // be non-null whenever attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_my_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCourseBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup jumps out of this labelled block to the error path. id always holds the
    // last id tried, so the message names the first missing view in the order below. The label and
    // the String local share the name missingId, which Java allows because labels have their own
    // namespace.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.fab_add;
      FloatingActionButton addButton = rootView.findViewById(id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.fl_ad;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.tabs_fixed;
      ViewPagerFlycoTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a CoordinatorLayout; any other root type throws
      // ClassCastException here.
      return new ActivityMyCourseBinding((CoordinatorLayout) rootView, appBarLayout, addButton,
          adContainer, tabLayout, toolbar, viewPager);
    }
    // Reached only after a lookup returned null; getResourceName turns the int id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
