/*
 * Gives typed access to the views of the activity_remove_account layout. Both inflate methods
 * create the tree from that layout and call bind. bind looks up twelve required views by id and
 * stops at the first missing one with a NullPointerException that names it. If all are found, it
 * casts the top view to ConstraintLayout and builds the binding, whose final fields are set once
 * in the constructor.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blue.view.CommonShapeTextView;
import com.torleren.component_list.R;

public final class ActivityRemoveAccountBinding implements ViewBinding {
  /**
   * The view passed to bind. A layout whose top element is not a ConstraintLayout fails the cast
   * in bind.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Typed LinearLayout although its id is cl_interests. The found view is cast to this type at the
   * assignment in bind, so a view of another class fails with a ClassCastException there.
   */
  @NonNull
  public final LinearLayout interests;

  /**
   * Bound from ll_interests. The other ll_ views drop that prefix in the same way.
   */
  @NonNull
  public final LinearLayout interestsLayout;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView back;

  /**
   * backIndex and determine are typed CommonShapeTextView, so their layout elements must be that
   * class rather than a plain TextView.
   */
  @NonNull
  public final CommonShapeTextView backIndex;

  @NonNull
  public final CommonShapeTextView determine;

  @NonNull
  public final TextView doneSummary;

  @NonNull
  public final TextView doneTitle;

  @NonNull
  public final TextView prompt;

  @NonNull
  public final TextView summary;

  /**
   * No lookups or checks happen here; the views are stored as passed.
   */
  public ActivityRemoveAccountBinding(@NonNull ConstraintLayout root,
      @NonNull LinearLayout interests, @NonNull LinearLayout interestsLayout,
      @NonNull LinearLayout resultLayout, @NonNull LinearLayout rightLayout,
      @NonNull Toolbar toolbar, @NonNull TextView back, @NonNull CommonShapeTextView backIndex,
      @NonNull CommonShapeTextView determine, @NonNull TextView doneSummary,
      @NonNull TextView doneTitle, @NonNull TextView prompt, @NonNull TextView summary) {
    this.root = root;
    this.interests = interests;
    this.interestsLayout = interestsLayout;
    this.resultLayout = resultLayout;
    this.rightLayout = rightLayout;
    this.toolbar = toolbar;
    this.back = back;
    this.backIndex = backIndex;
    this.determine = determine;
    this.doneSummary = doneSummary;
    this.doneTitle = doneTitle;
    this.prompt = prompt;
    this.summary = summary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityRemoveAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent and no attaching; the caller places the returned getRoot view
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemoveAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true calls addView on parent, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_remove_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemoveAccountBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A break from any check skips the return and lands on the throw below, with id still set to
    // the id being searched. The order of checks decides which id is reported when several are
    // missing: cl_interests first, tv_summary last.
    missingId: {
      id = R.id.cl_interests;
      LinearLayout interests = ViewBindings.findChildViewById(rootView, id);
      if (interests == null) {
        break missingId;
      }

      id = R.id.ll_interests;
      LinearLayout interestsLayout = ViewBindings.findChildViewById(rootView, id);
      if (interestsLayout == null) {
        break missingId;
      }

      id = R.id.ll_result;
      LinearLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.tv_backIndex;
      CommonShapeTextView backIndex = ViewBindings.findChildViewById(rootView, id);
      if (backIndex == null) {
        break missingId;
      }

      id = R.id.tv_determine;
      CommonShapeTextView determine = ViewBindings.findChildViewById(rootView, id);
      if (determine == null) {
        break missingId;
      }

      id = R.id.tv_doneSummary;
      TextView doneSummary = ViewBindings.findChildViewById(rootView, id);
      if (doneSummary == null) {
        break missingId;
      }

      id = R.id.tv_doneTitle;
      TextView doneTitle = ViewBindings.findChildViewById(rootView, id);
      if (doneTitle == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      TextView prompt = ViewBindings.findChildViewById(rootView, id);
      if (prompt == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      // Every lookup has passed by this point, so each argument is non-null as the constructor's
      // annotations require.
      return new ActivityRemoveAccountBinding((ConstraintLayout) rootView, interests,
          interestsLayout, resultLayout, rightLayout, toolbar, back, backIndex, determine,
          doneSummary, doneTitle, prompt, summary);
    }
    // Example: if only tv_prompt is missing, the break follows id = R.id.tv_prompt, and the
    // message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
