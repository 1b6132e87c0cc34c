/*
 * Binds the fragment_video_detail layout, whose root is a ScrollView holding an included detail
 * section, a LinearLayout and a TextView. bind resolves the include first and wraps it in
 * ItemVideoDetailBinding, then looks up the other two views. A missing id stops the sequence and
 * is reported by resource name in a NullPointerException.
 */
package com.torleren.component_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_video.R;

public final class FragmentVideoDetailBinding implements ViewBinding {
  /**
   * Typed as ScrollView, so getRoot returns the scroll container rather than a ConstraintLayout as
   * in the other content bindings.
   */
  @NonNull
  public final ScrollView root;

  @NonNull
  public final ItemVideoDetailBinding detailBinding;

  /**
   * Bound from R.id.ll_container; this binding only holds the reference and adds no children to
   * it.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView containerTitle;

  public FragmentVideoDetailBinding(@NonNull ScrollView root,
      @NonNull ItemVideoDetailBinding detailBinding, @NonNull LinearLayout container,
      @NonNull TextView containerTitle) {
    this.root = root;
    this.detailBinding = detailBinding;
    this.container = container;
    this.containerTitle = containerTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static FragmentVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only provides layout params. Attaching is done below and needs parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.include_detail;
      View includeDetail = ViewBindings.findChildViewById(rootView, id);
      if (includeDetail == null) {
        break missingId;
      }
      // The include's root is passed on only after the null check above, so the nested binding
      // never receives null.
      ItemVideoDetailBinding detailBinding = ItemVideoDetailBinding.bind(includeDetail);

      id = R.id.ll_container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tv_containerTitle;
      TextView containerTitle = ViewBindings.findChildViewById(rootView, id);
      if (containerTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ScrollView.
      return new FragmentVideoDetailBinding((ScrollView) rootView, detailBinding, container,
          containerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
