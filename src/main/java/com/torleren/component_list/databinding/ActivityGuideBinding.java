/*
 * Binds the guide screen's pager, indicator row, cancel text and finish button. inflate inflates
 * unattached and, when asked, adds the root to parent. bind then resolves the four ids in order
 * and throws on the first one absent. Here the root is a public final field and the constructor is
 * public.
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
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.torleren.component_list.R;

/**
 * Binding for activity_guide. Once bind returns, every field is non-null.
 */
public final class ActivityGuideBinding implements ViewBinding {
    /**
     * Public, so callers reach the root both here and through getRoot, which returns this same
     * object.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ViewPager2 bannerPager;

    @NonNull
    public final LinearLayout indicatorLayout;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView finishButton;

    /**
     * Does no lookups. A caller using it directly must supply the non-null views itself, since
     * only bind checks them.
     */
    public ActivityGuideBinding(@NonNull ConstraintLayout root, @NonNull ViewPager2 bannerPager, @NonNull LinearLayout indicatorLayout, @NonNull TextView cancelText, @NonNull TextView finishButton) {
        this.root = root;
        this.bannerPager = bannerPager;
        this.indicatorLayout = indicatorLayout;
        this.cancelText = cancelText;
        this.finishButton = finishButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root's layout_ attributes are not applied until the view is
        // added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout root itself. parent.addView then
        // attaches it when requested.
        View root = inflater.inflate(R.layout.activity_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGuideBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup leaves the block with id naming that view. For example, a missing
        // cancel_text stops the search before finish_button is tried.
        missingId: {
            id = R.id.banner_pager;
            // Searches below the root only. A view found under this id with another class throws
            // ClassCastException on assignment.
            ViewPager2 bannerPager = ViewBindings.findChildViewById(rootView, id);
            if (bannerPager == null) {
                break missingId;
            }

            id = R.id.indicator_layout;
            LinearLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
            if (indicatorLayout == null) {
                break missingId;
            }

            id = R.id.cancel_text;
            TextView cancelText = ViewBindings.findChildViewById(rootView, id);
            if (cancelText == null) {
                break missingId;
            }

            id = R.id.finish_button;
            TextView finishButton = ViewBindings.findChildViewById(rootView, id);
            if (finishButton == null) {
                break missingId;
            }

            // Requires the layout root to be a ConstraintLayout, or the cast throws.
            return new ActivityGuideBinding((ConstraintLayout) rootView, bannerPager, indicatorLayout, cancelText, finishButton);
        }
        // The resource's full name goes into the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
