/*
 * Binds the item_main_v9_roadshow layout, a ConstraintLayout holding a RoundedImageView cover and
 * a RecyclerView. Both inflate methods create the layout detached, attach it only on request, and
 * pass the root to bind. bind finds iv_cover and then rv_content, and it builds the binding only
 * when both are present. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torleren.component_main.R;

public final class ItemMainV9RoadshowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView coverImage;

  /**
   * RecyclerView at rv_content. This binding sets no layout manager or adapter, so the list keeps
   * whatever it was given when inflated until a caller changes it.
   */
  @NonNull
  public final RecyclerView contentList;

  public ItemMainV9RoadshowBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView coverImage, @NonNull RecyclerView contentList) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.contentList = contentList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainV9RoadshowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root stays detached with no
    // parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainV9RoadshowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the new root; attaching to parent happens only
    // through the addView below.
    View root = inflater.inflate(R.layout.item_main_v9_roadshow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainV9RoadshowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one ends in the exception below.
    int id;
    missingId: {
      // iv_cover here must be a RoundedImageView, while the same id is an OutlineClipImageView in
      // other item layouts. If the found view is another type, the assignment throws
      // ClassCastException.
      id = R.id.iv_cover;
      RoundedImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new ItemMainV9RoadshowBinding((ConstraintLayout) rootView, coverImage, contentList);
    }
    // Worked case: if iv_cover is found but rv_content is not, id is R.id.rv_content and the
    // message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
