/*
 * Typed view holder for one banner item. It holds a clipped cover image, three text views and two
 * bindable variables, a LiveSubject and a click listener, whose setters a subclass implements. The
 * static inflate and bind methods go through the data binding runtime with
 * item_let_me_talk_banner_item and default to DataBindingUtil's default component.
 */
package com.torleren.component_letmetalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torleren.bean.liveTopic.LiveSubject;
import com.torleren.component_letmetalk.R;
import com.torleren.widget.OutlineClipImageView;

public abstract class ItemLetMeTalkBannerItemBinding extends ViewDataBinding {
  @NonNull
  public final OutlineClipImageView coverImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView metaText;

  /**
   * Backing fields for getLiveSubject and getClickListener; each stays null until its setter runs.
   */
  @Bindable
  public LiveSubject mLiveSubject;

  @Bindable
  public View.OnClickListener mClickListener;

  /**
   * The four views are assigned in parameter order, so a subclass must pass them in the same
   * order.
   */
  public ItemLetMeTalkBannerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OutlineClipImageView coverImage, TextView titleText,
      TextView subtitleText, TextView metaText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.metaText = metaText;
  }

  public abstract void setLiveSubject(@Nullable LiveSubject liveSubject);

  @Nullable
  public LiveSubject getLiveSubject() {
    return mLiveSubject;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ItemLetMeTalkBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLetMeTalkBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLetMeTalkBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a root and attachToRoot false, root only supplies layout parameters for the item and
    // does not receive it as a child.
    return ViewDataBinding.<ItemLetMeTalkBannerItemBinding>inflateInternal(inflater, R.layout.item_let_me_talk_banner_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemLetMeTalkBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the layout_ attributes on the item's root element are not
    // applied.
    return ViewDataBinding.<ItemLetMeTalkBannerItemBinding>inflateInternal(inflater, R.layout.item_let_me_talk_banner_item, null, false, component);
  }

  public static ItemLetMeTalkBannerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLetMeTalkBannerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime's general binding result is cast to this type; a view from another layout fails
    // the tag check in DataBinderMapperImpl.
    return (ItemLetMeTalkBannerItemBinding)bind(component, view, R.layout.item_let_me_talk_banner_item);
  }
}
