/*
 * Gives typed access to the include_ijk_live_detail layout: a CoordinatorLayout root holding an
 * AppBarLayout with a collapsing toolbar, tabs, a view pager, a RecyclerView and two FrameLayout
 * containers, nine required children in all. inflate loads the layout, optionally adds it to a
 * parent, and passes the root to bind. bind checks the ids in a fixed order and stops at the first
 * missing one with a NullPointerException naming it. A returned binding therefore has every field
 * set.
 */
package com.torleren.component_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.FixCollapsingToolbarLayout;
import com.torleren.component_live.R;
import com.torleren.widget.NestedScrollingViewPager;
import com.torleren.widget.TabLayout;

public final class IncludeIjkLiveDetailBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * The view under R.id.cl_header must be a ConstraintLayout here, while
   * FragmentVerticalLiveHandBinding requires a LinearLayout for that id.
   */
  @NonNull
  public final ConstraintLayout clHeader;

  /**
   * This is typed as FixCollapsingToolbarLayout, so a stock collapsing toolbar under
   * R.id.ctl_toolbar would fail the cast in bind.
   */
  @NonNull
  public final FixCollapsingToolbarLayout ctlToolbar;

  @NonNull
  public final FrameLayout flAskProblem;

  @NonNull
  public final FrameLayout flLinkMic;

  /**
   * This is a plain RecyclerView here, although the same rv_content id is bound as a
   * ShadowRecycleView in FragmentVerticalLiveChatRoomBinding.
   */
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView tvAskProblem;

  /**
   * This must be a NestedScrollingViewPager; another pager type under R.id.vp_content throws
   * ClassCastException in bind.
   */
  @NonNull
  public final NestedScrollingViewPager vpContent;

  public IncludeIjkLiveDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ConstraintLayout clHeader,
      @NonNull FixCollapsingToolbarLayout ctlToolbar, @NonNull FrameLayout flAskProblem,
      @NonNull FrameLayout flLinkMic, @NonNull RecyclerView rvContent, @NonNull TabLayout tabs,
      @NonNull TextView tvAskProblem, @NonNull NestedScrollingViewPager vpContent) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.clHeader = clHeader;
    this.ctlToolbar = ctlToolbar;
    this.flAskProblem = flAskProblem;
    this.flLinkMic = flLinkMic;
    this.rvContent = rvContent;
    this.tabs = tabs;
    this.tvAskProblem = tvAskProblem;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // The returned root is the CoordinatorLayout that bind cast from the view it received.
    return rootView;
  }

  @NonNull
  public static IncludeIjkLiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with a null parent and no attach, so the root gets no container layout params
    // at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeIjkLiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and the addView below performs any attachment. It throws if
    // attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.include_ijk_live_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeIjkLiveDetailBinding bind(@NonNull View rootView) {
    // This tracks the id currently searched, so the failure path can name it after the labelled
    // break.
    int id;
    missingId: {
      // Ids are checked in declaration order. For example, if appBar through rv_content are found
      // but tabs is not, id equals R.id.tabs, and tv_askProblem and vp_content are never searched.
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.ctl_toolbar;
      FixCollapsingToolbarLayout ctlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ctlToolbar == null) {
        break missingId;
      }

      id = R.id.fl_askProblem;
      FrameLayout flAskProblem = ViewBindings.findChildViewById(rootView, id);
      if (flAskProblem == null) {
        break missingId;
      }

      id = R.id.fl_linkMic;
      FrameLayout flLinkMic = ViewBindings.findChildViewById(rootView, id);
      if (flLinkMic == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tv_askProblem;
      TextView tvAskProblem = ViewBindings.findChildViewById(rootView, id);
      if (tvAskProblem == null) {
        break missingId;
      }

      id = R.id.vp_content;
      NestedScrollingViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // This is reached only after all nine lookups succeed; the root is cast to CoordinatorLayout
      // only at this point.
      return new IncludeIjkLiveDetailBinding((CoordinatorLayout) rootView, appBar, clHeader,
          ctlToolbar, flAskProblem, flLinkMic, rvContent, tabs, tvAskProblem, vpContent);
    }
    // The id left over from the failed lookup becomes a "package:id/name" string, so the message
    // names the view, for example tabs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
