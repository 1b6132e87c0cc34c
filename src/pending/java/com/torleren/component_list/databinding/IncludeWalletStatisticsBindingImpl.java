/*
 * Implements the wallet statistics binding. It maps the layout's views into an array once, keeps
 * the root and three text views, and copies three strings from the bound UserWallet into those
 * text views. State is one dirty-flag long guarded by synchronizing on the instance. setWallet and
 * invalidateAll set bits and request a rebind, and executeBindings snapshots and clears the bits
 * before writing. Either bit rewrites all three texts, and a null wallet sets each of them to null
 * text.
 */
package com.torleren.component_list.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torleren.component_list.R;

import app.binding.ids.BindingIds;

public class IncludeWalletStatisticsBindingImpl extends IncludeWalletStatisticsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two dividers have ids but no expressions and are assigned slots 4 and 5; slots 0 to
        // 3 hold the root and the three bound text views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_wallet_div1, 4);
        sViewsWithIds.put(R.id.v_wallet_div2, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public IncludeWalletStatisticsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count: four bound views plus the two dividers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private IncludeWalletStatisticsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange has nothing to react to; slots 4
        // and 5 become the divider fields.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to locate each bound view, leaving the tag free for
        // other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Links the root to this binding; invalidateAll then schedules the first bind so the texts
        // are filled even if setWallet is never called.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 alone already makes executeBindings rewrite every
                // view, so a pending 0x1 bit adds nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value the flag field starts
            // with before the constructor's invalidateAll replaces it with 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the wallet id is recognised; any other id leaves the binding unchanged and returns
        // false.
        if (BindingIds.wallet == variableId) {
            setWallet((com.torleren.bean.userLive.UserWallet) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWallet(@Nullable com.torleren.bean.userLive.UserWallet Wallet) {
        // Order matters: store first, mark bit 0x1, notify wallet listeners, then request the
        // rebind that will read the stored value.
        this.wallet = Wallet;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.wallet);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to report.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a setWallet arriving during binding sets a fresh
            // bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxWalletLiveDuration = null;
        // Reads the field once so all three texts come from the same wallet even if it is replaced
        // mid-bind.
        com.torleren.bean.userLive.UserWallet Wallet = wallet;
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxWalletTotalIncome = null;
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxWalletLiveCount = null;

        // 0x3 covers both the wallet bit and the invalidate bit; after setWallet the flags are
        // 0x1, and 0x1 & 0x3 = 1, so the getters run.
        if ((dirtyFlags & 0x3L) != 0) {



                    // With a null wallet the three strings stay null.
                    if (Wallet != null) {
                        // read Wallet.liveDuration
                        androidXDatabindingViewDataBindingSafeUnboxWalletLiveDuration = Wallet.getLive_duration();
                        // read Wallet.totalIncome
                        androidXDatabindingViewDataBindingSafeUnboxWalletTotalIncome = Wallet.getTotal_income();
                        // read Wallet.liveCount
                        androidXDatabindingViewDataBindingSafeUnboxWalletLiveCount = Wallet.getLive_count();
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Live count goes to view 1, duration to view 2, and total income to view 3.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, androidXDatabindingViewDataBindingSafeUnboxWalletLiveCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, androidXDatabindingViewDataBindingSafeUnboxWalletLiveDuration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, androidXDatabindingViewDataBindingSafeUnboxWalletTotalIncome);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): wallet
        flag 1 (0x2L): null
    flag mapping end*/
}
