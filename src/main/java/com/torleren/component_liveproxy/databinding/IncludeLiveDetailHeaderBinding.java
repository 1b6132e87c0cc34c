/*
 * Binds the include_live_detail_header layout. It inflates the tree, then resolves the cover image
 * and the tag text. It also resolves an included sub-layout, which is wrapped in its own
 * IncludeLiveDetailContentBinding. The header root, the nested binding and the two views are kept
 * together, so callers reach the inner views through includeContent.
 */
package com.torleren.component_liveproxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_live.databinding.IncludeLiveDetailContentBinding;
import com.torleren.component_liveproxy.R;

public final class IncludeLiveDetailHeaderBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeLiveDetailContentBinding includeContent;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvTagVIP;

  private IncludeLiveDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeLiveDetailContentBinding includeContent, @NonNull ImageView ivCover,
      @NonNull TextView tvTagVIP) {
    this.rootView = rootView;
    this.includeContent = includeContent;
    this.ivCover = ivCover;
    this.tvTagVIP = tvTagVIP;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLiveDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLiveDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned and attached separately because inflate with attach set to true would
    // return the parent instead.
    View root = inflater.inflate(R.layout.include_live_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLiveDetailHeaderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.include_content;
      // The include_content id resolves to the root view of the included layout, so it is looked
      // up as a plain View.
      View includeContent = rootView.findViewById(id);
      if (includeContent == null) {
        break missingId;
      }
      // The nested bind runs before iv_cover is checked, so a child missing inside the included
      // layout throws from that bind first, with its own message.
      IncludeLiveDetailContentBinding binding_includeContent = IncludeLiveDetailContentBinding.bind(includeContent);

      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_tagVIP;
      TextView tvTagVIP = rootView.findViewById(id);
      if (tvTagVIP == null) {
        break missingId;
      }

      return new IncludeLiveDetailHeaderBinding((ConstraintLayout) rootView, binding_includeContent,
          ivCover, tvTagVIP);
    }
    // getResourceName turns the remembered id into its resource name for the message, and it
    // throws NotFoundException for an id it cannot resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
