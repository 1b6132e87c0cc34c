/*
 * Binds the item_preferential layout: a delete checkbox, two inner ConstraintLayouts and five text
 * views under a ConstraintLayout root. inflate and bind share one path. bind checks the eight ids
 * in a fixed order and constructs the instance only when all are found, otherwise it throws with
 * the first missing id. Callers then drive the item through the public fields, for example reading
 * or setting cbDelete's checked state.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_list.R;

public final class ItemPreferentialBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox cbDelete;

    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final ConstraintLayout clSummary;

    @NonNull
    public final TextView tvNum;

    @NonNull
    public final TextView tvSummary;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvUse;

    /**
     * Private, so instances exist only after bind's checks, and every NonNull field refers to a
     * real view.
     */
    private ItemPreferentialBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbDelete,
            @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clSummary,
            @NonNull TextView tvNum, @NonNull TextView tvSummary, @NonNull TextView tvTime,
            @NonNull TextView tvTitle, @NonNull TextView tvUse) {
        this.rootView = rootView;
        this.cbDelete = cbDelete;
        this.clContent = clContent;
        this.clSummary = clSummary;
        this.tvNum = tvNum;
        this.tvSummary = tvSummary;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.tvUse = tvUse;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPreferentialBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attach set to false, so the returned root is free to be
        // added by the caller, for example as a list item view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPreferentialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params. Attaching is
        // left to the explicit addView below, so the root returned here is the item view.
        View root = inflater.inflate(R.layout.item_preferential, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPreferentialBinding bind(@NonNull View rootView) {
        // On a missing view, id still holds the id that was not found.
        int id;
        // Eight lookups in order: cb_delete, cl_content, cl_summary, tv_num, tv_summary, tv_time,
        // tv_title, tv_use. If, say, cl_summary and tv_use are both absent, the break after
        // cl_summary leaves that id in place, and it is the only one reported.
        missingId: {
            id = R.id.cb_delete;
            CheckBox cbDelete = rootView.findViewById(id);
            if (cbDelete == null) {
                break missingId;
            }

            id = R.id.cl_content;
            // findViewById searches the root and all of its descendants, so cl_content may sit at
            // any depth. The assignment casts the result to ConstraintLayout.
            ConstraintLayout clContent = rootView.findViewById(id);
            if (clContent == null) {
                break missingId;
            }

            id = R.id.cl_summary;
            ConstraintLayout clSummary = rootView.findViewById(id);
            if (clSummary == null) {
                break missingId;
            }

            id = R.id.tv_num;
            TextView tvNum = rootView.findViewById(id);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.tv_summary;
            TextView tvSummary = rootView.findViewById(id);
            if (tvSummary == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_use;
            TextView tvUse = rootView.findViewById(id);
            if (tvUse == null) {
                break missingId;
            }

            // The root cast requires a ConstraintLayout root, separate from the two inner
            // ConstraintLayouts found above.
            return new ItemPreferentialBinding((ConstraintLayout) rootView, cbDelete, clContent,
                    clSummary, tvNum, tvSummary, tvTime, tvTitle, tvUse);
        }
        // The resource name makes the message identify the missing view by name instead of by a
        // numeric id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
