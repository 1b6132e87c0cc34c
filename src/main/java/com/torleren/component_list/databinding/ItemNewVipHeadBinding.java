/*
 * Binds the item_new_vip_head layout, which combines a background image, a summary, a title and
 * two included layouts. Each include is found by its include id and then passed to the nested
 * binding class's bind, so this binding holds child bindings rather than raw views for those
 * parts. Lookups run in a fixed order, and the first failure, either here or inside a nested bind,
 * stops construction.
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

public final class ItemNewVipHeadBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ItemNewVipFeaturedInformationBinding newVipInformation;

    @NonNull
    public final ItemNewVipFeaturedBannerBinding newVipTitle;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final TextView tvSummary;

    @NonNull
    public final TextView tvTitle;

    private ItemNewVipHeadBinding(@NonNull ConstraintLayout rootView,
            @NonNull ItemNewVipFeaturedInformationBinding newVipInformation,
            @NonNull ItemNewVipFeaturedBannerBinding newVipTitle, @NonNull ImageView ivBg,
            @NonNull TextView tvSummary, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.newVipInformation = newVipInformation;
        this.newVipTitle = newVipTitle;
        this.ivBg = ivBg;
        this.tvSummary = tvSummary;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNewVipHeadBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation. The header root is returned without layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewVipHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches afterwards, so bind always receives the header root
        // itself.
        View root = inflater.inflate(R.layout.item_new_vip_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNewVipHeadBinding bind(@NonNull View rootView) {
        // On a missing view, id still holds the id that was not found.
        int id;
        missingId: {
            // An include is located by the id given on its include tag, and that view becomes the
            // root that the nested binding checks.
            id = R.id.include_newVipInformation;
            View newVipInformation = rootView.findViewById(id);
            if (newVipInformation == null) {
                break missingId;
            }
            // The nested bind runs before the next lookup here, so any exception it throws
            // surfaces before the later ids in this method are checked.
            ItemNewVipFeaturedInformationBinding binding_newVipInformation = ItemNewVipFeaturedInformationBinding.bind(newVipInformation);

            // The include_newVipTitle view is bound as ItemNewVipFeaturedBannerBinding, so it must
            // contain that class's five children and have a ConstraintLayout root.
            id = R.id.include_newVipTitle;
            View newVipTitle = rootView.findViewById(id);
            if (newVipTitle == null) {
                break missingId;
            }
            // If a child inside this include is missing, ItemNewVipFeaturedBannerBinding.bind
            // throws with that child's id, not with include_newVipTitle.
            ItemNewVipFeaturedBannerBinding binding_newVipTitle = ItemNewVipFeaturedBannerBinding.bind(newVipTitle);

            id = R.id.iv_bg;
            ImageView ivBg = rootView.findViewById(id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.tv_summary;
            TextView tvSummary = rootView.findViewById(id);
            if (tvSummary == null) {
                break missingId;
            }

            // tv_title is searched from the header root. findViewById returns the first match in
            // the tree, so an id shared with a view inside an include can resolve to either one,
            // depending on where it sits.
            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemNewVipHeadBinding((ConstraintLayout) rootView,
                    binding_newVipInformation, binding_newVipTitle, ivBg, tvSummary, tvTitle);
        }
        // A break leaves id at the include or view id that was not found, and that id is turned
        // into a named message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
