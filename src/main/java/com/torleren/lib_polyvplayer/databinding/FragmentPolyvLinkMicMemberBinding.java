/*
 * Binds fragment_polyv_link_mic_member, a FrameLayout root holding one LinearLayout member
 * container. inflate creates the views and hands the root to bind. If the container is absent,
 * bind throws a NullPointerException naming its id.
 */
package com.torleren.lib_polyvplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.lib_polyvplayer.R;

public final class FragmentPolyvLinkMicMemberBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final LinearLayout memberContainer;

    /**
     * Public, so a binding can be built from existing views with no lookup or check.
     */
    public FragmentPolyvLinkMicMemberBinding(@NonNull FrameLayout root, @NonNull LinearLayout memberContainer) {
        this.root = root;
        this.memberContainer = memberContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentPolyvLinkMicMemberBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; attachToParent true needs a non-null parent for the
        // addView below.
        View root = inflater.inflate(R.layout.fragment_polyv_link_mic_member, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPolyvLinkMicMemberBinding bind(@NonNull View rootView) {
        // Only one view is required, so a plain if replaces a labeled block.
        int id = R.id.member_container;
        LinearLayout memberContainer = ViewBindings.findChildViewById(rootView, id);
        if (memberContainer == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast requires the layout's root to be a FrameLayout.
        return new FragmentPolyvLinkMicMemberBinding((FrameLayout) rootView, memberContainer);
    }
}
