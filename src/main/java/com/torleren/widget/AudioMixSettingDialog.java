/*
 * Shows a bottom-sheet dialog with three seek bars for foreground volume, background volume and
 * mix position. The bars are looked up in onCreate, so every getter and setter that touches them
 * works only after the dialog has been created. Any change to either volume bar, including a
 * programmatic one, reports both current volumes to volumeListener. The mix position is reported
 * to mixPositionListener only when a drag on its bar ends. Hiding the sheet dismisses the dialog.
 */
package com.torleren.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class AudioMixSettingDialog extends BottomSheetDialog {
    private SeekBar fgVolumeBar;
    private SeekBar bgVolumeBar;
    private SeekBar mixPositionBar;

    private VolumeChangeListener volumeListener;
    private MixPositionListener mixPositionListener;

    /**
     * Like setFgVolume, this fires the foreground bar's change callback and so notifies
     * volumeListener.
     */
    public void setFgVolumeProgress(int progress) {
        fgVolumeBar.setProgress(progress);
    }

    public interface VolumeChangeListener {
        void onVolumesChanged(int fgVolume, int bgVolume);
    }

    public AudioMixSettingDialog(Context context) {
        super(context);
    }

    private void initBottomSheet() {
        // design_bottom_sheet comes from the Material library's R imported here, which is why the
        // layout ids below use the fully qualified module R.
        View bottomSheet = getDelegate().findViewById(R.id.design_bottom_sheet);
        final BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // The dialog is dismissed when the sheet is swiped away. The behaviour is then set
                // back to collapsed so the sheet is not still hidden when the dialog is shown
                // again.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dismiss();
                    behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
    }

    /**
     * The foreground change reaches volumeListener through the bar's callback. The mix-position
     * calls do not notify mixPositionListener, which listens only for the end of a drag.
     */
    public void resetVolumes() {
        setMixPosition(0);
        setFgVolume(100);
        setMixPositionValue(100);
    }

    public int getBgVolume() {
        return bgVolumeBar.getProgress();
    }

    public int getFgVolume() {
        return fgVolumeBar.getProgress();
    }

    public void setMixPositionMax(int max) {
        // SeekBar lowers any current progress above the new max down to it.
        mixPositionBar.setMax(max);
    }

    public void setMixPosition(int progress) {
        mixPositionBar.setProgress(progress);
    }

    public void setMixPositionValue(int value) {
        mixPositionBar.setProgress(value);
    }

    public interface MixPositionListener {
        void onPositionChanged(long position);
    }

    public void setVolumeListener(VolumeChangeListener volumeListener) {
        this.volumeListener = volumeListener;
    }

    public void setMixPositionListener(MixPositionListener mixPositionListener) {
        this.mixPositionListener = mixPositionListener;
    }

    public void setFgVolume(int fgVolume) {
        fgVolumeBar.setProgress(fgVolume);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the findViewById calls below, which need the inflated layout.
        setContentView(com.torleren.lib_shortvideo.R.layout.dialog_audio_mix);
        fgVolumeBar = findViewById(com.torleren.lib_shortvideo.R.id.fg_volume);

        fgVolumeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // onProgressChanged also fires for setProgress calls, with fromUser false. Because
                // the listener is called either way, volumeListener must be set before any bar
                // changes.
                volumeListener.onVolumesChanged(progress, bgVolumeBar.getProgress());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            @Instrumented
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Forwards the end of the drag to VdsAgent and does nothing else.
                VdsAgent.onStopTrackingTouch(this, seekBar);
            }
        });

        bgVolumeBar = findViewById(com.torleren.lib_shortvideo.R.id.bg_volume);
        bgVolumeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Pairs the new background value with the foreground bar's current value, so the
                // listener always receives both volumes.
                volumeListener.onVolumesChanged(fgVolumeBar.getProgress(), progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            @Instrumented
            public void onStopTrackingTouch(SeekBar seekBar) {
                VdsAgent.onStopTrackingTouch(this, seekBar);
            }
        });

        mixPositionBar = findViewById(com.torleren.lib_shortvideo.R.id.mix_position);
        mixPositionBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            @Instrumented
            public void onStopTrackingTouch(SeekBar seekBar) {
                VdsAgent.onStopTrackingTouch(this, seekBar);
                // The position is read only when the drag ends, so intermediate positions are not
                // reported. mixPositionListener must be set before the first drag ends.
                long position = seekBar.getProgress();
                mixPositionListener.onPositionChanged(position);
            }
        });
        // Called last, so the dialog's content, and with it the bottom sheet view, already exists.
        initBottomSheet();
    }
}
