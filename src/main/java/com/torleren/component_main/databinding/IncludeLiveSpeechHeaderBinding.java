/*
 * Binds the include_live_speech_header layout to a typed object holding its ConstraintLayout root
 * and the binding of its nested category include. Both inflate overloads end in bind, which finds
 * the include_category child and passes it to IncludeLiveSpeechCategoryBinding.bind before
 * building this object.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_main.R;

/**
 * A view binding for a layout.
 */
public final class IncludeLiveSpeechHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final IncludeLiveSpeechCategoryBinding includeCategory;

    public IncludeLiveSpeechHeaderBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull IncludeLiveSpeechCategoryBinding includeCategory) {
        this.rootView = rootView;
        this.includeCategory = includeCategory;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeLiveSpeechHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeLiveSpeechHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but with attachToParent false lets the parent supply layout
        // params and still returns the layout root itself. Attaching is left to the explicit
        // addView.
        View root = inflater.inflate(R.layout.include_live_speech_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeLiveSpeechHeaderBinding bind(@NonNull View rootView) {
        // Any required child that is missing breaks out and is reported by its resource name.
        int id;
        missingId: {
            id = R.id.include_category;
            View includeCategory = ViewBindings.findChildViewById(rootView, id);
            if (includeCategory == null) {
                break missingId;
            }
            // The nested binding resolves the children of the included layout, so the header
            // object is built only after that call returns.
            IncludeLiveSpeechCategoryBinding binding_includeCategory = IncludeLiveSpeechCategoryBinding.bind(includeCategory);

            // The cast assumes the layout root is a ConstraintLayout. Any other root type fails
            // here with a ClassCastException.
            return new IncludeLiveSpeechHeaderBinding((ConstraintLayout) rootView, binding_includeCategory);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
