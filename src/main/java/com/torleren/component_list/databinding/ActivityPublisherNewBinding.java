/*
 * Holds direct references to the views of the activity_publisher_new layout, so callers reach them
 * through typed fields instead of repeated lookups. Both inflate methods build the view tree from
 * that layout and pass its top view to bind. bind finds thirteen required child views by id in a
 * fixed order, casts the top view to CoordinatorLayout and hands everything to the constructor. A
 * missing view stops bind with a NullPointerException naming the first absent id, so bind returns
 * a binding only when every view was found.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.FixCollapsingToolbarLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torleren.component_list.R;
import com.torleren.widget.OutlineClipImageView;
import com.torleren.widget.TabLayout;

public final class ActivityPublisherNewBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts the view it is given to this type, so a layout whose top
   * element is not a CoordinatorLayout fails with a ClassCastException.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout clHeader;

  /**
   * Bound from the id collapsingToolbarLayout.
   */
  @NonNull
  public final FixCollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final RoundedImageView ivBg;

  @NonNull
  public final OutlineClipImageView ivHeader;

  @NonNull
  public final ProgressBar pbWait;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Bound from tv_attentionNum. description, name and summary below drop the tv_ prefix in the
   * same way.
   */
  @NonNull
  public final TextView attentionNum;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView summary;

  /**
   * Bound from the id vp_content.
   */
  @NonNull
  public final ViewPager contentPager;

  /**
   * Stores the views as passed, with no lookups or checks. Only bind ensures that every view came
   * from the same tree.
   */
  public ActivityPublisherNewBinding(@NonNull CoordinatorLayout root, @NonNull AppBarLayout appBar,
      @NonNull ConstraintLayout clHeader, @NonNull FixCollapsingToolbarLayout collapsingToolbar,
      @NonNull RoundedImageView ivBg, @NonNull OutlineClipImageView ivHeader,
      @NonNull ProgressBar pbWait, @NonNull TabLayout tabs, @NonNull Toolbar toolbar,
      @NonNull TextView attentionNum, @NonNull TextView description, @NonNull TextView name,
      @NonNull TextView summary, @NonNull ViewPager contentPager) {
    this.root = root;
    this.appBar = appBar;
    this.clHeader = clHeader;
    this.collapsingToolbar = collapsingToolbar;
    this.ivBg = ivBg;
    this.ivHeader = ivHeader;
    this.pbWait = pbWait;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.attentionNum = attentionNum;
    this.description = description;
    this.name = name;
    this.summary = summary;
    this.contentPager = contentPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so layout params declared on the top element are not applied. The
   * view is left detached for the caller to attach, for example through setContentView.
   */
  @NonNull
  public static ActivityPublisherNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublisherNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the top view's layout params
    // from the parent while this method does the attaching. attachToParent true needs a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_publisher_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The attached and detached cases both bind the same top view, so getRoot returns the inflated
    // view either way.
    return bind(root);
  }

  @NonNull
  public static ActivityPublisherNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup sets id before searching, so when a break leaves this block, id still holds the
    // id that failed. For example, if appBar is found but cl_header is not, id was last set to
    // R.id.cl_header and the code after the block reports that one.
    missingId: {
      id = R.id.appBar;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when nothing matches.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      FixCollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      RoundedImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_header;
      OutlineClipImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.pb_wait;
      ProgressBar pbWait = ViewBindings.findChildViewById(rootView, id);
      if (pbWait == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_attentionNum;
      TextView attentionNum = ViewBindings.findChildViewById(rootView, id);
      if (attentionNum == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager contentPager = ViewBindings.findChildViewById(rootView, id);
      if (contentPager == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeeded. The cast to CoordinatorLayout happens
      // here, after the children were found.
      return new ActivityPublisherNewBinding((CoordinatorLayout) rootView, appBar, clHeader,
          collapsingToolbar, ivBg, ivHeader, pbWait, tabs, toolbar, attentionNum, description, name,
          summary, contentPager);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view, for example ending in id/cl_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
