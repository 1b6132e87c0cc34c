/*
 * Binds the activity_bind_mobile layout. Its views are phone and captcha inputs, three guidelines,
 * a close icon, a phone clear icon, finish and resend buttons and a title. Both inflate overloads
 * lead to bind, which looks up the ten children under the root one by one and throws on the first
 * that is absent. A binding that bind returns therefore has every field filled.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.constraintlayout.widget.NavigationBarGuideLine;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;

public final class ActivityBindMobileBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final EditText captchaInput;

    @NonNull
    public final EditText phoneInput;

    /**
     * The generic lookup is cast to this declared type at assignment, so a guideBottom view of any
     * other class makes bind throw ClassCastException.
     */
    @NonNull
    public final NavigationBarGuideLine bottomGuideline;

    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final ImageView phoneClearIcon;

    @NonNull
    public final TextView finishButton;

    @NonNull
    public final TextView resendButton;

    @NonNull
    public final TextView titleText;

    /**
     * Only stores references and does no lookup or check of its own, so arguments passed here
     * directly do not get the non-null guarantee that bind enforces.
     */
    public ActivityBindMobileBinding(@NonNull ConstraintLayout root,
            @NonNull EditText captchaInput, @NonNull EditText phoneInput,
            @NonNull NavigationBarGuideLine bottomGuideline, @NonNull Guideline endGuideline,
            @NonNull Guideline startGuideline, @NonNull ImageView closeIcon,
            @NonNull ImageView phoneClearIcon, @NonNull TextView finishButton,
            @NonNull TextView resendButton, @NonNull TextView titleText) {
        this.root = root;
        this.captchaInput = captchaInput;
        this.phoneInput = phoneInput;
        this.bottomGuideline = bottomGuideline;
        this.endGuideline = endGuideline;
        this.startGuideline = startGuideline;
        this.closeIcon = closeIcon;
        this.phoneClearIcon = phoneClearIcon;
        this.finishButton = finishButton;
        this.resendButton = resendButton;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityBindMobileBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): the tree is created detached and without
        // layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBindMobileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and calling addView separately means bind always
        // receives the layout's own root rather than the parent it was added to.
        View root = inflater.inflate(R.layout.activity_bind_mobile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBindMobileBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its id.
        int id;
        // The labeled block is a single exit for all ten failure cases: any break lands on the
        // lines after it, with id holding the resource that failed.
        missingId: {
            id = R.id.ed_captcha;
            EditText captchaInput = ViewBindings.findChildViewById(rootView, id);
            if (captchaInput == null) {
                break missingId;
            }

            id = R.id.ed_phone;
            EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
            if (phoneInput == null) {
                break missingId;
            }

            // Example: if ed_captcha and ed_phone exist but guideBottom does not, the third check
            // breaks out with id equal to R.id.guideBottom, and the two views already found are
            // discarded.
            id = R.id.guideBottom;
            NavigationBarGuideLine bottomGuideline = ViewBindings.findChildViewById(rootView, id);
            if (bottomGuideline == null) {
                break missingId;
            }

            id = R.id.guideEnd;
            Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
            if (endGuideline == null) {
                break missingId;
            }

            id = R.id.guideStart;
            Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
            if (startGuideline == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.iv_phoneClean;
            ImageView phoneClearIcon = ViewBindings.findChildViewById(rootView, id);
            if (phoneClearIcon == null) {
                break missingId;
            }

            id = R.id.tv_finish;
            TextView finishButton = ViewBindings.findChildViewById(rootView, id);
            if (finishButton == null) {
                break missingId;
            }

            id = R.id.tv_resend;
            TextView resendButton = ViewBindings.findChildViewById(rootView, id);
            if (resendButton == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The argument order must match the constructor's parameter list, because several
            // arguments share a type and a swap would still compile.
            return new ActivityBindMobileBinding((ConstraintLayout) rootView, captchaInput,
                phoneInput, bottomGuideline, endGuideline, startGuideline, closeIcon,
                phoneClearIcon, finishButton, resendButton, titleText);
        }
        // Only a missing view reaches this point; the message is built from the id's resource
        // name, for example one ending in id/tv_resend.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
