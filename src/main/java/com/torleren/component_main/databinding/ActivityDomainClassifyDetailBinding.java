/*
 * Collects the views of the activity_domain_classify_detail layout into one object of final
 * fields, so callers reach each view without repeating id lookups. Either inflate overload builds
 * the view tree from that layout and hands its top view to bind. bind looks up twelve ids beneath
 * that view and passes the found views, plus the top view cast to CoordinatorLayout, to the
 * constructor. The fields point at the live views of that tree, so any change made through them
 * shows on screen, and no field is reassigned after construction.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.FixCollapsingToolbarLayout;
import com.torleren.component_main.R;

/**
 * Instances come from bind or from the public constructor, and each field holds exactly one view
 * of the layout, matched by its id.
 */
public final class ActivityDomainClassifyDetailBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout clCount;

  @NonNull
  public final FixCollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvGreeting;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvNewNum;

  @NonNull
  public final TextView tvSlogan;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalNum;

  @NonNull
  public final View vDiv;

  public ActivityDomainClassifyDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ConstraintLayout clCount,
      @NonNull FixCollapsingToolbarLayout collapsingToolbarLayout, @NonNull FrameLayout flContent,
      @NonNull Toolbar toolbar, @NonNull TextView tvGreeting, @NonNull TextView tvNew,
      @NonNull TextView tvNewNum, @NonNull TextView tvSlogan, @NonNull TextView tvTotal,
      @NonNull TextView tvTotalNum, @NonNull View vDiv) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.clCount = clCount;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.flContent = flContent;
    this.toolbar = toolbar;
    this.tvGreeting = tvGreeting;
    this.tvNew = tvNew;
    this.tvNewNum = tvNewNum;
    this.tvSlogan = tvSlogan;
    this.tvTotal = tvTotal;
    this.tvTotalNum = tvTotalNum;
    this.vDiv = vDiv;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same CoordinatorLayout that bind received as its rootView.
    return rootView;
  }

  @NonNull
  public static ActivityDomainClassifyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the top view's layout_ attributes have no container to resolve against, so
    // its LayoutParams stay unset until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDomainClassifyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own top view; when given,
    // parent only supplies layout params, and the addView below does any attaching.
    View root = inflater.inflate(R.layout.activity_domain_classify_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDomainClassifyDetailBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up; a missing one is reported by name below.
    int id;
    // Lookups run in the listed order and the first null leaves the block, so only the earliest
    // missing id is reported: with both tv_new and v_div absent, the message names tv_new.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cl_count;
      ConstraintLayout clCount = ViewBindings.findChildViewById(rootView, id);
      if (clCount == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      FixCollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_greeting;
      TextView tvGreeting = ViewBindings.findChildViewById(rootView, id);
      if (tvGreeting == null) {
        break missingId;
      }

      id = R.id.tv_new;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tv_newNum;
      TextView tvNewNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNewNum == null) {
        break missingId;
      }

      id = R.id.tv_slogan;
      TextView tvSlogan = ViewBindings.findChildViewById(rootView, id);
      if (tvSlogan == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_totalNum;
      TextView tvTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalNum == null) {
        break missingId;
      }

      id = R.id.v_div;
      View vDiv = ViewBindings.findChildViewById(rootView, id);
      if (vDiv == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the cast throws ClassCastException when the
      // layout's top view is not a CoordinatorLayout.
      return new ActivityDomainClassifyDetailBinding((CoordinatorLayout) rootView, appBar,
          clCount, collapsingToolbarLayout, flContent, toolbar, tvGreeting, tvNew, tvNewNum,
          tvSlogan, tvTotal, tvTotalNum, vDiv);
    }
    // Turns the numeric id left by the failed lookup into its package:id/name resource string for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
