/*
 * Holds typed references to the activity_wallet layout's children, including a nested
 * ItemWalletHeadBinding for an included head section. inflate builds the tree and passes its root
 * to bind. bind resolves seven children by id, turns the included view into its own binding, and
 * throws a NullPointerException naming the first id it cannot find. The root must be a
 * LinearLayout, since bind casts it.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.gridlayout.widget.GridLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blue.view.CommonShapeTextView;
import com.torleren.component_list.R;

public final class ActivityWalletBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * This is the androidx GridLayout, not android.widget.GridLayout; the view at cl_content must
     * be the androidx class, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final GridLayout contentLayout;

    /**
     * Binding of the included head section, so the head's views are reached through this object
     * rather than as fields of this class.
     */
    @NonNull
    public final ItemWalletHeadBinding headBinding;

    @NonNull
    public final ImageView faqIcon;

    @NonNull
    public final SwipeRefreshLayout refresher;

    @NonNull
    public final TextView replenishQuestionText;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final CommonShapeTextView payButton;

    /**
     * Takes the nested binding already built, not the include's view; bind builds it before
     * calling here.
     */
    public ActivityWalletBinding(@NonNull LinearLayout rootView,
            @NonNull GridLayout contentLayout, @NonNull ItemWalletHeadBinding headBinding,
            @NonNull ImageView faqIcon, @NonNull SwipeRefreshLayout refresher,
            @NonNull Toolbar toolbar, @NonNull CommonShapeTextView payButton,
            @NonNull TextView replenishQuestionText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.headBinding = headBinding;
        this.faqIcon = faqIcon;
        this.refresher = refresher;
        this.replenishQuestionText = replenishQuestionText;
        this.toolbar = toolbar;
        this.payButton = payButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so inflate returns the layout root; attaching happens below when
        // requested, and that step needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_wallet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWalletBinding bind(@NonNull View rootView) {
        // Looks up each required child; breaks out with the id of the first one missing.
        int id;
        // All seven lookups must succeed to reach the return. For example, with tv_pay missing, id
        // holds R.id.tv_pay and the message names that id.
        missingId: {
            id = R.id.cl_content;
            GridLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // The include's root is found first by its own id and only then bound, so the head's
            // children are resolved inside that subtree rather than across the whole layout.
            id = R.id.include_walletHead;
            View include_walletHead = ViewBindings.findChildViewById(rootView, id);
            if (include_walletHead == null) {
                break missingId;
            }
            // Runs only after the null check, so a missing include is reported with this method's
            // message rather than passing null to the nested bind.
            ItemWalletHeadBinding headBinding = ItemWalletHeadBinding.bind(include_walletHead);

            id = R.id.iv_faq;
            ImageView faqIcon = ViewBindings.findChildViewById(rootView, id);
            if (faqIcon == null) {
                break missingId;
            }

            id = R.id.refresher;
            SwipeRefreshLayout refresher = ViewBindings.findChildViewById(rootView, id);
            if (refresher == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_pay;
            CommonShapeTextView payButton = ViewBindings.findChildViewById(rootView, id);
            if (payButton == null) {
                break missingId;
            }

            id = R.id.tv_replenishQuestion;
            TextView replenishQuestionText = ViewBindings.findChildViewById(rootView, id);
            if (replenishQuestionText == null) {
                break missingId;
            }

            return new ActivityWalletBinding((LinearLayout) rootView, contentLayout, headBinding,
                    faqIcon, refresher, toolbar, payButton, replenishQuestionText);
        }
        // Runs only on failure, converting the int id into its package:id/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
