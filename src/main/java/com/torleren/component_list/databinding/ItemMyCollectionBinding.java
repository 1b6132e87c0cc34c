/*
 * Holds typed references to the views of the item_my_collection layout so that callers read them
 * as fields instead of looking each one up by id. Both inflate overloads end in bind. bind finds
 * each required child under the root and throws if any is absent, so every instance has all of its
 * fields set. The root must be a ConstraintLayout, and getRoot returns it for use as the item
 * view.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.torleren.component_list.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemMyCollectionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundedImageView ivCover;

    @NonNull
    public final OutlineClipImageView ivTalker;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvTalkerName;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View vTalker;

    /**
     * Private, so bind is the only way to create an instance, and it calls this only after all six
     * lookups succeed.
     */
    private ItemMyCollectionBinding(@NonNull ConstraintLayout rootView, @NonNull RoundedImageView ivCover,
            @NonNull OutlineClipImageView ivTalker, @NonNull TextView tvDuration,
            @NonNull TextView tvTalkerName, @NonNull TextView tvTitle, @NonNull View vTalker) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.ivTalker = ivTalker;
        this.tvDuration = tvDuration;
        this.tvTalkerName = tvTalkerName;
        this.tvTitle = tvTitle;
        this.vTalker = vTalker;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyCollectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params for parent
        // but still return the inflated view itself. Attaching through addView afterwards keeps
        // root as the view that is bound.
        View root = inflater.inflate(R.layout.item_my_collection, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyCollectionBinding bind(@NonNull View rootView) {
        // On a missing view, id still holds the id that was not found.
        int id;
        // Each lookup sets id before it can break out, so the id left in place is the first
        // missing view in this order. For example, if iv_cover is found and iv_talker is absent,
        // the message names iv_talker and no later id is checked.
        missingId: {
            id = R.id.iv_cover;
            RoundedImageView ivCover = rootView.findViewById(id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.iv_talker;
            OutlineClipImageView ivTalker = rootView.findViewById(id);
            if (ivTalker == null) {
                break missingId;
            }

            id = R.id.tv_duration;
            TextView tvDuration = rootView.findViewById(id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.tv_talkerName;
            TextView tvTalkerName = rootView.findViewById(id);
            if (tvTalkerName == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.v_talker;
            View vTalker = rootView.findViewById(id);
            if (vTalker == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout. Any other root type throws ClassCastException
            // here, even after every lookup has succeeded.
            return new ItemMyCollectionBinding((ConstraintLayout) rootView, ivCover, ivTalker,
                    tvDuration, tvTalkerName, tvTitle, vTalker);
        }
        // getResourceName turns the numeric id into its full resource name so that the exception
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
