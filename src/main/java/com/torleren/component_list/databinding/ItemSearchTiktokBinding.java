/*
 * Gives typed access to the item_search_tiktok layout: a ConstraintLayout root with a cover image,
 * a talker name text and a title text. inflate produces the view tree and routes it through bind,
 * and bind fills the three children by id lookups in the order cover, talker name, title. A
 * binding is constructed only once all three were found; otherwise bind throws with the name of
 * the first missing id.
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

public final class ItemSearchTiktokBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final OutlineClipImageView cover;

    @NonNull
    public final TextView talkerName;

    @NonNull
    public final TextView title;

    public ItemSearchTiktokBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull OutlineClipImageView cover, @NonNull TextView talkerName, @NonNull TextView title) {
        this.rootView = rootView;
        this.cover = cover;
        this.talkerName = talkerName;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchTiktokBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchTiktokBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here; attaching later with addView keeps the
        // returned root as the inflated view, and that call requires a non-null parent.
        View root = inflater.inflate(R.layout.item_search_tiktok, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchTiktokBinding bind(@NonNull View rootView) {
        // On the first missing view, breaks out to throw with that view's id.
        int id;
        missingId: {
            id = R.id.iv_cover;
            OutlineClipImageView cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }

            // Example: if iv_cover is found but tv_talkerName is not, id still holds
            // R.id.tv_talkerName at the break, so the message ends with the resource name for
            // id/tv_talkerName and tv_title is never looked up.
            id = R.id.tv_talkerName;
            TextView talkerName = ViewBindings.findChildViewById(rootView, id);
            if (talkerName == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new ItemSearchTiktokBinding((ConstraintLayout) rootView, cover, talkerName,
                    title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
