/*
 * Binds the item_search_video layout: a ConstraintLayout root holding a cover image, duration,
 * play count, talker name and title texts, and a CommonShapeTextView badge. inflate creates the
 * tree and passes its root to bind, which resolves the six children one at a time and builds the
 * binding only when all six exist. Because the lookups run in a fixed order, a layout missing
 * several of these ids reports only the first of them.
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

import com.blue.view.CommonShapeTextView;
import com.torleren.component_list.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemSearchVideoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final OutlineClipImageView cover;

    @NonNull
    public final TextView duration;

    @NonNull
    public final TextView playCount;

    @NonNull
    public final TextView talkerName;

    @NonNull
    public final TextView title;

    @NonNull
    public final CommonShapeTextView vipBadge;

    /**
     * Takes the views as given with no checks; bind is the route that ensures each one is non-null
     * and was found under the same root.
     */
    public ItemSearchVideoBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull OutlineClipImageView cover, @NonNull TextView duration,
                                  @NonNull TextView playCount, @NonNull TextView talkerName,
                                  @NonNull TextView title, @NonNull CommonShapeTextView vipBadge) {
        this.rootView = rootView;
        this.cover = cover;
        this.duration = duration;
        this.playCount = playCount;
        this.talkerName = talkerName;
        this.title = title;
        this.vipBadge = vipBadge;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchVideoBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed only for layout params; attaching afterwards with addView keeps the
        // inflated root as the value that gets bound, and needs parent to be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_search_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchVideoBinding bind(@NonNull View rootView) {
        // On the first missing view, breaks out to throw with that view's id.
        int id;
        missingId: {
            id = R.id.iv_cover;
            OutlineClipImageView cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }

            id = R.id.tv_duration;
            TextView duration = ViewBindings.findChildViewById(rootView, id);
            if (duration == null) {
                break missingId;
            }

            id = R.id.tv_playCount;
            TextView playCount = ViewBindings.findChildViewById(rootView, id);
            if (playCount == null) {
                break missingId;
            }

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

            // The badge is required like the others: a layout without tv_vipBadge throws here even
            // if the five earlier lookups succeeded.
            id = R.id.tv_vipBadge;
            CommonShapeTextView vipBadge = ViewBindings.findChildViewById(rootView, id);
            if (vipBadge == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new ItemSearchVideoBinding((ConstraintLayout) rootView, cover, duration,
                    playCount, talkerName, title, vipBadge);
        }
        // Reached only through a break, with id set to the lookup that failed; getResourceName
        // turns it into a name such as one ending in id/tv_playCount.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
