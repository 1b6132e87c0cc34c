/*
 * Wraps the item_init_questionnaire_radio layout, whose root is a RadioButton with no bound
 * children. inflate creates it and bind casts it into the single root field.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_list.R;

/**
 * <b>ItemInitQuestionnaireRadioBinding</b>
 */
@SuppressWarnings("unused")
public final class ItemInitQuestionnaireRadioBinding implements ViewBinding {
    /**
     * This is both the binding's only field and the value getRoot returns.
     */
    @NonNull
    public final RadioButton root;

    public ItemInitQuestionnaireRadioBinding(
            @NonNull RadioButton root
    ) {
        this.root = root;
    }

    @Override
    @NonNull
    public RadioButton getRoot() {
        return root;
    }

    @NonNull
    public static ItemInitQuestionnaireRadioBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the RadioButton is created without container layout params and is
        // not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInitQuestionnaireRadioBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.item_init_questionnaire_radio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInitQuestionnaireRadioBinding bind(@NonNull View rootView) {
        // Rejects null before the cast, which would otherwise let null through. Any root that is
        // not a RadioButton makes the cast throw ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemInitQuestionnaireRadioBinding((RadioButton) rootView
        );
    }
}
