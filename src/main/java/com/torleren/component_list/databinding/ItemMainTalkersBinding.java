/*
 * Binds the item_main_talkers layout, a ConstraintLayout containing three included talker views
 * found by include_talker0, include_talker1 and include_talker2. bind finds each included root and
 * immediately wraps it with ItemMainTalkerBinding.bind, so the three nested bindings are built in
 * order: first, second, third. The outer binding exposes them as final fields alongside its own
 * root.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_list.R;

public final class ItemMainTalkersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ItemMainTalkerBinding firstTalker;

  @NonNull
  public final ItemMainTalkerBinding secondTalker;

  @NonNull
  public final ItemMainTalkerBinding thirdTalker;

  private ItemMainTalkersBinding(@NonNull ConstraintLayout root,
      @NonNull ItemMainTalkerBinding firstTalker, @NonNull ItemMainTalkerBinding secondTalker,
      @NonNull ItemMainTalkerBinding thirdTalker) {
    this.root = root;
    this.firstTalker = firstTalker;
    this.secondTalker = secondTalker;
    this.thirdTalker = thirdTalker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMainTalkersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainTalkersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_talkers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainTalkersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_talker0;
      // The include is looked up as a plain View and handed to ItemMainTalkerBinding.bind.
      // Anything that call throws propagates unchanged, so id and the message below cover only the
      // three include ids.
      View firstTalker = rootView.findViewById(id);
      if (firstTalker == null) break missingId;
      // The first nested binding is built before the second include is checked, so work on earlier
      // talkers is already done even when a later include is missing.
      ItemMainTalkerBinding binding_firstTalker = ItemMainTalkerBinding.bind(firstTalker);

      id = R.id.include_talker1;
      View secondTalker = rootView.findViewById(id);
      if (secondTalker == null) break missingId;
      ItemMainTalkerBinding binding_secondTalker = ItemMainTalkerBinding.bind(secondTalker);

      id = R.id.include_talker2;
      View thirdTalker = rootView.findViewById(id);
      if (thirdTalker == null) break missingId;
      ItemMainTalkerBinding binding_thirdTalker = ItemMainTalkerBinding.bind(thirdTalker);

      return new ItemMainTalkersBinding((ConstraintLayout) rootView, binding_firstTalker,
          binding_secondTalker, binding_thirdTalker);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }
}
