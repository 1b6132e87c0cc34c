/*
 * Binds a GridLayout holding three SeekBars to a RecordState and a BeautyFacesOption. Setters and
 * observable-field callbacks OR bits into mDirtyFlags and request a rebind. executeBindings later
 * takes a snapshot of those bits, clears them, reads only the model properties whose bits are set,
 * and pushes the results into the views. The panel's alpha follows RecordState.inRecording and its
 * visibility follows BeautyFacesOption.panelOpened, while the SeekBars show beautyLevel, whiten
 * and redden. Dragging a SeekBar runs an inverse listener that writes the new progress back into
 * the bound BeautyFacesOption, so values flow both ways.
 */
package com.torleren.component_userlive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.gridlayout.widget.GridLayout;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.bean.viewBean.BeautyFacesOption;
import com.torleren.bean.viewBean.RecordState;

import com.torleren.BR;

/**
 * Dirty bits used below: 0x1 recordState replaced, 0x2 beautyFacesOption replaced, 0x4
 * inRecording, 0x8 panelOpened, 0x10 beautyLevel, 0x20 whiten, 0x40 redden, 0x80 full
 * invalidation; 0x100 to 0x800 are only set inside executeBindings and are not read after that.
 */
public class IncludeRecordBeautyFacesBindingImpl extends IncludeRecordBeautyFacesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final GridLayout mboundView0;
    @NonNull
    private final SeekBar mboundView1;
    @NonNull
    private final SeekBar mboundView2;
    @NonNull
    private final SeekBar mboundView3;
    /**
     * Write-back path for the first SeekBar: its current progress becomes the option's
     * beautyLevel, and nothing is stored when no BeautyFacesOption is bound, so a drag made before
     * a model is set is dropped.
     */
    private InverseBindingListener beautyLevelSeekBarprogressAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of beautyFacesOption.beautyLevel
            //         is beautyFacesOption.setBeautyLevel((int) callbackArg_0)
            int callbackArg_0 = mboundView1.getProgress();
            // beautyFacesOption
            BeautyFacesOption beautyFacesOption = getBeautyFacesOption();
            // beautyFacesOption != null
            boolean beautyFacesOptionJavaLangObjectNull = false;
            // beautyFacesOption.setBeautyLevel((int) callbackArg_0)
            boolean beautyFacesOptionSetBeautyLevelInt0 = false;

            beautyFacesOptionJavaLangObjectNull = (beautyFacesOption) != (null);
            if (beautyFacesOptionJavaLangObjectNull) {
                beautyFacesOptionSetBeautyLevelInt0 = true;
            }
            if (beautyFacesOptionSetBeautyLevelInt0) {
                beautyFacesOption.setBeautyLevel((int) callbackArg_0);
            }
        }
    };
    /**
     * Same write-back from the second SeekBar into whiten; getProgress already returns an int, so
     * the cast changes nothing.
     */
    private InverseBindingListener whitenSeekBarprogressAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of beautyFacesOption.whiten
            //         is beautyFacesOption.setWhiten((int) callbackArg_0)
            int callbackArg_0 = mboundView2.getProgress();
            // beautyFacesOption
            BeautyFacesOption beautyFacesOption = getBeautyFacesOption();
            // beautyFacesOption != null
            boolean beautyFacesOptionJavaLangObjectNull = false;
            // beautyFacesOption.setWhiten((int) callbackArg_0)
            boolean beautyFacesOptionSetWhiteIntCallbackArg0 = false;

            beautyFacesOptionJavaLangObjectNull = (beautyFacesOption) != (null);
            if (beautyFacesOptionJavaLangObjectNull) {
                beautyFacesOptionSetWhiteIntCallbackArg0 = true;
            }
            if (beautyFacesOptionSetWhiteIntCallbackArg0) {
                beautyFacesOption.setWhiten((int) callbackArg_0);
            }
        }
    };
    /**
     * Same write-back from the third SeekBar into redden; with a null BeautyFacesOption the drag
     * is not stored.
     */
    private InverseBindingListener reddenSeekBarprogressAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of beautyFacesOption.redden
            //         is beautyFacesOption.setRedden((int) callbackArg_0)
            int callbackArg_0 = mboundView3.getProgress();
            // beautyFacesOption
            BeautyFacesOption beautyFacesOption = getBeautyFacesOption();
            // beautyFacesOption != null
            boolean beautyFacesOptionJavaLangObjectNull = false;
            // beautyFacesOption.setRedden((int) callbackArg_0)
            boolean beautyFacesOptionSetReddenIntCallbackArg0 = false;

            beautyFacesOptionJavaLangObjectNull = (beautyFacesOption) != (null);
            if (beautyFacesOptionJavaLangObjectNull) {
                beautyFacesOptionSetReddenIntCallbackArg0 = true;
            }
            if (beautyFacesOptionSetReddenIntCallbackArg0) {
                beautyFacesOption.setRedden((int) callbackArg_0);
            }
        }
    };

    // Dirty flag value for watched observable fields
    private long mDirtyFlags = 0xffffffffffffffffL;

    static {
        // No included layouts and no id-only views here, so every view this binding touches is
        // reached through the mapBindings slot array.
        sIncludes = null;
        sViewsWithIds = null;
    }


    /**
     * Walks the inflated tree into four slots, 0 for the GridLayout root and 1 to 3 for the
     * SeekBars, then hands the array to the private constructor.
     */
    public IncludeRecordBeautyFacesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private IncludeRecordBeautyFacesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observation slots, used as local field id 0 for RecordState and 1 for
        // BeautyFacesOption by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
        );
        this.mboundView0 = (GridLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (SeekBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (SeekBar) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (SeekBar) bindings[3];
        this.mboundView3.setTag(null);
        // Links the root view to this binding so a later bind or lookup on that view returns this
        // instance; invalidateAll then schedules the first full pass, which also attaches the
        // SeekBar listeners.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs: every mask tested in executeBindings (0x85, 0xfa, 0x8a,
            // 0x92, 0xc2, 0xa2, 0x80) contains 0x80, so this one bit re-reads all values, re-sets
            // all views and attaches the listeners.
            mDirtyFlags = 0x80L;
        }

        requestRebind();
    }

    /**
     * True whenever any bit is still set, that is between a setter, field change or invalidateAll
     * and the next executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a BR id to its typed setter; a value of the wrong type for a known id fails on the
     * cast, and any other id returns false so the caller knows this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.recordState == variableId) {
                setRecordState((RecordState) variable);
            }
            else if (BR.beautyFacesOption == variableId) {
                setBeautyFacesOption((BeautyFacesOption) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecordState(@Nullable RecordState RecordState) {
        // Moves slot 0 observation to the new RecordState so its notifications reach
        // onChangeRecordState; bit 0x1 makes the next pass re-read inRecording and re-apply alpha
        // even if the value is unchanged.
        updateRegistration(0, RecordState);
        this.recordState = RecordState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.recordState);
        super.requestRebind();
    }
    @Override
    public void setBeautyFacesOption(@Nullable BeautyFacesOption beautyFacesOption) {
        // Same pattern with slot 1 and bit 0x2; because 0x2 is in every option mask, replacing the
        // option refreshes visibility and all three progress values.
        updateRegistration(1, beautyFacesOption);
        this.beautyFacesOption = beautyFacesOption;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.beautyFacesOption);
        super.requestRebind();
    }

    /**
     * Called by the base class when an observed object notifies; the slot number chosen in the
     * setters picks the handler, true asks for a rebind, and unknown slots return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeRecordState((RecordState) object, fieldId);
            }
            case 1: {
                return onChangeBeautyFacesOption((BeautyFacesOption) object, fieldId);
            }
        }
        return false;
    }
    /**
     * A BR._all notification marks the whole object (0x1), inRecording marks only 0x4, and any
     * other RecordState property returns false because nothing in this layout reads it.
     */
    private boolean onChangeRecordState(RecordState recordState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.inRecording) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each option property gets its own bit, so a single whiten notification (0x20) later
     * refreshes only the second SeekBar; _all sets 0x2, which every option mask contains.
     */
    private boolean onChangeBeautyFacesOption(BeautyFacesOption beautyFacesOption, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.panelOpened) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.beautyLevel) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.whiten) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.redden) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change arriving while views are being
        // updated sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        RecordState recordState = this.recordState;
        float mboundView0Alpha = 0.0f;
        boolean recordStateInRecording = false;
        BeautyFacesOption beautyFacesOption = this.beautyFacesOption;
        int mboundView0Visibility = 0;
        boolean beautyFacesOptionPanelOpened = false;
        int beautyFacesOptionBeautyLevel = 0;
        int beautyFacesOptionRedden = 0;
        int beautyFacesOptionWhiten = 0;

        // 0x85 covers invalidation, recordState replaced or inRecording changed; a null
        // RecordState leaves inRecording false, giving alpha 1.0, while inRecording true gives
        // 0.7.
        if ((dirtyFlags & 0x85L) != 0) {
                if (recordState != null) {
                    // read recordState.inRecording
                    recordStateInRecording = recordState.isInRecording();
                }
            // Records which ternary branch was taken (0x200 true, 0x100 false); these bits are not
            // tested again in this method.
            if((dirtyFlags & 0x85L) != 0) {
                if(recordStateInRecording) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // read recordState.inRecording ? 0.7f : 1.0f
                mboundView0Alpha = ((recordStateInRecording) ? (0.7f) : (1.0f));
        }
        // 0xfa is the union of the four option masks below, so all option reads are skipped
        // together when nothing about the option changed.
        if ((dirtyFlags & 0xfaL) != 0) {
            // 0x8a covers invalidation, option replaced or panelOpened; a null option leaves
            // panelOpened false, so the panel becomes GONE.
            if((dirtyFlags & 0x8aL) != 0) {
                    if (beautyFacesOption != null) {
                        // read beautyFacesOption.panelOpened
                        beautyFacesOptionPanelOpened = beautyFacesOption.isPanelOpened();
                    }
                if((dirtyFlags & 0x8aL) != 0) {
                    if(beautyFacesOptionPanelOpened) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                    // read beautyFacesOption.panelOpened ? View.VISIBLE : View.GONE
                    mboundView0Visibility = ((beautyFacesOptionPanelOpened) ? (View.VISIBLE) : (View.GONE));
            }
            // Each progress value is read only when its own bit, the option-replaced bit or
            // invalidation is set: 0x92 for beautyLevel, 0xc2 for redden, 0xa2 for whiten; a null
            // option leaves 0.
            if((dirtyFlags & 0x92L) != 0) {
                    if (beautyFacesOption != null) {
                        // read beautyFacesOption.beautyLevel
                        beautyFacesOptionBeautyLevel = beautyFacesOption.getBeautyLevel();
                    }
            }
            if((dirtyFlags & 0xc2L) != 0) {
                    if (beautyFacesOption != null) {
                        // read beautyFacesOption.redden
                        beautyFacesOptionRedden = beautyFacesOption.getRedden();
                    }
            }
            if((dirtyFlags & 0xa2L) != 0) {
                    if (beautyFacesOption != null) {
                        // read beautyFacesOption.whiten
                        beautyFacesOptionWhiten = beautyFacesOption.getWhiten();
                    }
            }
        }
        if ((dirtyFlags & 0x85L) != 0) {
            // View.setAlpha exists only from API 11, so on older builds the alpha binding is
            // skipped.
            if(getBuildSdkInt() >= 11) {

                this.mboundView0.setAlpha(mboundView0Alpha);
            }
        }
        if ((dirtyFlags & 0x8aL) != 0) {
            this.mboundView0.setVisibility(mboundView0Visibility);
            // Passes the same visibility value to VdsAgent right after it is applied.
            VdsAgent.onSetViewVisibility(this.mboundView0, mboundView0Visibility);
        }
        if ((dirtyFlags & 0x92L) != 0) {
            SeekBarBindingAdapter.setProgress(this.mboundView1, beautyFacesOptionBeautyLevel);
        }
        // Listeners are attached only under full invalidation, which the constructor triggers, so
        // they are not re-set on every data change; the three nulls leave the start, stop and
        // progress callbacks empty and only the inverse listener is installed.
        if ((dirtyFlags & 0x80L) != 0) {
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.mboundView1, null, null, null, beautyLevelSeekBarprogressAttrChanged);
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.mboundView2, null, null, null, whitenSeekBarprogressAttrChanged);
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.mboundView3, null, null, null, reddenSeekBarprogressAttrChanged);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            SeekBarBindingAdapter.setProgress(this.mboundView2, beautyFacesOptionWhiten);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            SeekBarBindingAdapter.setProgress(this.mboundView3, beautyFacesOptionRedden);
        }
    }
}
