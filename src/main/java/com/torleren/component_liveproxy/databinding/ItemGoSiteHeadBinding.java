/*
 * Binds the item_go_site_head layout, a LinearLayout holding three included sub-layouts, one bound
 * with IncludeGotoSiteAddressBinding and two with ItemGoSiteContentBinding. bind finds each
 * include by id and passes it to that binding's own bind, so a single call gives typed access to
 * every nested view. A missing include is reported here by resource name; a view missing inside a
 * content include makes ItemGoSiteContentBinding.bind throw its own exception instead.
 */
package com.torleren.component_liveproxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_liveproxy.R;

public final class ItemGoSiteHeadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final IncludeGotoSiteAddressBinding addressBinding;

  /**
   * Bound from the include_talker view; videoBinding comes from include_video, and both share the
   * content layout's binding type.
   */
  @NonNull
  public final ItemGoSiteContentBinding talkerBinding;

  @NonNull
  public final ItemGoSiteContentBinding videoBinding;

  /**
   * Parameters are matched by position: include becomes addressBinding, include1 talkerBinding and
   * include2 videoBinding, the order in which bind passes them.
   */
  public ItemGoSiteHeadBinding(@NonNull LinearLayout root,
      @NonNull IncludeGotoSiteAddressBinding include, @NonNull ItemGoSiteContentBinding include1,
      @NonNull ItemGoSiteContentBinding include2) {
    this.root = root;
    this.addressBinding = include;
    this.talkerBinding = include1;
    this.videoBinding = include2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemGoSiteHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoSiteHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_go_site_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoSiteHeadBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id to report it.
    int id;
    missingId: {
      // Includes are found and bound one at a time in this order, so an exception thrown by an
      // earlier sub-bind stops the search for later includes.
      id = R.id.include_address;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      IncludeGotoSiteAddressBinding addressBinding = IncludeGotoSiteAddressBinding.bind(include);

      id = R.id.include_talker;
      View include1 = ViewBindings.findChildViewById(rootView, id);
      if (include1 == null) {
        break missingId;
      }
      // Binding the include here checks its inner rv_content, tv_more and tv_title before
      // include_video is looked up.
      ItemGoSiteContentBinding talkerBinding = ItemGoSiteContentBinding.bind(include1);

      id = R.id.include_video;
      View include2 = ViewBindings.findChildViewById(rootView, id);
      if (include2 == null) {
        break missingId;
      }
      ItemGoSiteContentBinding videoBinding = ItemGoSiteContentBinding.bind(include2);

      return new ItemGoSiteHeadBinding((LinearLayout) rootView, addressBinding, talkerBinding,
          videoBinding);
    }
    // Only missing include ids reach this point; for example, a layout without include_video
    // reports that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
