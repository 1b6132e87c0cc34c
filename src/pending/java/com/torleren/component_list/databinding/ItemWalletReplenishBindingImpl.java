/*
 * Data binding for one replenish option: it formats a UserWalletReplenish's price and coin amount
 * with two string resources and shows them in two text views. The layout has no ids and no
 * includes, so both views are found through binding tags and kept as private fields; the base
 * class is given none of them. Bit 0x1 marks a new value and bit 0x2 a full invalidation, and
 * executeBindings clears both.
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

import com.torleren.bean.userLive.UserWalletReplenish;
import com.torleren.component_list.R;

import app.common.binding.BindingVariables;

public class ItemWalletReplenishBindingImpl extends ItemWalletReplenishBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView priceText;
    @NonNull
    private final TextView coinText;

    public ItemWalletReplenishBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root in 0 and the two tagged text views in 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemWalletReplenishBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceText = (TextView) bindings[1];
        this.priceText.setTag(null);
        this.coinText = (TextView) bindings[2];
        this.coinText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * All bits are set until the constructor's invalidateAll sets 2; setUserWalletReplenish then
     * adds 0x1.
     */
    private long dirtyFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids other than userWalletReplenish return false and leave the binding unchanged.
        if (BindingVariables.userWalletReplenish == variableId) {
            setUserWalletReplenish((UserWalletReplenish) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUserWalletReplenish(@Nullable UserWalletReplenish userWalletReplenish) {
        this.userWalletReplenish = userWalletReplenish;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        // Observers of the variable are notified before the rebind is scheduled; the views
        // themselves change only in executeBindings.
        notifyPropertyChanged(BindingVariables.userWalletReplenish);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under the lock keeps a bit set by a concurrent setter for the next
        // pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UserWalletReplenish userWalletReplenish = this.userWalletReplenish;

        int price = 0;
        int coin = 0;
        String priceIntlString = null;
        String coinIntlString = null;
        long dirtyFlagsN = dirtyFlags & 0x3L;
        if (dirtyFlagsN != 0) {
            // A null value leaves price and coin at 0, so both strings are still built; for
            // example the price text becomes R.string.wallet_money formatted with 0.
            if (userWalletReplenish != null) {
                price = userWalletReplenish.getPrice();
                coin = userWalletReplenish.getCoin();
            }
            // Each text view's own resources format its string, so the text follows that view's
            // configuration.
            priceIntlString = priceText.getResources().getString(R.string.wallet_money, price);
            coinIntlString = coinText.getResources().getString(R.string.wallet_replenishCoin, coin);
        }
        if (dirtyFlagsN != 0) {
            TextViewBindingAdapter.setText(this.priceText, priceIntlString);
            TextViewBindingAdapter.setText(this.coinText, coinIntlString);
        }
    }
}
