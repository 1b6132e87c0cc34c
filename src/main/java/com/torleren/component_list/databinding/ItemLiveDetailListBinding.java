/*
 * Wraps the item_live_detail_list layout, whose ConstraintLayout root must contain one rounded
 * image with the id iv_header. inflate builds the view tree and hands its root to bind. bind looks
 * the image up under that root and throws a NullPointerException naming the id when the image is
 * absent.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.torleren.component_list.R;

public final class ItemLiveDetailListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RoundedImageView ivHeader;

    public ItemLiveDetailListBinding(
            @NonNull ConstraintLayout root,
            @NonNull RoundedImageView ivHeader) {
        this.root = root;
        this.ivHeader = ivHeader;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemLiveDetailListBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLiveDetailListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching is left to the addView below, so
        // inflate returns the item's own root rather than the parent that bind would otherwise
        // receive.
        View root = inflater.inflate(R.layout.item_live_detail_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLiveDetailListBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was not found.
        int id;
        missingId: {
            id = R.id.iv_header;
            RoundedImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
            if (ivHeader == null) {
                break missingId;
            }

            // The cast expects the layout's root to be a ConstraintLayout; a root of any other
            // type fails here with a ClassCastException.
            return new ItemLiveDetailListBinding((ConstraintLayout) rootView, ivHeader);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
