/*
 * Data binding for one trade record row: it writes the record's creation time and title into two
 * text views and a type label chosen by TradeRecordHelper into a third. Setting the record or
 * calling invalidateAll only marks dirty bits and requests a rebind; executeBindings reads and
 * clears them and updates all three views together. There is no included layout, so nothing else
 * is invalidated or flushed.
 */
package com.torleren.component_list.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torleren.bean.userLive.TradeRecord;
import com.torleren.component_list.R;

import app.common.feature.wallet.trade.TradeRecordHelper;
import app.common.binding.BindingVariables;

public class ItemWalletRecordBindingImpl extends ItemWalletRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five slots: the root at 0, tagged views in 1 to 3, and tv_price, the only view located
        // by id, in 4; no layouts are included.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_price, 4);
    }

    @NonNull
    private final RelativeLayout rootLayout;

    public ItemWalletRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemWalletRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor receives the slots in the order 2, 4, 3, 1; the tagged ones among
        // them are reached below through the base fields.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.createAtText.setTag(null);
        this.typeText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll then sets it to 2, the
     * full-invalidation bit, and setTradeRecord adds 0x1.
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
        if (BindingVariables.tradeRecord == variableId) {
            setTradeRecord((TradeRecord) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTradeRecord(@Nullable TradeRecord tradeRecord) {
        this.tradeRecord = tradeRecord;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(BindingVariables.tradeRecord);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TradeRecord tradeRecord = this.tradeRecord;
        int symbol = 0;
        String createAt = null;
        String title = null;

        // Either bit triggers the full update: after invalidateAll 2 & 3 = 2, after setTradeRecord
        // alone 1 & 3 = 1.
        long dirtyFlagsN = dirtyFlags & 0x3L;
        if (dirtyFlagsN != 0) {
            // string resource id, resolved by the helper even for a null record
            symbol = TradeRecordHelper.getSymbol(tradeRecord);
            // With a null record createAt and title stay null, so both text views are set to null,
            // while typeText still gets whatever symbol the helper returns.
            if (tradeRecord != null) {
                createAt = tradeRecord.getCreate_at();
                title = tradeRecord.getTitle();
            }
        }
        if (dirtyFlagsN != 0) {
            TextViewBindingAdapter.setText(this.createAtText, createAt);
            // The int overload of setText looks the id up in the view's resources rather than
            // showing the number.
            this.typeText.setText(symbol);
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }
}
