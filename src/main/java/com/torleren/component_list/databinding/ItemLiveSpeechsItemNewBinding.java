/*
 * Binds the item_live_speechs_item_new layout, a ConstraintLayout holding a clipped cover image
 * and three text views, to a holder with one final field per view. inflate creates the view tree
 * and forwards its root to bind. bind resolves each child by id and constructs the holder only
 * after all four are found. If any child is absent, bind reports that id in a NullPointerException
 * instead of returning a partly filled holder.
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

public final class ItemLiveSpeechsItemNewBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final OutlineClipImageView ivCover;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTitle;

    public ItemLiveSpeechsItemNewBinding(
            @NonNull ConstraintLayout root,
            @NonNull OutlineClipImageView ivCover,
            @NonNull TextView tvDuration,
            @NonNull TextView tvName,
            @NonNull TextView tvTitle) {
        this.root = root;
        this.ivCover = ivCover;
        this.tvDuration = tvDuration;
        this.tvName = tvName;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemLiveSpeechsItemNewBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLiveSpeechsItemNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout params, with attachToRoot false, so the returned
        // view is the item's root; the addView below attaches it when the caller asks.
        View root = inflater.inflate(R.layout.item_live_speechs_item_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLiveSpeechsItemNewBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was not found.
        int id;
        // Lookups go iv_cover, tv_duration, tv_name, tv_title. A layout without tv_name passes the
        // first two checks and stops at the third, so tv_title is never looked up and id ends on
        // tv_name.
        missingId: {
            id = R.id.iv_cover;
            OutlineClipImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.tv_duration;
            TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemLiveSpeechsItemNewBinding((ConstraintLayout) rootView, ivCover, tvDuration,
                    tvName, tvTitle);
        }
        // getResourceName turns the numeric id into its readable package:id/name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
