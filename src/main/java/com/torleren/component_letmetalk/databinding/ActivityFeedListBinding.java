/*
 * Typed view holder for the feed list screen. It exposes the header, toolbar, cover, text, pager
 * and floating button views as final fields, plus one bindable LiveSubject variable. A subclass
 * supplies setLiveSubject and the code that writes the views. The static inflate and bind methods
 * resolve activity_feed_list through the data binding runtime and cast the result to this type,
 * and the overloads that take no component fall back to DataBindingUtil's default component.
 */
package com.torleren.component_letmetalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.FixCollapsingToolbarLayout;
import com.torleren.bean.liveTopic.LiveSubject;
import com.torleren.component_letmetalk.R;
import com.torleren.widget.DisPagerView;

public abstract class ActivityFeedListBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final FixCollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FloatingActionButton fabLive;

  @NonNull
  public final FloatingActionMenu fabMenu;

  @NonNull
  public final FloatingActionButton fabUpload;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView pvCountText;

  @NonNull
  public final DisPagerView viewPager;

  /**
   * Holds the last value passed to setLiveSubject and is returned as is by getLiveSubject, so it
   * is null before any call to the setter.
   */
  @Bindable
  public LiveSubject mLiveSubject;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The views are stored
   * in parameter order, so a subclass must pass them in exactly this sequence.
   */
  public ActivityFeedListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ConstraintLayout clHeader, FixCollapsingToolbarLayout collapsingToolbar,
      FloatingActionButton fabLive, FloatingActionMenu fabMenu, FloatingActionButton fabUpload,
      ImageView coverImage, Toolbar toolbar, TextView summaryText, TextView titleText,
      TextView pvCountText, DisPagerView viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.clHeader = clHeader;
    this.collapsingToolbar = collapsingToolbar;
    this.fabLive = fabLive;
    this.fabMenu = fabMenu;
    this.fabUpload = fabUpload;
    this.coverImage = coverImage;
    this.toolbar = toolbar;
    this.summaryText = summaryText;
    this.titleText = titleText;
    this.pvCountText = pvCountText;
    this.viewPager = viewPager;
  }

  /**
   * In the shown implementation this stores the value, marks it dirty and schedules a rebind; the
   * views are not written during the call itself.
   */
  public abstract void setLiveSubject(@Nullable LiveSubject liveSubject);

  @Nullable
  public LiveSubject getLiveSubject() {
    return mLiveSubject;
  }

  @NonNull
  public static ActivityFeedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFeedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_feed_list and builds its binding in one step. attachToRoot is passed
    // through, so with true the inflated tree is added to root.
    return ViewDataBinding.<ActivityFeedListBinding>inflateInternal(inflater, R.layout.activity_feed_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityFeedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedListBinding>inflateInternal(inflater, R.layout.activity_feed_list, null, false, component);
  }

  /**
   * Binds a view that is already inflated. A view whose tag does not match activity_feed_list
   * makes getDataBinder in DataBinderMapperImpl throw.
   */
  public static ActivityFeedListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFeedListBinding)bind(component, view, R.layout.activity_feed_list);
  }
}
