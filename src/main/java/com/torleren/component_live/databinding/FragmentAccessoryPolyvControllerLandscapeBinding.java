/*
 * Binds an inflated layout's root ConstraintLayout, a nested binding for an included sub-layout,
 * and seven required child views. inflate delegates to bind, which first locates the include by
 * its ID and builds the nested binding from that view. It then searches for the remaining IDs in
 * order. The constructor runs only after all lookups succeed, and the first absent ID ends the
 * scan with a NullPointerException that names it.
 */
package com.torleren.component_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blue.view.CommonShapeTextView;
import com.torleren.component_live.R;

public final class FragmentAccessoryPolyvControllerLandscapeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Built by calling IncludeLivePlayerAddDanmakuBinding.bind on the view found under
   * R.id.include_addDanmaku, rather than holding a plain view.
   */
  @NonNull
  public final IncludeLivePlayerAddDanmakuBinding addDanmakuBinding;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final ImageView refreshButton;

  @NonNull
  public final AppCompatSeekBar positionSeekBar;

  @NonNull
  public final TextView currentTimeText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final CommonShapeTextView languageSwitchText;

  @NonNull
  public final TextView speedText;

  /**
   * Assigns references only; bind is the path that checks each one was found.
   */
  public FragmentAccessoryPolyvControllerLandscapeBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeLivePlayerAddDanmakuBinding addDanmakuBinding,
      @NonNull ImageView playButton, @NonNull ImageView refreshButton,
      @NonNull AppCompatSeekBar positionSeekBar, @NonNull TextView currentTimeText,
      @NonNull TextView durationText, @NonNull CommonShapeTextView languageSwitchText,
      @NonNull TextView speedText) {
    this.rootView = rootView;
    this.addDanmakuBinding = addDanmakuBinding;
    this.playButton = playButton;
    this.refreshButton = refreshButton;
    this.positionSeekBar = positionSeekBar;
    this.currentTimeText = currentTimeText;
    this.durationText = durationText;
    this.languageSwitchText = languageSwitchText;
    this.speedText = speedText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccessoryPolyvControllerLandscapeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attaching, so getRoot() must be added to a hierarchy by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccessoryPolyvControllerLandscapeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only and addView below attaches, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_accessory_polyv_controller_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true, a failure in bind leaves the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAccessoryPolyvControllerLandscapeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // A break carries the failed id to the throw below; if the include and iv_play are found but
    // iv_refresh is not, the message names R.id.iv_refresh and the later IDs are not searched.
    missingId: {
      id = R.id.include_addDanmaku;
      // The include is fetched as a plain View; only its presence is checked here before it is
      // handed to the nested binding's bind.
      View addDanmaku = ViewBindings.findChildViewById(rootView, id);
      if (addDanmaku == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so whatever it does with the include's
      // contents happens even if a later ID turns out to be missing.
      IncludeLivePlayerAddDanmakuBinding addDanmakuBinding = IncludeLivePlayerAddDanmakuBinding.bind(addDanmaku);

      id = R.id.iv_play;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.sk_position;
      AppCompatSeekBar positionSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (positionSeekBar == null) {
        break missingId;
      }

      id = R.id.tv_currentTime;
      TextView currentTimeText = ViewBindings.findChildViewById(rootView, id);
      if (currentTimeText == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.tv_languageSwitch;
      CommonShapeTextView languageSwitchText = ViewBindings.findChildViewById(rootView, id);
      if (languageSwitchText == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView speedText = ViewBindings.findChildViewById(rootView, id);
      if (speedText == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout for the cast.
      return new FragmentAccessoryPolyvControllerLandscapeBinding((ConstraintLayout) rootView,
          addDanmakuBinding, playButton, refreshButton, positionSeekBar, currentTimeText,
          durationText, languageSwitchText, speedText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
