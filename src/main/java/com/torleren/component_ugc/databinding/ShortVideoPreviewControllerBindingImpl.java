/*
 * Binds a video playback controller layout to two models: a play state and a controller state. The
 * play state sets the play button's checked state and hides the seek bar while live. The
 * controller state's current position, duration and buffer duration drive the seek bar and the two
 * time labels. Setters and observed field changes only OR bits into mDirtyFlags and request a
 * rebind. executeBindings later takes those bits and updates only the views whose bits are set.
 * The play button also writes back: toggling it sets inPlaying on the current play state through
 * an inverse listener.
 */
package com.torleren.component_ugc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.component_ugc.R;

import com.torleren.util.android.databinding.CheckableBindingAdapter;
import com.torleren.viewModel.TimeFormatter;
import com.torleren.BR;

public class ShortVideoPreviewControllerBindingImpl extends ShortVideoPreviewControllerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the file-name view is mapped by id, into slot 5 of the bindings array; the other
        // slots are filled from tagged views in the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mediacontroller_file_name, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * Pushes the button's checked state back into the model; when no play state is set, the toggle
     * is not stored anywhere.
     */
    private androidx.databinding.InverseBindingListener inPlayingListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of playState.inPlaying
            //         is playButton.isChecked()
            boolean inPlaying = playButton.isChecked();
            // playState != null
            boolean playStateJavaLangObjectNull = false;
            // playState
            com.torleren.bean.viewBean.VideoPlayState playState = getPlayState();



            playStateJavaLangObjectNull = (playState) != (null);
            if (playStateJavaLangObjectNull) {




                playState.setInPlaying(inPlaying);
            }
        }
    };
    /**
     * Bits: 0x1 play state, 0x2 current position, 0x4 duration, 0x8 buffer duration, 0x10
     * controller state, 0x20 full invalidation; the starting -1 marks everything pending until the
     * constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;
    /**
     * Creates an instance of the binding.
     *
     * @param bindingComponent The dataBindingComponent to used bind this one.
     * @param root             The root View of the layout for this binding.
     */
    public ShortVideoPreviewControllerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are mapped: root layout 0, play button 1, current time 2, seek bar 3, total
        // time 4, file name 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ShortVideoPreviewControllerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves 4 local field ids for observers: 0 for the play state and 1 to 3 for the
        // controller state's three ObservableInt fields, matching the cases in onFieldChange.
        super(bindingComponent, root, 4
                , (android.widget.TextView) bindings[5]
                , (com.torleren.widget.CheckableImageButton) bindings[1]
                , (androidx.appcompat.widget.AppCompatSeekBar) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
                );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tags the layout used for index lookup; setRootTag then tags the root with
        // this binding.
        this.rootLayout.setTag(null);
        this.playButton.setTag(null);
        this.progressSeekBar.setTag(null);
        this.currentTimeText.setTag(null);
        this.totalTimeText.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit, so the first executeBindings fills every view and
        // attaches the button listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, because 0x20 is contained in every mask tested in
                // executeBindings and so already forces every branch.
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
        // Registers the play state under local field id 0, so its change notifications reach
        // onVideoPlayStateChanged through onFieldChange.
        updateRegistration(0, PlayState);
        this.playState = PlayState;
        synchronized(this) {
            // Only the 0x21 branch of executeBindings reacts to this bit, so seek bar progress and
            // the time labels are not recomputed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.playState);
        super.requestRebind();
    }
    @Override
    public void setControllerState(@Nullable com.torleren.bean.viewBean.MediaControllerState ControllerState) {

        // The controller state itself is not observed; only its three ObservableInt fields are
        // registered, and that happens inside executeBindings when they are read.
        this.controllerState = ControllerState;
        synchronized(this) {
            // Bit 0x10 is part of masks 0x32, 0x34 and 0x38, so replacing the controller state
            // re-reads position, duration and buffer duration in one pass.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.controllerState);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration; an unknown id returns false, so no
        // rebind is requested.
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
    private boolean onVideoPlayStateChanged(com.torleren.bean.viewBean.VideoPlayState PlayState, int fieldId) {
        // Only a whole-object notification (BR._all) marks the play state dirty; a single-property
        // notification returns false and leaves the views unchanged.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onCurrentPositionChanged(androidx.databinding.ObservableInt ControllerStateCurrentPosition, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    // Marks only the current position; in executeBindings this reaches just the
                    // 0x32 branch, which updates seek bar progress and the current time text.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onDurationChanged(androidx.databinding.ObservableInt ControllerStateDuration, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    // A duration change hits mask 0x34, which sets the seek bar max and the total
                    // time text.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onBufferDurationChanged(androidx.databinding.ObservableInt ControllerStateBufferDuration, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    // A buffer change hits mask 0x38, which updates only the seek bar's secondary
                    // progress.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits under the lock, so bits a setter adds during this pass
        // stay in mDirtyFlags for the next one instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxPlayStateInLive = false;
        java.lang.String controllerStateCurrentPositionUtilsFormatAsTime = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxPlayStateInPlaying = false;
        androidx.databinding.ObservableInt controllerStateBufferDuration = null;
        int controllerStateBufferDurationGet = 0;
        java.lang.String controllerStateDurationUtilsFormatAsTime = null;
        // Models are read once here. If a model or field is null, the defaults false, 0 and null
        // are used. A null play state therefore gives an unchecked button and a visible seek bar,
        // and a null controller state formats 0.
        com.torleren.bean.viewBean.VideoPlayState playState = getPlayState();
        int playStateInLive2Visible = 0;
        androidx.databinding.ObservableInt controllerStateDuration = null;
        int controllerStateDurationGet = 0;
        com.torleren.bean.viewBean.MediaControllerState controllerState = getControllerState();
        androidx.databinding.ObservableInt controllerStateCurrentPosition = null;
        int controllerStateCurrentPositionGet = 0;

        if ((dirtyFlags & 0x21L) != 0) {



                if (playState != null) {
                    // read playState.inLive
                    androidxDatabindingViewDataBindingSafeUnboxPlayStateInLive = playState.isInLive();
                    // read playState.inPlaying
                    androidxDatabindingViewDataBindingSafeUnboxPlayStateInPlaying = playState.isInPlaying();
                }
            if ((dirtyFlags & 0x21L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxPlayStateInLive) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read playState.inLive ? View.GONE : View.VISIBLE
                playStateInLive2Visible = ((androidxDatabindingViewDataBindingSafeUnboxPlayStateInLive) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0x3e is the union of every bit the controller-state branches depend on, so a
        // play-state-only change (0x1) skips all of them.
        if ((dirtyFlags & 0x3eL) != 0) {
            if ((dirtyFlags & 0x32L) != 0) {

                    if (controllerState != null) {
                        // read controllerState.currentPosition
                        controllerStateCurrentPosition = controllerState.currentPosition;
                    }
                    // Registers the instance just read under field id 1, so later position changes
                    // call onCurrentPositionChanged. Because this runs on every pass through the
                    // branch, the registration follows a replaced controller state.
                    updateRegistration(1, controllerStateCurrentPosition);
                    if (controllerStateCurrentPosition != null) {
                        controllerStateCurrentPositionGet = controllerStateCurrentPosition.get();
                    }

                    // Example: with a null controller state the position stays 0, and the label
                    // still gets TimeFormatter.format(0).
                    controllerStateCurrentPositionUtilsFormatAsTime = TimeFormatter.format(controllerStateCurrentPositionGet);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (controllerState != null) {
                        // read controllerState.duration
                        controllerStateDuration = controllerState.duration;
                    }
                    updateRegistration(2, controllerStateDuration);
                    if (controllerStateDuration != null) {
                        controllerStateDurationGet = controllerStateDuration.get();
                    }

                    controllerStateDurationUtilsFormatAsTime = TimeFormatter.format(controllerStateDurationGet);
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (controllerState != null) {
                        // read controllerState.bufferDuration
                        controllerStateBufferDuration = controllerState.bufferDuration;
                    }
                    updateRegistration(3, controllerStateBufferDuration);
                    if (controllerStateBufferDuration != null) {
                        controllerStateBufferDurationGet = controllerStateBufferDuration.get();
                    }
            }
        }
        if ((dirtyFlags & 0x21L) != 0) {

            CheckableBindingAdapter.setChecked(this.playButton, androidxDatabindingViewDataBindingSafeUnboxPlayStateInPlaying);
            this.progressSeekBar.setVisibility(playStateInLive2Visible);
            // VdsAgent.onSetViewVisibility is passed the same visibility value that was just
            // applied.
            VdsAgent.onSetViewVisibility(this.progressSeekBar, playStateInLive2Visible);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Runs only on a full invalidation, so the listener is installed once per
            // invalidateAll rather than on every play-state change.
            CheckableBindingAdapter.setListeners(this.playButton, null, inPlayingListener);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The max is set before the progress below. When duration and position change in the
            // same pass, the new position is then checked against the new max rather than the old
            // one.
            this.progressSeekBar.setMax(controllerStateDurationGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalTimeText, controllerStateDurationUtilsFormatAsTime);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.progressSeekBar, controllerStateCurrentPositionGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentTimeText, controllerStateCurrentPositionUtilsFormatAsTime);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Secondary progress is measured against the max taken from duration.
            this.progressSeekBar.setSecondaryProgress(controllerStateBufferDurationGet);
        }
    }
}
