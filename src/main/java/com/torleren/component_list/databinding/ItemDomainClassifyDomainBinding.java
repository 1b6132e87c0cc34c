/*
 * Wraps the item_domain_classify_domain layout as typed final fields: a GridLayout root holding
 * six FrameLayout slots numbered 0 to 5 and a TextView. The inflate overloads build the tree and
 * pass its top view to bind. bind finds the seven children by id in order and only then calls the
 * private constructor. The slots are separate fields, not an array, so callers address each slot
 * through its own field.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_list.R;

public final class ItemDomainClassifyDomainBinding implements ViewBinding {
    /**
     * Held as the GridLayout that bind cast to; getRoot returns it with this narrower type instead
     * of the View that ViewBinding declares.
     */
    @NonNull
    private final GridLayout rootView;

    /**
     * flDomain0 through flDomain5 are looked up as fl_domain0 through fl_domain5. All six must
     * exist in the layout, so removing any one from it makes every bind throw.
     */
    @NonNull
    public final FrameLayout flDomain0;

    @NonNull
    public final FrameLayout flDomain1;

    @NonNull
    public final FrameLayout flDomain2;

    @NonNull
    public final FrameLayout flDomain3;

    @NonNull
    public final FrameLayout flDomain4;

    @NonNull
    public final FrameLayout flDomain5;

    @NonNull
    public final TextView tvTagTitle;

    private ItemDomainClassifyDomainBinding(@NonNull GridLayout rootView, @NonNull FrameLayout flDomain0,
                                            @NonNull FrameLayout flDomain1, @NonNull FrameLayout flDomain2,
                                            @NonNull FrameLayout flDomain3, @NonNull FrameLayout flDomain4,
                                            @NonNull FrameLayout flDomain5, @NonNull TextView tvTagTitle) {
        this.rootView = rootView;
        this.flDomain0 = flDomain0;
        this.flDomain1 = flDomain1;
        this.flDomain2 = flDomain2;
        this.flDomain3 = flDomain3;
        this.flDomain4 = flDomain4;
        this.flDomain5 = flDomain5;
        this.tvTagTitle = tvTagTitle;
    }

    @Override
    @NonNull
    public GridLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDomainClassifyDomainBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params are not resolved against a container and the
        // view is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDomainClassifyDomainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps root pointing at the GridLayout itself. The true
        // branch below adds it to parent, which must then be non-null.
        View root = inflater.inflate(R.layout.item_domain_classify_domain, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDomainClassifyDomainBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.fl_domain0;
            // Each lookup searches rootView and its whole subtree.
            FrameLayout flDomain0 = rootView.findViewById(id);
            if (flDomain0 == null) {
                break missingId;
            }

            id = R.id.fl_domain1;
            FrameLayout flDomain1 = rootView.findViewById(id);
            if (flDomain1 == null) {
                break missingId;
            }

            id = R.id.fl_domain2;
            FrameLayout flDomain2 = rootView.findViewById(id);
            if (flDomain2 == null) {
                break missingId;
            }

            id = R.id.fl_domain3;
            FrameLayout flDomain3 = rootView.findViewById(id);
            if (flDomain3 == null) {
                break missingId;
            }

            id = R.id.fl_domain4;
            FrameLayout flDomain4 = rootView.findViewById(id);
            if (flDomain4 == null) {
                break missingId;
            }

            id = R.id.fl_domain5;
            FrameLayout flDomain5 = rootView.findViewById(id);
            if (flDomain5 == null) {
                break missingId;
            }

            id = R.id.tv_tagTitle;
            TextView tvTagTitle = rootView.findViewById(id);
            if (tvTagTitle == null) {
                break missingId;
            }

            // This is the androidx GridLayout, a different class from android.widget.GridLayout; a
            // top view of the platform class fails this cast with ClassCastException.
            return new ItemDomainClassifyDomainBinding((GridLayout) rootView, flDomain0, flDomain1, flDomain2,
                    flDomain3, flDomain4, flDomain5, tvTagTitle);
        }
        // Suppose fl_domain0 to fl_domain2 are found but fl_domain3 is not. id is then
        // R.id.fl_domain3 at the break, the error names it, and fl_domain4, fl_domain5 and
        // tv_tagTitle are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
