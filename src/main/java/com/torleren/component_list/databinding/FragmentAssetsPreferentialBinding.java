/*
 * Holds typed references to the fragment_assets_preferential layout: an add image, a RadioGroup of
 * tabs, a ViewPager for content, two text views and a ToggleButton from com.torleren.widget.
 * inflate creates the tree, and bind resolves each child by id under the root ConstraintLayout. If
 * an id cannot be found, bind throws NullPointerException with that id's resource name. The tabs
 * and contentPager are held side by side, but nothing in this class links the selected tab to the
 * shown page.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.torleren.component_list.R;
import com.torleren.widget.ToggleButton;

public final class FragmentAssetsPreferentialBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Looked up by the id fab_add but typed as ImageView, so the view with that id has to be an
   * ImageView or a subclass of it.
   */
  @NonNull
  public final ImageView addImage;

  @NonNull
  public final RadioGroup tabs;

  @NonNull
  public final TextView inaWordText;

  /**
   * Found under the id tv_liveExchange even though it is a ToggleButton, so a search of the layout
   * for it should use that id.
   */
  @NonNull
  public final ToggleButton liveExchangeToggle;

  @NonNull
  public final TextView useNoticeText;

  @NonNull
  public final ViewPager contentPager;

  public FragmentAssetsPreferentialBinding(@NonNull ConstraintLayout rootLayout,
                                           @NonNull ImageView addImage, @NonNull RadioGroup tabs, @NonNull TextView inaWordText,
                                           @NonNull ToggleButton liveExchangeToggle, @NonNull TextView useNoticeText,
                                           @NonNull ViewPager contentPager) {
    this.rootLayout = rootLayout;
    this.addImage = addImage;
    this.tabs = tabs;
    this.inaWordText = inaWordText;
    this.liveExchangeToggle = liveExchangeToggle;
    this.useNoticeText = useNoticeText;
    this.contentPager = contentPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentAssetsPreferentialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssetsPreferentialBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attaching fixed at false so that root is the layout's ConstraintLayout and not
    // parent. The addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_assets_preferential, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssetsPreferentialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // fab_add is checked first and vp_content last, and this order decides which id the error
      // names when more than one is absent.
      id = R.id.fab_add;
      ImageView addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.rg_tabs;
      RadioGroup tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tv_inaWord;
      TextView inaWordText = ViewBindings.findChildViewById(rootView, id);
      if (inaWordText == null) {
        break missingId;
      }

      id = R.id.tv_liveExchange;
      // The field type is com.torleren.widget.ToggleButton. A view with this id of another class
      // throws ClassCastException here rather than taking the missing-view path.
      ToggleButton liveExchangeToggle = ViewBindings.findChildViewById(rootView, id);
      if (liveExchangeToggle == null) {
        break missingId;
      }

      id = R.id.tv_useNotice;
      TextView useNoticeText = ViewBindings.findChildViewById(rootView, id);
      if (useNoticeText == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager contentPager = ViewBindings.findChildViewById(rootView, id);
      if (contentPager == null) {
        break missingId;
      }

      // The root cast comes after all six lookups, so a root that is not a ConstraintLayout fails
      // with ClassCastException only once every child has been found.
      return new FragmentAssetsPreferentialBinding((ConstraintLayout) rootView, addImage, tabs,
          inaWordText, liveExchangeToggle, useNoticeText, contentPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
