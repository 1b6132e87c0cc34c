/*
 * Wraps the include_v8_live_detail_head layout: a ConstraintLayout root holding a cover image, two
 * containers, four ScoreView fields for days, hours, minutes and seconds, six text views and one
 * nested binding from the component_live package. inflate builds the tree and passes the root to
 * bind, which looks up all fourteen children by id in a fixed order. The tv_radio child is bound
 * through IncludeLiveDetailRadioBinding.bind midway, so its checks run between tv_minutes and
 * tv_seconds. The instance is built only when every lookup succeeds; otherwise bind throws a
 * NullPointerException naming the first missing id.
 */
package com.torleren.component_liveproxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torleren.component_live.databinding.IncludeLiveDetailRadioBinding;
import com.torleren.component_liveproxy.R;
import com.torleren.view.scoreview.ScoreView;

public final class IncludeV8LiveDetailHeadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final ConstraintLayout lvCards;

  @NonNull
  public final LinearLayout lvHeads;

  @NonNull
  public final ScoreView tvDays;

  @NonNull
  public final ScoreView tvHours;

  @NonNull
  public final TextView tvLiveTag;

  @NonNull
  public final ScoreView tvMinutes;

  /**
   * Holds a binding for the tv_radio include rather than a view; its children are reached through
   * that binding's fields.
   */
  @NonNull
  public final IncludeLiveDetailRadioBinding tvRadio;

  @NonNull
  public final ScoreView tvSeconds;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvV8Contain;

  @NonNull
  public final TextView tvV8Rtips;

  @NonNull
  public final TextView tvV8Submit;

  /**
   * Stores the fourteen references as given and checks none of them; only bind verifies they
   * exist.
   */
  public IncludeV8LiveDetailHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivCover, @NonNull ConstraintLayout lvCards,
      @NonNull LinearLayout lvHeads, @NonNull ScoreView tvDays, @NonNull ScoreView tvHours,
      @NonNull TextView tvLiveTag, @NonNull ScoreView tvMinutes,
      @NonNull IncludeLiveDetailRadioBinding tvRadio, @NonNull ScoreView tvSeconds,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvV8Contain,
      @NonNull TextView tvV8Rtips, @NonNull TextView tvV8Submit) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.lvCards = lvCards;
    this.lvHeads = lvHeads;
    this.tvDays = tvDays;
    this.tvHours = tvHours;
    this.tvLiveTag = tvLiveTag;
    this.tvMinutes = tvMinutes;
    this.tvRadio = tvRadio;
    this.tvSeconds = tvSeconds;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvV8Contain = tvV8Contain;
    this.tvV8Rtips = tvV8Rtips;
    this.tvV8Submit = tvV8Submit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeV8LiveDetailHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeV8LiveDetailHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root comes back rather than the parent. The parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.include_v8_live_detail_head, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeV8LiveDetailHeadBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Checks follow this order, so with both tv_days and tv_v8Submit absent the message names
      // tv_days.
      id = R.id.iv_cover;
      RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.lv_cards;
      ConstraintLayout lvCards = ViewBindings.findChildViewById(rootView, id);
      if (lvCards == null) {
        break missingId;
      }

      id = R.id.lv_heads;
      LinearLayout lvHeads = ViewBindings.findChildViewById(rootView, id);
      if (lvHeads == null) {
        break missingId;
      }

      id = R.id.tv_days;
      ScoreView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tv_hours;
      ScoreView tvHours = ViewBindings.findChildViewById(rootView, id);
      if (tvHours == null) {
        break missingId;
      }

      id = R.id.tv_liveTag;
      TextView tvLiveTag = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTag == null) {
        break missingId;
      }

      id = R.id.tv_minutes;
      ScoreView tvMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutes == null) {
        break missingId;
      }

      id = R.id.tv_radio;
      // Kept as a plain View and handed to the nested bind below, which resolves its children.
      View tvRadio = ViewBindings.findChildViewById(rootView, id);
      if (tvRadio == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates from here, before tv_seconds and the later
      // ids are checked.
      IncludeLiveDetailRadioBinding binding_tvRadio = IncludeLiveDetailRadioBinding.bind(tvRadio);

      id = R.id.tv_seconds;
      ScoreView tvSeconds = ViewBindings.findChildViewById(rootView, id);
      if (tvSeconds == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_v8Contain;
      TextView tvV8Contain = ViewBindings.findChildViewById(rootView, id);
      if (tvV8Contain == null) {
        break missingId;
      }

      id = R.id.tv_v8Rtips;
      TextView tvV8Rtips = ViewBindings.findChildViewById(rootView, id);
      if (tvV8Rtips == null) {
        break missingId;
      }

      id = R.id.tv_v8Submit;
      TextView tvV8Submit = ViewBindings.findChildViewById(rootView, id);
      if (tvV8Submit == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the tree's root is not a ConstraintLayout.
      return new IncludeV8LiveDetailHeadBinding((ConstraintLayout) rootView, ivCover, lvCards,
          lvHeads, tvDays, tvHours, tvLiveTag, tvMinutes, binding_tvRadio, tvSeconds, tvTime,
          tvTitle, tvV8Contain, tvV8Rtips, tvV8Submit);
    }
    // id is the last one tried. For example, a missing tv_v8Rtips gives a name of the form
    // package:id/tv_v8Rtips, and the fields after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
