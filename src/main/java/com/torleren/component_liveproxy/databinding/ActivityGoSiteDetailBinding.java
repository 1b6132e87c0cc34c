/*
 * Collects typed references to the activity_go_site_detail layout, whose root is a
 * SwipeRefreshLayout holding an app bar with a collapsing toolbar, a header include, image and
 * message views, a RecyclerView and a Guideline. inflate creates the tree and hands it to bind.
 * bind looks up each child in a fixed order, builds IncludeGoSiteDetailHeadBinding from the
 * included header along the way, and throws naming the first id that is absent. The root is
 * exposed twice, as root and as swipeRefresh, and both point at the same object.
 */
package com.torleren.component_liveproxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.FixCollapsingToolbarLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torleren.component_liveproxy.R;

public final class ActivityGoSiteDetailBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout root;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout clMessage;

  @NonNull
  public final ConstraintLayout clPresentGift;

  @NonNull
  public final FixCollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final FrameLayout flSign;

  /**
   * A nested binding over the included header view, held in place of the raw View.
   */
  @NonNull
  public final IncludeGoSiteDetailHeadBinding includeHeader;

  @NonNull
  public final RoundedImageView ivBackground;

  @NonNull
  public final ImageView ivBgMessage;

  @NonNull
  public final ImageView ivHideMessage;

  @NonNull
  public final ImageView ivIcon;

  /**
   * The same instance as root. bind fills it by casting the root view, not by a child lookup.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvSign;

  /**
   * A Guideline only positions other views inside its ConstraintLayout and draws nothing itself.
   */
  @NonNull
  public final Guideline vDiv;

  /**
   * Assigns each argument unchanged. Passing different objects for root and swipeRefresh breaks
   * the sameness that bind gives them.
   */
  public ActivityGoSiteDetailBinding(@NonNull SwipeRefreshLayout root,
      @NonNull AppBarLayout appBar, @NonNull ConstraintLayout clMessage,
      @NonNull ConstraintLayout clPresentGift,
      @NonNull FixCollapsingToolbarLayout collapsingToolbarLayout, @NonNull FrameLayout flSign,
      @NonNull IncludeGoSiteDetailHeadBinding includeHeader,
      @NonNull RoundedImageView ivBackground, @NonNull ImageView ivBgMessage,
      @NonNull ImageView ivHideMessage, @NonNull ImageView ivIcon,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView rvContent,
      @NonNull Toolbar toolbar, @NonNull TextView tvMessage, @NonNull TextView tvSign,
      @NonNull Guideline vDiv) {
    this.root = root;
    this.appBar = appBar;
    this.clMessage = clMessage;
    this.clPresentGift = clPresentGift;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.flSign = flSign;
    this.includeHeader = includeHeader;
    this.ivBackground = ivBackground;
    this.ivBgMessage = ivBgMessage;
    this.ivHideMessage = ivHideMessage;
    this.ivIcon = ivIcon;
    this.swipeRefresh = swipeRefresh;
    this.rvContent = rvContent;
    this.toolbar = toolbar;
    this.tvMessage = tvMessage;
    this.tvSign = tvSign;
    this.vDiv = vDiv;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityGoSiteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoSiteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The add happens below so that the returned root is
    // the layout's own SwipeRefreshLayout, which bind needs for its casts. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_go_site_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoSiteDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so whichever check breaks leaves the missing view's id
    // behind for the error message.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cl_message;
      ConstraintLayout clMessage = ViewBindings.findChildViewById(rootView, id);
      if (clMessage == null) {
        break missingId;
      }

      id = R.id.cl_presentGift;
      ConstraintLayout clPresentGift = ViewBindings.findChildViewById(rootView, id);
      if (clPresentGift == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      FixCollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.fl_sign;
      FrameLayout flSign = ViewBindings.findChildViewById(rootView, id);
      if (flSign == null) {
        break missingId;
      }

      id = R.id.include_header;
      View includeHeader = ViewBindings.findChildViewById(rootView, id);
      if (includeHeader == null) {
        break missingId;
      }
      // Because the header is bound here, mid-sequence, any failure inside
      // IncludeGoSiteDetailHeadBinding.bind surfaces before iv_background and the later ids are
      // checked.
      IncludeGoSiteDetailHeadBinding binding_includeHeader = IncludeGoSiteDetailHeadBinding.bind(includeHeader);

      id = R.id.iv_background;
      RoundedImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_bg_message;
      ImageView ivBgMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivBgMessage == null) {
        break missingId;
      }

      id = R.id.iv_hideMessage;
      ImageView ivHideMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivHideMessage == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // findChildViewById only searches the views below rootView, so the root itself is taken by
      // cast. The cast runs at this point, so a root of another type throws ClassCastException
      // before rv_content, toolbar, tv_message, tv_sign and v_div are checked.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.v_div;
      Guideline vDiv = ViewBindings.findChildViewById(rootView, id);
      if (vDiv == null) {
        break missingId;
      }

      // Both the first argument and swipeRefresh are rootView, so root == swipeRefresh on every
      // binding that bind returns.
      return new ActivityGoSiteDetailBinding((SwipeRefreshLayout) rootView, appBar, clMessage,
          clPresentGift, collapsingToolbarLayout, flSign, binding_includeHeader, ivBackground,
          ivBgMessage, ivHideMessage, ivIcon, swipeRefresh, rvContent, toolbar, tvMessage, tvSign,
          vDiv);
    }
    // Only the break statements reach here. For example, a missing tv_sign leaves id =
    // R.id.tv_sign, and v_div is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
