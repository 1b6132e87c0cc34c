/*
 * Binds a LinearLayout of two checkable buttons and two icons to a BeautyFacesOption and a
 * RecordState. When panelOpened is true, the panel toggle shows checked while the camera switch
 * and both icons are disabled and dimmed to 0.7 alpha. The camera switch's checked state follows
 * RecordState.cameraSwitch. Both checkable buttons write their checked state back through inverse
 * listeners. Setters and change callbacks OR bits into mDirtyFlags, and executeBindings consumes
 * those bits to refresh only the affected views.
 */
package com.torleren.component_userlive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.torleren.bean.viewBean.BeautyFacesOption;
import com.torleren.bean.viewBean.RecordState;
import com.torleren.widget.CheckableImageButton;

import com.torleren.BR;
import com.torleren.util.android.databinding.CheckableBindingAdapter;

/**
 * Dirty bits: 0x1 recordState replaced, 0x2 beautyFacesOption replaced, 0x4 cameraSwitch, 0x8
 * panelOpened, 0x10 full invalidation; 0x20 and 0x40 are only set inside executeBindings and are
 * not read afterwards.
 */
public class IncludeRecordTopBindingImpl extends IncludeRecordTopBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Copies the toggle's checked state into panelOpened and stores nothing when no
     * BeautyFacesOption is bound; the ternary on the write yields the same boolean.
     */
    private InverseBindingListener panelToggleandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of beautyFacesOption.panelOpened
            //         is beautyFacesOption.setPanelOpened((boolean) callbackArg_0)
            boolean callbackArg_0 = panelToggle.isChecked();

            boolean beautyFacesOptionJavaLangObjectNull = false;
            // beautyFacesOption.setPanelOpened((boolean) callbackArg_0)
            boolean beautyFacesOptionSetPanelOpenedBooleanCallbackArg0 = false;
            // beautyFacesOption
            BeautyFacesOption beautyFacesOption = mBeautyFacesOption;

            beautyFacesOptionJavaLangObjectNull = (beautyFacesOption) != (null);
            if (beautyFacesOptionJavaLangObjectNull) {
                beautyFacesOptionSetPanelOpenedBooleanCallbackArg0 = true;
            }
            if (beautyFacesOptionSetPanelOpenedBooleanCallbackArg0) {
                beautyFacesOption.setPanelOpened((boolean)(((callbackArg_0) ? (true) : (false))));
            }
        }
    };
    /**
     * Same write-back from the camera switch button into RecordState.cameraSwitch, skipped when no
     * RecordState is bound.
     */
    private InverseBindingListener cameraSwitchButtonandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of recordState.cameraSwitch
            //         is recordState.setCameraSwitch((boolean) callbackArg_0)
            boolean callbackArg_0 = cameraSwitchButton.isChecked();
            // recordState != null
            boolean recordStateJavaLangObjectNull = false;
            // recordState.setCameraSwitch((boolean) callbackArg_0)
            boolean recordStateSetCameraSwitchBooleanCallbackArg0 = false;
            // recordState
            RecordState recordState = mRecordState;

            recordStateJavaLangObjectNull = (recordState) != (null);
            if (recordStateJavaLangObjectNull) {
                recordStateSetCameraSwitchBooleanCallbackArg0 = true;
            }
            if (recordStateSetCameraSwitchBooleanCallbackArg0) {
                recordState.setCameraSwitch((boolean)(((callbackArg_0) ? (true) : (false))));
            }
        }
    };

    // Dirty flag value for watched observable fields
    private long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }


    /**
     * Five slots: 0 is the LinearLayout root, and 1 to 4 are the buttons and icons.
     */
    public IncludeRecordTopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private IncludeRecordTopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observation slots, 0 for RecordState and 1 for BeautyFacesOption; the slot array is
        // reordered into the superclass parameters as 3 panelToggle, 1 cameraSwitchButton, 4
        // leftIcon, 2 rightIcon.
        super(bindingComponent, root, 2
            , (CheckableImageButton) bindings[3]
            , (CheckableImageButton) bindings[1]
            , (ImageView) bindings[4]
            , (ImageView) bindings[2]
        );
        this.panelToggle.setTag(null);
        this.cameraSwitchButton.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, which is also where the two inverse listeners get
        // attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is in both value masks (0x1a and 0x15) and is the only bit that attaches
            // listeners, so it alone forces every view to refresh.
            mDirtyFlags = 0x10L;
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

    /**
     * Unknown BR ids return false; a value of the wrong type for a known id fails on the cast.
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
        // Slot 0 now observes the new RecordState so its cameraSwitch notifications arrive; bit
        // 0x1 lets the next pass re-read cameraSwitch.
        updateRegistration(0, RecordState);
        this.mRecordState = RecordState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.recordState);
        super.requestRebind();
    }
    @Override
    public void setBeautyFacesOption(@Nullable BeautyFacesOption beautyFacesOption) {
        // Slot 1 observes the new option; bit 0x2 is in mask 0x1a, so the next pass recomputes the
        // checked, enabled and alpha states.
        updateRegistration(1, beautyFacesOption);
        this.mBeautyFacesOption = beautyFacesOption;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.beautyFacesOption);
        super.requestRebind();
    }

    /**
     * The slot number given in the setters selects the handler; returning true makes the base
     * class schedule a rebind.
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
     * Only _all (0x1) and cameraSwitch (0x4) matter here; any other RecordState property returns
     * false and causes no rebind.
     */
    private boolean onChangeRecordState(RecordState recordState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.cameraSwitch) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * _all marks 0x2 and panelOpened marks 0x8; other option properties are not used by this
     * layout and return false.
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
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step keeps any bits set by a change during the view
        // updates for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        RecordState recordState = mRecordState;
        BeautyFacesOption beautyFacesOption = mBeautyFacesOption;
        boolean recordStateCameraSwitch1 = false;
        float beautyFacesOptionPanelOpenedBeautyFacesOption2 = 0.0f;
        boolean beautyFacesOptionPanelOpenedBeautyFacesOption3 = false;
        boolean beautyFacesOptionPanelOpenedVsBeautyFacesOption0 = false;

        // 0x1a covers invalidation, option replaced or panelOpened changed; a null option counts
        // as panel closed.
        if ((dirtyFlags & 0x1aL) != 0) {
                if (beautyFacesOption != null) {
                    // read beautyFacesOption.panelOpened
                    beautyFacesOptionPanelOpenedBeautyFacesOption3 = beautyFacesOption.isPanelOpened();
                }

                // Example: panelOpened true gives alpha 0.7 and enabled false for the camera
                // switch and both icons; false gives alpha 1.0 and enabled true.
                beautyFacesOptionPanelOpenedBeautyFacesOption2 = ((beautyFacesOptionPanelOpenedBeautyFacesOption3) ? (0.7f) : (1.0f));
                beautyFacesOptionPanelOpenedVsBeautyFacesOption0 = !beautyFacesOptionPanelOpenedBeautyFacesOption3;
            // Branch bits 0x40 (opened) and 0x20 (closed) are recorded but not tested again in
            // this method.
            if((dirtyFlags & 0x1aL) != 0) {
                if(beautyFacesOptionPanelOpenedBeautyFacesOption3) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // 0x15 covers invalidation, recordState replaced or cameraSwitch changed; a null
        // RecordState leaves the button unchecked.
        if ((dirtyFlags & 0x15L) != 0) {
                if (recordState != null) {
                    // read recordState.cameraSwitch
                    recordStateCameraSwitch1 = recordState.isCameraSwitch();
                }
        }
        // All four controls are refreshed together because each depends only on panelOpened.
        if ((dirtyFlags & 0x1aL) != 0) {
            CheckableBindingAdapter.setChecked(this.panelToggle, beautyFacesOptionPanelOpenedBeautyFacesOption3);
            this.cameraSwitchButton.setEnabled(beautyFacesOptionPanelOpenedVsBeautyFacesOption0);
            this.leftIcon.setEnabled(beautyFacesOptionPanelOpenedVsBeautyFacesOption0);
            this.rightIcon.setEnabled(beautyFacesOptionPanelOpenedVsBeautyFacesOption0);

            // View.setAlpha requires API 11, so below that the dimming is skipped while the
            // enabled state still changes.
            if(getBuildSdkInt() >= 11) {

                this.cameraSwitchButton.setAlpha(beautyFacesOptionPanelOpenedBeautyFacesOption2);
                this.leftIcon.setAlpha(beautyFacesOptionPanelOpenedBeautyFacesOption2);
                this.rightIcon.setAlpha(beautyFacesOptionPanelOpenedBeautyFacesOption2);
            }
        }
        // Listeners are attached only under full invalidation (0x10), normally once after
        // construction, not on every model change.
        if ((dirtyFlags & 0x10L) != 0) {
            CheckableBindingAdapter.setListeners(this.panelToggle, null, panelToggleandroidCheckedAttrChanged);
            CheckableBindingAdapter.setListeners(this.cameraSwitchButton, null, cameraSwitchButtonandroidCheckedAttrChanged);
        }
        // The camera switch's checked state comes from cameraSwitch alone, so it keeps its value
        // while the button is disabled by an open panel.
        if ((dirtyFlags & 0x15L) != 0) {
            CheckableBindingAdapter.setChecked(this.cameraSwitchButton, recordStateCameraSwitch1);
        }
    }
}
