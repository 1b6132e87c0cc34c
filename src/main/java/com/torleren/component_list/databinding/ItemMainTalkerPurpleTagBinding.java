/*
 * Binds the item_main_talker_purple_tag layout: a ConstraintLayout root with an outline-clipped
 * cover, brief, name and remind texts, and a CommonShapeView background. inflate produces the
 * root, and bind resolves the five children in a fixed order, throwing on the first that is
 * absent. The resulting binding exposes the children as final public fields and the root through
 * getRoot.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.CommonShapeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_list.R;
import com.torleren.widget.OutlineClipImageView;

/**
 * 主界面；达人；紫标
 */
public final class ItemMainTalkerPurpleTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final OutlineClipImageView cover;

  @NonNull
  public final TextView brief;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView remind;

  /**
   * Resolved from v_bg. The local variable is typed CommonShapeView, so a view of another type
   * under that id fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final CommonShapeView background;

  private ItemMainTalkerPurpleTagBinding(@NonNull ConstraintLayout root,
      @NonNull OutlineClipImageView cover, @NonNull TextView brief, @NonNull TextView name,
      @NonNull TextView remind, @NonNull CommonShapeView background) {
    this.root = root;
    this.cover = cover;
    this.brief = brief;
    this.name = name;
    this.remind = remind;
    this.background = background;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMainTalkerPurpleTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainTalkerPurpleTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_talker_purple_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainTalkerPurpleTagBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup so that whichever lookup returns null leaves its own id
    // for the message. For example, a layout missing only tv_remind passes the first three checks
    // and then fails naming tv_remind.
    missingId: {
      id = R.id.iv_cover;
      OutlineClipImageView cover = rootView.findViewById(id);
      if (cover == null) break missingId;

      id = R.id.tv_brief;
      TextView brief = rootView.findViewById(id);
      if (brief == null) break missingId;

      id = R.id.tv_name;
      TextView name = rootView.findViewById(id);
      if (name == null) break missingId;

      id = R.id.tv_remind;
      TextView remind = rootView.findViewById(id);
      if (remind == null) break missingId;

      id = R.id.v_bg;
      CommonShapeView background = rootView.findViewById(id);
      if (background == null) break missingId;

      return new ItemMainTalkerPurpleTagBinding((ConstraintLayout) rootView, cover, brief, name,
          remind, background);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }
}
