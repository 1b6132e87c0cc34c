/*
 * Builds the live panel binding from a view tree and tracks when it must be rebound. Two static
 * tables tell mapBindings which slot of a 13-entry array each view or included layout goes into,
 * and the private constructor passes those slots to the base class. Changes are recorded as bits
 * in mDirtyFlags while holding the lock on this object. invalidateAll, hasPendingBindings and
 * setLifecycleOwner all reach down into the nested room-info binding. executeBindings clears the
 * bits and lets that nested binding run its own pending work.
 */
package com.torleren.component_userlive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torleren.bean.viewBean.RecordState;
import com.torleren.component_userlive.R;

import com.torleren.BR;

public class FragmentUserLivePanelBindingImpl extends FragmentUserLivePanelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, holds one include: the include_live_room_info layout, whose binding
        // lands in slot 1. With the eleven id'd views in slots 2 to 12, all 13 slots are filled.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"include_live_room_info"},
            new int[] {1},
            new int[] {R.layout.include_live_room_info});
        // Maps view ids to array slots, and the constructor's casts rely on these exact numbers.
        // For example, R.id.iv_close goes to slot 10, which becomes ivClose.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 2);
        sViewsWithIds.put(R.id.tv_liveClose, 3);
        sViewsWithIds.put(R.id.rv_userList, 4);
        sViewsWithIds.put(R.id.rv_welcome, 5);
        sViewsWithIds.put(R.id.iv_sendComment, 6);
        sViewsWithIds.put(R.id.lv_chatRoom, 7);
        sViewsWithIds.put(R.id.tv_newChat, 8);
        sViewsWithIds.put(R.id.ll_gift, 9);
        sViewsWithIds.put(R.id.iv_close, 10);
        sViewsWithIds.put(R.id.iv_share, 11);
        sViewsWithIds.put(R.id.iv_gift, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentUserLivePanelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 13-element array from sIncludes and sViewsWithIds.
        // Chaining to a second constructor lets that array feed super before any field of this
        // class exists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentUserLivePanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: id 0 is the nested binding and id 1 is
        // recordState, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.torleren.component_userlive.databinding.IncludeLiveRoomInfoBinding) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ListView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            );
        // Registers the nested binding with this one. The same object is later used by
        // invalidateAll, hasPendingBindings and setLifecycleOwner.
        setContainedBinding(this.liveRoomInfoBinding);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag the root carried for mapBindings. setRootTag then stores this
        // binding on the root view.
        this.mboundView0.setTag(null);

        setRootTag(root);
        // Marks everything dirty so that the first rebind pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit. Assigning it, rather than or-ing it in, drops any
                // bits that were set earlier.
                mDirtyFlags = 0x4L;
        }
        // Invalidates the nested binding too, so a full refresh also covers the room-info views.
        liveRoomInfoBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock. A zero flag word still counts as pending while the nested
        // binding has work.
        if (liveRoomInfoBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only recordState is recognised. Any other id returns false, so a caller can tell the
        // variable does not belong to this binding.
        if (BR.recordState == variableId) {
            setRecordState((RecordState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecordState(@Nullable RecordState RecordState) {
        // Only assigns the field. No bit in mDirtyFlags is set and no rebind is requested here.
        this.recordState = RecordState;
    }
 
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the numbering given to super: 0 for the nested binding, 1 for
        // recordState. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onLiveRoomInfoChanged((IncludeLiveRoomInfoBinding) object, fieldId);
            case 1 :
                return onRecordStateChanged((RecordState) object, fieldId);
        }
        return false;
    }
    private boolean onLiveRoomInfoChanged(IncludeLiveRoomInfoBinding LiveRoomInfoBinding, int fieldId) {
        // Only a whole-object change (BR._all) counts. A change to a single property returns false
        // and sets no bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onRecordStateChanged(RecordState RecordState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // All bits are cleared even though no view in this layout is written directly; the
            // only work left is delegated to the nested binding.
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(liveRoomInfoBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): liveRoomInfo
        flag 1 (0x2L): recordState
        flag 2 (0x4L): null
    flag mapping end*/
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Hands the same owner to this binding and to the nested one, so both observe with one
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        liveRoomInfoBinding.setLifecycleOwner(lifecycleOwner);
    }
}
