/*
 * Wraps the fragment_vertical_live_chat_room layout: a ConstraintLayout root with three required
 * children, a FrameLayout, a ShadowRecycleView and a CommonShapeTextView. inflate loads the layout
 * and delegates to bind. bind resolves the children in order and throws a NullPointerException
 * naming the first one that is absent.
 */
package com.torleren.component_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blue.view.CommonShapeTextView;
import com.torleren.component_live.R;
import com.torleren.ui.videoPlayer.verticalLive.view.ShadowRecycleView;

public final class FragmentVerticalLiveChatRoomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * bind requires the view under R.id.ll_content to be a FrameLayout; any other type throws
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout llContent;

  /**
   * This must be a ShadowRecycleView. The same rv_content id is bound as a plain RecyclerView in
   * IncludeIjkLiveDetailBinding, and each binding checks only its own layout.
   */
  @NonNull
  public final ShadowRecycleView rvContent;

  @NonNull
  public final CommonShapeTextView tvMore;

  public FragmentVerticalLiveChatRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout llContent, @NonNull ShadowRecycleView rvContent,
      @NonNull CommonShapeTextView tvMore) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.rvContent = rvContent;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerticalLiveChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout params that depend on a container are not applied until the
    // root is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerticalLiveChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_vertical_live_chat_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerticalLiveChatRoomBinding bind(@NonNull View rootView) {
    // This holds the id being searched, so that a break reports the right view.
    int id;
    missingId: {
      id = R.id.ll_content;
      FrameLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rv_content;
      ShadowRecycleView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_more;
      CommonShapeTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // This is reached only when all three lookups returned non-null; the root is then cast to
      // ConstraintLayout.
      return new FragmentVerticalLiveChatRoomBinding((ConstraintLayout) rootView, llContent,
          rvContent, tvMore);
    }
    // For example, if tv_more is the missing view, the message ends in "id/tv_more".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
