/*
 * Binds the fragment_accessory_live_controller_landscape layout. This is a ConstraintLayout with
 * play and refresh icons, a seek bar, current-time, duration and speed texts, and an included
 * sub-layout bound by its own binding class. inflate builds the tree and delegates to bind, which
 * resolves the include first and then six direct children in order, throwing with the first
 * missing id. The include is held as a nested binding rather than a view, so its children are
 * reached through that object.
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

import com.torleren.component_live.R;

public final class FragmentAccessoryLiveControllerLandscapeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Nested binding for the included layout; its views come from
   * IncludeLivePlayerAddDanmakuBinding.bind, not from this class's lookups.
   */
  @NonNull
  public final IncludeLivePlayerAddDanmakuBinding addDanmakuInclude;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final ImageView refreshIcon;

  @NonNull
  public final AppCompatSeekBar positionSeekBar;

  @NonNull
  public final TextView currentTimeText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView speedText;

  /**
   * No checks; bind ensures each argument is non-null and taken from this layout.
   */
  public FragmentAccessoryLiveControllerLandscapeBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeLivePlayerAddDanmakuBinding addDanmakuInclude,
      @NonNull ImageView playIcon,
      @NonNull ImageView refreshIcon, @NonNull AppCompatSeekBar positionSeekBar,
      @NonNull TextView currentTimeText, @NonNull TextView durationText,
      @NonNull TextView speedText) {
    this.rootView = rootView;
    this.addDanmakuInclude = addDanmakuInclude;
    this.playIcon = playIcon;
    this.refreshIcon = refreshIcon;
    this.positionSeekBar = positionSeekBar;
    this.currentTimeText = currentTimeText;
    this.durationText = durationText;
    this.speedText = speedText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccessoryLiveControllerLandscapeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccessoryLiveControllerLandscapeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root for bind; with attachToParent
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_accessory_live_controller_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccessoryLiveControllerLandscapeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.include_addDanmaku;
      // The include is found by the id set on the include tag, which Android applies to the
      // included layout's root, so this lookup returns that root view.
      View addDanmaku = ViewBindings.findChildViewById(rootView, id);
      if (addDanmaku == null) {
        break missingId;
      }
      // Bound before the remaining ids are checked, so whatever
      // IncludeLivePlayerAddDanmakuBinding.bind does with the subtree happens first, and that
      // subtree's children are not checked by this method.
      IncludeLivePlayerAddDanmakuBinding addDanmakuInclude = IncludeLivePlayerAddDanmakuBinding.bind(addDanmaku);

      // From here id again tracks each lookup, so a missing iv_play reports iv_play even though
      // the include succeeded.
      id = R.id.iv_play;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView refreshIcon = ViewBindings.findChildViewById(rootView, id);
      if (refreshIcon == null) {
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

      id = R.id.tv_speed;
      TextView speedText = ViewBindings.findChildViewById(rootView, id);
      if (speedText == null) {
        break missingId;
      }

      // The root cast runs last, after the include and every direct child were bound.
      return new FragmentAccessoryLiveControllerLandscapeBinding((ConstraintLayout) rootView,
          addDanmakuInclude, playIcon, refreshIcon, positionSeekBar,
          currentTimeText, durationText, speedText);
    }
    // Resolves whichever id was set last before the break into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
