/*
 * Inflates or wraps the item_new_vip_featured_information layout and keeps final references to its
 * root and six required child views. Unlike the other bindings in this package, its root is a
 * LinearLayout, and one child is a RecyclerView that this binding only exposes. inflate builds the
 * tree and hands it to bind, which checks each id in turn before constructing.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemNewVipFeaturedInformationBinding implements ViewBinding {
  /**
   * Typed LinearLayout to match the layout's top element. bind casts to it after all lookups
   * succeed, and getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final OutlineClipImageView ivHeader;

  /**
   * Declared and looked up as a TextView, so changing the layout element's type requires changing
   * this field and bind together.
   */
  @NonNull
  public final TextView ivVipIcon;

  @NonNull
  public final RecyclerView rvEquity;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvRenew;

  @NonNull
  public final TextView tvUserName;

  public ItemNewVipFeaturedInformationBinding(@NonNull LinearLayout rootView,
      @NonNull OutlineClipImageView ivHeader, @NonNull TextView ivVipIcon,
      @NonNull RecyclerView rvEquity, @NonNull TextView tvDuration, @NonNull TextView tvRenew,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.ivVipIcon = ivVipIcon;
    this.rvEquity = rvEquity;
    this.tvDuration = tvDuration;
    this.tvRenew = tvRenew;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewVipFeaturedInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewVipFeaturedInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that root is the LinearLayout itself; attaching through the inflater
    // would have returned parent instead.
    View root = inflater.inflate(R.layout.item_new_vip_featured_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewVipFeaturedInformationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ids are searched in field order, and the first null breaks out with id still holding that
    // id, skipping the remaining searches.
    missingId: {
      id = R.id.iv_header;
      OutlineClipImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_vipIcon;
      TextView ivVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVipIcon == null) {
        break missingId;
      }

      id = R.id.rv_equity;
      RecyclerView rvEquity = ViewBindings.findChildViewById(rootView, id);
      if (rvEquity == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_renew;
      TextView tvRenew = ViewBindings.findChildViewById(rootView, id);
      if (tvRenew == null) {
        break missingId;
      }

      id = R.id.tv_userName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ItemNewVipFeaturedInformationBinding((LinearLayout) rootView, ivHeader, ivVipIcon,
          rvEquity, tvDuration, tvRenew, tvUserName);
    }
    // Example: with iv_header and iv_vipIcon present but rv_equity missing, the exception message
    // names package:id/rv_equity.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
