/*
 * Binds activity_answer_reward_list, a CoordinatorLayout root holding an AppBarLayout, a Toolbar
 * and a FrameLayout content area. inflate builds the view tree and hands it to bind, which finds
 * appBar, fl_content and toolbar in that order and throws on the first absent id. After one
 * successful bind, callers reach all three views through final fields.
 */
package com.torleren.component_answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.torleren.component_answer.R;

@SuppressWarnings("unused")
public final class ActivityAnswerRewardListBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final FrameLayout flContent;

    /**
     * This is the AndroidX AppCompat Toolbar, so the layout must declare that class under the
     * toolbar id for the assignment in bind to succeed.
     */
    @NonNull
    public final Toolbar toolbar;

    private ActivityAnswerRewardListBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBar, @NonNull FrameLayout flContent,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.flContent = flContent;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAnswerRewardListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAnswerRewardListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent only builds layout params for it; attachment is done by
        // hand below and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_answer_reward_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAnswerRewardListBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id set to the id just searched. Example: with appBar
        // present but fl_content absent, the exception names fl_content and toolbar is never
        // looked up.
        missingId: {
            id = R.id.appBar;
            AppBarLayout appBar = rootView.findViewById(id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.fl_content;
            FrameLayout flContent = rootView.findViewById(id);
            if (flContent == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast requires the root to be a CoordinatorLayout; reaching this line means all
            // three lookups succeeded.
            return new ActivityAnswerRewardListBinding((CoordinatorLayout) rootView, appBar,
                    flContent, toolbar);
        }
        // The message carries the full resource name of the missing id, and this line runs only
        // after a failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
