/*
 * Binds the item_special_video layout: a ConstraintLayout root with a cover image, a LinearLayout
 * of tags, and duration and title texts. inflate inflates the layout and forwards the root to
 * bind, which looks up cover, tags, duration and title in that order. The binding is created only
 * if all four are found; the first missing one stops the lookups and is named in the thrown
 * exception.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemSpecialVideoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final OutlineClipImageView cover;

    /**
     * The tags container is exposed as a LinearLayout; bind requires a view with id ll_tags but
     * does not touch its children.
     */
    @NonNull
    public final LinearLayout tags;

    @NonNull
    public final TextView duration;

    @NonNull
    public final TextView title;

    public ItemSpecialVideoBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull OutlineClipImageView cover, @NonNull LinearLayout tags, @NonNull TextView duration,
                                   @NonNull TextView title) {
        this.rootView = rootView;
        this.cover = cover;
        this.tags = tags;
        this.duration = duration;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSpecialVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSpecialVideoBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached returns the new root for bind while parent still supplies layout
        // params; addView then attaches it, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_special_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSpecialVideoBinding bind(@NonNull View rootView) {
        // On the first missing view, breaks out to throw with that view's id.
        int id;
        missingId: {
            id = R.id.iv_cover;
            OutlineClipImageView cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }

            // Example: if iv_cover exists but ll_tags does not, id is R.id.ll_tags at the break,
            // so duration and title are never looked up and the message names ll_tags.
            id = R.id.ll_tags;
            LinearLayout tags = ViewBindings.findChildViewById(rootView, id);
            if (tags == null) {
                break missingId;
            }

            id = R.id.tv_duration;
            TextView duration = ViewBindings.findChildViewById(rootView, id);
            if (duration == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Throws ClassCastException when the root is not a ConstraintLayout.
            return new ItemSpecialVideoBinding((ConstraintLayout) rootView, cover, tags, duration,
                    title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
