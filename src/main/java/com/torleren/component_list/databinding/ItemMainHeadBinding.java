/*
 * Builds a header-item binding out of four nested bindings: banner, classify, content menu and
 * live. Each one comes from a sub-view found by its own id. The inflate overloads inflate the
 * layout detached, optionally attach it, and pass the root to bind. bind finds each sub-view and
 * immediately binds it with the matching binding class before moving on to the next. A missing
 * sub-view throws with its id, and a failure inside a nested bind propagates out unchanged.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_list.R;

public final class ItemMainHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeCommonBannerBinding banner;

  @NonNull
  public final ItemMainClassifyBinding classify;

  @NonNull
  public final IncludeMainContentMenuBinding contentMenu;

  @NonNull
  public final IncludeMainLiveBinding live;

  private ItemMainHeadBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeCommonBannerBinding banner, @NonNull ItemMainClassifyBinding classify,
      @NonNull IncludeMainContentMenuBinding contentMenu, @NonNull IncludeMainLiveBinding live) {
    this.rootView = rootView;
    this.banner = banner;
    this.classify = classify;
    this.contentMenu = contentMenu;
    this.live = live;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.item_main_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainHeadBinding bind(@NonNull View rootView) {
    int id;
    // Order matters. Each sub-view is found and bound before the next lookup, so an exception from
    // an earlier nested bind stops the method before later sub-views are examined.
    missingId: {
      id = R.id.include_banner;
      View bannerView = rootView.findViewById(id);
      if (bannerView == null) {
        break missingId;
      }
      IncludeCommonBannerBinding banner = IncludeCommonBannerBinding.bind(bannerView);

      id = R.id.include_classify;
      View classifyView = rootView.findViewById(id);
      if (classifyView == null) {
        break missingId;
      }
      // ItemMainClassifyBinding.bind throws a NullPointerException naming any missing inner view,
      // and this exception leaves bind without reaching the error path below. The view found under
      // include_classify must also itself be a ConstraintLayout.
      ItemMainClassifyBinding classify = ItemMainClassifyBinding.bind(classifyView);

      id = R.id.include_contentMenu;
      View contentMenuView = rootView.findViewById(id);
      if (contentMenuView == null) {
        break missingId;
      }
      IncludeMainContentMenuBinding contentMenu = IncludeMainContentMenuBinding.bind(contentMenuView);

      id = R.id.include_live;
      View liveView = rootView.findViewById(id);
      if (liveView == null) {
        break missingId;
      }
      IncludeMainLiveBinding live = IncludeMainLiveBinding.bind(liveView);

      // The root must be a LinearLayout, or the cast throws ClassCastException after all four
      // nested bindings have been built.
      return new ItemMainHeadBinding((LinearLayout) rootView, banner, classify, contentMenu, live);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
