/*
 * Turns the inflated activity_policy_declare tree into typed fields. Inflate builds the tree and
 * passes its root to bind. Bind looks up the content text and the two buttons by id, then either
 * returns a binding holding them or throws, naming the first id it could not find. The constructor
 * is public, so a binding can also be built directly from views that were never checked by bind.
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

/**
 * Binding for activity_policy_declare. Once bind returns, every field is non-null.
 */
public final class ActivityPolicyDeclareBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView btnDisagree;

    @NonNull
    public final TextView btnAgree;

    public ActivityPolicyDeclareBinding(@NonNull ConstraintLayout root, @NonNull TextView tvContent, @NonNull TextView btnDisagree, @NonNull TextView btnAgree) {
        this.root = root;
        this.tvContent = tvContent;
        this.btnDisagree = btnDisagree;
        this.btnAgree = btnAgree;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityPolicyDeclareBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not turned into layout params, so
        // the container the root is later added to supplies its defaults.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPolicyDeclareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout's own root rather
        // than the parent. A non-null parent still supplies layout params, and attaching is done
        // by hand below.
        View root = inflater.inflate(R.layout.activity_policy_declare, parent, false);
        // True needs a non-null parent; with a null parent, addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPolicyDeclareBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before searching, so after a break, id holds the id that failed.
        // Lookups stop at the first miss, so only the earliest missing view in this order is
        // reported.
        missingId: {
            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.btn_disagree;
            TextView btnDisagree = ViewBindings.findChildViewById(rootView, id);
            if (btnDisagree == null) {
                break missingId;
            }

            id = R.id.btn_agree;
            TextView btnAgree = ViewBindings.findChildViewById(rootView, id);
            if (btnAgree == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new ActivityPolicyDeclareBinding((ConstraintLayout) rootView, tvContent, btnDisagree, btnAgree);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
