/*
 * Wraps the activity_course_bundle layout: a refresher, a toolbar, five text views and an included
 * section that gets its own IncludeCourseBundleBinding. inflate creates the tree and hands it to
 * bind, which resolves the children by ID in a fixed order and wraps the included view through the
 * nested binding's bind. It returns an instance only after every lookup succeeds; otherwise it
 * throws a NullPointerException naming the first ID that found nothing.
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

import com.torleren.component_list.R;

public final class ActivityCourseBundleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Nested binding built from the view found at R.id.include_content, not the raw view itself.
   */
  @NonNull
  public final IncludeCourseBundleBinding includeContent;

  @NonNull
  public final SwipeRefreshLayout refresher;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCourseCount;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPrice;

  public ActivityCourseBundleBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeCourseBundleBinding includeContent, @NonNull SwipeRefreshLayout refresher,
      @NonNull Toolbar toolbar, @NonNull TextView tvBuy, @NonNull TextView tvCount,
      @NonNull TextView tvCourseCount, @NonNull TextView tvOldPrice, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.includeContent = includeContent;
    this.refresher = refresher;
    this.toolbar = toolbar;
    this.tvBuy = tvBuy;
    this.tvCount = tvCount;
    this.tvCourseCount = tvCourseCount;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseBundleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; with a null parent the layout params declared on
    // the root in XML are not applied, so a caller adding the root later gets the container's
    // defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseBundleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_course_bundle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseBundleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_content;
      // Only the include's root view is found here, as a plain View; its typed children are
      // resolved by the nested bind on the next line, before any later ID in this method is
      // checked.
      View includeContent = ViewBindings.findChildViewById(rootView, id);
      if (includeContent == null) {
        break missingId;
      }
      IncludeCourseBundleBinding binding_includeContent = IncludeCourseBundleBinding.bind(includeContent);

      id = R.id.refresher;
      SwipeRefreshLayout refresher = ViewBindings.findChildViewById(rootView, id);
      if (refresher == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_courseCount;
      TextView tvCourseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseCount == null) {
        break missingId;
      }

      id = R.id.tv_oldPrice;
      TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException after all lookups have passed.
      return new ActivityCourseBundleBinding((ConstraintLayout) rootView, binding_includeContent,
          refresher, toolbar, tvBuy, tvCount, tvCourseCount, tvOldPrice, tvPrice);
    }
    // getResourceName gives the full package:id/name form, so a missing tv_price, for example,
    // yields a message ending in id/tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
