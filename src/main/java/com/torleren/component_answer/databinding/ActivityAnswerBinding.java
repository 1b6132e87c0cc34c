/*
 * Wraps the activity_answer layout so callers can reach its one required child, the
 * FitWindowFrameLayout with id fl_answer_panel, without searching the tree again. Both inflate
 * overloads end in bind, which looks the child up once and throws if it is absent, so any instance
 * that exists holds a non-null panel.
 */
package com.torleren.component_answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_answer.R;
import com.torleren.widget.FitWindowFrameLayout;

@SuppressWarnings("unused")
public final class ActivityAnswerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FitWindowFrameLayout flPanel;

    private ActivityAnswerBinding(@NonNull FrameLayout rootView,
            @NonNull FitWindowFrameLayout flPanel) {
        this.rootView = rootView;
        this.flPanel = flPanel;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAnswerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_* attributes have no container to resolve against, so
        // the caller must attach the returned root to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAnswerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout params are built for that container;
        // attaching happens in the next step, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_answer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAnswerBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block with id still holding the id that was searched,
        // so the code after it can name the missing view.
        missingId: {
            id = R.id.fl_answer_panel;
            FitWindowFrameLayout flPanel = rootView.findViewById(id);
            if (flPanel == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a FrameLayout; passing any other view to
            // bind gives a ClassCastException.
            return new ActivityAnswerBinding((FrameLayout) rootView, flPanel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
