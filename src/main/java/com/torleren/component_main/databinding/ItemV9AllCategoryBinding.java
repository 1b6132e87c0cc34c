/*
 * Binds the item_v9_all_category layout, which holds four included copies of the category layout
 * under a ConstraintLayout root. bind finds each include's root view by id and delegates it to
 * ItemV9AllCategoryCategoryBinding.bind, so one call here builds a tree of nested bindings
 * reaching down to the sub-category items. A failure at either level throws a NullPointerException
 * naming the missing id. The code below reports this level's include ids, while a child missing
 * inside an include is reported by the nested bind.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_main.R;

public final class ItemV9AllCategoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Fields are declared first, fourth, second, third, but the constructor sets them by name from
   * include_category_0 to 3 in order. So firstCategory is include_category_0 and fourthCategory is
   * include_category_3.
   */
  @NonNull
  public final ItemV9AllCategoryCategoryBinding firstCategory;

  @NonNull
  public final ItemV9AllCategoryCategoryBinding fourthCategory;

  @NonNull
  public final ItemV9AllCategoryCategoryBinding secondCategory;

  @NonNull
  public final ItemV9AllCategoryCategoryBinding thirdCategory;

  public ItemV9AllCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemV9AllCategoryCategoryBinding firstCategory,
      @NonNull ItemV9AllCategoryCategoryBinding secondCategory,
      @NonNull ItemV9AllCategoryCategoryBinding thirdCategory,
      @NonNull ItemV9AllCategoryCategoryBinding fourthCategory) {
    this.rootView = rootView;
    this.firstCategory = firstCategory;
    this.fourthCategory = fourthCategory;
    this.secondCategory = secondCategory;
    this.thirdCategory = thirdCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemV9AllCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemV9AllCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies the root's layout params; the manual addView below attaches it when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_v9_all_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemV9AllCategoryBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.include_category_0;
      View includeCategory0 = ViewBindings.findChildViewById(rootView, id);
      if (includeCategory0 == null) {
        break missingId;
      }
      // The nested bind searches from this include's root, so each category's icon, title and
      // sub-categories resolve within its own subtree; any exception it throws propagates
      // unchanged.
      ItemV9AllCategoryCategoryBinding binding_includeCategory0 = ItemV9AllCategoryCategoryBinding.bind(includeCategory0);

      id = R.id.include_category_1;
      View includeCategory1 = ViewBindings.findChildViewById(rootView, id);
      if (includeCategory1 == null) {
        break missingId;
      }
      ItemV9AllCategoryCategoryBinding binding_includeCategory1 = ItemV9AllCategoryCategoryBinding.bind(includeCategory1);

      id = R.id.include_category_2;
      View includeCategory2 = ViewBindings.findChildViewById(rootView, id);
      if (includeCategory2 == null) {
        break missingId;
      }
      ItemV9AllCategoryCategoryBinding binding_includeCategory2 = ItemV9AllCategoryCategoryBinding.bind(includeCategory2);

      id = R.id.include_category_3;
      View includeCategory3 = ViewBindings.findChildViewById(rootView, id);
      if (includeCategory3 == null) {
        break missingId;
      }
      ItemV9AllCategoryCategoryBinding binding_includeCategory3 = ItemV9AllCategoryCategoryBinding.bind(includeCategory3);

      return new ItemV9AllCategoryBinding((ConstraintLayout) rootView, binding_includeCategory0,
          binding_includeCategory1, binding_includeCategory2, binding_includeCategory3);
    }
    // Only ids tested at this level reach here; a failure inside a nested bind throws from that
    // bind and never takes this break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
