/*
 * Binds the playback speed dialog: a LinearLayout root with a cancel text and six speed texts.
 * inflate creates the layout and passes its root to bind. bind resolves the cancel text and then
 * the speed texts from tv_speed_0_5 to tv_speed_2, one by one, and builds the binding only when
 * all seven are found. The first absent id ends the lookups and is named in a
 * NullPointerException; the texts after it are not checked.
 */
package com.torleren.component_media.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_media.R;

public final class DialogVideoSpeedChooseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView speed05Text;

  @NonNull
  public final TextView speed075Text;

  @NonNull
  public final TextView speed1Text;

  @NonNull
  public final TextView speed125Text;

  @NonNull
  public final TextView speed15Text;

  @NonNull
  public final TextView speed2Text;

  /**
   * Stores the given views without any checks; bind is the path that verifies each one exists in
   * the layout.
   */
  public DialogVideoSpeedChooseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelText, @NonNull TextView speed05Text, @NonNull TextView speed075Text,
      @NonNull TextView speed1Text, @NonNull TextView speed125Text, @NonNull TextView speed15Text,
      @NonNull TextView speed2Text) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.speed05Text = speed05Text;
    this.speed075Text = speed075Text;
    this.speed1Text = speed1Text;
    this.speed125Text = speed125Text;
    this.speed15Text = speed15Text;
    this.speed2Text = speed2Text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoSpeedChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoSpeedChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. The root is attached afterwards only when
    // attachToParent is true, and then the parent must not be null.
    View root = inflater.inflate(R.layout.dialog_video_speed_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoSpeedChooseBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id still holds the id just looked up. For example, if tv_speed_1 is absent,
    // the three lookups before it succeeded and the message names tv_speed_1.
    missingId: {
      id = R.id.tv_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_speed_0_5;
      TextView speed05Text = ViewBindings.findChildViewById(rootView, id);
      if (speed05Text == null) {
        break missingId;
      }

      id = R.id.tv_speed_0_75;
      TextView speed075Text = ViewBindings.findChildViewById(rootView, id);
      if (speed075Text == null) {
        break missingId;
      }

      id = R.id.tv_speed_1;
      TextView speed1Text = ViewBindings.findChildViewById(rootView, id);
      if (speed1Text == null) {
        break missingId;
      }

      id = R.id.tv_speed_1_25;
      TextView speed125Text = ViewBindings.findChildViewById(rootView, id);
      if (speed125Text == null) {
        break missingId;
      }

      id = R.id.tv_speed_1_5;
      TextView speed15Text = ViewBindings.findChildViewById(rootView, id);
      if (speed15Text == null) {
        break missingId;
      }

      id = R.id.tv_speed_2;
      TextView speed2Text = ViewBindings.findChildViewById(rootView, id);
      if (speed2Text == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; another root type throws ClassCastException after all
      // seven lookups.
      return new DialogVideoSpeedChooseBinding((LinearLayout) rootView, cancelText, speed05Text,
          speed075Text, speed1Text, speed125Text, speed15Text, speed2Text);
    }
    // The message carries the resource name of the missing view, not its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
