/*
 * Binds the item_media_ppt_detail layout. Its only required child is the cover image under
 * iv_cover, which is stored alongside the ConstraintLayout root. Both inflate overloads end in
 * bind, which throws a NullPointerException naming iv_cover when it is absent.
 */
package com.torleren.component_media.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_media.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemMediaPptDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * The view under iv_cover must be an OutlineClipImageView; any other class makes the typed
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final OutlineClipImageView ivCover;

  public ItemMediaPptDetailBinding(@NonNull ConstraintLayout root,
      @NonNull OutlineClipImageView ivCover) {
    this.root = root;
    this.ivCover = ivCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMediaPptDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaPptDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so parent only supplies layout params. It is added
    // to parent afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_media_ppt_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaPptDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.iv_cover;
      OutlineClipImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type throws ClassCastException.
      return new ItemMediaPptDetailBinding((ConstraintLayout) rootView, ivCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
