/*
 * Binds the activity_check_mobile layout: a LinearLayout root holding a toolbar, a shaped phone
 * input, a mobile text and a shaped next-step button. inflate produces the tree and calls bind,
 * which looks up the four children in turn. bind builds the holder only if all four are present;
 * otherwise it throws with the id that is absent.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blue.view.CommonShapeEditText;
import com.blue.view.CommonShapeTextView;
import com.torleren.component_list.R;

public final class ActivityCheckMobileBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * The field is declared as CommonShapeEditText, so the view under ed_phone must be of that
     * class for the assignment in bind to succeed.
     */
    @NonNull
    public final CommonShapeEditText phoneInput;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView mobileText;

    @NonNull
    public final CommonShapeTextView nextStepButton;

    public ActivityCheckMobileBinding(@NonNull LinearLayout root,
            @NonNull CommonShapeEditText phoneInput, @NonNull Toolbar toolbar,
            @NonNull TextView mobileText, @NonNull CommonShapeTextView nextStepButton) {
        this.root = root;
        this.phoneInput = phoneInput;
        this.toolbar = toolbar;
        this.mobileText = mobileText;
        this.nextStepButton = nextStepButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityCheckMobileBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, creating a tree that is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCheckMobileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // If the inflater attached the view itself, it would return the parent instead of the new
        // root, so addView does the attaching separately.
        View root = inflater.inflate(R.layout.activity_check_mobile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCheckMobileBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its id.
        int id;
        // A break anywhere in this block goes to the two lines after it. For instance, a missing
        // tv_nextStep gives a message naming tv_nextStep after three successful lookups.
        missingId: {
            id = R.id.ed_phone;
            CommonShapeEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
            if (phoneInput == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_mobile;
            TextView mobileText = ViewBindings.findChildViewById(rootView, id);
            if (mobileText == null) {
                break missingId;
            }

            id = R.id.tv_nextStep;
            CommonShapeTextView nextStepButton = ViewBindings.findChildViewById(rootView, id);
            if (nextStepButton == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, matching the type of the root field.
            return new ActivityCheckMobileBinding((LinearLayout) rootView, phoneInput, toolbar,
                mobileText, nextStepButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
