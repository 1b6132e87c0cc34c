/*
 * Binds a vertical video controller layout to two state objects: a play state that drives the
 * check state of a checkable button and whether the seek bar is shown, and a controller state
 * whose three ObservableInt fields feed the seek bar's max, progress and secondary progress and
 * two formatted time labels. Setters and change callbacks only OR bits into mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock, reads only
 * the values whose bits are set, and pushes them to the views. Observers are kept in four local
 * slots: slot 0 for the play state and slots 1–3 for the controller state's ObservableInt fields,
 * which are registered during binding. A listener writes the button's checked state back into the
 * play state.
 */
package com.torleren.component_oldmedia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.component_oldmedia.R;

import com.torleren.util.android.databinding.CheckableBindingAdapter;
import com.torleren.viewModel.TimeFormatter;
import com.torleren.BR;

/**
 * Every mask tested in executeBindings contains bit 0x20, so a full invalidation refreshes every
 * view, while a single changed value touches only its own views.
 */
public class VideoPlayControllerVerticalBindingImpl extends VideoPlayControllerVerticalBinding  {

    /**
     * No layout is included here, so mapBindings is given null for includes.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only the file-name text view is found by resource id, at index 5; the other bound views use
     * indices 1–4 and the root uses 0.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mediacontroller_file_name, 5);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Two-way path back from the view: when the button's checked state changes, the new value goes
     * to playState.setInPlaying. Nothing happens if no play state is set.
     */
    private androidx.databinding.InverseBindingListener checkedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of playState.inPlaying
            //         is playState.setInPlaying((boolean) value)
            boolean playStateInPlaying = fullscreenButton.isChecked();
            // localize variables for thread safety
            com.torleren.bean.viewBean.VideoPlayState playState = VideoPlayControllerVerticalBindingImpl.this.mPlayState;
            // playState != null
            boolean playStateNotNull = (playState) != (null);
            if (playStateNotNull) {
                playState.setInPlaying((boolean)(playStateInPlaying));
            }
        }
    };

    public VideoPlayControllerVerticalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the size of the bindings array that mapBindings fills, indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private VideoPlayControllerVerticalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observable slots, 0–3, matching the cases in onFieldChange.
        // The casts hand bindings[1]–[5] to the superclass in its parameter order.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[5]
            , (com.torleren.widget.CheckableImageButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views, leaving the tag slots free.
        this.rootLayout.setTag(null);
        this.fullscreenButton.setTag(null);
        this.progressBar.setTag(null);
        this.positionText.setTag(null);
        this.durationText.setTag(null);
        setRootTag(root);
        // Sets bit 0x20, so the first executeBindings binds every view and installs
        // checkedListener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x20 alone already selects every branch of
                // executeBindings.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.playState == variableId) {
            setPlayState((com.torleren.bean.viewBean.VideoPlayState) variable);
        }
        else if (BR.controllerState == variableId) {
            setControllerState((com.torleren.bean.viewBean.MediaControllerState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlayState(@Nullable com.torleren.bean.viewBean.VideoPlayState PlayState) {
        // Puts the play state in slot 0, so its change notifications reach
        // onVideoPlayStateChanged.
        updateRegistration(0, PlayState);
        this.mPlayState = PlayState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.playState);
        super.requestRebind();
    }
    @Override
    public void setControllerState(@Nullable com.torleren.bean.viewBean.MediaControllerState ControllerState) {
        // The controller state object itself is not observed. Only its three ObservableInt fields
        // are, and they are registered in executeBindings.
        this.mControllerState = ControllerState;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.controllerState);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number picks the handler. Unknown slots return false, which leaves the dirty
        // flags unchanged.
        switch (localFieldId) {
            case 0 :
                return onVideoPlayStateChanged((com.torleren.bean.viewBean.VideoPlayState) object, fieldId);
            case 1 :
                return onCurrentPositionChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onDurationChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onBufferDurationChanged((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onVideoPlayStateChanged(com.torleren.bean.viewBean.VideoPlayState object, int fieldId) {
        // Only a whole-object notification (BR._all) marks the play state dirty. A notification
        // for a single property returns false and changes no flag.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onCurrentPositionChanged(androidx.databinding.ObservableInt object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onDurationChanged(androidx.databinding.ObservableInt object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onBufferDurationChanged(androidx.databinding.ObservableInt object, int fieldId) {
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
        synchronized(this) {
            // The bits are copied and cleared in one locked step. A change that lands during
            // binding sets fresh bits and causes another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String positionLabel = null;
        java.lang.String durationLabel = null;
        int progressBarVisibility = 0;
        boolean playStateInPlaying = false;
        com.torleren.bean.viewBean.VideoPlayState playState = this.mPlayState;
        int currentPositionValue = 0;
        androidx.databinding.ObservableInt controllerCurrentPosition = null;
        androidx.databinding.ObservableInt controllerDuration = null;
        int durationValue = 0;
        com.torleren.bean.viewBean.MediaControllerState controllerState = this.mControllerState;
        androidx.databinding.ObservableInt controllerBufferDuration = null;
        int bufferDurationValue = 0;

        // Runs when the play state was replaced, notified, or everything was invalidated. With a
        // null play state both booleans stay false, so the button is unchecked and the seek bar is
        // visible.
        if ((dirtyFlags & 0x21L) != 0) {
                    // read playState.inLive
                    boolean playStateInLive = false;
                if (playState != null) {
                    // read playState.inLive
                    playStateInLive = playState.isInLive();
                    // read playState.inPlaying
                    playStateInPlaying = playState.isInPlaying();
                }
                if((dirtyFlags & 0x21L) != 0) {
                    if(playStateInLive) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    // the seek bar is gone (8) while live, visible (0) otherwise
                    progressBarVisibility = playStateInLive ? 8 : 0;
        }
        // 0x3e covers the three ObservableInt bits, the controllerState bit and the
        // full-invalidation bit. Each inner block below re-reads only its own field. For example,
        // a duration change sets 0x4: 0x4 & 0x32 is 0, 0x4 & 0x34 is 0x4, and 0x4 & 0x38 is 0, so
        // only the duration is read.
        if ((dirtyFlags & 0x3eL) != 0) {

            if ((dirtyFlags & 0x32L) != 0) {

                    if (controllerState != null) {
                        // read controllerState.currentPosition
                        controllerCurrentPosition = controllerState.currentPosition;
                    }
                    // Points slot 1 at whichever ObservableInt the current controller state holds,
                    // or null when there is none. Later changes to that value then arrive through
                    // onCurrentPositionChanged.
                    updateRegistration(1, controllerCurrentPosition);

                    if (controllerCurrentPosition != null) {
                        // read controllerState.currentPosition.get()
                        currentPositionValue = controllerCurrentPosition.get();
                    }
                    // With no controller state or no position field, the label is formatted from
                    // 0.
                    positionLabel = TimeFormatter.format(currentPositionValue);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (controllerState != null) {
                        // read controllerState.duration
                        controllerDuration = controllerState.duration;
                    }
                    updateRegistration(2, controllerDuration);

                    if (controllerDuration != null) {
                        // read controllerState.duration.get()
                        durationValue = controllerDuration.get();
                    }
                    durationLabel = TimeFormatter.format(durationValue);
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (controllerState != null) {
                        // read controllerState.bufferDuration
                        controllerBufferDuration = controllerState.bufferDuration;
                    }
                    // The buffered amount gets no text label; it only feeds the seek bar's
                    // secondary progress.
                    updateRegistration(3, controllerBufferDuration);

                    if (controllerBufferDuration != null) {
                        // read controllerState.bufferDuration.get()
                        bufferDurationValue = controllerBufferDuration.get();
                    }
            }
        }
        if ((dirtyFlags & 0x21L) != 0) {

            CheckableBindingAdapter.setChecked(this.fullscreenButton, playStateInPlaying);
            this.progressBar.setVisibility(progressBarVisibility);
            // Reports the visibility change to VdsAgent right after it is applied.
            VdsAgent.onSetViewVisibility(this.progressBar, progressBarVisibility);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The listener depends on no variable, so it is attached only under 0x20, the bit set
            // by invalidateAll.
            CheckableBindingAdapter.setListeners(this.fullscreenButton, null, checkedListener);
        }
        if ((dirtyFlags & 0x34L) != 0) {

                // The seek bar's range is the raw duration value, so progress and secondary
                // progress are shown on the same scale.
                this.progressBar.setMax(durationValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, durationLabel);
        }
        if ((dirtyFlags & 0x32L) != 0) {

                androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.progressBar, currentPositionValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.positionText, positionLabel);
        }
        if ((dirtyFlags & 0x38L) != 0) {

                this.progressBar.setSecondaryProgress(bufferDurationValue);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): playState
        flag 1 (0x2L): controllerState.currentPosition
        flag 2 (0x4L): controllerState.duration
        flag 3 (0x8L): controllerState.bufferDuration
        flag 4 (0x10L): controllerState
        flag 5 (0x20L): null
        flag 6 (0x40L): playState.inLive ? View.GONE : View.VISIBLE
        flag 7 (0x80L): playState.inLive ? View.GONE : View.VISIBLE
    flag mapping end*/
}
