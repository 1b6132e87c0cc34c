/*
 * Binds the include_talkers_index_header_settled layout to a typed object exposing its
 * ConstraintLayout root, one RoundedImageView and five TextViews. Both inflate paths inflate the
 * layout and then call bind. bind looks up the six children by id in a fixed order and stops at
 * the first one that is absent, reporting that id's resource name in a NullPointerException. The
 * fields are public and final, so the references set by bind never change for the life of the
 * binding.
 */
package com.torleren.component_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torleren.component_main.R;

/**
 * A view binding for a layout.
 */
public final class IncludeTalkersIndexHeaderSettledBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RoundedImageView ivTalker;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvCountValue;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvWeekCount;

    @NonNull
    public final TextView tvWeekCountValue;

    /**
     * Stores the references exactly as passed and does no lookup or null check of its own. The
     * lookups and the missing-view error live in bind.
     */
    public IncludeTalkersIndexHeaderSettledBinding(@NonNull ConstraintLayout rootView,
                                                   @NonNull RoundedImageView ivTalker, @NonNull TextView tvCount,
                                                   @NonNull TextView tvCountValue, @NonNull TextView tvTitle,
                                                   @NonNull TextView tvWeekCount,
                                                   @NonNull TextView tvWeekCountValue) {
        this.rootView = rootView;
        this.ivTalker = ivTalker;
        this.tvCount = tvCount;
        this.tvCountValue = tvCountValue;
        this.tvTitle = tvTitle;
        this.tvWeekCount = tvWeekCount;
        this.tvWeekCountValue = tvWeekCountValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeTalkersIndexHeaderSettledBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeTalkersIndexHeaderSettledBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent,
                                                                  boolean attachToParent) {
        // Passing the parent here only lets it supply layout params. Because attach is false,
        // inflate returns the layout root, which is what bind expects, and attaching happens
        // through addView.
        View root = inflater.inflate(R.layout.include_talkers_index_header_settled, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeTalkersIndexHeaderSettledBinding bind(@NonNull View rootView) {
        // Any required child that is missing breaks out and is reported by its resource name.
        int id;
        // id is reassigned before each lookup, so after a break it still holds the id that failed.
        // For example, if tv_countValue is absent, the image and tv_count have already been found,
        // id is R.id.tv_countValue, and its resource name ends the message.
        missingId: {
            id = R.id.iv_talker;
            RoundedImageView ivTalker = ViewBindings.findChildViewById(rootView, id);
            if (ivTalker == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tv_countValue;
            TextView tvCountValue = ViewBindings.findChildViewById(rootView, id);
            if (tvCountValue == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_weekCount;
            TextView tvWeekCount = ViewBindings.findChildViewById(rootView, id);
            if (tvWeekCount == null) {
                break missingId;
            }

            id = R.id.tv_weekCountValue;
            TextView tvWeekCountValue = ViewBindings.findChildViewById(rootView, id);
            if (tvWeekCountValue == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a ConstraintLayout. Any other root type
            // throws ClassCastException.
            return new IncludeTalkersIndexHeaderSettledBinding((ConstraintLayout) rootView, ivTalker, tvCount,
                    tvCountValue, tvTitle, tvWeekCount, tvWeekCountValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
