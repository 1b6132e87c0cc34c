/*
 * Keeps direct, typed references to the seven views of the item_course_bundle layout: a
 * ConstraintLayout root, a clipped cover image, a video icon and four text views. inflate passes
 * to inflateAttach, which inflates the layout, adds it to a parent if asked, and hands the root to
 * bind. bind finds each child by id and either builds the holder or throws an error that names the
 * first id it could not find. Every field is final and is set once in the constructor, so a holder
 * always points at the same views.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemCourseBundleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final OutlineClipImageView coverImage;

    @NonNull
    public final ImageView videoIcon;

    @NonNull
    public final TextView courseCount;

    @NonNull
    public final TextView playCount;

    @NonNull
    public final TextView summary;

    @NonNull
    public final TextView title;

    public ItemCourseBundleBinding(
            @NonNull ConstraintLayout root,
            @NonNull OutlineClipImageView coverImage,
            @NonNull ImageView videoIcon,
            @NonNull TextView courseCount,
            @NonNull TextView playCount,
            @NonNull TextView summary,
            @NonNull TextView title
    ) {
        this.root = root;
        this.coverImage = coverImage;
        this.videoIcon = videoIcon;
        this.courseCount = courseCount;
        this.playCount = playCount;
        this.summary = summary;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ItemCourseBundleBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to build layout params for, so the root's
        // layout_ attributes in the XML are not applied until some container adds the view.
        return inflateAttach(inflater, null/* parent */, false/* attachToParent */);
    }

    @NonNull
    public static ItemCourseBundleBinding inflateAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is still passed here, even with false, so the inflater builds layout params
        // that suit it. Adding the view is done separately, so the value returned is always the
        // inflated root and never the parent.
        View root = inflater.inflate(R.layout.item_course_bundle, parent, false);
        // If attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCourseBundleBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes its id before the lookup. When a break leaves this block, id therefore
        // holds the view that was not found. Views are checked in the order iv_cover, iv_video,
        // tv_courseCount, tv_playCount, tv_summary, tv_title, and only the first missing one is
        // reported.
        missingId:
        {
            id = R.id.iv_cover;
            OutlineClipImageView coverImage = (OutlineClipImageView) ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.iv_video;
            ImageView videoIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (videoIcon == null) {
                break missingId;
            }

            id = R.id.tv_courseCount;
            TextView courseCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (courseCount == null) {
                break missingId;
            }

            id = R.id.tv_playCount;
            TextView playCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (playCount == null) {
                break missingId;
            }

            id = R.id.tv_summary;
            TextView summary = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (summary == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast needs the layout's root to be a ConstraintLayout. Any other root type
            // throws ClassCastException here, not the missing-view error.
            return new ItemCourseBundleBinding((ConstraintLayout) rootView, coverImage, videoIcon,
                    courseCount, playCount, summary, title);
        }
        // getResourceName turns the numeric id into its full resource name. If tv_playCount is
        // absent, for example, the message ends in "id/tv_playCount" and not in a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
