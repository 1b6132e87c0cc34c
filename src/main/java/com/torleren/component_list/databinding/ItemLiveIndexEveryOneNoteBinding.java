/*
 * Keeps typed references to the seven required child views of the item_live_index_every_one_note
 * layout, so an adapter or screen can fill them in directly. inflate turns the layout into views
 * and passes the root to bind. bind looks up each child by id under that root, in the same order
 * as the fields, and returns a holder only when all seven are present. Otherwise it throws a
 * NullPointerException whose message names the first id that was not found.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemLiveIndexEveryOneNoteBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final OutlineClipImageView ivCover;

    @NonNull
    public final ImageView ivLive;

    @NonNull
    public final LinearLayout llLiveTag;

    @NonNull
    public final TextView tvLiveTag;

    @NonNull
    public final TextView tvLiveTypeTag;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    public ItemLiveIndexEveryOneNoteBinding(
            @NonNull ConstraintLayout root,
            @NonNull OutlineClipImageView ivCover,
            @NonNull ImageView ivLive,
            @NonNull LinearLayout llLiveTag,
            @NonNull TextView tvLiveTag,
            @NonNull TextView tvLiveTypeTag,
            @NonNull TextView tvTime,
            @NonNull TextView tvTitle) {
        this.root = root;
        this.ivCover = ivCover;
        this.ivLive = ivLive;
        this.llLiveTag = llLiveTag;
        this.tvLiveTag = tvLiveTag;
        this.tvLiveTypeTag = tvLiveTypeTag;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemLiveIndexEveryOneNoteBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLiveIndexEveryOneNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the parent while not attaching makes the inflater size the root with the parent's
        // layout params but return the root itself, which is what bind must receive.
        View root = inflater.inflate(R.layout.item_live_index_every_one_note, parent, false);
        // This branch calls addView on parent, so attachToParent true requires a non-null parent;
        // the one-argument inflate always leaves the view detached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLiveIndexEveryOneNoteBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was not found.
        int id;
        // The seven lookups run in a fixed order, and the first null breaks out with id still set
        // to that view's id. For example, if both tv_liveTypeTag and tv_time are absent, only
        // tv_liveTypeTag is reported, because the lookup for tv_time is never reached.
        missingId: {
            id = R.id.iv_cover;
            OutlineClipImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.iv_live;
            ImageView ivLive = ViewBindings.findChildViewById(rootView, id);
            if (ivLive == null) {
                break missingId;
            }

            id = R.id.ll_live_tag;
            LinearLayout llLiveTag = ViewBindings.findChildViewById(rootView, id);
            if (llLiveTag == null) {
                break missingId;
            }

            id = R.id.tv_live_tag;
            TextView tvLiveTag = ViewBindings.findChildViewById(rootView, id);
            if (tvLiveTag == null) {
                break missingId;
            }

            id = R.id.tv_liveTypeTag;
            TextView tvLiveTypeTag = ViewBindings.findChildViewById(rootView, id);
            if (tvLiveTypeTag == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // This line is reached only when every lookup succeeded. The cast requires the
            // layout's root element to be a ConstraintLayout.
            return new ItemLiveIndexEveryOneNoteBinding((ConstraintLayout) rootView, ivCover, ivLive,
                    llLiveTag, tvLiveTag, tvLiveTypeTag, tvTime, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
