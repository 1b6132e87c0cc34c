/*
 * Wraps the dialog_grab_envelope layout so callers reach its nine child views through final fields
 * instead of repeated lookups. inflate builds the view tree and hands its root to bind, which
 * looks up each child in a fixed order and runs the private constructor only after every lookup
 * has succeeded. A binding therefore either holds all nine views or is never created, and getRoot
 * returns the same FrameLayout that bind received.
 */
package com.torleren.component_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_live.R;

public final class DialogGrabEnvelopeBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; it is the object bind received, cast to
     * FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvMoney;

    /**
     * Declared as a plain View, so whatever view type carries R.id.btn_grab is accepted by bind
     * without a cast failure.
     */
    @NonNull
    public final View btnGrab;

    @NonNull
    public final LinearLayout successLayout;

    @NonNull
    public final View btnClose;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvExplain;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final LinearLayout noWinningLayout;

    @NonNull
    public final TextView tvNoWinningPrompt;

    /**
     * Private, so bind is the only way to build a binding; it only stores references because bind
     * has already rejected every null.
     */
    private DialogGrabEnvelopeBinding(@NonNull FrameLayout rootView, @NonNull TextView tvMoney, @NonNull View btnGrab, @NonNull LinearLayout successLayout, @NonNull View btnClose, @NonNull TextView tvTitle, @NonNull TextView tvExplain, @NonNull TextView tvPrice, @NonNull LinearLayout noWinningLayout, @NonNull TextView tvNoWinningPrompt) {
        this.rootView = rootView;
        this.tvMoney = tvMoney;
        this.btnGrab = btnGrab;
        this.successLayout = successLayout;
        this.btnClose = btnClose;
        this.tvTitle = tvTitle;
        this.tvExplain = tvExplain;
        this.tvPrice = tvPrice;
        this.noWinningLayout = noWinningLayout;
        this.tvNoWinningPrompt = tvNoWinningPrompt;
    }

    /**
     * The covariant FrameLayout return type lets callers use the root without a cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Only this three-argument form exists here; when attachToParent is true, parent must be
     * non-null or addView throws NullPointerException.
     */
    @NonNull
    public static DialogGrabEnvelopeBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so the inflater returns the layout's own root, with
        // layout params made from parent, rather than parent itself, which is what bind needs.
        View root = inflater.inflate(R.layout.dialog_grab_envelope, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGrabEnvelopeBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it still holds the ID that was not found.
        int id;
        // The block is left on the first missing view and the later lookups are skipped, so only
        // the earliest missing ID in this order is reported. The label may share its name with the
        // String below because Java keeps labels in a separate namespace.
        missingId:
        {
            id = R.id.tv_money;
            // findChildViewById searches the views under rootView, and its generic result is cast
            // on assignment, so a view of another type under this ID throws ClassCastException.
            TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvMoney == null) {
                break missingId;
            }

            id = R.id.btn_grab;
            View btnGrab = ViewBindings.findChildViewById(rootView, id);
            if (btnGrab == null) {
                break missingId;
            }

            id = R.id.success_layout;
            LinearLayout successLayout = ViewBindings.findChildViewById(rootView, id);
            if (successLayout == null) {
                break missingId;
            }

            id = R.id.btn_close;
            View btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_explain;
            TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
            if (tvExplain == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.no_winning_layout;
            LinearLayout noWinningLayout = ViewBindings.findChildViewById(rootView, id);
            if (noWinningLayout == null) {
                break missingId;
            }

            id = R.id.tv_no_winning_prompt;
            TextView tvNoWinningPrompt = ViewBindings.findChildViewById(rootView, id);
            if (tvNoWinningPrompt == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded; the cast requires the layout's root to
            // be a FrameLayout.
            return new DialogGrabEnvelopeBinding((FrameLayout) rootView, tvMoney, btnGrab, successLayout, btnClose, tvTitle, tvExplain, tvPrice, noWinningLayout, tvNoWinningPrompt);
        }
        // getResourceName turns the numeric ID into its package:type/entry form, so the message
        // names the missing view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
