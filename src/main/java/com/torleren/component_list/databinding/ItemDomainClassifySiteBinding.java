/*
 * Wraps the item_domain_classify_site layout as typed final fields: a ConstraintLayout root
 * holding an OutlineClipImageView, a LinearLayout and five TextViews. The inflate overloads create
 * the view tree and hand its top view to bind. bind finds the seven children by id in a fixed
 * order and passes them to the private constructor. If any child is missing, bind throws instead
 * of returning a binding.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_list.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemDomainClassifySiteBinding implements ViewBinding {
    /**
     * The view bind cast to ConstraintLayout; getRoot exposes it with that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final OutlineClipImageView ivCover;

    /**
     * Only the LinearLayout itself is bound; any views placed inside it are not looked up, so
     * callers work with its children through it.
     */
    @NonNull
    public final LinearLayout llTags;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvSceneShow;

    @NonNull
    public final TextView tvStartTime;

    @NonNull
    public final TextView tvTitle;

    private ItemDomainClassifySiteBinding(@NonNull ConstraintLayout rootView,
            @NonNull OutlineClipImageView ivCover, @NonNull LinearLayout llTags,
            @NonNull TextView tvLocation, @NonNull TextView tvPrice, @NonNull TextView tvSceneShow,
            @NonNull TextView tvStartTime, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.llTags = llTags;
        this.tvLocation = tvLocation;
        this.tvPrice = tvPrice;
        this.tvSceneShow = tvSceneShow;
        this.tvStartTime = tvStartTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDomainClassifySiteBinding inflate(@NonNull LayoutInflater inflater) {
        // Calling with no parent yields a detached item with no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDomainClassifySiteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that root is the layout's own ConstraintLayout, not the parent.
        // Attaching is done by hand below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_domain_classify_site, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDomainClassifySiteBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.iv_cover;
            // The implicit cast to OutlineClipImageView throws ClassCastException if the iv_cover
            // view in this layout is of another class.
            OutlineClipImageView ivCover = rootView.findViewById(id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.ll_tags;
            LinearLayout llTags = rootView.findViewById(id);
            if (llTags == null) {
                break missingId;
            }

            id = R.id.tv_location;
            TextView tvLocation = rootView.findViewById(id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = rootView.findViewById(id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_sceneShow;
            TextView tvSceneShow = rootView.findViewById(id);
            if (tvSceneShow == null) {
                break missingId;
            }

            id = R.id.tv_startTime;
            TextView tvStartTime = rootView.findViewById(id);
            if (tvStartTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the top view to be a ConstraintLayout.
            return new ItemDomainClassifySiteBinding((ConstraintLayout) rootView, ivCover, llTags, tvLocation,
                    tvPrice, tvSceneShow, tvStartTime, tvTitle);
        }
        // id names the first lookup that failed. If iv_cover, ll_tags and tv_location exist but
        // tv_price does not, id equals R.id.tv_price and tv_sceneShow, tv_startTime and tv_title
        // are skipped.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
