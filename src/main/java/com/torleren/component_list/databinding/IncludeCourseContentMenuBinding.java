/*
 * Binds a layout whose single view is its RecyclerView root, so callers get the list as a typed
 * field. The inflate methods inflate the layout and pass the result to bind. bind only checks for
 * null and casts, because there are no children to look up.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_list.R;

/**
 * This class is a Binding class for the layout file {@link R.layout#include_course_content_menu}.
 * @see R.layout#include_course_content_menu 
 */
@SuppressWarnings("unused")
public final class IncludeCourseContentMenuBinding implements ViewBinding {

    

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public IncludeCourseContentMenuBinding(@NonNull androidx.recyclerview.widget.RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public androidx.recyclerview.widget.RecyclerView getRoot() {
        return recyclerView;
    }

    @NonNull
    public static IncludeCourseContentMenuBinding bind(@NonNull View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // The cast throws ClassCastException if the view is not a RecyclerView, so only this
        // layout's root may be passed.
        @NonNull final androidx.recyclerview.widget.RecyclerView recyclerView = (androidx.recyclerview.widget.RecyclerView) view;
        return new IncludeCourseContentMenuBinding(recyclerView);
    }

    @NonNull
    public static IncludeCourseContentMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static IncludeCourseContentMenuBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        
        // Inflating with attachToRoot false still takes layout params from parent. The view joins
        // parent only through the explicit addView, which needs a non-null parent.
        View _view = inflater.inflate(R.layout.include_course_content_menu, parent, false);
        if (attachToParent) {
            parent.addView(_view);
        }
        return bind(_view);
    }

}
