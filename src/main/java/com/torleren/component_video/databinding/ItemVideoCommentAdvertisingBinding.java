/*
 * Wraps the comment-advertising row layout so callers reach its views through typed fields instead
 * of repeated id lookups. inflate builds the view tree and hands its root to bind, which finds the
 * four required children by id and only then calls the constructor. A binding therefore exists
 * only when every child was found; otherwise bind throws and names the first missing id.
 */
package com.torleren.component_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blue.view.CommonShapeTextView;
import com.torleren.component_video.R;
import com.torleren.widget.OutlineClipImageView;

/**
 * All fields are final and set once by the constructor, so one binding stays tied to the single
 * row it was built from.
 */
public final class ItemVideoCommentAdvertisingBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final OutlineClipImageView headerImg;

  @NonNull
  public final CommonShapeTextView adGo;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  public ItemVideoCommentAdvertisingBinding(@NonNull RelativeLayout rootView,
      @NonNull OutlineClipImageView headerImg, @NonNull CommonShapeTextView adGo,
      @NonNull TextView content, @NonNull TextView title) {
    this.rootView = rootView;
    this.headerImg = headerImg;
    this.adGo = adGo;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The RelativeLayout return type narrows the ViewBinding signature, so callers get the root's
    // real type without a cast.
    return rootView;
  }

  @NonNull
  public static ItemVideoCommentAdvertisingBinding inflate(@NonNull LayoutInflater inflater) {
    return ItemVideoCommentAdvertisingBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoCommentAdvertisingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets parent supply layout params while inflate
    // still returns the row root; attaching is then done by hand, and attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_video_comment_advertising, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemVideoCommentAdvertisingBinding.bind(root);
  }

  @NonNull
  public static ItemVideoCommentAdvertisingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.iv_headerImg;
      OutlineClipImageView headerImg = ViewBindings.findChildViewById(rootView, id);
      if (headerImg == null) {
        break missingId;
      }

      id = R.id.tv_adGo;
      CommonShapeTextView adGo = ViewBindings.findChildViewById(rootView, id);
      if (adGo == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout; any other root type fails here
      // with ClassCastException.
      return new ItemVideoCommentAdvertisingBinding((RelativeLayout) rootView, headerImg, adGo,
          content, title);
    }
    // id still holds the last id assigned, which is the one that failed, so the message names the
    // first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
