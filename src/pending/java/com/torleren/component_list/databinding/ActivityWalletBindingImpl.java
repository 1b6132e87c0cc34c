/*
 * Connects the wallet screen's layout to its nested bindings: a toolbar include, a head include
 * and six replenish includes, plus a refresher, a FAQ image and a pay text reached by id.
 * Construction maps a 14-slot view array once, casts each slot into a field, registers each
 * include as contained and schedules a full rebind. A single dirty-flag word, guarded by
 * synchronized(this), records which nested binding changed: onFieldChange sets per-include bits,
 * and invalidateAll sets the full-refresh bit. executeBindings clears the word and runs every
 * nested binding's pending work, and lifecycle owner and invalidation are forwarded to all eight
 * nested bindings.
 */
package com.torleren.component_list.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.torleren.component_base.R;
import com.torleren.component_base.databinding.UniteToolbarBinding;

import app.binding.ids.BindingIds;

public class ActivityWalletBindingImpl extends ActivityWalletBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 14 slots: 0 to 2 are the layout's own containers, 3 to 10 the include roots
        // and 11 to 13 the views found by id. setIncludes says which container index holds which
        // include slots; for example, container 2 holds the six replenish includes in slots 5 to
        // 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0,
            new String[] {"unite_toolbar"},
            new int[] {3},
            new int[] {R.layout.unite_toolbar});
        sIncludes.setIncludes(1,
            new String[] {"item_wallet_head"},
            new int[] {4},
            new int[] {com.torleren.component_list.R.layout.item_wallet_head});
        sIncludes.setIncludes(2,
            new String[] {"item_wallet_replenish", "item_wallet_replenish", "item_wallet_replenish",
                "item_wallet_replenish", "item_wallet_replenish", "item_wallet_replenish"},
            new int[] {5, 6, 7, 8, 9, 10},
            new int[] {com.torleren.component_list.R.layout.item_wallet_replenish,
                com.torleren.component_list.R.layout.item_wallet_replenish,
                com.torleren.component_list.R.layout.item_wallet_replenish,
                com.torleren.component_list.R.layout.item_wallet_replenish,
                com.torleren.component_list.R.layout.item_wallet_replenish,
                com.torleren.component_list.R.layout.item_wallet_replenish});
        // Maps each view id to the slot where mapBindings stores the found view. The constructor
        // reads slots 11 to 13 back.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.torleren.component_list.R.id.refresher, 11);
        sViewsWithIds.put(com.torleren.component_list.R.id.iv_faq, 12);
        sViewsWithIds.put(com.torleren.component_list.R.id.tv_pay, 13);
    }
    @Nullable
    private final UniteToolbarBinding toolbarBinding;
    @NonNull
    private final LinearLayout rootLinear;
    @NonNull
    private final LinearLayout refreshHead;
    @NonNull
    private final ConstraintLayout rootConstraint;

    public ActivityWalletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns an array whose slot numbers match sIncludes
        // and sViewsWithIds. The private constructor then reads the slots by those fixed numbers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityWalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the count of local observable fields, matching cases 0 to 6 in onFieldChange. The
        // slots are passed in the parent constructor's parameter order, so slot 12 comes before
        // slot 11.
        super(bindingComponent, root, 7
            , (com.torleren.component_list.databinding.ItemWalletReplenishBinding) bindings[5]
            , (com.torleren.component_list.databinding.ItemWalletReplenishBinding) bindings[6]
            , (com.torleren.component_list.databinding.ItemWalletReplenishBinding) bindings[7]
            , (com.torleren.component_list.databinding.ItemWalletReplenishBinding) bindings[8]
            , (com.torleren.component_list.databinding.ItemWalletReplenishBinding) bindings[9]
            , (com.torleren.component_list.databinding.ItemWalletReplenishBinding) bindings[10]
            , (com.torleren.component_list.databinding.ItemWalletHeadBinding) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[11]
            , (com.blue.view.CommonShapeTextView) bindings[13]
            );
        // Registers each nested binding as contained in this one, so its rebind requests are
        // routed through this binding.
        setContainedBinding(this.replenishBinding0);
        setContainedBinding(this.replenishBinding1);
        setContainedBinding(this.replenishBinding2);
        setContainedBinding(this.replenishBinding3);
        setContainedBinding(this.replenishBinding4);
        setContainedBinding(this.replenishBinding5);
        setContainedBinding(this.headBinding);
        this.toolbarBinding = (UniteToolbarBinding) bindings[3];
        setContainedBinding(this.toolbarBinding);
        this.rootLinear = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view, now that the view is held in a
        // field.
        this.rootLinear.setTag(null);
        this.refreshHead = (LinearLayout) bindings[1];
        this.refreshHead.setTag(null);
        this.rootConstraint = (ConstraintLayout) bindings[2];
        this.rootConstraint.setTag(null);
        // Stores this binding on the root view, so a later binding lookup on that view returns
        // this instance.
        setRootTag(root);
        // Must run after every field is assigned, because invalidateAll touches all eight nested
        // bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: any earlier per-include bits are dropped and
                // only bit 7, the full-refresh bit, remains. For example, 0x5 becomes 0x80.
                mDirtyFlags = 0x80L;
        }
        toolbarBinding.invalidateAll();
        headBinding.invalidateAll();
        replenishBinding0.invalidateAll();
        replenishBinding1.invalidateAll();
        replenishBinding2.invalidateAll();
        replenishBinding3.invalidateAll();
        replenishBinding4.invalidateAll();
        replenishBinding5.invalidateAll();
        // Schedules a binding pass instead of calling executeBindings directly.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The own flags are read under the lock. The nested checks run outside it and stop at the
        // first binding that reports pending work, in the order toolbar, head, then replenish 0 to
        // 5.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (headBinding.hasPendingBindings()) {
            return true;
        }
        if (replenishBinding0.hasPendingBindings()) {
            return true;
        }
        if (replenishBinding1.hasPendingBindings()) {
            return true;
        }
        if (replenishBinding2.hasPendingBindings()) {
            return true;
        }
        if (replenishBinding3.hasPendingBindings()) {
            return true;
        }
        if (replenishBinding4.hasPendingBindings()) {
            return true;
        }
        if (replenishBinding5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The superclass keeps the owner for this binding, and each of the eight nested bindings
        // must be given it separately.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        headBinding.setLifecycleOwner(lifecycleOwner);
        replenishBinding0.setLifecycleOwner(lifecycleOwner);
        replenishBinding1.setLifecycleOwner(lifecycleOwner);
        replenishBinding2.setLifecycleOwner(lifecycleOwner);
        replenishBinding3.setLifecycleOwner(lifecycleOwner);
        replenishBinding4.setLifecycleOwner(lifecycleOwner);
        replenishBinding5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the order of the seven nested bindings: 0 to 5 are replenish 0 to 5
        // and 6 is the head. Any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onReplenish0Changed((com.torleren.component_list.databinding.ItemWalletReplenishBinding) object, fieldId);
            case 1 :
                return onReplenish1Changed((com.torleren.component_list.databinding.ItemWalletReplenishBinding) object, fieldId);
            case 2 :
                return onReplenish2Changed((com.torleren.component_list.databinding.ItemWalletReplenishBinding) object, fieldId);
            case 3 :
                return onReplenish3Changed((com.torleren.component_list.databinding.ItemWalletReplenishBinding) object, fieldId);
            case 4 :
                return onReplenish4Changed((com.torleren.component_list.databinding.ItemWalletReplenishBinding) object, fieldId);
            case 5 :
                return onReplenish5Changed((com.torleren.component_list.databinding.ItemWalletReplenishBinding) object, fieldId);
            case 6 :
                return onWalletHeadChanged((com.torleren.component_list.databinding.ItemWalletHeadBinding) object, fieldId);
        }
        return false;
    }
    private boolean onReplenish0Changed(com.torleren.component_list.databinding.ItemWalletReplenishBinding Replenish0, int fieldId) {
        // Only a whole-object change (BindingIds.all) marks this slot dirty; for example, from 0
        // the word becomes 0x1. Any other field id returns false and leaves the flags untouched.
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onReplenish1Changed(com.torleren.component_list.databinding.ItemWalletReplenishBinding Replenish1, int fieldId) {
        // Same rule as above for replenish 1, using bit 0x2.
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onReplenish2Changed(com.torleren.component_list.databinding.ItemWalletReplenishBinding Replenish2, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onReplenish3Changed(com.torleren.component_list.databinding.ItemWalletReplenishBinding Replenish3, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onReplenish4Changed(com.torleren.component_list.databinding.ItemWalletReplenishBinding Replenish4, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onReplenish5Changed(com.torleren.component_list.databinding.ItemWalletReplenishBinding Replenish5, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Head changes use bit 0x40, the last per-include bit before the 0x80 full-refresh bit.
     */
    private boolean onWalletHeadChanged(com.torleren.component_list.databinding.ItemWalletHeadBinding WalletHead, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are cleared without being read, so every call runs every nested binding
        // whatever bits were set.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs each nested binding's pending work in the order toolbar, head, then replenish 0 to
        // 5.
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(headBinding);
        executeBindingsOn(replenishBinding0);
        executeBindingsOn(replenishBinding1);
        executeBindingsOn(replenishBinding2);
        executeBindingsOn(replenishBinding3);
        executeBindingsOn(replenishBinding4);
        executeBindingsOn(replenishBinding5);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Replenish0
        flag 1 (0x2L): Replenish1
        flag 2 (0x4L): Replenish2
        flag 3 (0x8L): Replenish3
        flag 4 (0x10L): Replenish4
        flag 5 (0x20L): Replenish5
        flag 6 (0x40L): WalletHead
        flag 7 (0x80L): null
    flag mapping end*/
}
