/*
 * Binds the same record-screen views to a ShortVideoState, with one extra rule: the state's
 * canComplete property drives whether pauseButton is enabled. Because canComplete takes dirty bit
 * 0x10, every later property bit is one position higher than in
 * ActivityShortVideoRecordBindingImpl, and the full-rebind bit is 0x400. setState registers the
 * state in observable slot 0. onFieldChange turns each property change into a bit, and
 * executeBindings takes and clears the bits and updates only the views whose mask matches. The
 * three InverseBindingListener fields copy the record, beauty and flash buttons' checked values
 * back into the state.
 */
package com.torleren.component_ugc.databinding;

import android.opengl.GLSurfaceView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.bean.viewBean.ShortVideoState;
import com.torleren.component_ugc.R;
import com.torleren.widget.CheckableImageButton;
import com.torleren.widget.FocusIndicator;
import com.torleren.widget.SectionProgressBar;

import app.common.adapter.CheckableBindingAdapter;
import app.common.binding.BR;
import app.common.ugc.record.ShortVideoRecordListener;

public class ActivityShortVideoRecordBindingLandImpl extends ActivityShortVideoRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gl_shortVideo_surface, 10);
        sViewsWithIds.put(R.id.focus_indicator, 11);
        sViewsWithIds.put(R.id.iv_camera, 12);
        sViewsWithIds.put(R.id.iv_cancel, 13);
    }
    // Writes the record button's checked state back to state.inRecording
    private InverseBindingListener recordListener3 = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean recordButtonChecked = recordButton.isChecked();
            ShortVideoState state = mState;
            boolean stateJavaLangObjectNull = false;

            stateJavaLangObjectNull = (state) != (null);
            // A toggle made before setState is discarded. The first pass after setState sets bit
            // 0x1, which mask 0x409 includes, so state.isInRecording() is restored on the button.
            if (stateJavaLangObjectNull) {
                state.setInRecording(recordButtonChecked);
            }
        }
    };
    // Writes the beauty button's checked state back to state.beauty
    private InverseBindingListener beautyListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean beautyButtonChecked = beautyButton.isChecked();
            ShortVideoState state = mState;
            boolean stateJavaLangObjectNull = false;

            stateJavaLangObjectNull = (state) != (null);
            // Nothing is written while no state is bound. Masks 0x601 and 0x1 later push
            // state.isBeauty() back onto the button.
            if (stateJavaLangObjectNull) {
                state.setBeauty(beautyButtonChecked);
            }
        }
    };
    // Writes the flash button's checked state back to state.flashOpen
    private InverseBindingListener flashListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean flashButtonChecked = flashButton.isChecked();
            ShortVideoState state = mState;
            boolean stateJavaLangObjectNull = false;

            stateJavaLangObjectNull = (state) != (null);
            // Dropped when mState is null. The pass that follows setState reapplies
            // state.isFlashOpen() via mask 0x501.
            if (stateJavaLangObjectNull) {
                state.setFlashOpen(flashButtonChecked);
            }
        }
    };

    /**
     * All bits start set, so hasPendingBindings reports true until the constructor's invalidateAll
     * replaces the value with 0x400.
     */
    private long mDirtyFlags = -1L;
    public ActivityShortVideoRecordBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a 14-slot array of views found in the inflated hierarchy, indexed by
        // the slot numbers used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityShortVideoRecordBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved, for the state. The views must follow the superclass
        // parameter order: for example slot 2 is recordButton, slot 9 is beautyButton and slot 8
        // is flashButton.
        super(bindingComponent, root, 1
            , (CheckableImageButton) bindings[2]
            , (FocusIndicator) bindings[11]
            , (GLSurfaceView) bindings[10]
            , (CheckableImageButton) bindings[9]
            , (ImageView) bindings[12]
            , (ImageView) bindings[13]
            , (ImageView) bindings[6]
            , (ImageView) bindings[4]
            , (CheckableImageButton) bindings[8]
            , (ImageView) bindings[3]
            , (ImageView) bindings[7]
            , (SectionProgressBar) bindings[1]
            , (TextView) bindings[5]
            , (View) bindings[0]
            );
        // Clears the tags that mapBindings used to locate these views, so the views' tags are free
        // again.
        this.beautyButton.setTag(null);
        this.pauseButton.setTag(null);
        this.recordingIcon.setTag(null);
        this.flashButton.setTag(null);
        this.recordingMark.setTag(null);
        this.completeButton.setTag(null);
        this.placeholderView.setTag(null);
        this.recordButton.setTag(null);
        this.sectionProgressBar.setTag(null);
        this.durationText.setTag(null);
        setRootTag(root);
        // Requests the first full pass. That pass is also the only point where the inverse
        // listeners are attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so pending bits are lost. This does not matter
                // because 0x400 appears in every mask in executeBindings.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining dirty bit means a pass is still owed. There are no child bindings to
            // consult.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.state == variableId) {
            setState((ShortVideoState) variable);
        }
        else if (BR.recordListener == variableId) {
            setRecordListener((ShortVideoRecordListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecordListener(@Nullable ShortVideoRecordListener RecordListener) {
        // Only stored. It sets no dirty bit and requests no rebind, since no view in
        // executeBindings depends on it.
        this.mRecordListener = RecordListener;
    }
    @Override
    public void setState(@Nullable ShortVideoState State) {
        // Re-targets the property observer from the old state to the new one. A null state just
        // unregisters, and the next pass shows the default values.
        updateRegistration(0, State);
        this.mState = State;
        synchronized(this) {
            // Bit 0x1 is part of every property mask, so swapping the state object refreshes all
            // state-driven views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeState((ShortVideoState) object, fieldId);
        }
        return false;
    }
    private boolean onChangeState(ShortVideoState State, int fieldId) {
        // Each recognised property sets one bit and returns true so a rebind is scheduled. BR._all
        // is treated like a new state object (0x1). Unrecognised ids return false and change
        // nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.recordStarted) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.inRecording) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.canComplete) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.recordingPaused) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.sectionCount) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.flashAvailable) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.flashOpen) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.beauty) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes and clears the flags under the lock. A property change that arrives during the
        // view updates sets new bits and schedules a further pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean recordStarted = false;
        int sectionCount = 0;
        int recordStartedViewGONEViewVISIBLE = 0;
        int recordStartedViewVISIBLEViewGONE = 0;
        boolean recordingPaused = false;
        int recordingPausedViewVISIBLEViewGONE = 0;
        boolean canComplete = false;
        float flashAvailableFlashButtonAlphaViewFlashAvailableFloat06f = 0f;
        boolean flashAvailable = false;
        boolean sectionCountPositive = false;
        boolean flashOpen = false;
        boolean beauty = false;
        boolean inRecording = false;
        // Taken once so the pass works on a single object. With a null state, every value keeps
        // its default: buttons unchecked, flash disabled, complete and pause disabled.
        ShortVideoState state = mState;

        // 0x7fd is the union of every property mask in this method. When none of those bits is
        // set, no getter on the state is called.
        if ((dirtyFlags & 0x7fdL) != 0) {
            // 0x481 is flashAvailable (0x80), new state (0x1) and full rebind (0x400). Example: a
            // change to canComplete alone sets 0x10, so this block and the flash writes are
            // skipped and only pauseButton's enabled flag is updated.
            if ((dirtyFlags & 0x481L) != 0) {
                if (state != null) {
                    flashAvailable = state.isFlashAvailable();
                }
                if(flashAvailable) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
                // Available flash gives full opacity 1.0, and unavailable flash gives 0.6 together
                // with a disabled button.
                flashAvailableFlashButtonAlphaViewFlashAvailableFloat06f = flashAvailable ? 1.0f : 0.6f;
            }
            if ((dirtyFlags & 0x501L) != 0) {
                if (state != null) {
                    flashOpen = state.isFlashOpen();
                }
            }
            if ((dirtyFlags & 0x441L) != 0) {
                if (state != null) {
                    sectionCount = state.getSectionCount();
                }
                // Example: 0 recorded sections, or a null state, gives false and completeButton is
                // disabled. Two sections give true and it is enabled.
                sectionCountPositive = (sectionCount) > (0);
            }
            if ((dirtyFlags & 0x409L) != 0) {
                if (state != null) {
                    inRecording = state.isInRecording();
                }
            }
            if ((dirtyFlags & 0x405L) != 0) {
                if (state != null) {
                    recordStarted = state.isRecordStarted();
                }
                if(recordStarted) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x20000L;
                }
                // Once recording has started, the progress bar and duration text are VISIBLE and
                // the recording icon and mark are GONE. Before start it is the reverse.
                recordStartedViewVISIBLEViewGONE = recordStarted ? View.VISIBLE : View.GONE;
                recordStartedViewGONEViewVISIBLE = recordStarted ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x421L) != 0) {
                if (state != null) {
                    recordingPaused = state.isRecordingPaused();
                }
                if(recordingPaused) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
                // The same value sets both pauseButton's and completeButton's visibility, so they
                // appear and disappear together.
                recordingPausedViewVISIBLEViewGONE = recordingPaused ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x411L) != 0) {
                if (state != null) {
                    // Read only when canComplete (0x10), a new state or a full rebind is dirty. It
                    // feeds pauseButton's enabled flag only.
                    canComplete = state.isCanComplete();
                }
            }
            if ((dirtyFlags & 0x601L) != 0) {
                if (state != null) {
                    beauty = state.isBeauty();
                }
            }
        }

        if ((dirtyFlags & 0x409L) != 0) {
            CheckableBindingAdapter.setChecked(this.recordButton, inRecording);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // These listener objects never change, so they are attached once per full rebind
            // (0x400) and not on ordinary property changes.
            CheckableBindingAdapter.setListeners(this.recordButton, null, recordListener3);
            CheckableBindingAdapter.setListeners(this.beautyButton, null, beautyListener);
            CheckableBindingAdapter.setListeners(this.flashButton, null, flashListener);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            CheckableBindingAdapter.setChecked(this.beautyButton, beauty);
        }
        if ((dirtyFlags & 0x411L) != 0) {
            // pauseButton's enabled flag follows canComplete, while its visibility follows
            // recordingPaused. The two are driven by separate bits and masks.
            this.pauseButton.setEnabled(canComplete);
        }
        if ((dirtyFlags & 0x421L) != 0) {
            this.pauseButton.setVisibility(recordingPausedViewVISIBLEViewGONE);
            this.completeButton.setVisibility(recordingPausedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x405L) != 0) {
            this.recordingIcon.setVisibility(recordStartedViewGONEViewVISIBLE);
            this.recordingMark.setVisibility(recordStartedViewGONEViewVISIBLE);
            this.sectionProgressBar.setVisibility(recordStartedViewVISIBLEViewGONE);
            VdsAgent.onSetViewVisibility(this.sectionProgressBar, recordStartedViewVISIBLEViewGONE);
            this.durationText.setVisibility(recordStartedViewVISIBLEViewGONE);
            VdsAgent.onSetViewVisibility(this.durationText, recordStartedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x481L) != 0) {
            // View.setAlpha is available from API level 11 only. Below that, the flash button
            // keeps full opacity but its enabled flag is still set.
            if(getBuildSdkInt() >= 11) {
                this.flashButton.setAlpha(flashAvailableFlashButtonAlphaViewFlashAvailableFloat06f);
            }
            this.flashButton.setEnabled(flashAvailable);
        }
        if ((dirtyFlags & 0x501L) != 0) {
            CheckableBindingAdapter.setChecked(this.flashButton, flashOpen);
        }
        if ((dirtyFlags & 0x441L) != 0) {
            // completeButton's enabled flag depends only on sectionCount, while its visibility
            // tracks recordingPaused above.
            this.completeButton.setEnabled(sectionCountPositive);
        }
    }
}
