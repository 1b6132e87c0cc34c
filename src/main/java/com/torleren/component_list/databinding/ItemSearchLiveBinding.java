/*
 * Binds the item_search_live layout: a ConstraintLayout root with a clipped cover image and
 * play-count, status and title text views. inflate creates the tree and passes it to bind. bind
 * looks up iv_cover, tv_playCount, tv_status and tv_title in that order and returns a binding only
 * when all four are present. The first absent ID stops the search and is reported by name.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemSearchLiveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final OutlineClipImageView cover;

  @NonNull
  public final TextView playCount;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title;

  public ItemSearchLiveBinding(@NonNull ConstraintLayout root, @NonNull OutlineClipImageView cover,
      @NonNull TextView playCount, @NonNull TextView status, @NonNull TextView title) {
    this.root = root;
    this.cover = cover;
    this.playCount = playCount;
    this.status = status;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSearchLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. When attachToParent is true, the view is added here
    // instead, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_search_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchLiveBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first. A break therefore leaves id equal to the missing view's ID, which
    // the error path below relies on.
    missingId: {
      id = R.id.iv_cover;
      OutlineClipImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.tv_playCount;
      TextView playCount = ViewBindings.findChildViewById(rootView, id);
      if (playCount == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout unchecked; any other root type throws
      // ClassCastException.
      return new ItemSearchLiveBinding((ConstraintLayout) rootView, cover, playCount, status, title);
    }
    // For example, if tv_status is missing, cover and playCount were found, id is R.id.tv_status,
    // and the message shows that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
