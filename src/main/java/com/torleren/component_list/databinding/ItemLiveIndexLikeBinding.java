/*
 * Holds typed views for the item_live_index_like layout, whose root is a LinearLayout containing a
 * further LinearLayout, a RecyclerView and a title TextView. Inflation goes through bind, which
 * checks the three child ids and throws on the first missing one, so every public field is
 * non-null after construction.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_list.R;

public final class ItemLiveIndexLikeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed LinearLayout: bind assigns the cl_content lookup to a LinearLayout, so a different view
   * class under that id throws ClassCastException at that assignment.
   */
  @NonNull
  public final LinearLayout clContent;

  @NonNull
  public final RecyclerView rvLikes;

  @NonNull
  public final TextView tvLikeTitle;

  private ItemLiveIndexLikeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clContent,
      @NonNull RecyclerView rvLikes, @NonNull TextView tvLikeTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.rvLikes = rvLikes;
    this.tvLikeTitle = tvLikeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveIndexLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveIndexLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because the view is inflated detached
    // and then added with parent.addView.
    View root = inflater.inflate(R.layout.item_live_index_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveIndexLikeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cl_content;
      LinearLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.rv_likes;
      RecyclerView rvLikes = rootView.findViewById(id);
      if (rvLikes == null) {
        break missingId;
      }

      id = R.id.tv_likeTitle;
      TextView tvLikeTitle = rootView.findViewById(id);
      if (tvLikeTitle == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout root; any other root class throws
      // ClassCastException.
      return new ItemLiveIndexLikeBinding((LinearLayout) rootView, clContent, rvLikes,
          tvLikeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
