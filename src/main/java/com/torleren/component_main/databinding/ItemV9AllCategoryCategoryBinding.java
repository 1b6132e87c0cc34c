/*
 * Binds one category block of the item_v9_all_category_category layout: an icon, a title and four
 * sub-category items. Each sub-category item is an include bound through
 * ItemV9AllCategorySubCategoryBinding. bind resolves the four includes first and wraps each one as
 * soon as it is found, then looks up the icon and title, so a missing icon is reported only after
 * all four sub-categories were found and bound. ItemV9AllCategoryBinding uses this binding for
 * each of its four nested categories, binding each copy from its own include root.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_main.R;

public final class ItemV9AllCategoryCategoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ItemV9AllCategorySubCategoryBinding firstSubCategory;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ItemV9AllCategorySubCategoryBinding secondSubCategory;

  @NonNull
  public final ItemV9AllCategorySubCategoryBinding thirdSubCategory;

  @NonNull
  public final ItemV9AllCategorySubCategoryBinding fourthSubCategory;

  @NonNull
  public final TextView title;

  /**
   * The constructor takes the four sub-categories first and then icon and title, which is not
   * the field order. include_subCategory_0 through _3 map to first through fourth.
   */
  public ItemV9AllCategoryCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemV9AllCategorySubCategoryBinding firstSubCategory,
      @NonNull ItemV9AllCategorySubCategoryBinding secondSubCategory,
      @NonNull ItemV9AllCategorySubCategoryBinding thirdSubCategory,
      @NonNull ItemV9AllCategorySubCategoryBinding fourthSubCategory, @NonNull ImageView icon,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.firstSubCategory = firstSubCategory;
    this.icon = icon;
    this.secondSubCategory = secondSubCategory;
    this.thirdSubCategory = thirdSubCategory;
    this.fourthSubCategory = fourthSubCategory;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemV9AllCategoryCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemV9AllCategoryCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params and is attached to by hand when attachToParent is
    // true, which requires it to be non-null.
    View root = inflater.inflate(R.layout.item_v9_all_category_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemV9AllCategoryCategoryBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.include_subCategory_0;
      View includeSubCategory0 = ViewBindings.findChildViewById(rootView, id);
      if (includeSubCategory0 == null) {
        break missingId;
      }
      // The sub-category bind only casts its argument to CommonShapeTextView, so an include root
      // of another type fails here with ClassCastException rather than the missing-id exception.
      ItemV9AllCategorySubCategoryBinding binding_includeSubCategory0 = ItemV9AllCategorySubCategoryBinding.bind(includeSubCategory0);

      id = R.id.include_subCategory_1;
      View includeSubCategory1 = ViewBindings.findChildViewById(rootView, id);
      if (includeSubCategory1 == null) {
        break missingId;
      }
      ItemV9AllCategorySubCategoryBinding binding_includeSubCategory1 = ItemV9AllCategorySubCategoryBinding.bind(includeSubCategory1);

      id = R.id.include_subCategory_2;
      View includeSubCategory2 = ViewBindings.findChildViewById(rootView, id);
      if (includeSubCategory2 == null) {
        break missingId;
      }
      ItemV9AllCategorySubCategoryBinding binding_includeSubCategory2 = ItemV9AllCategorySubCategoryBinding.bind(includeSubCategory2);

      id = R.id.include_subCategory_3;
      View includeSubCategory3 = ViewBindings.findChildViewById(rootView, id);
      if (includeSubCategory3 == null) {
        break missingId;
      }
      ItemV9AllCategorySubCategoryBinding binding_includeSubCategory3 = ItemV9AllCategorySubCategoryBinding.bind(includeSubCategory3);

      // iv_icon and tv_title are searched under this category's root. When four categories share
      // one outer layout, each call finds the copy inside its own include.
      id = R.id.iv_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Arguments go in the constructor's order, sub-categories before icon and title; this line
      // is reached only when all six lookups succeeded.
      return new ItemV9AllCategoryCategoryBinding((ConstraintLayout) rootView,
          binding_includeSubCategory0, binding_includeSubCategory1, binding_includeSubCategory2,
          binding_includeSubCategory3, icon, title);
    }
    // id is the last one tried here, for example R.id.iv_icon when all four includes resolved but
    // the icon did not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
