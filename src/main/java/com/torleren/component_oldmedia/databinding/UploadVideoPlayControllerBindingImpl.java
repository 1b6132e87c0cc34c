/*
 * Pushes a VideoPlayState into the play controller views and writes the play button's checked
 * state back into it. setPlayState registers the state as observable field 0, so a BR._all
 * notification from it marks bit 0x1 just as setting a new state does, while invalidateAll marks
 * 0x2. executeBindings reads the state once, picks the button drawable and the visibility of the
 * progress views from inLive, and sets the seek bar range, progress and buffer. The inverse
 * listener is attached only on a 0x2 pass, which the constructor triggers through invalidateAll,
 * and it writes checked changes into whichever state is current at that moment.
 */
package com.torleren.component_oldmedia.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.bean.viewBean.VideoPlayState;
import com.torleren.component_oldmedia.R;

import com.torleren.util.android.databinding.CheckableBindingAdapter;
import com.torleren.viewModel.TimeFormatter;
import com.torleren.BR;

public class UploadVideoPlayControllerBindingImpl  extends UploadVideoPlayControllerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // Writes the play button's checked state back to playState.inPlaying
    private androidx.databinding.InverseBindingListener checkedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // The state is read from the field at change time rather than captured, so a later
            // setPlayState is honoured; with no state the checked change is dropped.
            boolean checked = playButton.isChecked();
            VideoPlayState playState = UploadVideoPlayControllerBindingImpl.this.playState;
            // playState != null
            boolean playStateJavaLangObjectNull = false;



            playStateJavaLangObjectNull = (playState) != (null);
            if (playStateJavaLangObjectNull) {




                playState.setInPlaying(((boolean) (checked)));
            }
        }
    };
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public UploadVideoPlayControllerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six view slots: 0 root layout, 1 play button, 2 position text, 3 duration text, 4 buffer
        // text, 5 seek bar, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private UploadVideoPlayControllerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, for the observed playState.
        super(bindingComponent, root, 1
            , (com.torleren.widget.CheckableImageButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.playButton.setTag(null);
        this.seekBar.setTag(null);
        this.positionText.setTag(null);
        this.durationText.setTag(null);
        this.bufferText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the everything bit; it is part of mask 0x3 and is also the only bit that
                // attaches the inverse listener.
                mDirtyFlags = 0x2L;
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
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlayState(@Nullable com.torleren.bean.viewBean.VideoPlayState PlayState) {
        // updateRegistration moves the observer from the previous state to this one, so
        // onFieldChange only hears from the current state.
        updateRegistration(0, PlayState);
        this.playState = PlayState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.playState);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPlayStateChanged((com.torleren.bean.viewBean.VideoPlayState) object, fieldId);
        }
        return false;
    }
    private boolean onPlayStateChanged(com.torleren.bean.viewBean.VideoPlayState PlayState, int fieldId) {
        // Only a BR._all notification causes a rebind; a notification for a single property id
        // returns false and leaves the views as they were.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock so that a bit set by a concurrent setter survives
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torleren.bean.viewBean.VideoPlayState playState = this.playState;
        boolean playStateInLive = false;
        boolean playStateInPlaying = false;
        int playStateDuration = 0;
        int playStateCurrentPosition = 0;
        int playStateBufferDuration = 0;
        Drawable playButtonDrawable = null;
        int progressVisibility = 0;
        java.lang.String durationString = null;
        java.lang.String positionString = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null state every value stays at its default: not live, not playing, and
                // zero for duration, position and buffer.
                if (playState != null) {
                    // read playState.inLive
                    playStateInLive = playState.isInLive();
                    // read playState.bufferDuration
                    playStateBufferDuration = playState.getBufferDuration();
                    // read playState.inPlaying
                    playStateInPlaying = playState.isInPlaying();
                    // read playState.duration
                    playStateDuration = playState.getDuration();
                    // read playState.currentPosition
                    playStateCurrentPosition = playState.getCurrentPosition();
                }
            // Bits 0x4 to 0x20 only record the inLive branch in the local copy and are not read
            // again.
            if((dirtyFlags & 0x3L) != 0) {
                if(playStateInLive) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
                // read playState.inLive ? @drawable/toggle_video_player_play_stop : @drawable/toggle_video_player_play_pause
                playButtonDrawable = AppCompatResources.getDrawable(playButton.getContext(), playStateInLive ? R.drawable.toggle_video_player_play_stop : R.drawable.toggle_video_player_play_pause);
                // read playState.inLive ? View.GONE : View.VISIBLE
                progressVisibility = playStateInLive ? View.GONE : View.VISIBLE;
                // Example: a live state picks the stop drawable and makes the seek bar and the
                // three texts GONE, while a non-live state, including a null one, picks the pause
                // drawable and shows them; TimeFormatter turns duration and position into the two
                // label strings.
                durationString = TimeFormatter.format(playStateDuration);
                positionString = TimeFormatter.format(playStateCurrentPosition);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            CheckableBindingAdapter.setChecked(this.playButton, playStateInPlaying);
            ImageViewBindingAdapter.setImageDrawable(this.playButton, playButtonDrawable);
            // setMax comes before setProgress so the progress is clamped against the new range
            // rather than the previous maximum; the buffer amount uses the secondary progress on
            // the same scale.
            this.seekBar.setMax(playStateDuration);
            SeekBarBindingAdapter.setProgress(this.seekBar, playStateCurrentPosition);
            this.seekBar.setSecondaryProgress(playStateBufferDuration);
            this.seekBar.setVisibility(progressVisibility);
            VdsAgent.onSetViewVisibility(this.seekBar, progressVisibility);
            TextViewBindingAdapter.setText(this.positionText, positionString);
            this.positionText.setVisibility(progressVisibility);
            VdsAgent.onSetViewVisibility(this.positionText, progressVisibility);
            this.durationText.setVisibility(progressVisibility);
            VdsAgent.onSetViewVisibility(this.durationText, progressVisibility);
            // durationText shows the formatted duration. bufferText only receives the visibility.
            TextViewBindingAdapter.setText(this.durationText, durationString);
            this.bufferText.setVisibility(progressVisibility);
            VdsAgent.onSetViewVisibility(this.bufferText, progressVisibility);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs on the construction pass and on any later invalidateAll, with null passed as
            // the other argument to CheckableBindingAdapter.setListeners.
            CheckableBindingAdapter.setListeners(this.playButton, null, checkedListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
