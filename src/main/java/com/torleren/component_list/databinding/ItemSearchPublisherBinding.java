/*
 * Wraps the item_search_publisher layout, keeping typed references to its ConstraintLayout root
 * and to the cover, slogan and title children. Both inflate overloads inflate the layout and hand
 * the new root to bind, which can also be called on a view inflated elsewhere. bind looks up the
 * children in a fixed order and either builds the instance or throws, so every field of a binding
 * built by bind refers to a view that was found.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemSearchPublisherBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final OutlineClipImageView cover;

    @NonNull
    public final TextView slogan;

    @NonNull
    public final TextView title;

    public ItemSearchPublisherBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull OutlineClipImageView cover, @NonNull TextView slogan, @NonNull TextView title) {
        this.rootView = rootView;
        this.cover = cover;
        this.slogan = slogan;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchPublisherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchPublisherBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the root take layout params from parent,
        // while the new root, not parent, comes back to be bound; addView then does the attaching.
        // With attachToParent true, a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.item_search_publisher, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchPublisherBinding bind(@NonNull View rootView) {
        // On the first missing view, breaks out to throw with that view's id.
        int id;
        missingId: {
            id = R.id.iv_cover;
            OutlineClipImageView cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }

            id = R.id.tv_slogan;
            TextView slogan = ViewBindings.findChildViewById(rootView, id);
            if (slogan == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root view is not a ConstraintLayout.
            return new ItemSearchPublisherBinding((ConstraintLayout) rootView, cover, slogan, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
