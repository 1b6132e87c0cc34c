/*
 * Binds fragment_live_chat_room, whose root is a FrameLayout, and exposes a SwipeRefreshLayout, a
 * placeholder View, a ProgressBar and a nested IncludeLiveDetailRadioBinding built from the view
 * with id tv_radio. bind fills these in order, and the nested binding is created before the
 * remaining lookups run, so anything it throws surfaces before webViewPlaceHolder or
 * webView_progressBar are checked. contentLayout and rootView refer to the same root object.
 */
package com.torleren.component_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydara.contentlistfragment.widget.SwipeRefreshLayout;
import com.torleren.component_live.R;

public final class FragmentLiveChatRoomBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Holds the nested binding instead of the raw tv_radio view; views inside that part of the tree
   * are reached through its fields.
   */
  @NonNull
  public final IncludeLiveDetailRadioBinding radioBinding;

  @NonNull
  public final View webViewPlaceholder;

  @NonNull
  public final ProgressBar webViewProgressBar;

  public FragmentLiveChatRoomBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentLayout, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull IncludeLiveDetailRadioBinding radioBinding, @NonNull View webViewPlaceholder,
      @NonNull ProgressBar webViewProgressBar) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.radioBinding = radioBinding;
    this.webViewPlaceholder = webViewPlaceholder;
    this.webViewProgressBar = webViewProgressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_live_chat_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveChatRoomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a FrameLayout throws ClassCastException
      // instead of the missing-view exception.
      FrameLayout contentLayout = (FrameLayout) rootView;

      id = R.id.baseList_swipe;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_radio;
      // Checked for null here so a missing tv_radio is reported through the shared exception below
      // before the nested bind is attempted.
      View radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }
      // Only the found tv_radio view is passed as the nested binding's root; whatever that bind
      // throws passes straight out of this method rather than through the missingId block.
      IncludeLiveDetailRadioBinding radioBinding = IncludeLiveDetailRadioBinding.bind(radio);

      id = R.id.webViewPlaceHolder;
      View webViewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (webViewPlaceholder == null) {
        break missingId;
      }

      id = R.id.webView_progressBar;
      ProgressBar webViewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (webViewProgressBar == null) {
        break missingId;
      }

      return new FragmentLiveChatRoomBinding((FrameLayout) rootView, contentLayout,
          swipeRefreshLayout, radioBinding, webViewPlaceholder, webViewProgressBar);
    }
    // id holds whichever of baseList_swipe, tv_radio, webViewPlaceHolder or webView_progressBar
    // failed first; e.g. with only the progress bar absent, the message names webView_progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
