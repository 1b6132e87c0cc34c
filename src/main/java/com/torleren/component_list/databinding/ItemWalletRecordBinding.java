/*
 * Binds the item_wallet_record layout, a RelativeLayout holding text views for creation time,
 * price, status and title, to typed fields. Both inflate overloads funnel into bind, which looks
 * up the four children in that order and throws a NullPointerException naming the first absent id;
 * only a complete set of views reaches the constructor.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;

public final class ItemWalletRecordBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView createAt;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title;

  public ItemWalletRecordBinding(@NonNull RelativeLayout root, @NonNull TextView createAt,
      @NonNull TextView price, @NonNull TextView status, @NonNull TextView title) {
    this.root = root;
    this.createAt = createAt;
    this.price = price;
    this.status = status;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemWalletRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attachment, so the root is inflated without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with false keeps attachment under this method's control;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_wallet_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The order only affects the error: with tv_createAt present but tv_price absent, the block
    // exits after the second lookup and the message names tv_price.
    missingId: {
      id = R.id.tv_createAt;
      TextView createAt = ViewBindings.findChildViewById(rootView, id);
      if (createAt == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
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

      // Throws ClassCastException if the inflated root is not a RelativeLayout.
      return new ItemWalletRecordBinding((RelativeLayout) rootView, createAt, price, status, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
