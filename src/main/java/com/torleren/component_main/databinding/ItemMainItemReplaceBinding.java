/*
 * Binds the item_main_item_replace layout to a typed object holding its FrameLayout root and one
 * TextView found by the id tv_title. inflate leads to bind, which builds the object or fails
 * naming the missing id.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_main.R;

/**
 * A view binding for a layout.
 */
public final class ItemMainItemReplaceBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView tvTitle;

    public ItemMainItemReplaceBinding(@NonNull FrameLayout rootView, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMainItemReplaceBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no container layout params and no attachment. The caller must add
        // getRoot() to a view tree.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMainItemReplaceBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching keeps the return value as the layout
        // root, which bind expects.
        View root = inflater.inflate(R.layout.item_main_item_replace, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMainItemReplaceBinding bind(@NonNull View rootView) {
        // Any required child that is missing breaks out and is reported by its resource name.
        int id;
        // With a single required child, the only id that can reach the error path is
        // R.id.tv_title.
        missingId: {
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the layout root to be a FrameLayout; otherwise a
            // ClassCastException is thrown.
            return new ItemMainItemReplaceBinding((FrameLayout) rootView, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
