/*
 * Binds the item_live_speech_detail_talker layout: a ConstraintLayout root with an
 * OutlineClipImageView and two TextViews, each found under the root by id. inflate builds the view
 * and hands it to bind, which resolves the children in a fixed order and throws at the first one
 * missing, naming it. A successful bind therefore returns a binding whose four fields are all set.
 */
package com.torleren.component_liveproxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_liveproxy.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemLiveSpeechDetailTalkerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Found by id iv_header; it must be an OutlineClipImageView, since the lookup in bind casts to
   * that type.
   */
  @NonNull
  public final OutlineClipImageView ivHeader;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  public ItemLiveSpeechDetailTalkerBinding(@NonNull ConstraintLayout root,
      @NonNull OutlineClipImageView ivHeader, @NonNull TextView tvInfo, @NonNull TextView tvName) {
    this.root = root;
    this.ivHeader = ivHeader;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemLiveSpeechDetailTalkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveSpeechDetailTalkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only; attaching afterwards needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_live_speech_detail_talker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveSpeechDetailTalkerBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id to report it.
    int id;
    missingId: {
      // The id is stored before each lookup; with iv_header and tv_info present but tv_name
      // absent, id ends as R.id.tv_name when the block is left.
      id = R.id.iv_header;
      // The generic lookup casts to OutlineClipImageView, so a plain ImageView under this id
      // throws ClassCastException rather than breaking out.
      OutlineClipImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all three children exist; the root must be a ConstraintLayout or the
      // cast throws.
      return new ItemLiveSpeechDetailTalkerBinding((ConstraintLayout) rootView, ivHeader, tvInfo,
          tvName);
    }
    // getResourceName gives the package:id/entry name of the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
