/*
 * Binds the four text views of the live detail content layout to typed fields, so callers reach
 * them without repeated id lookups. Either inflate overload inflates the layout and hands its root
 * to bind. Bind looks up each required child by id and builds the binding only when all four are
 * found; otherwise it throws a NullPointerException naming the missing id's resource. The root
 * must be a ConstraintLayout, since bind casts it.
 */
package com.torleren.component_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_live.R;

public final class IncludeLiveDetailContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView heat;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  public IncludeLiveDetailContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView address, @NonNull TextView heat, @NonNull TextView time,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.address = address;
    this.heat = heat;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLiveDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root's parent-dependent layout attributes are not
    // applied and the caller must add the view to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLiveDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so a given parent only supplies layout params;
    // attaching is done by hand below, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.include_live_detail_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLiveDetailContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order address, heat, time, title, so if only time and title are missing
    // the exception names the time id.
    missingId: {
      id = R.id.tv_address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.tv_heat;
      TextView heat = ViewBindings.findChildViewById(rootView, id);
      if (heat == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new IncludeLiveDetailContentBinding((ConstraintLayout) rootView, address, heat, time,
          title);
    }
    // Turns the numeric id into its package:type/entry resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
