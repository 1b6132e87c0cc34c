/*
 * Binds the speed-choice layout. It either inflates R.layout.fragment_video_speed_choose or wraps
 * a view that is already inflated. It then finds the content container and the six speed text
 * views by id and passes them to the constructor, which stores them as final fields. Both inflate
 * overloads end in bind, so a layout that lacks any of these ids fails with a NullPointerException
 * naming that id before any binding exists.
 */
package com.torleren.component_media.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_media.R;

/**
 * 视频倍速
 */
public final class FragmentVideoSpeedChooseBinding implements ViewBinding {
  /**
   * bind casts the view it receives to RelativeLayout, so a root of any other type throws
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Each of the six TextView fields is required. bind looks them up in the order they are
   * declared, and that order decides which id a failure reports.
   */
  @NonNull
  public final TextView tvSpeed05;

  @NonNull
  public final TextView tvSpeed075;

  @NonNull
  public final TextView tvSpeed1;

  @NonNull
  public final TextView tvSpeed125;

  @NonNull
  public final TextView tvSpeed15;

  @NonNull
  public final TextView tvSpeed2;

  public FragmentVideoSpeedChooseBinding(@NonNull RelativeLayout root,
      @NonNull LinearLayout contentLayout, @NonNull TextView tvSpeed05,
      @NonNull TextView tvSpeed075, @NonNull TextView tvSpeed1, @NonNull TextView tvSpeed125,
      @NonNull TextView tvSpeed15, @NonNull TextView tvSpeed2) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.tvSpeed05 = tvSpeed05;
    this.tvSpeed075 = tvSpeed075;
    this.tvSpeed1 = tvSpeed1;
    this.tvSpeed125 = tvSpeed125;
    this.tvSpeed15 = tvSpeed15;
    this.tvSpeed2 = tvSpeed2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentVideoSpeedChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoSpeedChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params without adding the view,
    // so the add below happens only when asked. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_video_speed_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoSpeedChooseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.ll_content;
      // id is set before each lookup, so on a break it still holds the id that was not found. For
      // example, if tv_speed_1 is missing, the first three lookups succeed, the fourth breaks, and
      // the message names tv_speed_1.
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tv_speed_0_5;
      TextView tvSpeed05 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed05 == null) {
        break missingId;
      }

      id = R.id.tv_speed_0_75;
      TextView tvSpeed075 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed075 == null) {
        break missingId;
      }

      id = R.id.tv_speed_1;
      TextView tvSpeed1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed1 == null) {
        break missingId;
      }

      id = R.id.tv_speed_1_25;
      TextView tvSpeed125 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed125 == null) {
        break missingId;
      }

      id = R.id.tv_speed_1_5;
      TextView tvSpeed15 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed15 == null) {
        break missingId;
      }

      id = R.id.tv_speed_2;
      TextView tvSpeed2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed2 == null) {
        break missingId;
      }

      return new FragmentVideoSpeedChooseBinding((RelativeLayout) rootView, contentLayout,
          tvSpeed05, tvSpeed075, tvSpeed1, tvSpeed125, tvSpeed15, tvSpeed2);
    }
    // Reached only by a break. getResourceName turns the int id into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
