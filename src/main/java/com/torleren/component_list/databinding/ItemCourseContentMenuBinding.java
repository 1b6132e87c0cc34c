/*
 * Keeps the header image and title text of the item_course_content_menu layout under a
 * LinearLayout root. inflate and inflateAttach inflate the layout and pass its root to bind. bind
 * finds iv_header and then tv_title, and returns the holder only when both exist. Otherwise it
 * throws with the resource name of the first one not found.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;

public final class ItemCourseContentMenuBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * Typed as a plain ImageView, so any ImageView subclass at iv_header passes the cast in bind.
     */
    @NonNull
    public final ImageView headerIcon;

    @NonNull
    public final TextView title;

    public ItemCourseContentMenuBinding(
            @NonNull LinearLayout root,
            @NonNull ImageView headerIcon,
            @NonNull TextView title
    ) {
        this.root = root;
        this.headerIcon = headerIcon;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ItemCourseContentMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttach(inflater, null/* parent */, false/* attachToParent */);
    }

    @NonNull
    public static ItemCourseContentMenuBinding inflateAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only shapes the root's layout params. The root is attached only
        // when attachToParent is true, and then parent must not be null.
        View root = inflater.inflate(R.layout.item_course_content_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCourseContentMenuBinding bind(@NonNull View rootView) {
        int id;
        // Because id is reassigned before each lookup, the code after this block knows which view
        // was missing without a separate variable.
        missingId:
        {
            id = R.id.iv_header;
            ImageView headerIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (headerIcon == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new ItemCourseContentMenuBinding((LinearLayout) rootView, headerIcon, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
