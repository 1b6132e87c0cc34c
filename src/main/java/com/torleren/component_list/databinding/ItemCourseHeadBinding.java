/*
 * Builds the item_course_head layout from three included sections, each wrapped in its own holder:
 * a banner holder from the component_base module, a content-menu holder, and an
 * ItemCourseDirectionBinding. bind resolves each include by id and calls that holder's bind on it,
 * so any missing view, at either this level or inside an include, stops binding with an error. The
 * finished holder exposes only the LinearLayout root and the three nested holders, and callers
 * reach the inner views through them.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_base.databinding.IncludeCommonBannerBinding;
import com.torleren.component_list.R;

public final class ItemCourseHeadBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * This holder type comes from com.torleren.component_base.databinding, not from this package.
     * Its bind decides which views the banner must contain.
     */
    @NonNull
    public final IncludeCommonBannerBinding bannerInclude;

    @NonNull
    public final IncludeCourseContentMenuBinding contentMenuInclude;

    @NonNull
    public final ItemCourseDirectionBinding directionInclude;

    public ItemCourseHeadBinding(
            @NonNull LinearLayout root,
            @NonNull IncludeCommonBannerBinding bannerInclude,
            @NonNull IncludeCourseContentMenuBinding contentMenuInclude,
            @NonNull ItemCourseDirectionBinding directionInclude
    ) {
        this.root = root;
        this.bannerInclude = bannerInclude;
        this.contentMenuInclude = contentMenuInclude;
        this.directionInclude = directionInclude;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ItemCourseHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttach(inflater, null/* parent */, false/* attachToParent */);
    }

    @NonNull
    public static ItemCourseHeadBinding inflateAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params. Attaching happens below, and only on request.
        View root = inflater.inflate(R.layout.item_course_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCourseHeadBinding bind(@NonNull View rootView) {
        int id;
        // Binding runs banner, then content menu, then direction. A failure in an earlier include,
        // for example a view missing inside the banner, is thrown before later includes are looked
        // up.
        missingId:
        {
            id = R.id.include_banner;
            View bannerInclude = ViewBindings.findChildViewById(rootView, id);
            if (bannerInclude == null) {
                break missingId;
            }
            // Built right after the lookup, so a missing child inside the banner is reported by
            // the banner's own bind, under that child's id.
            IncludeCommonBannerBinding binding_bannerInclude = IncludeCommonBannerBinding.bind(bannerInclude);

            id = R.id.include_contentMenu;
            View contentMenuInclude = ViewBindings.findChildViewById(rootView, id);
            if (contentMenuInclude == null) {
                break missingId;
            }
            IncludeCourseContentMenuBinding binding_contentMenuInclude = IncludeCourseContentMenuBinding.bind(contentMenuInclude);

            id = R.id.include_direction;
            View directionInclude = ViewBindings.findChildViewById(rootView, id);
            if (directionInclude == null) {
                break missingId;
            }
            // ItemCourseDirectionBinding.bind casts this view to LinearLayout and needs tv_free
            // and tv_superCourse inside it.
            ItemCourseDirectionBinding binding_directionInclude = ItemCourseDirectionBinding.bind(directionInclude);

            return new ItemCourseHeadBinding((LinearLayout) rootView, binding_bannerInclude,
                    binding_contentMenuInclude, binding_directionInclude);
        }
        // Reached only when one of the three include ids is not found directly. Errors from inside
        // an include leave through that include's bind.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
