/*
 * Binds the item_give_away_buddy_rule_haed layout. It offers the same three views as the buddy
 * rule item (quantity and title text views and a View with id vertical) but under a LinearLayout
 * root. inflate creates the tree, and bind checks all three ids in order before building the
 * holder.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;

public final class ItemGiveAwayBuddyRuleHaedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vertical;

  public ItemGiveAwayBuddyRuleHaedBinding(@NonNull LinearLayout root,
      @NonNull TextView tvQuantity, @NonNull TextView tvTitle, @NonNull View vertical) {
    this.root = root;
    this.tvQuantity = tvQuantity;
    this.tvTitle = tvTitle;
    this.vertical = vertical;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemGiveAwayBuddyRuleHaedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiveAwayBuddyRuleHaedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with parent used only for layout params. Attaching, if
    // requested, happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_give_away_buddy_rule_haed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiveAwayBuddyRuleHaedBinding bind(@NonNull View rootView) {
    // On break, id holds the first required view that was not found.
    int id;
    // Every lookup assigns id first, so whichever of the three is missing first is the one named
    // in the exception.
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

      // Fails with ClassCastException if the layout root is not a LinearLayout.
      return new ItemGiveAwayBuddyRuleHaedBinding((LinearLayout) rootView, tvQuantity, tvTitle,
          vertical);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
