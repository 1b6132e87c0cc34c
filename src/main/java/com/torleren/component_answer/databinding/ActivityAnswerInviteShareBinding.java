/*
 * Binds activity_answer_invite_share, whose ConstraintLayout root holds a FrameLayout board, a
 * Space header and an included sub-layout. bind finds the first two directly and hands the
 * included part to IncludeAnswerInviteShareBinding.bind, so one call resolves the whole nested
 * tree and the outer binding exposes the inner binding object rather than a raw view.
 */
package com.torleren.component_answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_answer.R;

@SuppressWarnings("unused")
public final class ActivityAnswerInviteShareBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flBoard;

    /**
     * Nested binding for the included layout; its own children are reached through its fields, not
     * through this class.
     */
    @NonNull
    public final IncludeAnswerInviteShareBinding includeShare;

    @NonNull
    public final Space vHeader;

    private ActivityAnswerInviteShareBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout flBoard, @NonNull IncludeAnswerInviteShareBinding includeShare,
            @NonNull Space vHeader) {
        this.rootView = rootView;
        this.flBoard = flBoard;
        this.includeShare = includeShare;
        this.vHeader = vHeader;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAnswerInviteShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAnswerInviteShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; attaching is done by hand below and requires
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_answer_invite_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAnswerInviteShareBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.fl_board;
            FrameLayout flBoard = rootView.findViewById(id);
            if (flBoard == null) {
                break missingId;
            }

            id = R.id.include_share;
            // The include's id is looked up on this root and the view found is handed to the
            // nested binding, so v_header is searched only after that binding has been built.
            View includeShare = rootView.findViewById(id);
            if (includeShare == null) {
                break missingId;
            }
            IncludeAnswerInviteShareBinding binding_includeShare = IncludeAnswerInviteShareBinding.bind(includeShare);

            id = R.id.v_header;
            Space vHeader = rootView.findViewById(id);
            if (vHeader == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout; reaching this line means all
            // three lookups succeeded.
            return new ActivityAnswerInviteShareBinding((ConstraintLayout) rootView, flBoard,
                    binding_includeShare, vHeader);
        }
        // The message names the id of the first lookup that failed, not every missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
