/*
 * Wraps the item_course_bundle_course_summary layout: a LinearLayout that holds a nested course
 * layout plus index and summary text views. bind first resolves the view at include_course and
 * builds an ItemCourseBundleCourseBinding from it, then finds tv_index and tv_summary. The
 * finished holder exposes the nested binding as courseBinding, so callers reach the course views
 * through it.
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

public final class ItemCourseBundleCourseSummaryBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * Holds a whole child holder, not a single view. Its views belong to the part of the layout
     * found under include_course.
     */
    @NonNull
    public final ItemCourseBundleCourseBinding courseBinding;

    @NonNull
    public final TextView index;

    @NonNull
    public final TextView summary;

    public ItemCourseBundleCourseSummaryBinding(
            @NonNull LinearLayout root,
            @NonNull ItemCourseBundleCourseBinding courseBinding,
            @NonNull TextView index,
            @NonNull TextView summary
    ) {
        this.root = root;
        this.courseBinding = courseBinding;
        this.index = index;
        this.summary = summary;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ItemCourseBundleCourseSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttach(inflater, null/* parent */, false/* attachToParent */);
    }

    @NonNull
    public static ItemCourseBundleCourseSummaryBinding inflateAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_course_bundle_course_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCourseBundleCourseSummaryBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.include_course;
            // The included view is looked up as a plain View, because its own bind checks its type
            // and children.
            View courseBinding = ViewBindings.findChildViewById(rootView, id);
            if (courseBinding == null) {
                break missingId;
            }
            // If any view inside the nested layout is missing, this inner bind throws its own
            // error at once, before tv_index and tv_summary are checked. The message then names
            // the inner id, such as tv_talkerName, and not include_course.
            ItemCourseBundleCourseBinding binding = ItemCourseBundleCourseBinding.bind(courseBinding);

            id = R.id.tv_index;
            TextView index = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (index == null) {
                break missingId;
            }

            id = R.id.tv_summary;
            TextView summary = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (summary == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new ItemCourseBundleCourseSummaryBinding((LinearLayout) rootView, binding,
                    index, summary);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
