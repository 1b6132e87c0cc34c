/*
 * Wraps the item_vip_right_center_up_talks layout: a ConstraintLayout root with a cover image, a
 * CommonShapeTextView labelled receive, and summary and title TextViews. The inflate overloads
 * create the tree and pass the root to bind. bind resolves the four children in a fixed order and
 * throws on the first one missing, so a binding exists only with every view present.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blue.view.CommonShapeTextView;
import com.torleren.component_list.R;

public final class ItemVipRightCenterUpTalksBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final CommonShapeTextView receive;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  public ItemVipRightCenterUpTalksBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cover, @NonNull CommonShapeTextView receive, @NonNull TextView summary,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cover = cover;
    this.receive = receive;
    this.summary = summary;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipRightCenterUpTalksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipRightCenterUpTalksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned View as the layout root. parent must be non-null when
    // attachToParent is true, since addView is called on it directly.
    View root = inflater.inflate(R.layout.item_vip_right_center_up_talks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipRightCenterUpTalksBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds that child's ID for the error message.
    int id;
    // A missing view breaks out with id set to its ID. For example, if iv_cover resolves but
    // tv_receive does not, id is R.id.tv_receive when control reaches the throw.
    missingId: {
      id = R.id.iv_cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.tv_receive;
      // The generic lookup is assigned to a CommonShapeTextView, so a tv_receive view of another
      // class fails with a ClassCastException rather than the missing-view error.
      CommonShapeTextView receive = ViewBindings.findChildViewById(rootView, id);
      if (receive == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all four children were found. The root must be a ConstraintLayout.
      return new ItemVipRightCenterUpTalksBinding((ConstraintLayout) rootView, cover, receive,
          summary, title);
    }
    // The numeric ID is resolved to its resource name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
