/*
 * Binds the item_main_bottom_bar layout to a typed object holding its LinearLayout root, an
 * ImageView and a TextView. bind finds the two children by id and builds the object, or throws a
 * NullPointerException naming the first id not found.
 */
package com.torleren.component_main.databinding;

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

import com.torleren.component_main.R;

/**
 * A view binding for a layout.
 */
public final class ItemMainBottomBarBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Filled from the view with id iv_cover, not an id named icon. Renaming that id in the layout
     * requires changing the lookup in bind.
     */
    @NonNull
    public final ImageView icon;

    /**
     * Filled from the view with id tv_title.
     */
    @NonNull
    public final TextView title;

    public ItemMainBottomBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
                                    @NonNull TextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMainBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMainBottomBarBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params during inflation. Attaching happens through the
        // addView below.
        View root = inflater.inflate(R.layout.item_main_bottom_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMainBottomBarBinding bind(@NonNull View rootView) {
        // Any required child that is missing breaks out and is reported by its resource name.
        int id;
        // If iv_cover is present but tv_title is absent, id is R.id.tv_title when the block is
        // left, so that name goes into the message.
        missingId: {
            id = R.id.iv_cover;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new ItemMainBottomBarBinding((LinearLayout) rootView, icon, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
