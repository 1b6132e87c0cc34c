/*
 * Binds the fragment_search_tab_host layout, rooted in a FrameLayout, to eleven child views: an
 * empty-state ScrollView, history and recommend FlexboxLayouts with their title and status
 * TextViews, a result RelativeLayout, a RecyclerView, a SmartTabLayout and a ViewPager. Both
 * inflate overloads end in bind, which resolves the children by id in a fixed order and throws a
 * NullPointerException naming the first missing one. All eleven must be present under the root for
 * a binding to be built; there is no partial result.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.flexbox.FlexboxLayout;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.torleren.component_list.R;

public final class FragmentSearchTabHostBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ScrollView emptyScrollView;

  @NonNull
  public final FlexboxLayout historyFlexbox;

  @NonNull
  public final FlexboxLayout recommendFlexbox;

  @NonNull
  public final RelativeLayout resultLayout;

  /**
   * Bound from id rv_moreSearchPossibility.
   */
  @NonNull
  public final RecyclerView moreSearchRecyclerView;

  /**
   * Bound from id tabs, the same id the video list binding uses for its TabLayout; the view type
   * expected depends on which layout is bound.
   */
  @NonNull
  public final SmartTabLayout smartTabLayout;

  @NonNull
  public final TextView historyCleanText;

  @NonNull
  public final TextView historyEmptyText;

  @NonNull
  public final TextView historyTitleText;

  @NonNull
  public final TextView recommendTitleText;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Stores all twelve views unchecked; bind is the path that has verified that each one is
   * non-null.
   */
  public FragmentSearchTabHostBinding(@NonNull FrameLayout rootView,
      @NonNull ScrollView emptyScrollView, @NonNull FlexboxLayout historyFlexbox,
      @NonNull FlexboxLayout recommendFlexbox, @NonNull RelativeLayout resultLayout,
      @NonNull RecyclerView moreSearchRecyclerView, @NonNull SmartTabLayout smartTabLayout,
      @NonNull TextView historyCleanText, @NonNull TextView historyEmptyText,
      @NonNull TextView historyTitleText, @NonNull TextView recommendTitleText,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.emptyScrollView = emptyScrollView;
    this.historyFlexbox = historyFlexbox;
    this.recommendFlexbox = recommendFlexbox;
    this.resultLayout = resultLayout;
    this.moreSearchRecyclerView = moreSearchRecyclerView;
    this.smartTabLayout = smartTabLayout;
    this.historyCleanText = historyCleanText;
    this.historyEmptyText = historyEmptyText;
    this.historyTitleText = historyTitleText;
    this.recommendTitleText = recommendTitleText;
    this.viewPager = viewPager;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchTabHostBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchTabHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root; the optional addView afterwards
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_tab_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchTabHostBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Eleven lookups run in the order below; each null breaks straight to the throw with id naming
    // it, so later views are never searched. E.g. a layout without fb_recommend reports
    // fb_recommend even if vp_content is also absent.
    missingId: {
      id = R.id.emptyHint;
      ScrollView emptyScrollView = ViewBindings.findChildViewById(rootView, id);
      if (emptyScrollView == null) {
        break missingId;
      }

      id = R.id.fb_history;
      FlexboxLayout historyFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (historyFlexbox == null) {
        break missingId;
      }

      id = R.id.fb_recommend;
      FlexboxLayout recommendFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (recommendFlexbox == null) {
        break missingId;
      }

      id = R.id.result;
      RelativeLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      // findChildViewById searches each child's subtree, so these ids may sit at any depth below
      // the root, but not on the root itself.
      id = R.id.rv_moreSearchPossibility;
      RecyclerView moreSearchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (moreSearchRecyclerView == null) {
        break missingId;
      }

      id = R.id.tabs;
      SmartTabLayout smartTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartTabLayout == null) {
        break missingId;
      }

      id = R.id.tv_historyClean;
      TextView historyCleanText = ViewBindings.findChildViewById(rootView, id);
      if (historyCleanText == null) {
        break missingId;
      }

      id = R.id.tv_historyEmpty;
      TextView historyEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (historyEmptyText == null) {
        break missingId;
      }

      id = R.id.tv_historyTitle;
      TextView historyTitleText = ViewBindings.findChildViewById(rootView, id);
      if (historyTitleText == null) {
        break missingId;
      }

      id = R.id.tv_recommendTitle;
      TextView recommendTitleText = ViewBindings.findChildViewById(rootView, id);
      if (recommendTitleText == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout root element.
      return new FragmentSearchTabHostBinding((FrameLayout) rootView, emptyScrollView,
          historyFlexbox, recommendFlexbox, resultLayout, moreSearchRecyclerView, smartTabLayout,
          historyCleanText, historyEmptyText, historyTitleText, recommendTitleText, viewPager);
    }
    // getResourceName renders the id as a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
