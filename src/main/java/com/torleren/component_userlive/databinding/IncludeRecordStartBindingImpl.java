/*
 * Concrete binding for a layout with no variables. The constructor maps six views and passes five
 * of them to the superclass. The dirty-flag methods only track whether the initial, empty binding
 * pass has run.
 */
package com.torleren.component_userlive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torleren.component_userlive.R;

public class IncludeRecordStartBindingImpl extends IncludeRecordStartBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // Dirty flag value for watched observable fields
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        // Views that have an id but no binding expression are found through this table, each id
        // getting a fixed slot, for example share_qq in slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_start, 1);
        sViewsWithIds.put(R.id.share_qq, 2);
        sViewsWithIds.put(R.id.share_weixin, 3);
        sViewsWithIds.put(R.id.share_wxCircle, 4);
        sViewsWithIds.put(R.id.share_sina, 5);
    }

    public IncludeRecordStartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private IncludeRecordStartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observation slots; the slot array is reordered to match the superclass parameters:
        // 2 shareQq, 5 shareSina, 3 shareWeixin, 4 shareWxCircle, 1 startText from tv_start.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[5]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit 0x1 only marks that a pass is pending; executeBindings does not read
            // it.
            mDirtyFlags = 0x1L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field notification ever needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // With nothing bound, a pass only clears the flags, after which hasPendingBindings returns
        // false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
