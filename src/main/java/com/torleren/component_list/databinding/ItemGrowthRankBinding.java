/*
 * Holds typed references to the views of the item_growth_rank layout so callers can set them
 * without repeated lookups. Either inflate overload creates the layout and hands its root to bind,
 * which finds the four child views by id in a fixed order and then builds the binding. bind can
 * also be called directly on a view already inflated from this layout. A binding is produced only
 * when every required child is present; otherwise bind throws before any instance exists.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;
import com.torleren.widget.OutlineClipImageView;

/**
 * <b>ItemGrowthRankBinding</b><br/>
 * 排行榜rank item
 */
@SuppressWarnings("unused")
public final class ItemGrowthRankBinding implements ViewBinding {
    /**
     * bind casts the passed view to RelativeLayout, so a layout root of another type fails with
     * ClassCastException.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final OutlineClipImageView headerImg;

    @NonNull
    public final TextView duration;

    @NonNull
    public final TextView ranking;

    @NonNull
    public final TextView userName;

    public ItemGrowthRankBinding(
            @NonNull RelativeLayout root,
            @NonNull OutlineClipImageView headerImg,
            @NonNull TextView duration,
            @NonNull TextView ranking,
            @NonNull TextView userName
    ) {
        this.root = root;
        this.headerImg = headerImg;
        this.duration = duration;
        this.ranking = ranking;
        this.userName = userName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemGrowthRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGrowthRankBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing parent lets the inflater derive the root's layout params from it, while false
        // keeps the root detached so that attaching depends only on attachToParent.
        View root = inflater.inflate(R.layout.item_growth_rank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGrowthRankBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id in id before searching. If one returns null, the break leaves
        // id naming that view: with iv_headerImg and tv_duration found but tv_ranking absent, id
        // stays at R.id.tv_ranking and the exception reports that resource name.
        missingId:
        {
            id = R.id.iv_headerImg;
            OutlineClipImageView headerImg = ViewBindings.findChildViewById(rootView, id);
            if (headerImg == null) {
                break missingId;
            }

            id = R.id.tv_duration;
            TextView duration = ViewBindings.findChildViewById(rootView, id);
            if (duration == null) {
                break missingId;
            }

            id = R.id.tv_ranking;
            TextView ranking = ViewBindings.findChildViewById(rootView, id);
            if (ranking == null) {
                break missingId;
            }

            id = R.id.tv_userName;
            TextView userName = ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }

            return new ItemGrowthRankBinding((RelativeLayout) rootView, headerImg, duration, ranking
                    , userName );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
