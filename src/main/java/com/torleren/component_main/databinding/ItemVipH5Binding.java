/*
 * Binds a ConstraintLayout item that holds one cover image of type OutlineClipImageView. inflate
 * loads R.layout.item_vip_h5 and defers to bind. bind requires the iv_cover child and throws a
 * NullPointerException naming that id when it is absent.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_main.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemVipH5Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Found under the root by the id iv_cover; it is never null once the binding exists.
   */
  @NonNull
  public final OutlineClipImageView cover;

  public ItemVipH5Binding(@NonNull ConstraintLayout rootView,
      @NonNull OutlineClipImageView cover) {
    this.root = rootView;
    this.cover = cover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemVipH5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_vip_h5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipH5Binding bind(@NonNull View rootView) {
    // On a missing child, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.iv_cover;
      // The generic lookup takes its type from this assignment, so a view with id iv_cover but a
      // different class throws ClassCastException.
      OutlineClipImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemVipH5Binding((ConstraintLayout) rootView, cover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
