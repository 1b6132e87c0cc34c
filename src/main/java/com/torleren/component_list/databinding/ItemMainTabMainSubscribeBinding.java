/*
 * Gives typed access to the item_main_tab_main_subscribe layout, a ConstraintLayout root that
 * holds plain views and one included sub-layout. bind looks up each child by id in a fixed order.
 * The included view is fetched as a plain View and wrapped by
 * ItemMainTabMainSubscribeItemBinding.bind, so callers reach its contents through a nested holder.
 * If any required id is absent, binding stops with a NullPointerException naming it.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemMainTabMainSubscribeBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CheckBox cbSubscribe;

    /**
     * Nested holder built by ItemMainTabMainSubscribeItemBinding.bind from the view with the id
     * include_video; the included layout's own children are reached through it.
     */
    @NonNull
    public final ItemMainTabMainSubscribeItemBinding includeVideo;

    @NonNull
    public final OutlineClipImageView ivCover;

    @NonNull
    public final TextView tvSummary;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final Space vGuide;

    public ItemMainTabMainSubscribeBinding(
            @NonNull ConstraintLayout root,
            @NonNull CheckBox cbSubscribe,
            @NonNull ItemMainTabMainSubscribeItemBinding includeVideo,
            @NonNull OutlineClipImageView ivCover,
            @NonNull TextView tvSummary,
            @NonNull TextView tvTitle,
            @NonNull Space vGuide) {
        this.root = root;
        this.cbSubscribe = cbSubscribe;
        this.includeVideo = includeVideo;
        this.ivCover = ivCover;
        this.tvSummary = tvSummary;
        this.tvTitle = tvTitle;
        this.vGuide = vGuide;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemMainTabMainSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMainTabMainSubscribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params, and attachToRoot is false so the returned
        // view is the item's root; attaching happens below when requested, which then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_main_tab_main_subscribe, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMainTabMainSubscribeBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was not found.
        int id;
        // The order is cb_subscribe, include_video, iv_cover, tv_summary, tv_title, v_guide; the
        // first view that is not found ends the block with id set to it.
        missingId: {
            id = R.id.cb_subscribe;
            CheckBox cbSubscribe = ViewBindings.findChildViewById(rootView, id);
            if (cbSubscribe == null) {
                break missingId;
            }

            id = R.id.include_video;
            // The include is looked up as a plain View, and it is checked for null before the
            // nested bind, so the nested bind only ever receives a view that was found.
            View includeVideo = ViewBindings.findChildViewById(rootView, id);
            if (includeVideo == null) {
                break missingId;
            }
            ItemMainTabMainSubscribeItemBinding binding_includeVideo = ItemMainTabMainSubscribeItemBinding.bind(includeVideo);

            id = R.id.iv_cover;
            OutlineClipImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.tv_summary;
            TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
            if (tvSummary == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.v_guide;
            Space vGuide = ViewBindings.findChildViewById(rootView, id);
            if (vGuide == null) {
                break missingId;
            }

            return new ItemMainTabMainSubscribeBinding((ConstraintLayout) rootView, cbSubscribe,
                    binding_includeVideo, ivCover, tvSummary, tvTitle, vGuide);
        }
        // For example, a layout without v_guide gets past the first five lookups and ends here
        // with a message that ends in ":id/v_guide".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
