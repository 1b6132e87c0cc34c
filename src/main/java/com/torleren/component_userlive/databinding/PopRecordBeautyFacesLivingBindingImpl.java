/*
 * Two-way binds three SeekBars under a GridLayout to the beautyLevel, whiten and redden values of
 * a BeautyFacesOption. Going forward, setBeautyFacesOption and property changes set bits in
 * mDirtyFlags; executeBindings clears them, calls only the dirty getters and sets each bar's
 * progress. Going backward, three listeners read a bar's progress and write it to the matching
 * setter; they are attached only on an invalidate-all pass. The record state is stored but feeds
 * no view.
 */
package com.torleren.component_userlive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torleren.component_userlive.R;

import com.torleren.BR;

public class PopRecordBeautyFacesLivingBindingImpl extends PopRecordBeautyFacesLivingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the default text view is found by id, into slot 4; slots 0 to 3 hold the root and
        // the three bars, filled by mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_recordBeautyFaces_default, 4);
    }
    // views
    @NonNull
    private final androidx.gridlayout.widget.GridLayout mboundView0;
    @NonNull
    private final android.widget.SeekBar mboundView1;
    @NonNull
    private final android.widget.SeekBar mboundView2;
    @NonNull
    private final android.widget.SeekBar mboundView3;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener beautyLevelSeekBarprogressAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of beautyFacesOption.beautyLevel
            //         is beautyFacesOption.setBeautyLevel((int) callbackArg_0)
            int callbackArg_0 = mboundView1.getProgress();
            // beautyFacesOption != null
            boolean beautyFacesOptionJavaLangObjectNull = false;
            // beautyFacesOption
            com.torleren.bean.viewBean.BeautyFacesOption beautyFacesOption = mBeautyFacesOption;

            beautyFacesOptionJavaLangObjectNull = (beautyFacesOption) != (null);
            if (beautyFacesOptionJavaLangObjectNull) {
                beautyFacesOption.setBeautyLevel(((int) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern for the second bar, writing to whiten.
     */
    private androidx.databinding.InverseBindingListener whitenSeekBarprogressAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of beautyFacesOption.whiten
            //         is beautyFacesOption.setWhiten((int) callbackArg_0)
            int callbackArg_0 = mboundView2.getProgress();
            // beautyFacesOption != null
            boolean beautyFacesOptionJavaLangObjectNull = false;
            // beautyFacesOption
            com.torleren.bean.viewBean.BeautyFacesOption beautyFacesOption = mBeautyFacesOption;

            beautyFacesOptionJavaLangObjectNull = (beautyFacesOption) != (null);
            if (beautyFacesOptionJavaLangObjectNull) {
                beautyFacesOption.setWhiten(((int) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern for the third bar, writing to redden.
     */
    private androidx.databinding.InverseBindingListener reddenSeekBarprogressAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of beautyFacesOption.redden
            //         is beautyFacesOption.setRedden((int) callbackArg_0)
            int callbackArg_0 = mboundView3.getProgress();
            // beautyFacesOption != null
            boolean beautyFacesOptionJavaLangObjectNull = false;
            // beautyFacesOption
            com.torleren.bean.viewBean.BeautyFacesOption beautyFacesOption = mBeautyFacesOption;

            beautyFacesOptionJavaLangObjectNull = (beautyFacesOption) != (null);
            if (beautyFacesOptionJavaLangObjectNull) {
                beautyFacesOption.setRedden(((int) (callbackArg_0)));
            }
        }
    };

    public PopRecordBeautyFacesLivingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PopRecordBeautyFacesLivingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 for the record state and 1 for the option, as dispatched in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (com.blue.view.CommonShapeTextView) bindings[4]
            );
        this.mboundView0 = (androidx.gridlayout.widget.GridLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.SeekBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.SeekBar) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.SeekBar) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass sets progress and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is in every mask executeBindings tests, so this one bit re-reads all
                // three values and re-attaches the listeners.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There is no included binding here, so only this object's bits count.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The option arrives under the variable id BR.beautyOption, even though the setter's name
        // differs.
        if (BR.recordState == variableId) {
            setRecordState((com.torleren.bean.viewBean.RecordState) variable);
        }
        else if (BR.beautyOption == variableId) {
            setBeautyFacesOption((com.torleren.bean.viewBean.BeautyFacesOption) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecordState(@Nullable com.torleren.bean.viewBean.RecordState RecordState) {
        // Stores only; no bit is set, since no view reads the record state.
        this.mRecordState = RecordState;
    }
    @Override
    public void setBeautyFacesOption(@Nullable com.torleren.bean.viewBean.BeautyFacesOption BeautyFacesOption) {
        // Observes the new option as local field 1, so its property changes arrive in
        // onChangeBeautyFacesOption.
        updateRegistration(1, BeautyFacesOption);
        this.mBeautyFacesOption = BeautyFacesOption;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // The notified id is BR.beautyOption, the same id setVariable accepts.
        notifyPropertyChanged(BR.beautyOption);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRecordState((com.torleren.bean.viewBean.RecordState) object, fieldId);
            case 1 :
                return onChangeBeautyFacesOption((com.torleren.bean.viewBean.BeautyFacesOption) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRecordState(com.torleren.bean.viewBean.RecordState RecordState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBeautyFacesOption(com.torleren.bean.viewBean.BeautyFacesOption BeautyFacesOption, int fieldId) {
        // A whole-object change sets bit 0x2, which all three value masks include; a single
        // property id sets only its own bit, so only that bar is refreshed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.beautyLevel) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.whiten) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.redden) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock lets changes made during this pass set bits for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torleren.bean.viewBean.BeautyFacesOption beautyFacesOption = mBeautyFacesOption;
        int beautyFacesOptionBeautyLevel = 0;
        int beautyFacesOptionWhiten = 0;
        int beautyFacesOptionRedden = 0;

        // 0x3e is every bit except the record state (0x1), so a change to the record state alone
        // reads nothing.
        if ((dirtyFlags & 0x3eL) != 0) {
                // 0x26 combines invalidate-all, option and beautyLevel (0x4); 0x2a swaps in whiten
                // (0x8) and 0x32 swaps in redden (0x10). Example: a whiten change leaves dirty
                // 0x8, which meets 0x3e and 0x2a but not 0x26 or 0x32, so only getWhiten is called
                // and only the second bar is set. With a null option the values stay 0 and the
                // dirty bars are set to 0.
                if ((dirtyFlags & 0x26L) != 0 && beautyFacesOption != null) {
                    // read beautyFacesOption.beautyLevel
                    beautyFacesOptionBeautyLevel = beautyFacesOption.getBeautyLevel();
                }
                if ((dirtyFlags & 0x32L) != 0 && beautyFacesOption != null) {
                    // read beautyFacesOption.redden
                    beautyFacesOptionRedden = beautyFacesOption.getRedden();
                }
                if ((dirtyFlags & 0x2aL) != 0 && beautyFacesOption != null) {
                    // read beautyFacesOption.whiten
                    beautyFacesOptionWhiten = beautyFacesOption.getWhiten();
                }
        }
        if ((dirtyFlags & 0x26L) != 0) {
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.mboundView1, beautyFacesOptionBeautyLevel);
        }
        // Only invalidate-all sets 0x20, so the listeners are attached once per invalidation, not
        // on each value change. The start, stop and progress hooks are passed as null; only the
        // inverse listener is given.
        if ((dirtyFlags & 0x20L) != 0) {
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.mboundView1, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged)null, beautyLevelSeekBarprogressAttrChanged);
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.mboundView2, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged)null, whitenSeekBarprogressAttrChanged);
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.mboundView3, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged)null, reddenSeekBarprogressAttrChanged);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.mboundView2, beautyFacesOptionWhiten);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.mboundView3, beautyFacesOptionRedden);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recordState
        flag 1 (0x2L): beautyFacesOption
        flag 2 (0x4L): beautyFacesOption.beautyLevel
        flag 3 (0x8L): beautyFacesOption.whiten
        flag 4 (0x10L): beautyFacesOption.redden
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
