/*
 * Binds the forgot-password screen's views to typed fields. inflate always inflates without
 * attaching, adds the root to parent itself when asked, and passes the result to bind. bind looks
 * up each id in a fixed order. It either builds the binding from all four views or throws, naming
 * the first id not found. Instances come only from bind, since the constructor is private.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torleren.component_list.R;

/**
 * Binding for activity_forgot_password (ForgotPasswordActivity): close icon, phone entry with its clear icon,
 * and the next-step button.
 */
public final class ActivityForgotPasswordBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, typed as the ConstraintLayout that bind casts the
     * root to.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final ImageView phoneCleanIcon;

    @NonNull
    public final EditText phoneEdit;

    @NonNull
    public final TextView finishButton;

    private ActivityForgotPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeIcon,
            @NonNull ImageView phoneCleanIcon, @NonNull EditText phoneEdit, @NonNull TextView finishButton) {
        this.rootView = rootView;
        this.closeIcon = closeIcon;
        this.phoneCleanIcon = phoneCleanIcon;
        this.phoneEdit = phoneEdit;
        this.finishButton = finishButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater ignores the layout_ attributes of the layout's root.
        // The view gets layout params only when it is later added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so inflate returns the layout root and not
        // parent. parent.addView then attaches it. A null parent with attachToParent true throws
        // at that call.
        View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block while id still holds the id just searched,
        // and the code after the block reports it. Reaching the return means all four views were
        // found.
        missingId: {
            id = R.id.iv_close;
            // findChildViewById searches the root's descendants, not the root itself. Its generic
            // result is cast to the declared type, so a view of another class under this id throws
            // ClassCastException.
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.iv_phoneClean;
            ImageView phoneCleanIcon = ViewBindings.findChildViewById(rootView, id);
            if (phoneCleanIcon == null) {
                break missingId;
            }

            id = R.id.et_phone;
            EditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
            if (phoneEdit == null) {
                break missingId;
            }

            id = R.id.tv_next;
            TextView finishButton = ViewBindings.findChildViewById(rootView, id);
            if (finishButton == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a ConstraintLayout; any other root
            // throws ClassCastException here.
            return new ActivityForgotPasswordBinding((ConstraintLayout) rootView, closeIcon, phoneCleanIcon,
                    phoneEdit, finishButton);
        }
        // getResourceName returns the full package:type/entry name. If et_phone is absent, the
        // message ends with id/et_phone after the package name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
