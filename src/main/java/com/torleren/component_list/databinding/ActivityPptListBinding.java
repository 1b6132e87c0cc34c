/*
 * Wraps the inflated activity_ppt_list tree, keeping its root and the tab row container. Inflate
 * builds the tree and hands it to bind, which fails fast with a NullPointerException naming the id
 * if the container is absent.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_list.R;

/**
 * Written from its caller TalkShowPptListActivity (the first commit has no copy): the views of
 * R.layout.activity_ppt_list, a row of category tabs above the list container fl_content.
 */
public final class ActivityPptListBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final LinearLayout tabContainer;

  private ActivityPptListBinding(@NonNull View root, @NonNull LinearLayout tabContainer) {
    this.root = root;
    this.tabContainer = tabContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ActivityPptListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the layout root; attaching happens by
    // hand below.
    View root = inflater.inflate(R.layout.activity_ppt_list, parent, false);
    // True needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPptListBinding bind(@NonNull View rootView) {
    // View.findViewById also tests the root view itself, so the root could be the container,
    // unlike the findChildViewById lookups in the other bindings.
    int id = R.id.ll_tabContainer;
    LinearLayout tabContainer = rootView.findViewById(id);
    if (tabContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is kept as a plain View with no cast, so any root view class is accepted.
    return new ActivityPptListBinding(rootView, tabContainer);
  }
}
