/*
 * Abstract data-binding holder for the add-comment include layout, exposing its single TextView.
 * Every static inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with
 * the include_user_live_list_add_comment layout id. When no component is given, DataBindingUtil's
 * default component is used. The result is cast to this type.
 */
package com.torleren.component_ugcplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torleren.component_ugcplay.R;

public abstract class IncludeUserLiveListAddCommentBinding extends ViewDataBinding {
  @NonNull
  public final TextView addComment;

  public IncludeUserLiveListAddCommentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addComment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addComment = addComment;
  }

  @NonNull
  public static IncludeUserLiveListAddCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeUserLiveListAddCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeUserLiveListAddCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated view is also added to root.
    return ViewDataBinding.<IncludeUserLiveListAddCommentBinding>inflateInternal(inflater, R.layout.include_user_live_list_add_comment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static IncludeUserLiveListAddCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and never attaches, so the caller must add the root view itself.
    return ViewDataBinding.<IncludeUserLiveListAddCommentBinding>inflateInternal(inflater, R.layout.include_user_live_list_add_comment, null, false, component);
  }

  public static IncludeUserLiveListAddCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeUserLiveListAddCommentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the framework returning this layout's binding for the given view.
    return (IncludeUserLiveListAddCommentBinding)bind(component, view, R.layout.include_user_live_list_add_comment);
  }
}
