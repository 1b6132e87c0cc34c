/*
 * Data binding for the wallet header: it shows a UserWallet's android point and its total amount,
 * formatted with R.string.wallet_money, and passes the same wallet to an included statistics
 * binding. Setters and invalidateAll only set dirty bits and request a rebind; executeBindings
 * clears the bits, writes the views and then flushes the included binding. Bit 0x1 marks a new
 * wallet, bit 0x2 a full invalidation.
 */
package com.torleren.component_list.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.blue.view.CommonShapeTextView;
import com.torleren.bean.userLive.UserWallet;
import com.torleren.component_list.R;

import app.common.binding.BindingVariables;

public class ItemWalletHeadBindingImpl extends ItemWalletHeadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots; the root in slot 0 includes include_wallet_statistics, whose binding goes to
        // slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"include_wallet_statistics"}, new int[]{3}, new int[]{R.layout.include_wallet_statistics});
        // v_div and tv_withdraw are found by id into slots 4 and 5; slots 1 and 2 hold the text
        // views found by binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_div, 4);
        sViewsWithIds.put(R.id.tv_withdraw, 5);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private final IncludeWalletStatisticsBinding statisticsBinding;
    @NonNull
    private final TextView pointText;
    @NonNull
    private final TextView moneyText;

    public ItemWalletHeadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemWalletHeadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CommonShapeTextView) bindings[5], (View) bindings[4]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statisticsBinding = (IncludeWalletStatisticsBinding) bindings[3];
        setContainedBinding(this.statisticsBinding);
        this.pointText = (TextView) bindings[1];
        this.pointText.setTag(null);
        this.moneyText = (TextView) bindings[2];
        this.moneyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The -1 start is overwritten with 2 by the invalidateAll call in the constructor, which runs
     * after this initializer.
     */
    private long dirtyFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }

        // A full invalidation also reaches the included layout, so the statistics section is
        // rebuilt too.
        statisticsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (statisticsBinding.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingVariables.userWallet == variableId) {
            setUserWallet((UserWallet) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUserWallet(@Nullable UserWallet userWallet) {
        this.userWallet = userWallet;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(BindingVariables.userWallet);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.statisticsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never marks the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock lets a setter that runs during this
            // pass set new bits for another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UserWallet userWallet = this.userWallet;

        String androidPoint = null;
        String point = null;
        // Either bit selects the update: after invalidateAll 2 & 3 = 2, after only setUserWallet 1
        // & 3 = 1.
        long dirtyFlagsN = dirtyFlags & 0x3L;
        if (dirtyFlagsN != 0) {
            if (userWallet != null) {
                androidPoint = userWallet.getAndroid_point();
                point = userWallet.getTotal_amount();
            }
            // point first holds the raw total and is then replaced by the formatted text, which is
            // built even for a null wallet, with null as the argument.
            point = moneyText.getResources().getString(R.string.wallet_money, point);
        }
        if (dirtyFlagsN != 0) {
            this.statisticsBinding.setUserWallet(userWallet);
            TextViewBindingAdapter.setText(this.pointText, androidPoint);
            TextViewBindingAdapter.setText(this.moneyText, point);
        }
        // Runs on every pass, so the included binding's own pending changes are applied even when
        // nothing here was dirty.
        executeBindingsOn(statisticsBinding);
    }
}
