/*
 * Binds the item_special layout: a ConstraintLayout root with a RoundedImageView cover, summary
 * and title texts, and a CommonShapeTextView video count. The inflate overloads inflate the layout
 * and pass it to bind, which finds the four children in the order cover, summary, title, video
 * count. The binding is built only when every lookup succeeds; otherwise bind throws naming the id
 * that failed first.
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
import com.makeramen.roundedimageview.RoundedImageView;
import com.torleren.component_list.R;

public final class ItemSpecialBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RoundedImageView cover;

    @NonNull
    public final TextView summary;

    @NonNull
    public final TextView title;

    @NonNull
    public final CommonShapeTextView videoCount;

    /**
     * Stores the root and the four children unchecked; instances built by bind have all of them
     * found.
     */
    public ItemSpecialBinding(@NonNull ConstraintLayout rootView, @NonNull RoundedImageView cover,
                              @NonNull TextView summary, @NonNull TextView title,
                              @NonNull CommonShapeTextView videoCount) {
        this.rootView = rootView;
        this.cover = cover;
        this.summary = summary;
        this.title = title;
        this.videoCount = videoCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSpecialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSpecialBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout params without attaching, so the new root rather than parent goes
        // to bind; if attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.item_special, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSpecialBinding bind(@NonNull View rootView) {
        // On the first missing view, breaks out to throw with that view's id.
        int id;
        missingId: {
            id = R.id.iv_cover;
            RoundedImageView cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }

            id = R.id.tv_summary;
            TextView summary = ViewBindings.findChildViewById(rootView, id);
            if (summary == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Example: with cover, summary and title present but tv_videoCount absent, the break
            // leaves id at R.id.tv_videoCount and the exception message ends with
            // id/tv_videoCount.
            id = R.id.tv_videoCount;
            CommonShapeTextView videoCount = ViewBindings.findChildViewById(rootView, id);
            if (videoCount == null) {
                break missingId;
            }

            // A root of any type other than ConstraintLayout fails this cast with
            // ClassCastException.
            return new ItemSpecialBinding((ConstraintLayout) rootView, cover, summary, title,
                    videoCount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
