/*
 * Binds item_init_questionnaire_checkbox, whose layout root is itself the CheckBox. The binding
 * therefore has no child lookups, and root is its only view.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_list.R;

/**
 * <b>ItemInitQuestionnaireCheckboxBinding</b>
 */
@SuppressWarnings("unused")
public final class ItemInitQuestionnaireCheckboxBinding implements ViewBinding {
    @NonNull
    public final CheckBox root;

    public ItemInitQuestionnaireCheckboxBinding(
            @NonNull CheckBox root
    ) {
        this.root = root;
    }

    @Override
    @NonNull
    public CheckBox getRoot() {
        return root;
    }

    @NonNull
    public static ItemInitQuestionnaireCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInitQuestionnaireCheckboxBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflated detached so the CheckBox itself is returned and handed to bind; addView
        // attaches it only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_init_questionnaire_checkbox, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInitQuestionnaireCheckboxBinding bind(@NonNull View rootView) {
        // A null rootView would pass the cast unchanged, so it is rejected here with a
        // NullPointerException naming the parameter. A root of another type fails the cast below
        // with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemInitQuestionnaireCheckboxBinding((CheckBox) rootView
        );
    }
}
