/*
 * Binds the activity_answer_invite layout: a ConstraintLayout root holding a share Button, a
 * LinearLayout kept under the name clInvite, and two TextViews. inflate builds the view tree and
 * hands its root to bind, which resolves the four children in a fixed order and stops at the first
 * one missing, so the exception names only that id even when later ones are absent too. The fields
 * are final, so the binding always exposes the views found at bind time.
 */
package com.torleren.component_answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_answer.R;

@SuppressWarnings("unused")
public final class ActivityAnswerInviteBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnShare;

    @NonNull
    public final LinearLayout clInvite;

    @NonNull
    public final TextView tvInvite;

    @NonNull
    public final TextView tvName;

    private ActivityAnswerInviteBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnShare, @NonNull LinearLayout clInvite, @NonNull TextView tvInvite,
            @NonNull TextView tvName) {
        this.rootView = rootView;
        this.btnShare = btnShare;
        this.clInvite = clInvite;
        this.tvInvite = tvInvite;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAnswerInviteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAnswerInviteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent gives the root layout params for that container, while
        // attachment is done by hand below and needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.activity_answer_invite, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAnswerInviteBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run btn_share, cl_invite, tv_invite, tv_name. Example: if cl_invite is absent,
        // the break leaves id as R.id.cl_invite and tv_invite and tv_name are never searched.
        missingId: {
            id = R.id.btn_share;
            Button btnShare = rootView.findViewById(id);
            if (btnShare == null) {
                break missingId;
            }

            id = R.id.cl_invite;
            LinearLayout clInvite = rootView.findViewById(id);
            if (clInvite == null) {
                break missingId;
            }

            id = R.id.tv_invite;
            TextView tvInvite = rootView.findViewById(id);
            if (tvInvite == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded; the cast requires the root to be a
            // ConstraintLayout.
            return new ActivityAnswerInviteBinding((ConstraintLayout) rootView, btnShare, clInvite,
                    tvInvite, tvName);
        }
        // getResourceName turns the numeric id into its full package:type/name form for the
        // message; this line runs only after some lookup has failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
