/*
 * Binds the item_main_course_bundle layout: a ConstraintLayout root with a clipped cover image and
 * one text view. inflate turns the layout into views and passes the root to bind. bind finds both
 * children by id and returns a holder only when both exist. Otherwise it throws a
 * NullPointerException that names the missing id.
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

public final class ItemMainCourseBundleBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final OutlineClipImageView ivCover;

    @NonNull
    public final TextView tvStudyNum;

    public ItemMainCourseBundleBinding(
            @NonNull ConstraintLayout root,
            @NonNull OutlineClipImageView ivCover,
            @NonNull TextView tvStudyNum) {
        this.root = root;
        this.ivCover = ivCover;
        this.tvStudyNum = tvStudyNum;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemMainCourseBundleBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMainCourseBundleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the item's root, not the parent; parent
        // is still passed so the root gets layout params that match it.
        View root = inflater.inflate(R.layout.item_main_course_bundle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMainCourseBundleBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was not found.
        int id;
        // iv_cover is checked before tv_studyNum, so a layout lacking both reports only iv_cover.
        missingId: {
            id = R.id.iv_cover;
            OutlineClipImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.tv_studyNum;
            TextView tvStudyNum = ViewBindings.findChildViewById(rootView, id);
            if (tvStudyNum == null) {
                break missingId;
            }

            // The cast needs the layout's root element to be a ConstraintLayout; any other root
            // type fails with a ClassCastException.
            return new ItemMainCourseBundleBinding((ConstraintLayout) rootView, ivCover, tvStudyNum);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
