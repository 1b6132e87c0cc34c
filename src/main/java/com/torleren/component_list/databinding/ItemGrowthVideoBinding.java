/*
 * Gives typed access to the cover, progress bar and four text views of the item_growth_video
 * layout. The one-argument inflate delegates to the three-argument one with no parent, which
 * inflates the layout and passes the root to bind. bind resolves the six children in field order
 * and only then calls the constructor, so every field of a returned binding is non-null. A view
 * inflated elsewhere from the same layout can be wrapped by calling bind directly.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;
import com.torleren.widget.OutlineClipImageView;

/**
 * <b>ItemGrowthVideoBinding</b><br/>
 * 成长视频 item
 */
@SuppressWarnings("unused")
public final class ItemGrowthVideoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final OutlineClipImageView cover;

    /**
     * Bound from the pb_plan id rather than an id matching the field name, so renaming that id in
     * the layout must be matched in bind.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView duration;

    @NonNull
    public final TextView progress;

    @NonNull
    public final TextView progressHint;

    @NonNull
    public final TextView title;

    public ItemGrowthVideoBinding(
            @NonNull ConstraintLayout root,
            @NonNull OutlineClipImageView cover,
            @NonNull ProgressBar progressBar,
            @NonNull TextView duration,
            @NonNull TextView progress,
            @NonNull TextView progressHint,
            @NonNull TextView title
    ) {
        this.root = root;
        this.cover = cover;
        this.progressBar = progressBar;
        this.duration = duration;
        this.progress = progress;
        this.progressHint = progressHint;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemGrowthVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a container, and because
        // attachToParent is false, addView is not reached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGrowthVideoBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // With attachToRoot false the inflater returns the inflated root itself rather than
        // parent, which is what bind needs. Attaching is then done by addView, and only when the
        // caller asks for it.
        View root = inflater.inflate(R.layout.item_growth_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGrowthVideoBinding bind(@NonNull View rootView) {
        // id holds the id of the lookup in progress. If the fifth lookup, tv_progressHint, comes
        // back null, the break skips the tv_title lookup and leaves id at R.id.tv_progressHint for
        // the message.
        int id;
        missingId:
        {
            id = R.id.iv_cover;
            OutlineClipImageView cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }

            id = R.id.pb_plan;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tv_duration;
            TextView duration = ViewBindings.findChildViewById(rootView, id);
            if (duration == null) {
                break missingId;
            }

            id = R.id.tv_progress;
            TextView progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.tv_progressHint;
            TextView progressHint = ViewBindings.findChildViewById(rootView, id);
            if (progressHint == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new ItemGrowthVideoBinding((ConstraintLayout) rootView, cover, progressBar
                    , duration, progress, progressHint, title);
        }
        // getResourceName turns the numeric id into its resource name, so the thrown message names
        // the missing view in the layout rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
