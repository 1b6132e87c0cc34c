/*
 * Binds the item_main_specials layout, whose ConstraintLayout root holds one AutoPollRecyclerView
 * with the id rv_content. inflate creates the view tree and passes its root to bind. bind looks up
 * the list under that root and either returns the holder or throws a NullPointerException naming
 * rv_content.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;
import com.torleren.util.AutoPollRecyclerView;

public final class ItemMainSpecialsBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AutoPollRecyclerView rvContent;

    public ItemMainSpecialsBinding(
            @NonNull ConstraintLayout root,
            @NonNull AutoPollRecyclerView rvContent) {
        this.root = root;
        this.rvContent = rvContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemMainSpecialsBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMainSpecialsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching keeps the parent's layout params on the
        // root and still returns the root, which bind requires.
        View root = inflater.inflate(R.layout.item_main_specials, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMainSpecialsBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was not found.
        int id;
        missingId: {
            id = R.id.rv_content;
            AutoPollRecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
            if (rvContent == null) {
                break missingId;
            }

            // Reached only once rv_content was found; the root itself must be a ConstraintLayout
            // for this cast to succeed.
            return new ItemMainSpecialsBinding((ConstraintLayout) rootView, rvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
