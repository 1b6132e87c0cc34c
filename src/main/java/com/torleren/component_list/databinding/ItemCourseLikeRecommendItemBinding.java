/*
 * Keeps typed references to the eight views of the item_course_like_recommend_item layout: a
 * ConstraintLayout root, a clipped cover image and six text views. inflate goes through
 * inflateAttach, which inflates the layout, optionally adds it to a parent, and passes the root to
 * bind. bind finds each child in a fixed order and builds the holder only when all are present.
 * Otherwise it throws with the resource name of the first absent id.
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

public final class ItemCourseLikeRecommendItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Cast to OutlineClipImageView in bind, so the layout must use that widget at iv_cover, not a
     * plain ImageView.
     */
    @NonNull
    public final OutlineClipImageView coverImage;

    @NonNull
    public final TextView courseCount;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView oldPrice;

    @NonNull
    public final TextView price;

    @NonNull
    public final TextView studyNum;

    @NonNull
    public final TextView title;

    public ItemCourseLikeRecommendItemBinding(
            @NonNull ConstraintLayout root,
            @NonNull OutlineClipImageView coverImage,
            @NonNull TextView courseCount,
            @NonNull TextView name,
            @NonNull TextView oldPrice,
            @NonNull TextView price,
            @NonNull TextView studyNum,
            @NonNull TextView title
    ) {
        this.root = root;
        this.coverImage = coverImage;
        this.courseCount = courseCount;
        this.name = name;
        this.oldPrice = oldPrice;
        this.price = price;
        this.studyNum = studyNum;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ItemCourseLikeRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflateAttach with a null parent and no attaching. The root has no container
        // until the caller adds it.
        return inflateAttach(inflater, null/* parent */, false/* attachToParent */);
    }

    @NonNull
    public static ItemCourseLikeRecommendItemBinding inflateAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false lets the inflater create layout params for that container
        // while still returning the inflated root itself. Attaching is left to the addView call
        // below.
        View root = inflater.inflate(R.layout.item_course_like_recommend_item, parent, false);
        // If attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCourseLikeRecommendItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run iv_cover, tv_courseCount, tv_name, tv_oldPrice, tv_price, tv_studyNum,
        // tv_title, and each writes id first. If tv_name and tv_studyNum are both missing, for
        // example, the break at tv_name stops the search, so only tv_name appears in the error.
        missingId:
        {
            id = R.id.iv_cover;
            OutlineClipImageView coverImage = (OutlineClipImageView) ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.tv_courseCount;
            TextView courseCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (courseCount == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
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

            id = R.id.tv_studyNum;
            TextView studyNum = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (studyNum == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast. A wrong root type throws
            // ClassCastException and not the missing-view error.
            return new ItemCourseLikeRecommendItemBinding((ConstraintLayout) rootView, coverImage,
                    courseCount, name, oldPrice, price, studyNum, title);
        }
        // Runs only after a break. It reports the id assigned last before that break, turned into
        // its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
