/*
 * Implements the horizontal controller binding by keeping a long of dirty bits and redrawing only
 * the views whose inputs changed. The setters store a variable, set its bit and request a rebind,
 * and onFieldChange sets bits when a registered observable reports a change. executeBindings later
 * snapshots and clears the bits, derives visibilities and formatted times from playState and
 * controllerState, and applies each group of view updates only if its mask matches. Observables
 * use four registration slots: playState in slot 0 and controllerState's currentPosition, duration
 * and bufferDuration in slots 1 to 3. Two inverse listeners push the checked state of the
 * fullscreen and play buttons back into playState.
 */
package com.torleren.component_oldmedia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.bean.viewBean.MediaControllerState;
import com.torleren.bean.viewBean.VideoPlayState;
import com.torleren.component_oldmedia.R;

import lib.common.base.BR;
import lib.common.binding.CheckableBindingAdapter;
import lib.common.binding.DurationFormatter;
import lib.common.binding.PlayIconBindingAdapter;

public class VideoPlayControllerBindingImpl extends VideoPlayControllerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No included layouts are bound.
        sIncludes = null;
        // Lists views that have ids but no binding expressions; mapBindings places resolution and
        // danmaku at slots 7 and 8, after the seven expression views at slots 0 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mediacontroller_resolution, 7);
        sViewsWithIds.put(R.id.mediacontroller_danmaku, 8);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private androidx.databinding.InverseBindingListener fullscreenandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the fullscreen button's checked state changes and copies it into
        // playState.setInFullscreen; with no playState set, the change is dropped.
        @Override
        public void onChange() {
            boolean inFullscreen = fullscreenButton.isChecked();
            VideoPlayState playState = mPlayState;
            boolean playStateJavaLangObjectNull = false;

            playStateJavaLangObjectNull = (playState) != (null);
            if (playStateJavaLangObjectNull) {
                playState.setInFullscreen(inFullscreen);
            }
        }
    };
    /**
     * Same pattern for the play button, writing its checked state through setInPlaying.
     */
    private androidx.databinding.InverseBindingListener playingandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean inPlaying = playButton.isChecked();
            VideoPlayState playState = mPlayState;
            boolean playStateJavaLangObjectNull = false;

            playStateJavaLangObjectNull = (playState) != (null);
            if (playStateJavaLangObjectNull) {
                playState.setInPlaying(inPlaying);
            }
        }
    };

    public VideoPlayControllerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a 9-slot array, one slot per tagged or
        // id-listed view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private VideoPlayControllerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable registration slots, matching the four cases in
        // onFieldChange. The slot indices fix which view goes where, e.g. bindings[1] is the play
        // button and bindings[6] the fullscreen button.
        super(bindingComponent, root, 4
                , (com.torleren.widget.CheckableImageButton) bindings[8]
                , (com.torleren.widget.CheckableImageButton) bindings[6]
                , (com.torleren.widget.CheckableImageButton) bindings[1]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatSeekBar) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tags that mapBindings used to locate the expression views.
        this.rootLayout.setTag(null);
        this.fullscreenButton.setTag(null);
        this.playButton.setTag(null);
        this.controlIcon.setTag(null);
        this.progressBar.setTag(null);
        this.positionText.setTag(null);
        this.durationText.setTag(null);
        // Tags the root with this binding so a later bind on the same view returns it.
        setRootTag(root);
        // Sets the first-pass flag so the first executeBindings runs every block, including
        // listener setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: replaces the all-ones starting value with just the 0x40 bit,
            // which every mask tested in executeBindings includes.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any change has not yet been applied by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.playState == variableId) {
            setPlayState((com.torleren.bean.viewBean.VideoPlayState) variable);
        } else if (BR.paused == variableId) {
            // Unboxing cast: a null value for paused throws NullPointerException.
            setPaused((boolean) variable);
        } else if (BR.controllerState == variableId) {
            setControllerState((com.torleren.bean.viewBean.MediaControllerState) variable);
        } else {
            // Unknown ids return false so callers can tell this layout has no such variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPlayState(@Nullable com.torleren.bean.viewBean.VideoPlayState PlayState) {
        // Moves the slot 0 observer to the new playState and drops the old one, so its later
        // change notifications reach onFieldChange case 0.
        updateRegistration(0, (VideoPlayState) PlayState);
        this.mPlayState = PlayState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.playState);
        super.requestRebind();
    }

    @Override
    public void setPaused(boolean Paused) {
        this.mPaused = Paused;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.paused);
        super.requestRebind();
    }

    @Override
    public void setControllerState(@Nullable com.torleren.bean.viewBean.MediaControllerState ControllerState) {
        // The controllerState object itself is not observed. Its three ObservableInt fields are
        // registered in executeBindings, where bit 0x20 forces all three to be re-read and
        // re-registered.
        this.mControllerState = ControllerState;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.controllerState);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Returning true tells the framework a dirty bit was set and a rebind is needed; unknown
        // slots return false.
        switch (localFieldId) {
            case 0:
                return onPlayStateChanged((VideoPlayState) observable, fieldId);
            case 1:
                return onPositionChanged((ObservableInt) observable, fieldId);
            case 2:
                return onDurationChanged((ObservableInt) observable, fieldId);
            case 3:
                return onBufferDurationChanged((ObservableInt) observable, fieldId);
        }
        return false;
    }

    private boolean onBufferDurationChanged(ObservableInt bufferDuration, int fieldId) {
        // Only whole-object notifications count; ObservableInt.set reports BR._all, while any
        // specific fieldId is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onPositionChanged(ObservableInt currentPosition, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onDurationChanged(ObservableInt duration, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onPlayStateChanged(VideoPlayState PlayState, int fieldId) {
        // A notifyPropertyChanged for a single playState property returns false and triggers no
        // rebind; only BR._all notifications mark playState dirty.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes a snapshot of the bits and clears them under the lock, so a change arriving
            // while the views are updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoPlayState PlayState = mPlayState;
        boolean paused = mPaused;
        MediaControllerState ControllerState = mControllerState;
        boolean isInMultiWindowMode = false;
        boolean isInPlaying = false;
        boolean isInFullscreen = false;
        // progress bar and time texts are hidden while live
        int liveVisibility = 0;
        // control icon is shown only while live
        int controlIconVisibility = 0;

        // 0x41 means playState changed or this is the first pass. With a null playState every
        // derived boolean stays false, so the time views show, the control icon hides and the
        // fullscreen button shows.
        if ((dirtyFlags & 0x41L) != 0) {
            boolean playStateInLive = false;
            if (PlayState != null) {
                playStateInLive = PlayState.isInLive();
                isInMultiWindowMode = PlayState.isInMultiWindowMode();
                isInPlaying = PlayState.isInPlaying();
                isInFullscreen = PlayState.isInFullscreen();
            }
            if ((dirtyFlags & 0x41L) != 0) {
                if (playStateInLive) {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x41L) != 0) {
                if (isInMultiWindowMode) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            // Example: for a live stream, progressBar and both time texts become GONE and
            // controlIcon VISIBLE; otherwise the reverse.
            liveVisibility = playStateInLive ? View.GONE : View.VISIBLE;
            controlIconVisibility = playStateInLive ? View.VISIBLE : View.GONE;
        }

        int positionTextAndroidInt = 0;
        String formattedToMillis1 = null;
        int durationTextAndroidInt = 0;
        String formattedToMillis = null;
        int progressBarAndroidInt = 0;
        // 0x6e combines the three ObservableInt bits, the controllerState bit and the first-pass
        // bit.
        if ((dirtyFlags & 0x6eL) != 0) {
            if ((dirtyFlags & 0x62L) != 0) {
                ObservableInt currentPosition = null;
                if (ControllerState != null) {
                    currentPosition = ControllerState.currentPosition;
                }
                // Re-registers slot 1 on the current position ObservableInt; after controllerState
                // is replaced this drops the old one, and a null value leaves the slot unobserved.
                updateRegistration(1, currentPosition);
                if (currentPosition != null) {
                    positionTextAndroidInt = currentPosition.get();
                }
                // Runs even with no controllerState, formatting a position of 0.
                formattedToMillis1 = DurationFormatter.formatToMillis(positionTextAndroidInt);
            }
            if ((dirtyFlags & 0x64L) != 0) {
                ObservableInt duration = null;
                if (ControllerState != null) {
                    duration = ControllerState.duration;
                }
                updateRegistration(2, duration);
                if (duration != null) {
                    durationTextAndroidInt = duration.get();
                }
                formattedToMillis = DurationFormatter.formatToMillis(durationTextAndroidInt);
            }
            if ((dirtyFlags & 0x68L) != 0) {
                ObservableInt bufferDuration = null;
                if (ControllerState != null) {
                    bufferDuration = ControllerState.bufferDuration;
                }
                updateRegistration(3, bufferDuration);
                if (bufferDuration != null) {
                    // bufferDuration drives only the secondary progress; no text shows it.
                    progressBarAndroidInt = bufferDuration.get();
                }
            }
        }

        int fullscreenVisibility = 0;
        if ((dirtyFlags & 0x41L) != 0) {
            // The fullscreen button hides in multi-window mode or when already fullscreen; e.g.
            // multi-window true with fullscreen false still gives GONE.
            boolean fullscreenIsGone = isInMultiWindowMode || isInFullscreen;
            if ((dirtyFlags & 0x41L) != 0) {
                if (fullscreenIsGone) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            fullscreenVisibility = fullscreenIsGone ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x41L) != 0) {
            CheckableBindingAdapter.setChecked(fullscreenButton, isInFullscreen);
            fullscreenButton.setVisibility(fullscreenVisibility);
            CheckableBindingAdapter.setChecked(playButton, isInPlaying);
            controlIcon.setVisibility(controlIconVisibility);
            progressBar.setVisibility(liveVisibility);
            VdsAgent.onSetViewVisibility(progressBar, liveVisibility);
            positionText.setVisibility(liveVisibility);
            VdsAgent.onSetViewVisibility(positionText, liveVisibility);
            durationText.setVisibility(liveVisibility);
            VdsAgent.onSetViewVisibility(durationText, liveVisibility);
        }
        // The listeners depend on no variable, so they are attached once, on the first pass.
        if ((dirtyFlags & 0x40L) != 0) {
            CheckableBindingAdapter.setListeners(fullscreenButton, null, fullscreenandroidCheckedAttrChanged);
            CheckableBindingAdapter.setListeners(playButton, null, playingandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // 0x50 means paused changed or this is the first pass.
            PlayIconBindingAdapter.setPaused(controlIcon, paused);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // Runs before setProgress below, so when both change in one pass the position is not
            // clamped to the old max. With the default max of 100 and a position of 30000, setting
            // the progress first would leave it at 100.
            progressBar.setMax(durationTextAndroidInt);
            TextViewBindingAdapter.setText(durationText, formattedToMillis);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            SeekBarBindingAdapter.setProgress(progressBar, positionTextAndroidInt);
            TextViewBindingAdapter.setText(positionText, formattedToMillis1);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // Measured against the same max as the primary progress, which is set from duration.
            progressBar.setSecondaryProgress(progressBarAndroidInt);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): playState
        flag 1 (0x2L): controllerState.currentPosition
        flag 2 (0x4L): controllerState.duration
        flag 3 (0x8L): controllerState.bufferDuration
        flag 4 (0x10L): paused
        flag 5 (0x20L): controllerState
        flag 6 (0x40L): null
        flag 7 (0x80L): inMultiWindowMode || inFullscreen ? View.GONE : View.VISIBLE (false)
        flag 8 (0x100L): inMultiWindowMode || inFullscreen ? View.GONE : View.VISIBLE (true)
        flag 9 (0x200L): inMultiWindowMode (false)
        flag 10 (0x400L): inMultiWindowMode (true)
        flag 11 (0x800L): inLive ? View.GONE : View.VISIBLE (false)
        flag 12 (0x1000L): inLive ? View.GONE : View.VISIBLE (true)
        flag 13 (0x2000L): inLive ? View.VISIBLE : View.GONE (false)
        flag 14 (0x4000L): inLive ? View.VISIBLE : View.GONE (true)
    flag mapping end*/
}
