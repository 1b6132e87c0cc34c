/*
 * Holds typed references to the fragment_give_away_buddy layout, whose root is an androidx
 * SwipeRefreshLayout. Under it are a head ViewPager with a PageIndicatorView, a RecyclerView of
 * give-aways, a rule container with its own RecyclerView, and four text views. bind resolves the
 * children by id in a fixed order and throws NullPointerException naming the first one it cannot
 * find. Otherwise it builds an instance whose getRoot returns that SwipeRefreshLayout. rootLayout
 * and contentLayout both point at the root, so the refresh layout can be reached through either
 * field.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.torleren.component_list.R;
import com.torleren.ui.vip.newVip.assets.PageIndicatorView;

public final class FragmentGiveAwayBuddyBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootLayout;

  /**
   * Resolved from the id ll_ruleContent. ruleList, under rv_ruleContent, is a separate lookup, and
   * bind does not check that one sits inside the other.
   */
  @NonNull
  public final LinearLayout ruleContainer;

  @NonNull
  public final PageIndicatorView pointIndicator;

  /**
   * Not a separate child: bind casts rootView itself into this field, which makes it the same
   * object as rootLayout.
   */
  @NonNull
  public final SwipeRefreshLayout contentLayout;

  @NonNull
  public final RecyclerView giveAwaysList;

  /**
   * Found under the id rv_head but typed as ViewPager, so the rv_ prefix does not mean a
   * RecyclerView here.
   */
  @NonNull
  public final ViewPager headPager;

  @NonNull
  public final RecyclerView ruleList;

  @NonNull
  public final TextView giveAwayText;

  @NonNull
  public final TextView giveAwayRuleText;

  @NonNull
  public final TextView inaWordText;

  @NonNull
  public final TextView introduceText;

  public FragmentGiveAwayBuddyBinding(@NonNull SwipeRefreshLayout rootLayout,
                                      @NonNull LinearLayout ruleContainer, @NonNull PageIndicatorView pointIndicator,
                                      @NonNull SwipeRefreshLayout contentLayout,
                                      @NonNull RecyclerView giveAwaysList, @NonNull ViewPager headPager,
                                      @NonNull RecyclerView ruleList, @NonNull TextView giveAwayText,
                                      @NonNull TextView giveAwayRuleText, @NonNull TextView inaWordText,
                                      @NonNull TextView introduceText) {
    this.rootLayout = rootLayout;
    this.ruleContainer = ruleContainer;
    this.pointIndicator = pointIndicator;
    this.contentLayout = contentLayout;
    this.giveAwaysList = giveAwaysList;
    this.headPager = headPager;
    this.ruleList = ruleList;
    this.giveAwayText = giveAwayText;
    this.giveAwayRuleText = giveAwayRuleText;
    this.inaWordText = inaWordText;
    this.introduceText = introduceText;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentGiveAwayBuddyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiveAwayBuddyBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned view as the SwipeRefreshLayout root that
    // bind casts. The later addView attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_give_away_buddy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiveAwayBuddyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ll_ruleContent and pv_point are looked up before the root cast below. With a root of the
      // wrong class and ll_ruleContent absent, the missing-view NullPointerException is thrown
      // first. With both of them present, the cast then throws ClassCastException.
      id = R.id.ll_ruleContent;
      LinearLayout ruleContainer = ViewBindings.findChildViewById(rootView, id);
      if (ruleContainer == null) {
        break missingId;
      }

      id = R.id.pv_point;
      // PageIndicatorView comes from com.torleren.ui.vip.newVip.assets. A view with this id of
      // another class fails with ClassCastException.
      PageIndicatorView pointIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pointIndicator == null) {
        break missingId;
      }

      // This cast sits between lookups, so from here on every failure path has already passed the
      // root type check.
      SwipeRefreshLayout contentLayout = (SwipeRefreshLayout) rootView;

      id = R.id.rv_giveAways;
      RecyclerView giveAwaysList = ViewBindings.findChildViewById(rootView, id);
      if (giveAwaysList == null) {
        break missingId;
      }

      id = R.id.rv_head;
      ViewPager headPager = ViewBindings.findChildViewById(rootView, id);
      if (headPager == null) {
        break missingId;
      }

      id = R.id.rv_ruleContent;
      RecyclerView ruleList = ViewBindings.findChildViewById(rootView, id);
      if (ruleList == null) {
        break missingId;
      }

      id = R.id.tv_giveAway;
      TextView giveAwayText = ViewBindings.findChildViewById(rootView, id);
      if (giveAwayText == null) {
        break missingId;
      }

      id = R.id.tv_giveAwayRule;
      TextView giveAwayRuleText = ViewBindings.findChildViewById(rootView, id);
      if (giveAwayRuleText == null) {
        break missingId;
      }

      id = R.id.tv_inaWord;
      TextView inaWordText = ViewBindings.findChildViewById(rootView, id);
      if (inaWordText == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      TextView introduceText = ViewBindings.findChildViewById(rootView, id);
      if (introduceText == null) {
        break missingId;
      }

      // Casts rootView a second time for rootLayout. It cannot fail here, because the same cast
      // already succeeded for contentLayout.
      return new FragmentGiveAwayBuddyBinding((SwipeRefreshLayout) rootView, ruleContainer,
          pointIndicator, contentLayout, giveAwaysList, headPager, ruleList, giveAwayText,
          giveAwayRuleText, inaWordText, introduceText);
    }
    // With, say, tv_giveAwayRule absent, every lookup through tv_giveAway passes and id holds
    // R.id.tv_giveAwayRule, whose full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
