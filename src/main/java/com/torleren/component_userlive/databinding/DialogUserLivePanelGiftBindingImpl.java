/*
 * Concrete gift dialog binding that collects the layout's views into a slot array, hands them to
 * the parent constructor and attaches the click listener to the cancel and confirm texts. Changes
 * are tracked in mDirtyFlags. setClickListener sets bit 0x1 and invalidateAll sets bit 0x2.
 * executeBindings takes a copy of the flags and clears them under the lock, then reapplies the
 * listener when either bit is set. The constructor ends with invalidateAll, so the first pass
 * always runs.
 */
package com.torleren.component_userlive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torleren.BR;
import com.torleren.component_userlive.R;

public class DialogUserLivePanelGiftBindingImpl extends DialogUserLivePanelGiftBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * This maps each view ID to its slot in the array filled by mapBindings, for slots 3 to 15.
     * Slots 0, 1 and 2 hold the root, the confirm text and the cancel text. These are not in this
     * map, and their tags are cleared after mapping.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rb_gift_type01, 3);
        sViewsWithIds.put(R.id.rb_gift_type02, 4);
        sViewsWithIds.put(R.id.rb_gift_type03, 5);
        sViewsWithIds.put(R.id.rb_gift_type04, 6);
        sViewsWithIds.put(R.id.rb_gift_type05, 7);
        sViewsWithIds.put(R.id.rb_gift_type06, 8);
        sViewsWithIds.put(R.id.rb_gift_type07, 9);
        sViewsWithIds.put(R.id.rb_gift_type08, 10);
        sViewsWithIds.put(R.id.tv_gift_numHint, 11);
        sViewsWithIds.put(R.id.ed_gift_num, 12);
        sViewsWithIds.put(R.id.v_gift_space, 13);
        sViewsWithIds.put(R.id.tv_gift_remain, 14);
        sViewsWithIds.put(R.id.tv_gift_ok, 15);
    }
    // views
    @NonNull
    private final androidx.gridlayout.widget.GridLayout mboundView0;

    public DialogUserLivePanelGiftBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has 16 binding slots, numbered 0 to 15, and the constructor below reads each
        // slot by its index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private DialogUserLivePanelGiftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange always returns
        // false. The slot order matters: for example, slot 12 is the number input and slot 15 is
        // the OK text, matching sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[12]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.blue.view.CommonShapeTextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.Space) bindings[13]
            );
        this.mboundView0 = (androidx.gridlayout.widget.GridLayout) bindings[0];
        // Tags on the bound views are cleared once mapBindings has used them to locate the views.
        this.mboundView0.setTag(null);
        this.tvGiftCancel.setTag(null);
        this.tvGiftConfirm.setTag(null);
        // Storing this binding on the root lets it be found again from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for the whole binding. executeBindings tests the mask 0x3, so
                // this bit alone is enough to reapply the listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending while any dirty bit is still set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the clickListener variable is recognised. Any other ID leaves the binding unchanged
        // and returns false.
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to take and clear the
            // flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and then zeroed in one locked step. A setter that runs during
            // this pass sets a fresh bit, which the next pass will handle.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read after the lock is released. A null listener is passed to both views as
        // it is.
        android.view.View.OnClickListener ClickListener = mClickListener;
        // The mask 0x3 covers the listener bit (0x1) and the whole-binding bit (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

            this.tvGiftCancel.setOnClickListener(ClickListener);
            this.tvGiftConfirm.setOnClickListener(ClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
