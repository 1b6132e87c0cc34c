/*
 * Concrete binding for the audio mix dialog that turns the volume value into view state. The
 * constructor maps tagged views and id-listed views into an array, passes them to the base class,
 * clears the binding tags and calls invalidateAll. setVolume and invalidateAll set bits in
 * mDirtyFlags under the instance lock and request a rebind. executeBindings later takes and clears
 * those bits; when either bit is set, it enables or disables the views and sets the background
 * seek bar's maximum.
 */
package com.torleren.component_ugc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torleren.component_ugc.R;

import com.torleren.BR;

@SuppressWarnings("all")
public class DialogAudioMixBindingImpl extends DialogAudioMixBinding {

    @Nullable
    private static final IncludedLayouts includes;

    /**
     * Views reached by id rather than by binding tag, mapped to their slots in the views array: 11
     * is the divider and 12 the change icon.
     */
    @Nullable
    private static final SparseIntArray viewIdMap;

    /**
     * Bit 1 marks a new volume and bit 2 a full invalidation. Starting at -1 means every bit is
     * set until the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1;

    static {
        includes = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.v_audioMix_div, 11);
        viewIdMap.put(R.id.iv_audioMix_change, 12);
    }

    /**
     * constructor
     */
    public DialogAudioMixBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the views array, matching the slots 0 to 12 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewIdMap));
    }

    private DialogAudioMixBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0
            , (ImageView) views[10]
            , (ImageView) views[12]
            , (AppCompatSeekBar) views[8]
            , (AppCompatSeekBar) views[9]
            , (AppCompatSeekBar) views[7]
            , (TextView) views[2]
            , (TextView) views[5]
            , (TextView) views[3]
            , (TextView) views[6]
            , (TextView) views[1]
            , (TextView) views[4]
            , (View) views[11]
            , (ConstraintLayout) views[0]
        );

        // Binding tags only served to locate views during mapping, so they are cleared afterwards.
        // changeIcon and divider are skipped because they were found by id, not by tag.
        this.startIcon.setTag(null);
        this.originalSeekBar.setTag(null);
        this.backgroundSeekBar.setTag(null);
        this.voiceSeekBar.setTag(null);
        this.originalLabel.setTag(null);
        this.backgroundLabel.setTag(null);
        this.voiceLabel.setTag(null);
        this.originalValueText.setTag(null);
        this.backgroundValueText.setTag(null);
        this.voiceValueText.setTag(null);
        this.container.setTag(null);

        setRootTag(root);
        // Makes the first executeBindings apply the default volume of 0, which leaves the views
        // disabled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending volume bit is replaced. The volume field is
            // still read at bind time, so its value still takes effect.
            mDirtyFlags = 2;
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


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = false;
        if (BR.volume == variableId) {
            // For this id the variable must be an Integer: null fails unboxing and any other type
            // fails the cast.
            setVolume((int)variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVolume(int value) {
        this.volume = value;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        // Listeners are notified at once, while the views change only when the scheduled
        // executeBindings runs.
        notifyPropertyChanged(BR.volume);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is nothing to react
        // to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and cleared under the lock, so a setVolume arriving after this point
            // sets them again and triggers another pass.
            mDirtyFlags = 0;
        }
        int volume = this.volume;
        // Example: volume 80 with bit 1 set gives true, so the views are enabled and the
        // background seek bar runs from 0 to 80. Volume 0 disables them and sets the maximum to 0.
        boolean _tmp1 = (dirtyFlags & 3) != 0 && volume > 0;

        if ((dirtyFlags & 3) != 0) {
            this.startIcon.setEnabled(_tmp1);
            this.originalSeekBar.setEnabled(_tmp1);
            this.backgroundSeekBar.setEnabled(_tmp1);
            this.backgroundSeekBar.setMax(volume);
            this.voiceSeekBar.setEnabled(_tmp1);
            this.originalLabel.setEnabled(_tmp1);
            this.backgroundLabel.setEnabled(_tmp1);
            this.voiceLabel.setEnabled(_tmp1);
            this.originalValueText.setEnabled(_tmp1);
            this.backgroundValueText.setEnabled(_tmp1);
            this.voiceValueText.setEnabled(_tmp1);
        }
    }
}
