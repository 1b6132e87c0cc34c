/*
 * Binds item_init_questionnaire_subtitle, a single-TextView layout. inflate creates the view, bind
 * null-checks and casts it, and the TextView is exposed as root.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_list.R;

/**
 * <b>ItemInitQuestionnaireSubtitleBinding</b>
 */
@SuppressWarnings("unused")
public final class ItemInitQuestionnaireSubtitleBinding implements ViewBinding {
    @NonNull
    public final TextView root;

    public ItemInitQuestionnaireSubtitleBinding(
            @NonNull TextView root
    ) {
        this.root = root;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return root;
    }

    @NonNull
    public static ItemInitQuestionnaireSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInitQuestionnaireSubtitleBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing parent with attachToRoot false lets the inflater size the TextView from parent's
        // layout params while leaving attachment to the flag below.
        View root = inflater.inflate(R.layout.item_init_questionnaire_subtitle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInitQuestionnaireSubtitleBinding bind(@NonNull View rootView) {
        // This is the only validation bind does, because there are no children to look up. Without
        // it, a null argument would survive the cast and be stored in a @NonNull field.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemInitQuestionnaireSubtitleBinding((TextView) rootView
        );
    }
}
