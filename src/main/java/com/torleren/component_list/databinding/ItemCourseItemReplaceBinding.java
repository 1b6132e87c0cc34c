/*
 * Keeps the single title text view of the item_course_item_replace layout, whose root is a
 * FrameLayout. inflate and inflateAttach inflate the layout, and bind finds tv_title. bind throws,
 * naming that id, if it is missing.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;

public final class ItemCourseItemReplaceBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final TextView title;

    public ItemCourseItemReplaceBinding(
            @NonNull FrameLayout root,
            @NonNull TextView title
    ) {
        this.root = root;
        this.title = title;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ItemCourseItemReplaceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent. The caller adds the returned root wherever it is needed.
        return inflateAttach(inflater, null/* parent */, false/* attachToParent */);
    }

    @NonNull
    public static ItemCourseItemReplaceBinding inflateAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params. The root is attached just when attachToParent is
        // true, which also requires a non-null parent.
        View root = inflater.inflate(R.layout.item_course_item_replace, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCourseItemReplaceBinding bind(@NonNull View rootView) {
        int id;
        // With only one lookup, a break here always means tv_title was not found.
        missingId: {
            id = R.id.tv_title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Unlike most holders in this package, this one needs a FrameLayout root. A
            // LinearLayout or ConstraintLayout root throws ClassCastException here.
            return new ItemCourseItemReplaceBinding((FrameLayout) rootView, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
