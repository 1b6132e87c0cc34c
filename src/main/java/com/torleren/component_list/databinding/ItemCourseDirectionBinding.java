/*
 * Keeps the two text views, free and superCourse, of the item_course_direction layout under a
 * LinearLayout root. bind finds them by id and throws, naming the first one that is missing.
 * ItemCourseHeadBinding also calls this bind on the view found at include_direction, so this
 * holder can wrap an included copy as well as a separately inflated layout.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;

public final class ItemCourseDirectionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView free;

    @NonNull
    public final TextView superCourse;

    public ItemCourseDirectionBinding(
            @NonNull LinearLayout root,
            @NonNull TextView free,
            @NonNull TextView superCourse
    ) {
        this.root = root;
        this.free = free;
        this.superCourse = superCourse;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ItemCourseDirectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root detached from any container.
        return inflateAttach(inflater, null/* parent */, false/* attachToParent */);
    }

    @NonNull
    public static ItemCourseDirectionBinding inflateAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent passed here only affects the layout params. The root is added only by the
        // explicit addView.
        View root = inflater.inflate(R.layout.item_course_direction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCourseDirectionBinding bind(@NonNull View rootView) {
        int id;
        // tv_free is checked before tv_superCourse. A missing tv_free is reported even when
        // tv_superCourse is missing too.
        missingId:
        {
            id = R.id.tv_free;
            TextView free = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (free == null) {
                break missingId;
            }

            id = R.id.tv_superCourse;
            TextView superCourse = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (superCourse == null) {
                break missingId;
            }

            // When this runs from ItemCourseHeadBinding, rootView is the view found at
            // include_direction, so that view must itself be a LinearLayout.
            return new ItemCourseDirectionBinding((LinearLayout) rootView, free, superCourse);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
