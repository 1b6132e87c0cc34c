/*
 * Binds the activity_live_speech layout: a ConstraintLayout holding the ImageViews ivBack, ivShare
 * and ivTiktokBadge, a RadioGroup, two RadioButtons, and a DisPagerView. inflate produces the view
 * tree and passes it to bind. bind looks up the seven children in order and throws, naming the
 * first one missing, so code using the binding reads these views from final fields with no further
 * lookup.
 */
package com.torleren.component_liveproxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_liveproxy.R;
import com.torleren.widget.DisPagerView;

public final class ActivityLiveSpeechBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivTiktokBadge;

  @NonNull
  public final RadioButton rbDetail;

  @NonNull
  public final RadioButton rbTiktok;

  /**
   * bind only checks that this group exists. It does not check that rbDetail and rbTiktok are its
   * children.
   */
  @NonNull
  public final RadioGroup rgIndicator;

  /**
   * Typed as DisPagerView, so the assignment in bind throws ClassCastException if the view with id
   * vp_content is of another type.
   */
  @NonNull
  public final DisPagerView vpContent;

  public ActivityLiveSpeechBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivBack,
      @NonNull ImageView ivShare, @NonNull ImageView ivTiktokBadge,
      @NonNull RadioButton rbDetail, @NonNull RadioButton rbTiktok, @NonNull RadioGroup rgIndicator,
      @NonNull DisPagerView vpContent) {
    this.root = root;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.ivTiktokBadge = ivTiktokBadge;
    this.rbDetail = rbDetail;
    this.rbTiktok = rbTiktok;
    this.rgIndicator = rgIndicator;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityLiveSpeechBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveSpeechBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only. Adding the view afterwards keeps the returned root equal
    // to the ConstraintLayout that bind expects, and a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_live_speech, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveSpeechBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookup order is iv_back, iv_share, iv_tiktokBadge, rb_detail, rb_tiktok, rg_indicator,
    // vp_content. The first null breaks out with its id still held in id.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_tiktokBadge;
      ImageView ivTiktokBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivTiktokBadge == null) {
        break missingId;
      }

      id = R.id.rb_detail;
      RadioButton rbDetail = ViewBindings.findChildViewById(rootView, id);
      if (rbDetail == null) {
        break missingId;
      }

      id = R.id.rb_tiktok;
      RadioButton rbTiktok = ViewBindings.findChildViewById(rootView, id);
      if (rbTiktok == null) {
        break missingId;
      }

      id = R.id.rg_indicator;
      RadioGroup rgIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rgIndicator == null) {
        break missingId;
      }

      id = R.id.vp_content;
      DisPagerView vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // Reached only when all seven views are found. The root cast throws ClassCastException if
      // the top view is not a ConstraintLayout.
      return new ActivityLiveSpeechBinding((ConstraintLayout) rootView, ivBack, ivShare,
          ivTiktokBadge, rbDetail, rbTiktok, rgIndicator, vpContent);
    }
    // Example: a layout lacking rb_tiktok reports that name, and rg_indicator and vp_content are
    // left unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
