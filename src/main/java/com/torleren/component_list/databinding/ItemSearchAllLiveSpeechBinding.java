/*
 * Binds the item_search_all_live_speech layout: a ConstraintLayout root with a clipped cover
 * image, status and title text views, and a CommonShapeTextView for times. inflate produces the
 * tree and passes it to bind. bind checks iv_cover, tv_status, tv_times and tv_title in that order
 * and returns a binding only once each is found. The first missing one aborts with an exception
 * naming it.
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

import com.blue.view.CommonShapeTextView;
import com.torleren.component_list.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemSearchAllLiveSpeechBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final OutlineClipImageView cover;

  @NonNull
  public final TextView status;

  /**
   * This child is typed as CommonShapeTextView. A tv_times view of another class in the layout
   * would fail with ClassCastException when the lookup result is assigned in bind.
   */
  @NonNull
  public final CommonShapeTextView times;

  @NonNull
  public final TextView title;

  public ItemSearchAllLiveSpeechBinding(@NonNull ConstraintLayout root,
      @NonNull OutlineClipImageView cover, @NonNull TextView status,
      @NonNull CommonShapeTextView times, @NonNull TextView title) {
    this.root = root;
    this.cover = cover;
    this.status = status;
    this.times = times;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSearchAllLiveSpeechBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchAllLiveSpeechBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_all_live_speech, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchAllLiveSpeechBinding bind(@NonNull View rootView) {
    int id;
    // Each step first sets id and then looks it up, so id always matches the view being checked
    // when a break happens.
    missingId: {
      id = R.id.iv_cover;
      OutlineClipImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tv_times;
      CommonShapeTextView times = ViewBindings.findChildViewById(rootView, id);
      if (times == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemSearchAllLiveSpeechBinding((ConstraintLayout) rootView, cover, status, times,
          title);
    }
    // For example, if id is R.id.tv_times here, the cover and status were found and the times view
    // was not. The message then names the tv_times resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
