/*
 * Binds a popup whose root is a LinearLayout holding an included beauty-faces layout. It does this
 * by forwarding the record state, and that state's beautyFacesOption, into the included binding.
 * Setters and change callbacks OR bits into mDirtyFlags under the object lock and request a
 * rebind. executeBindings takes and clears those bits, pushes only the values whose bits are set,
 * then runs the include's own bindings. invalidateAll also invalidates the include, so both
 * refresh together.
 */
package com.torleren.component_userlive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torleren.component_userlive.R;

import com.torleren.BR;

public class PopRecordBeautyFacesBindingImpl extends PopRecordBeautyFacesBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 5 is the size of the bindings array filled by mapBindings: slot 0 is the root, slot
        // 1 the include, and slots 2 to 4 the views with ids, matching the casts in the private
        // constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // Under the root (slot 0), the layout tagged include_record_beauty_faces is bound into
        // slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"include_record_beauty_faces"},
            new int[] {1},
            new int[] {R.layout.include_record_beauty_faces});
        // These id-to-slot entries must agree with the indexes cast in the private constructor, or
        // a view lands in the wrong field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_recordBeautyPop_space, 2);
        sViewsWithIds.put(R.id.tv_recordBeautyFaces_default, 3);
        sViewsWithIds.put(R.id.v_recordBeautyPop_close, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // includes
    @NonNull
    private final com.torleren.component_userlive.databinding.IncludeRecordBeautyFacesBinding mboundView1;

    public PopRecordBeautyFacesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PopRecordBeautyFacesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the local field count and covers the ids 0 to 3 dispatched in onFieldChange.
        super(bindingComponent, root, 4
            , (com.torleren.component_userlive.databinding.IncludeRecordBeautyFacesBinding) bindings[1]
            , (com.blue.view.CommonShapeTextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[2]
            );
        this.mboundView1 = (com.torleren.component_userlive.databinding.IncludeRecordBeautyFacesBinding) bindings[1];
        // Registers the include as a child binding of this one.
        setContainedBinding(this.mboundView1);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pushes every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any other pending bits, which loses nothing
                // because bit 0x10 is in every mask that executeBindings tests.
                mDirtyFlags = 0x10L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts too, since executeBindings runs it through
        // executeBindingsOn.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false so the caller can tell the variable belongs to no setter here.
        boolean variableSet = true;
        if (BR.recordState == variableId) {
            setRecordState((com.torleren.bean.viewBean.RecordState) variable);
        }
        else if (BR.beautyOption == variableId) {
            setBeautyOption((com.torleren.bean.viewBean.BeautyFacesOption) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecordState(@Nullable com.torleren.bean.viewBean.RecordState RecordState) {
        // Observes the new state as local field 1, so its property changes come back through
        // onFieldChange.
        updateRegistration(1, RecordState);
        this.mRecordState = RecordState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.recordState);
        // Schedules executeBindings rather than running it now.
        super.requestRebind();
    }
    @Override
    public void setBeautyOption(@Nullable com.torleren.bean.viewBean.BeautyFacesOption BeautyOption) {
        // Stores the reference only; no dirty bit is set and executeBindings never reads
        // mBeautyOption, so this call causes no view update.
        this.mBeautyOption = BeautyOption;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on to the included binding.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids: 0 is the include, 1 the record state registered in setRecordState, and
        // 2 the state's beautyFacesOption registered in executeBindings. A true result means a
        // dirty bit was set.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeBinding((com.torleren.component_userlive.databinding.IncludeRecordBeautyFacesBinding) object, fieldId);
            case 1 :
                return onChangeRecordState((com.torleren.bean.viewBean.RecordState) object, fieldId);
            case 2 :
                return onChangeBeautyFacesOptionFlag((com.torleren.bean.viewBean.BeautyFacesOption) object, fieldId);
            case 3 :
                return onChangeBeautyFacesOption((com.torleren.bean.viewBean.BeautyFacesOption) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeBinding(com.torleren.component_userlive.databinding.IncludeRecordBeautyFacesBinding IncludeBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecordState(com.torleren.bean.viewBean.RecordState RecordState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.beautyFacesOption) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBeautyFacesOptionFlag(com.torleren.bean.viewBean.BeautyFacesOption BeautyFacesOptionFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBeautyFacesOption(com.torleren.bean.viewBean.BeautyFacesOption BeautyFacesOption, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change arriving during this pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torleren.bean.viewBean.RecordState recordState = mRecordState;
        com.torleren.bean.viewBean.BeautyFacesOption recordStateBeautyFacesOption = null;

        // 0x16 is invalidate-all (0x10), the state's option (0x4) and the state (0x2). Example: a
        // beautyFacesOption change alone leaves dirty 0x4, so 0x4 & 0x16 is nonzero and the option
        // is re-read and pushed, but 0x4 & 0x12 is zero and setRecordState on the include is
        // skipped.
        if ((dirtyFlags & 0x16L) != 0) {
            if (recordState != null) {
                // read recordState.beautyFacesOption
                recordStateBeautyFacesOption = recordState.getBeautyFacesOption();
            }
            // Moves observation at local field 2 onto the current option, or onto null when the
            // state is null.
            updateRegistration(2, recordStateBeautyFacesOption);
        }
        // A null state pushes a null option into the include.
        if ((dirtyFlags & 0x16L) != 0) {
            this.mboundView1.setBeautyFacesOption(recordStateBeautyFacesOption);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.mboundView1.setRecordState(recordState);
        }
        // Runs the include's pending bindings now, in the same pass.
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeBinding
        flag 1 (0x2L): recordState
        flag 2 (0x4L): recordState.beautyFacesOption
        flag 3 (0x8L): BeautyFacesOption at local field 3
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
