/*
 * Binds the activity_captcha layout: a PinEntryEditText for the code, resend, sent and title
 * texts, a close icon and two guidelines under a ConstraintLayout root. Either inflate overload
 * passes control to bind. bind finds the seven children in declaration order and either wraps them
 * with the root or throws a NullPointerException naming the first one missing.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.torleren.component_list.R;

public final class ActivityCaptchaBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final TextView resendText;

    @NonNull
    public final TextView sentText;

    @NonNull
    public final TextView titleText;

    /**
     * The field is typed as PinEntryEditText, so the view under verificationCodeInput must be that
     * class or a subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final PinEntryEditText codeInput;

    public ActivityCaptchaBinding(@NonNull ConstraintLayout root, @NonNull Guideline endGuideline,
            @NonNull Guideline startGuideline, @NonNull ImageView closeIcon,
            @NonNull TextView resendText, @NonNull TextView sentText, @NonNull TextView titleText,
            @NonNull PinEntryEditText codeInput) {
        this.root = root;
        this.endGuideline = endGuideline;
        this.startGuideline = startGuideline;
        this.closeIcon = closeIcon;
        this.resendText = resendText;
        this.sentText = sentText;
        this.titleText = titleText;
        this.codeInput = codeInput;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityCaptchaBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: with no parent, the root gets no layout params from a container and
        // is added nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCaptchaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false to the inflater keeps its return value the layout root. When
        // attachToParent is true, the root is added by hand, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.activity_captcha, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCaptchaBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its id.
        int id;
        // Every check assigns id first, so when a break leaves the block, id names the lookup that
        // just returned null. For example, a missing tv_sent leaves id equal to R.id.tv_sent after
        // four successful lookups.
        missingId: {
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

            id = R.id.tv_resend;
            TextView resendText = ViewBindings.findChildViewById(rootView, id);
            if (resendText == null) {
                break missingId;
            }

            id = R.id.tv_sent;
            TextView sentText = ViewBindings.findChildViewById(rootView, id);
            if (sentText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // This is the last of the seven lookups; once it passes, every field of the binding
            // will be non-null.
            id = R.id.verificationCodeInput;
            PinEntryEditText codeInput = ViewBindings.findChildViewById(rootView, id);
            if (codeInput == null) {
                break missingId;
            }

            return new ActivityCaptchaBinding((ConstraintLayout) rootView, endGuideline,
                startGuideline, closeIcon, resendText, sentText, titleText, codeInput);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
