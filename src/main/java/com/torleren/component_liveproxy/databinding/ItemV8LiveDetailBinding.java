/*
 * Binds the item_v8_live_detail layout. That layout has a ConstraintLayout root and thirteen
 * children: two LinearLayouts, an inner ConstraintLayout, four ScoreViews, five TextViews and a
 * plain View. bind looks the children up in a fixed order inside one labelled block. It stores
 * them in final fields only after every lookup succeeds. The first id not found ends the block and
 * is reported in the exception, and the inflate overloads feed bind.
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

import com.torleren.component_liveproxy.R;
import com.torleren.view.scoreview.ScoreView;

public final class ItemV8LiveDetailBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a LinearLayout, unlike the image types used by other iv_ ids in this module.
   */
  @NonNull
  public final LinearLayout ivContent;

  /**
   * A ConstraintLayout nested under the root and separate from rootView.
   */
  @NonNull
  public final ConstraintLayout lvCards;

  @NonNull
  public final LinearLayout lvHeads;

  @NonNull
  public final ScoreView tvDays;

  @NonNull
  public final ScoreView tvHours;

  @NonNull
  public final ScoreView tvMinutes;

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

  @NonNull
  public final View vDiv;

  private ItemV8LiveDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout ivContent, @NonNull ConstraintLayout lvCards,
      @NonNull LinearLayout lvHeads, @NonNull ScoreView tvDays, @NonNull ScoreView tvHours,
      @NonNull ScoreView tvMinutes, @NonNull ScoreView tvSeconds, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvV8Contain, @NonNull TextView tvV8Rtips,
      @NonNull TextView tvV8Submit, @NonNull View vDiv) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.lvCards = lvCards;
    this.lvHeads = lvHeads;
    this.tvDays = tvDays;
    this.tvHours = tvHours;
    this.tvMinutes = tvMinutes;
    this.tvSeconds = tvSeconds;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvV8Contain = tvV8Contain;
    this.tvV8Rtips = tvV8Rtips;
    this.tvV8Submit = tvV8Submit;
    this.vDiv = vDiv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemV8LiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemV8LiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned rather than the parent because attach is false here. It is added by
    // hand only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_v8_live_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemV8LiveDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // id is overwritten before each lookup, so after a break it names the view that failed. For
    // example, if tv_hours and tv_seconds are both missing, the loop stops at tv_hours and only
    // tv_hours is reported.
    missingId: {
      id = R.id.iv_content;
      LinearLayout ivContent = rootView.findViewById(id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.lv_cards;
      ConstraintLayout lvCards = rootView.findViewById(id);
      if (lvCards == null) {
        break missingId;
      }

      id = R.id.lv_heads;
      LinearLayout lvHeads = rootView.findViewById(id);
      if (lvHeads == null) {
        break missingId;
      }

      id = R.id.tv_days;
      // The four ScoreView lookups for days, hours, minutes and seconds each infer ScoreView. A
      // view with one of these ids but another class throws ClassCastException instead of
      // breaking.
      ScoreView tvDays = rootView.findViewById(id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tv_hours;
      ScoreView tvHours = rootView.findViewById(id);
      if (tvHours == null) {
        break missingId;
      }

      id = R.id.tv_minutes;
      ScoreView tvMinutes = rootView.findViewById(id);
      if (tvMinutes == null) {
        break missingId;
      }

      id = R.id.tv_seconds;
      ScoreView tvSeconds = rootView.findViewById(id);
      if (tvSeconds == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_v8Contain;
      TextView tvV8Contain = rootView.findViewById(id);
      if (tvV8Contain == null) {
        break missingId;
      }

      id = R.id.tv_v8Rtips;
      TextView tvV8Rtips = rootView.findViewById(id);
      if (tvV8Rtips == null) {
        break missingId;
      }

      id = R.id.tv_v8Submit;
      TextView tvV8Submit = rootView.findViewById(id);
      if (tvV8Submit == null) {
        break missingId;
      }

      id = R.id.v_div;
      // Kept as a plain View, so any view class with this id is accepted.
      View vDiv = rootView.findViewById(id);
      if (vDiv == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the cast requires the passed root to be a
      // ConstraintLayout.
      return new ItemV8LiveDetailBinding((ConstraintLayout) rootView, ivContent, lvCards, lvHeads,
          tvDays, tvHours, tvMinutes, tvSeconds, tvTime, tvTitle, tvV8Contain, tvV8Rtips, tvV8Submit,
          vDiv);
    }
    // Turns the id left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
