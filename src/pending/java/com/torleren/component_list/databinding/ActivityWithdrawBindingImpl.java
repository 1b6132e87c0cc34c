/*
 * Fills in the withdraw screen's binding: it maps ten view slots and exposes one variable, the
 * user wallet. On each binding pass it turns the wallet's authorization and total amount into the
 * input hint, a bind label, the choice of which of two containers is shown, and whether the
 * withdraw button is enabled. setUserWallet and invalidateAll set bits in one dirty-flag word
 * under synchronized(this). executeBindings snapshots and clears that word, then updates the views
 * only when bit 0x1 or 0x2 is set, while the nested toolbar binding is run on every pass.
 */
package com.torleren.component_list.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.bean.userLive.UserWallet;
import com.torleren.component_base.R;
import com.torleren.component_base.databinding.UniteToolbarBinding;

import app.binding.ids.BindingIds;

public class ActivityWithdrawBindingImpl extends ActivityWithdrawBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 10 slots: 0 to 5 are views of the layout itself, 6 is the toolbar include
        // inside container 0, and 7 to 9 are views looked up by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
            new String[] {"unite_toolbar"},
            new int[] {6},
            new int[] {R.layout.unite_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.torleren.component_list.R.id.tv_unbind, 7);
        sViewsWithIds.put(com.torleren.component_list.R.id.tv_gotoBind, 8);
        sViewsWithIds.put(com.torleren.component_list.R.id.tv_withdrawAll, 9);
    }
    @Nullable
    private final UniteToolbarBinding toolbarBinding;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;

    public ActivityWithdrawBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityWithdrawBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observable local fields, which is why onFieldChange always returns false.
        // Slot 8 (tv_gotoBind) becomes bindButton and slot 7 (tv_unbind) becomes unbindText.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            );
        this.amountInput.setTag(null);
        this.toolbarBinding = (UniteToolbarBinding) bindings[6];
        setContainedBinding(this.toolbarBinding);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.withdrawButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1, the full-refresh bit, replacing any pending wallet bit.
                // executeBindings tests both bits with the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the userWallet id is accepted. Any other id leaves the binding unchanged and
        // returns false.
        if (BindingIds.userWallet == variableId) {
            setUserWallet((UserWallet) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setUserWallet(@Nullable UserWallet UserWallet) {
        this.mUserWallet = UserWallet;
        synchronized(this) {
            // Bit 0 marks the wallet as changed. The views change only on the next executeBindings
            // pass, not here.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding's userWallet property before the rebind is requested.
        notifyPropertyChanged(BindingIds.userWallet);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing under the lock means a setter running during this pass sets new
        // bits that survive for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserWallet userWallet = mUserWallet;
        java.lang.String amountInputHint = null;
        java.lang.String bindText = null;
        int mboundView1Visibility = 0;
        int mboundView3Visibility = 0;
        boolean withdrawEnabled = false;

        // Bit 0x1 (new wallet) or 0x2 (full refresh) recomputes every derived value. With neither
        // set, the views keep what they already show.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String userWalletAuthorization = null;
            java.lang.String userWalletTotalAmount = null;
            // A null wallet leaves both values null. A null authorization counts as not empty, so
            // containers 1 and 3 then show as they would for a non-empty authorization.
            if (userWallet != null) {
                // read userWallet.authorization
                userWalletAuthorization = userWallet.getAuthorization();
                // read userWallet.total_amount
                userWalletTotalAmount = userWallet.getTotal_amount();
            }
            // read userWallet.authorization.isEmpty()
            boolean userWalletAuthorizationEmpty = (userWalletAuthorization != null) ? userWalletAuthorization.isEmpty() : false;
            if ((dirtyFlags & 0x3L) != 0) {
                if (userWalletAuthorizationEmpty) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
            // Formats the withdraw_bind string with the authorization as its argument.
            bindText = mboundView2.getResources().getString(com.torleren.component_list.R.string.withdraw_bind, userWalletAuthorization);
            // Null or empty (the unbound state shown above) disables the button.
            withdrawEnabled = userWalletAuthorization != null && !userWalletAuthorizationEmpty;
            // Formats the hint with the wallet's total amount as its argument.
            amountInputHint = amountInput.getResources().getString(com.torleren.component_list.R.string.withdraw_withdrawHint, userWalletTotalAmount);
            // 8 is View.GONE, 0 is View.VISIBLE
            mboundView1Visibility = userWalletAuthorizationEmpty ? 8 : 0;
            // Worked case: authorization "" gives mboundView1 8 and mboundView3 0, and
            // authorization "abc" gives the reverse. Exactly one of the two containers is visible.
            mboundView3Visibility = userWalletAuthorizationEmpty ? 0 : 8;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.amountInput.setHint(amountInputHint);
            this.mboundView1.setVisibility(mboundView1Visibility);
            // Each visibility change is passed to VdsAgent right after it is applied to the view.
            VdsAgent.onSetViewVisibility(this.mboundView1, mboundView1Visibility);
            TextViewBindingAdapter.setText(this.mboundView2, bindText);
            this.mboundView3.setVisibility(mboundView3Visibility);
            VdsAgent.onSetViewVisibility(this.mboundView3, mboundView3Visibility);
            this.withdrawButton.setEnabled(withdrawEnabled);
        }
        // Runs outside the mask check, so the toolbar binding's pending work is executed on every
        // pass.
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userWallet
        flag 1 (0x2L): null
    flag mapping end*/
}
