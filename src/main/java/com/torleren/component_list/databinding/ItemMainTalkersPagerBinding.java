/*
 * Binds the talkers pager layout to typed fields. inflate builds the tree from
 * R.layout.item_main_talkers_pager and passes the root to bind. bind finds an InterceptTouchView,
 * a LinearLayout for indicators and a RecyclerView for content, then wraps them with the root
 * ConstraintLayout. The binding itself sets no adapter and adds no indicator views; it only holds
 * these references.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;
import com.torleren.widget.InterceptTouchView;

public final class ItemMainTalkersPagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final InterceptTouchView touchInterceptor;

  @NonNull
  public final LinearLayout indicatorContainer;

  @NonNull
  public final RecyclerView contentList;

  public ItemMainTalkersPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull InterceptTouchView touchInterceptor, @NonNull LinearLayout indicatorContainer,
      @NonNull RecyclerView contentList) {
    this.rootView = rootView;
    this.touchInterceptor = touchInterceptor;
    this.indicatorContainer = indicatorContainer;
    this.contentList = contentList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainTalkersPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainTalkersPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to that
    // parent while leaving attachment to the addView below; with attachToParent true, the parent
    // must be non-null.
    View root = inflater.inflate(R.layout.item_main_talkers_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainTalkersPagerBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in field order and stop at the first id not found, which is then named
    // in the error; a layout lacking rv_content reports rv_content only after the other two
    // succeed.
    missingId: {
      id = R.id.interceptTouch;
      InterceptTouchView touchInterceptor = ViewBindings.findChildViewById(rootView, id);
      if (touchInterceptor == null) {
        break missingId;
      }

      id = R.id.ll_contentIndicator;
      LinearLayout indicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorContainer == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      return new ItemMainTalkersPagerBinding((ConstraintLayout) rootView, touchInterceptor,
          indicatorContainer, contentList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
