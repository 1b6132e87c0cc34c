/*
 * Wraps the item_course_super_master_tag layout, whose top view is itself a RadioButton with no
 * child views to look up, so the binding holds only that root. Both inflate overloads end in bind,
 * which only checks for null and casts.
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

public final class ItemCourseSuperMasterTagBinding implements ViewBinding {
    @NonNull
    private final RadioButton rootView;

    private ItemCourseSuperMasterTagBinding(@NonNull RadioButton rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RadioButton getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCourseSuperMasterTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCourseSuperMasterTagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the RadioButton rather than the parent;
        // attaching happens below when requested.
        View root = inflater.inflate(R.layout.item_course_super_master_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCourseSuperMasterTagBinding bind(@NonNull View rootView) {
        // Null is rejected here with the message rootView, because casting null succeeds in Java
        // and would otherwise produce a binding whose getRoot returns null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A view that is not a RadioButton fails this cast with ClassCastException.
        return new ItemCourseSuperMasterTagBinding((RadioButton) rootView);
    }
}
