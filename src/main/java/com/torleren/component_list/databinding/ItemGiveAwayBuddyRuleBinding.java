/*
 * Binds the give-away buddy rule item. inflate builds item_give_away_buddy_rule, and bind looks up
 * the quantity and title text views and a plain View with id vertical beneath the ConstraintLayout
 * root. All three must exist; the first one missing is reported by resource name in a
 * NullPointerException.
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

/**
 * 赠送伴学规则
 */
public final class ItemGiveAwayBuddyRuleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as View, so it carries no text API; only View-level properties can be set without
   * casting.
   */
  @NonNull
  public final View vertical;

  public ItemGiveAwayBuddyRuleBinding(@NonNull ConstraintLayout root,
      @NonNull TextView tvQuantity, @NonNull TextView tvTitle, @NonNull View vertical) {
    this.root = root;
    this.tvQuantity = tvQuantity;
    this.tvTitle = tvTitle;
    this.vertical = vertical;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemGiveAwayBuddyRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiveAwayBuddyRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root for bind; the separate addView attaches it only
    // when asked.
    View root = inflater.inflate(R.layout.item_give_away_buddy_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiveAwayBuddyRuleBinding bind(@NonNull View rootView) {
    // On break, id holds the first required view that was not found.
    int id;
    // The order is quantity, title, vertical. For example, with tv_title missing, tvQuantity is
    // found, id becomes R.id.tv_title, the break skips the vertical lookup and the message names
    // tv_title.
    missingId: {
      id = R.id.tv_quantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vertical;
      View vertical = ViewBindings.findChildViewById(rootView, id);
      if (vertical == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; otherwise this throws
      // ClassCastException.
      return new ItemGiveAwayBuddyRuleBinding((ConstraintLayout) rootView, tvQuantity, tvTitle,
          vertical);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
