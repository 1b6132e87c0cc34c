/*
 * Gives typed access to the three required children of the activity_buy_ticket_new layout, a
 * RecyclerView, a Toolbar and a TextView, under a ConstraintLayout root. inflate builds the tree
 * and passes it to bind. bind checks rv_content, toolbar and tv_select in that order and throws on
 * the first one absent, so a binding that bind returns never has a null field.
 */
package com.torleren.component_liveproxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_liveproxy.R;

public final class ActivityBuyTicketNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSelect;

  public ActivityBuyTicketNewBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView rvContent, @NonNull Toolbar toolbar, @NonNull TextView tvSelect) {
    this.root = root;
    this.rvContent = rvContent;
    this.toolbar = toolbar;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityBuyTicketNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyTicketNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately after inflation so that bind always receives the layout root
    // itself, not the parent. Calling with attachToParent true and a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_buy_ticket_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyTicketNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new ActivityBuyTicketNewBinding((ConstraintLayout) rootView, rvContent, toolbar,
          tvSelect);
    }
    // Example: if toolbar is missing, id still holds R.id.toolbar, so the message ends with that
    // resource's full name and tv_select is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
