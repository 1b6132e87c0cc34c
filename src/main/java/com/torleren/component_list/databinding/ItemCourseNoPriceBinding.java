/*
 * Wraps the item_course_no_price layout so callers reach its eight child views through typed final
 * fields instead of repeated lookups. Either inflate overload builds the view tree and hands its
 * top view to bind. bind looks up each child by id in a fixed order and passes them all to the
 * private constructor. bind can also be called directly on a view inflated elsewhere. A binding is
 * only created once every child has been found, so none of its fields is null.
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

import com.torleren.component_list.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemCourseNoPriceBinding implements ViewBinding {
    /**
     * This is the same view bind received, held under its cast type; getRoot returns it so callers
     * can place or attach the whole item.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivAudio;

    @NonNull
    public final OutlineClipImageView ivCover;

    @NonNull
    public final ImageView ivVideo;

    @NonNull
    public final TextView tvTalkerName;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTotalCourse;

    @NonNull
    public final ConstraintLayout vCover;

    /**
     * Typed as plain View, so a view of any class carrying the v_guide id satisfies the lookup in
     * bind.
     */
    @NonNull
    public final View vGuide;

    private ItemCourseNoPriceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAudio,
                                     @NonNull OutlineClipImageView ivCover, @NonNull ImageView ivVideo,
                                     @NonNull TextView tvTalkerName, @NonNull TextView tvTitle,
                                     @NonNull TextView tvTotalCourse, @NonNull ConstraintLayout vCover,
                                     @NonNull View vGuide) {
        this.rootView = rootView;
        this.ivAudio = ivAudio;
        this.ivCover = ivCover;
        this.ivVideo = ivVideo;
        this.tvTalkerName = tvTalkerName;
        this.tvTitle = tvTitle;
        this.tvTotalCourse = tvTotalCourse;
        this.vCover = vCover;
        this.vGuide = vGuide;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCourseNoPriceBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a parent and stays unattached.
        // Use the three-argument form when the future parent is known.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCourseNoPriceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. With true, LayoutInflater would return the parent
        // rather than the layout's own top view, and bind needs the latter. The parent is still
        // passed so the root gets layout params made by that parent.
        View root = inflater.inflate(R.layout.item_course_no_price, parent, false);
        // Adding the view by hand after inflation attaches it as the inflater would, while root
        // still refers to the item. A true flag requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCourseNoPriceBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.iv_audio;
            // findViewById searches rootView itself and all of its descendants.
            ImageView ivAudio = rootView.findViewById(id);
            if (ivAudio == null) {
                break missingId;
            }

            id = R.id.iv_cover;
            OutlineClipImageView ivCover = rootView.findViewById(id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.iv_video;
            ImageView ivVideo = rootView.findViewById(id);
            if (ivVideo == null) {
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

            id = R.id.tv_totalCourse;
            TextView tvTotalCourse = rootView.findViewById(id);
            if (tvTotalCourse == null) {
                break missingId;
            }

            id = R.id.v_cover;
            ConstraintLayout vCover = rootView.findViewById(id);
            if (vCover == null) {
                break missingId;
            }

            id = R.id.v_guide;
            View vGuide = rootView.findViewById(id);
            if (vGuide == null) {
                break missingId;
            }

            // The cast requires the layout's top view to be a ConstraintLayout. Any other view,
            // even one containing all eight ids, fails here with ClassCastException.
            return new ItemCourseNoPriceBinding((ConstraintLayout) rootView, ivAudio, ivCover, ivVideo,
                    tvTalkerName, tvTitle, tvTotalCourse, vCover, vGuide);
        }
        // id still holds the lookup that failed. For example, if iv_audio is found but iv_cover is
        // not, the break leaves id = R.id.iv_cover and the later views are never searched. The
        // message then ends with that id's full resource name in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown before any binding exists, so a partly found set of views is never returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
