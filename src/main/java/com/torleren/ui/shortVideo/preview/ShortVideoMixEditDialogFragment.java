/*
 * Shows a bottom-anchored dialog for mixing a picked audio file into a video through an AudioMixer
 * supplied by setMixer. Moving a slider updates its percent label at once. Through a 50 ms
 * debounce on one Handler, the move also pushes the volumes or the mix range to the mixer.
 * Picking, cancelling or clearing a file resets all three sliders to defaults and refreshes the
 * labels. Until a mixer is set, label refreshes and mixer updates are skipped.
 */
package com.torleren.ui.shortVideo.preview;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torleren.component_ugc.R;
import com.torleren.component_ugc.databinding.DialogAudioMixBinding;
import com.torleren.util.mediaStore.BaseFileImportFragment;
import com.torleren.util.mediaStore.FileImportFileFragment;
import com.torleren.util.mediaStore.FileImportUriFragment;

import app.media.edit.audio.mix.AudioMixer;
import com.torleren.util.ToastUtil;

import java.io.File;

import kotlin.Unit;

public class ShortVideoMixEditDialogFragment extends AppCompatDialogFragment {
    private static final String LOG_TAG = "KW_ShortVideoMixEditDia";
    @Nullable
    private AudioMixer mixer; // 通过 setter 方法设置
    private DialogAudioMixBinding binding;
    /**
     * Bound to the looper of the thread that constructs the fragment, so the debounced tasks below
     * run on that thread.
     */
    private final Handler handler = new Handler();
    /**
     * Held as fields so each postUpdate passes the same Runnable instance; removeCallbacks matches
     * by identity, so a fresh method reference each time would never cancel the pending run.
     */
    private final Runnable applyVolumesTask = this::applyVolumes;
    private final Runnable applyOffsetTask = this::applyOffset;

    public static void notifyVolumeChanged(ShortVideoMixEditDialogFragment fragment) {
        fragment.updateVolumeLabels();
    }

    public static void notifyOffsetChanged(ShortVideoMixEditDialogFragment fragment) {
        fragment.updateOffsetLabel();
    }

