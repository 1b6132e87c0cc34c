/*
 * Binds the questionnaire item layout, a LinearLayout with an editable text field and a title, to
 * typed fields. The inflate path passes the root to bind. Bind finds the editor and then the
 * title, and returns a binding only when both exist. Otherwise it throws a NullPointerException
 * naming the first missing id's resource.
 */
package com.torleren.component_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_live.R;

public final class ItemLiveQuestionnaireBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText editor;

  @NonNull
  public final TextView title;

  public ItemLiveQuestionnaireBinding(@NonNull LinearLayout rootView, @NonNull EditText editor,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.editor = editor;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's parent-dependent layout attributes are not applied and the caller
    // must attach the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so a given parent only provides layout params;
    // attachToParent true requires that parent to be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_live_questionnaire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveQuestionnaireBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The editor is checked before the title, so when both are absent the editor's id appears in
      // the message.
      id = R.id.ed_editor;
      // A view with this id that is not an EditText fails with ClassCastException at this
      // assignment, not with the missing-view exception.
      EditText editor = ViewBindings.findChildViewById(rootView, id);
      if (editor == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemLiveQuestionnaireBinding((LinearLayout) rootView, editor, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
