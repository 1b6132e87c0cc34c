/*
 * Wraps the item_domain_classify_knowledge layout as typed final fields: a ConstraintLayout root
 * with an OutlineClipImageView cover and six TextViews. Either inflate overload produces the top
 * view and passes it to bind. bind searches for the seven children one after another. A binding is
 * constructed only when every search succeeds; otherwise bind throws naming the first id that was
 * not found.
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

import com.torleren.component_list.R;
import com.torleren.widget.OutlineClipImageView;

public final class ItemDomainClassifyKnowledgeBinding implements ViewBinding {
    /**
     * Kept private and returned through getRoot with the ConstraintLayout type established by the
     * cast in bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final OutlineClipImageView ivCover;

    @NonNull
    public final TextView tvChapter;

    @NonNull
    public final TextView tvName;

    /**
     * Both tv_oldPrice and tv_price are required by bind, so a layout that drops either one fails
     * every bind, even where a caller would leave that text empty.
     */
    @NonNull
    public final TextView tvOldPrice;

    @NonNull
    public final TextView tvPeopleNumber;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvTitle;

    private ItemDomainClassifyKnowledgeBinding(@NonNull ConstraintLayout rootView,
            @NonNull OutlineClipImageView ivCover, @NonNull TextView tvChapter, @NonNull TextView tvName,
            @NonNull TextView tvOldPrice, @NonNull TextView tvPeopleNumber, @NonNull TextView tvPrice,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.tvChapter = tvChapter;
        this.tvName = tvName;
        this.tvOldPrice = tvOldPrice;
        this.tvPeopleNumber = tvPeopleNumber;
        this.tvPrice = tvPrice;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDomainClassifyKnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root is neither attached nor given layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDomainClassifyKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that root is the item's own view, which bind casts. The parent
        // is passed only so its layout params apply, and it is added to separately.
        View root = inflater.inflate(R.layout.item_domain_classify_knowledge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDomainClassifyKnowledgeBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.iv_cover;
            // The target type is the custom OutlineClipImageView; a view of another type under
            // iv_cover throws ClassCastException on this assignment.
            OutlineClipImageView ivCover = rootView.findViewById(id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.tv_chapter;
            TextView tvChapter = rootView.findViewById(id);
            if (tvChapter == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_oldPrice;
            TextView tvOldPrice = rootView.findViewById(id);
            if (tvOldPrice == null) {
                break missingId;
            }

            id = R.id.tv_peopleNumber;
            TextView tvPeopleNumber = rootView.findViewById(id);
            if (tvPeopleNumber == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = rootView.findViewById(id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Requires the layout's top view to be a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new ItemDomainClassifyKnowledgeBinding((ConstraintLayout) rootView, ivCover, tvChapter, tvName,
                    tvOldPrice, tvPeopleNumber, tvPrice, tvTitle);
        }
        // Only the first gap is reported. If tv_peopleNumber is the first view missing, id holds
        // R.id.tv_peopleNumber and tv_price and tv_title are never searched. The message then
        // names tv_peopleNumber even if those later views are missing too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
