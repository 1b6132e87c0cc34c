/*
 * Binds R.layout.activity_vip_privilege, exposing its refresher, tab strip, toolbar, tv_inaWord
 * text and ViewPager2 as fields. inflate creates the view tree, and bind finds the five children
 * by id in that order and builds the binding around the ConstraintLayout root. If any id is
 * absent, bind stops at it and throws a NullPointerException with its resource name.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ogaclejapan.smarttablayout.ViewPager2SmartTabLayout;
import com.torleren.component_list.R;

public final class ActivityVipPrivilegeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * This class only holds the SwipeRefreshLayout; it sets no listener or refresh state on it.
   */
  @NonNull
  public final SwipeRefreshLayout refresher;

  /**
   * tabs and vpContent are bound separately; nothing here links the tab strip to the pager.
   */
  @NonNull
  public final ViewPager2SmartTabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvInaWord;

  @NonNull
  public final ViewPager2 vpContent;

  public ActivityVipPrivilegeBinding(@NonNull ConstraintLayout root,
      @NonNull SwipeRefreshLayout refresher, @NonNull ViewPager2SmartTabLayout tabs,
      @NonNull Toolbar toolbar, @NonNull TextView tvInaWord, @NonNull ViewPager2 vpContent) {
    this.root = root;
    this.refresher = refresher;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.tvInaWord = tvInaWord;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityVipPrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for layout params, but inflation never attaches there; the root is added by
   * addView only when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static ActivityVipPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vip_privilege, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With refresher and tabs present but toolbar missing, the block breaks with id equal to
   * R.id.toolbar, and that is the id named in the exception.
   */
  @NonNull
  public static ActivityVipPrivilegeBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.refresher;
      SwipeRefreshLayout refresher = ViewBindings.findChildViewById(rootView, id);
      if (refresher == null) {
        break missingId;
      }

      id = R.id.tabs;
      ViewPager2SmartTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_inaWord;
      TextView tvInaWord = ViewBindings.findChildViewById(rootView, id);
      if (tvInaWord == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // All five lookups succeeded here; rootView must be a ConstraintLayout for this cast.
      return new ActivityVipPrivilegeBinding((ConstraintLayout) rootView, refresher, tabs, toolbar,
          tvInaWord, vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
