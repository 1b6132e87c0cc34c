/*
 * Holds direct references to the views of the item_wallet_head layout: a ConstraintLayout with
 * coin count and total amount text views, their titles, and a divider. Callers either go through
 * an inflate overload, which always ends in bind, or pass an already inflated view straight to
 * bind. bind looks up each child by id and throws a NullPointerException naming the first id it
 * cannot find, so a binding returned by bind has every field non-null.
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

public final class ItemWalletHeadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView coinCount;

  @NonNull
  public final TextView coinCountTitle;

  @NonNull
  public final TextView totalAmount;

  @NonNull
  public final TextView totalAmountTitle;

  @NonNull
  public final View divider;

  public ItemWalletHeadBinding(@NonNull ConstraintLayout root, @NonNull TextView coinCount,
      @NonNull TextView coinCountTitle, @NonNull TextView totalAmount,
      @NonNull TextView totalAmountTitle, @NonNull View divider) {
    this.root = root;
    this.coinCount = coinCount;
    this.coinCountTitle = coinCountTitle;
    this.totalAmount = totalAmount;
    this.totalAmountTitle = totalAmountTitle;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemWalletHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent while
    // leaving attachment to the next step; attachToParent true then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_wallet_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletHeadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block with id still holding that view's id; e.g.
    // if tv_totalAmount is absent, the two earlier lookups succeed and the message names
    // tv_totalAmount.
    missingId: {
      id = R.id.tv_coinCount;
      TextView coinCount = ViewBindings.findChildViewById(rootView, id);
      if (coinCount == null) {
        break missingId;
      }

      id = R.id.tv_coinCountTitle;
      TextView coinCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (coinCountTitle == null) {
        break missingId;
      }

      id = R.id.tv_totalAmount;
      TextView totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      id = R.id.tv_totalAmountTitle;
      TextView totalAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountTitle == null) {
        break missingId;
      }

      id = R.id.v_div;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemWalletHeadBinding((ConstraintLayout) rootView, coinCount, coinCountTitle,
          totalAmount, totalAmountTitle, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
