/*
 * Wraps the image advertisement layout, exposing its constraint root together with a clipped cover
 * image, a close label, a more label and a spacer view. inflate builds the view tree and passes it
 * to bind, which resolves the four children by ID and constructs the holder, or throws if one is
 * absent. Because bind accepts any view, it can also wrap a tree that was inflated elsewhere,
 * provided the IDs are present and the root is a ConstraintLayout.
 */
package com.torleren.component_media.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blue.view.CommonShapeTextView;
import com.torleren.component_media.R;
import com.torleren.widget.OutlineClipImageView;

/**
 * 广告视图(图片)
 */
public final class FragmentAdImageAccessoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final OutlineClipImageView coverImage;

  @NonNull
  public final CommonShapeTextView closeText;

  @NonNull
  public final TextView moreText;

  /**
   * Typed as plain View, so bind accepts whatever widget carries v_interval in the layout.
   */
  @NonNull
  public final View intervalView;

  public FragmentAdImageAccessoryBinding(@NonNull ConstraintLayout root,
      @NonNull OutlineClipImageView coverImage, @NonNull CommonShapeTextView closeText,
      @NonNull TextView moreText, @NonNull View intervalView) {
    this.root = root;
    this.coverImage = coverImage;
    this.closeText = closeText;
    this.moreText = moreText;
    this.intervalView = intervalView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentAdImageAccessoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdImageAccessoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent only supplies layout params. With true, parent must not
    // be null, since addView is called on it below.
    View root = inflater.inflate(R.layout.fragment_ad_image_accessory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdImageAccessoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // A break exits this block with id set to the failed lookup, skipping construction and landing
    // on the exception path.
    missingId: {
      id = R.id.iv_cover;
      OutlineClipImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.tv_close;
      CommonShapeTextView closeText = ViewBindings.findChildViewById(rootView, id);
      if (closeText == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.v_interval;
      View intervalView = ViewBindings.findChildViewById(rootView, id);
      if (intervalView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root cast fails with ClassCastException
      // if rootView is not a ConstraintLayout.
      return new FragmentAdImageAccessoryBinding((ConstraintLayout) rootView, coverImage,
          closeText, moreText, intervalView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
