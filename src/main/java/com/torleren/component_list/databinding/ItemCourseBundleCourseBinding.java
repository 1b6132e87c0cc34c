/*
 * Keeps typed references to the nine views of the item_course_bundle_course layout: three clipped
 * image views, a CommonShapeTextView tag and four text views, under a ConstraintLayout root.
 * inflate and inflateAttach inflate the layout and pass the root to bind, which finds the children
 * in a fixed order and builds the holder only when all of them are present.
 * ItemCourseBundleCourseSummaryBinding also calls this bind on the view it finds under
 * include_course, so the same rules apply to that nested copy of the layout.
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

public final class ItemCourseBundleCourseBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * audioIcon, coverImage and videoIcon are all OutlineClipImageView. Each is cast to that type
     * in bind, so a plain ImageView at any of these ids throws ClassCastException.
     */
    @NonNull
    public final OutlineClipImageView audioIcon;

    @NonNull
    public final OutlineClipImageView coverImage;

    @NonNull
    public final OutlineClipImageView videoIcon;

    /**
     * Cast to the CommonShapeTextView class from com.blue.view, not to a plain TextView. The
     * layout must use that exact widget at tv_bought.
     */
    @NonNull
    public final CommonShapeTextView boughtTag;

    @NonNull
    public final TextView oldPrice;

    @NonNull
    public final TextView price;

    @NonNull
    public final TextView talkerName;

    @NonNull
    public final TextView title;

    public ItemCourseBundleCourseBinding(
            @NonNull ConstraintLayout root,
            @NonNull OutlineClipImageView audioIcon,
            @NonNull OutlineClipImageView coverImage,
            @NonNull OutlineClipImageView videoIcon,
            @NonNull CommonShapeTextView boughtTag,
            @NonNull TextView oldPrice,
            @NonNull TextView price,
            @NonNull TextView talkerName,
            @NonNull TextView title
    ) {
        this.root = root;
        this.audioIcon = audioIcon;
        this.coverImage = coverImage;
        this.videoIcon = videoIcon;
        this.boughtTag = boughtTag;
        this.oldPrice = oldPrice;
        this.price = price;
        this.talkerName = talkerName;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ItemCourseBundleCourseBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflateAttach with no parent and no attaching. The caller then owns the root and
        // must add it to a container.
        return inflateAttach(inflater, null/* parent */, false/* attachToParent */);
    }

    @NonNull
    public static ItemCourseBundleCourseBinding inflateAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params to the inflated root. The root is added to the
        // parent only through the explicit addView below, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_course_bundle_course, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCourseBundleCourseBinding bind(@NonNull View rootView) {
        int id;
        // The checks run iv_audio, iv_cover, iv_video, tv_bought, tv_oldPrice, tv_price,
        // tv_talkerName, tv_title. If both tv_price and tv_title are missing, for example, the
        // break at tv_price leaves id there, so only tv_price is named.
        missingId:
        {
            id = R.id.iv_audio;
            OutlineClipImageView audioIcon = (OutlineClipImageView) ViewBindings.findChildViewById(rootView, id);
            if (audioIcon == null) {
                break missingId;
            }

            id = R.id.iv_cover;
            OutlineClipImageView coverImage = (OutlineClipImageView) ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.iv_video;
            OutlineClipImageView videoIcon = (OutlineClipImageView) ViewBindings.findChildViewById(rootView, id);
            if (videoIcon == null) {
                break missingId;
            }

            id = R.id.tv_bought;
            CommonShapeTextView boughtTag = (CommonShapeTextView) ViewBindings.findChildViewById(rootView, id);
            if (boughtTag == null) {
                break missingId;
            }

            id = R.id.tv_oldPrice;
            TextView oldPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (oldPrice == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView price = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            id = R.id.tv_talkerName;
            TextView talkerName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (talkerName == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout. When this is reached through the summary
            // holder, the view found at include_course must therefore have a ConstraintLayout as
            // its root.
            return new ItemCourseBundleCourseBinding((ConstraintLayout) rootView, audioIcon,
                    coverImage, videoIcon, boughtTag, oldPrice, price, talkerName, title);
        }
        // Runs only after a break. It reports the last id that was assigned, which is the one
        // whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