    /**
     * Shared by the voice and original sliders. Programmatic setProgress calls fire it too, so
     * resets in applyMixFile also reschedule a mixer update.
     */
    private final SeekBar.OnSeekBarChangeListener volumeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            notifyVolumeChanged(ShortVideoMixEditDialogFragment.this);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        @Instrumented
        public void onStopTrackingTouch(SeekBar seekBar) {
            VdsAgent.onStopTrackingTouch(this, seekBar);
        }
    };

    private final SeekBar.OnSeekBarChangeListener offsetListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            notifyOffsetChanged(ShortVideoMixEditDialogFragment.this);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        @Instrumented
        public void onStopTrackingTouch(SeekBar seekBar) {
            VdsAgent.onStopTrackingTouch(this, seekBar);
        }
    };


    /**
     * Callback from the audio import fragment. A null file means nothing was picked, so any mix is
     * cleared and a cancel toast is shown. It returns Unit to satisfy the Kotlin callback type.
     */
    private Unit onFileSelected(File file) {
        if (file == null) {
            applyMixFile(null);
            ToastUtil.show(this, R.string.shortVideoEdit_cancelMix);
        } else {
            applyMixFile(file.getAbsolutePath());
        }
        return Unit.INSTANCE;
    }

    private void applyVolumes() {
        // Maps 0–100 slider progress to a 0–1 gain, e.g. a progress of 30 becomes 0.3f. The voice
        // slider is passed first and the original slider second.
        mixer.setMixVolume(
                binding.voiceSeekBar.getProgress() / 100f,
                binding.originalSeekBar.getProgress() / 100f
        );
    }

    private void applyOffset() {
        // The range starts at the slider progress and spans the mixer's duration. For example, a
        // progress of 2000 with a duration of 15000 gives 2000 to 17000, in whatever units the
        // mixer uses.
        mixer.setMixRange(
                binding.backgroundSeekBar.getProgress(),
                binding.backgroundSeekBar.getProgress() + mixer.getDuration()
        );
    }

    private void onPickClick(View view) {
        VdsAgent.lambdaOnClick(view);
        openFilePicker();
    }

    private void onClearClick(View view) {
        VdsAgent.lambdaOnClick(view);
        applyMixFile(null);
    }

    public static ShortVideoMixEditDialogFragment newInstance() {
        ShortVideoMixEditDialogFragment fragment = new ShortVideoMixEditDialogFragment();
        fragment.setStyle(STYLE_NO_TITLE, R.style.AppTheme_Dialog_ShortVideoFilter);
        return fragment;
    }

    /**
     * A null path clears the mix; the sliders still reset to 100, 30 and 0.
     */
    private void applyMixFile(String filePath) {
        mixer.setMixFile(filePath);
        binding.voiceSeekBar.setProgress(100);
        binding.originalSeekBar.setProgress(30);
        binding.backgroundSeekBar.setProgress(0);

        binding.setVolume(mixer.getMixFileDuration());
        // Forces the binding to apply the new value now, rather than on the next frame, so the
        // views are current before the labels below read them.
        binding.executePendingBindings();

        // Called explicitly because setProgress does not notify listeners when the value is
        // unchanged, so a slider already at its default would otherwise leave its label stale.
        updateVolumeLabels();
        updateOffsetLabel();
    }

    // Debounce: drop a pending run of the task and schedule it again.
    private void postUpdate(Runnable task) {
        handler.removeCallbacks(task);
        // Only the last change within 50 ms reaches the mixer. For example, a drag that emits ten
        // progress events within that window ends in a single mixer call.
        handler.postDelayed(task, 50);
    }

    @SuppressLint("SetTextI18n")
    private void updateVolumeLabels() {
        // Without a mixer neither the labels nor the mixer are touched.
        if (null == mixer) return;
        postUpdate(applyVolumesTask);
        binding.voiceValueText.setText(binding.voiceSeekBar.getProgress() + "%");
        binding.backgroundLabel.setText(binding.originalSeekBar.getProgress() + "%");
    }

    @SuppressLint("SetTextI18n")
    private void updateOffsetLabel() {
        if (null == mixer) return;
        postUpdate(applyOffsetTask);
        int percent;
        // Integer percent of the slider's maximum, e.g. 3000 of 12000 gives 25, with truncation. A
        // maximum of zero or less yields 0 instead of dividing by zero.
        percent = binding.backgroundSeekBar.getMax() <= 0
                ? 0
                : binding.backgroundSeekBar.getProgress() * 100 / binding.backgroundSeekBar.getMax();
        binding.originalValueText.setText(percent + "%");
    }

    public void openFilePicker() {
        BaseFileImportFragment<File> audioFragment = FileImportFileFragment.Companion.newInstance(FileImportUriFragment.class, FileImportUriFragment.Companion.createArguments("audio/*"));
        audioFragment.setCallback(this::onFileSelected);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        FragmentTransaction added = transaction.add(audioFragment, "FileImportFileFragment");
        VdsAgent.onFragmentTransactionAdd(transaction, audioFragment, "FileImportFileFragment", added);
        added.commitAllowingStateLoss();
    }

    public void refreshUi() {
        // The binding exists only after onViewCreated, so calls made earlier do nothing.
        if (binding == null) return;
        updateVolumeLabels();
        updateOffsetLabel();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_audio_mix, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // With no mixer there is no duration to show and no updates to schedule.
        if (mixer == null) return;
        binding.setVolume(mixer.getMixFileDuration());
        binding.executePendingBindings();
        updateVolumeLabels();
        updateOffsetLabel();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = DialogAudioMixBinding.bind(view);
        binding.setLifecycleOwner(this);
        binding.voiceSeekBar.setOnSeekBarChangeListener(volumeListener);
        binding.originalSeekBar.setOnSeekBarChangeListener(volumeListener);
        binding.backgroundSeekBar.setOnSeekBarChangeListener(offsetListener);
        // The change icon opens the file picker; the start icon clears the current mix file.
        binding.changeIcon.setOnClickListener(this::onPickClick);
        binding.startIcon.setOnClickListener(this::onClearClick);

        // Stretches the dialog window to full width with content height and anchors it to the
        // bottom of the screen.
        Window window = getDialog().getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    /**
     * Does not refresh the views itself; call refreshUi after setting the mixer if the dialog is
     * already showing.
     */
    public void setMixer(@Nullable AudioMixer mixer) {
        this.mixer = mixer;
    }
}
