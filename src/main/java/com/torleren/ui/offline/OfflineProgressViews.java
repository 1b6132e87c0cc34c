/*
 * Static helpers that render one download's VideoDownloadInfo into four separate views of an
 * offline list row: a progress caption, a progress bar, a speed caption and a state icon. Each
 * method reads the record's state and sizes, picks a string resource and a visibility, and writes
 * them straight to the view it is given. They share no state, so they can be called in any order
 * and again on every update.
 */
package com.torleren.ui.offline;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torleren.bean.VideoDownloadInfo;
import com.torleren.bean.VideoDownloadState;
import com.torleren.component_list.R;
import com.torleren.viewModel.CheckBoxBindings;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

@SuppressWarnings("WeakerAccess")
public class OfflineProgressViews {
    public static void updateProgressText(TextView progressText, VideoDownloadInfo data) {
        Context context = progressText.getContext();
        // Bytes per megabyte as a float, so the divisions below give fractional megabytes;
        // 5,242,880 bytes of 10,485,760 become 5.0 and 10.0.
        float mb = 1024f * 1024f;

        // Default caption used for a null state and kept by every state except SUCCESS; LOADING
        // writes the same text again.
        progressText.setText(context.getString(
                R.string.offlineVideoList_progress,
                data.getProgress() / mb,
                data.getFileLength() / mb));

        // Visibility is set before the switch so that a null state still gets a rule: hidden only
        // when waiting. SUCCESS does not touch visibility, so it keeps the value set here.
        progressText.setVisibility(data.getState() == VideoDownloadState.WAITING ? GONE : VISIBLE);

        if (data.getState() != null)
            switch (data.getState()) {
                case WAITING:
                    progressText.setVisibility(GONE);
                    break;
                case STARTED:
                    progressText.setVisibility(VISIBLE);
                    break;
                case LOADING:
                    progressText.setText(context.getString(
                            R.string.offlineVideoList_progress,
                            data.getProgress() / mb,
                            data.getFileLength() / mb));
                    progressText.setVisibility(VISIBLE);
                    break;
                case FAILURE:
                    progressText.setVisibility(VISIBLE);
                    break;
                case CANCELLED:
                    progressText.setVisibility(VISIBLE);
                    break;
                // A finished download shows only the total size, in the success string, in place
                // of the progress pair.
                case SUCCESS:
                    progressText.setText(context.getString(
                            R.string.offlineVideoList_progress_downloadSuccess,
                            data.getFileLength() / mb));
                    break;
            }
    }

    /**
     * Scales progress to the bar's own maximum: with max 100, 3 MB done of 12 MB gives 100 * 3 /
     * 12 = 25. A zero file length gives 0 instead of dividing by zero. The bar is greyed out when
     * cancelled and hidden once the download succeeds or fails.
     */
    public static void updateProgressBar(ProgressBar progressBar, VideoDownloadInfo data) {
        int progress;
        if (data.getFileLength() != 0)
            progress = (int) (progressBar.getMax() * data.getProgress() / data.getFileLength());
        else
            progress = 0;
        progressBar.setProgress(progress);
        progressBar.setEnabled(data.getState() != VideoDownloadState.CANCELLED);

        //noinspection SimplifiableConditionalExpression
        progressBar.setVisibility(data.getState() == VideoDownloadState.SUCCESS || data.getState() == VideoDownloadState.FAILURE
                ? GONE : VISIBLE);
    }

    public static void updateSpeedText(TextView speedText, VideoDownloadInfo data) {
        Context context = speedText.getContext();

        // Speed in kilobytes, e.g. 204,800 / 1024 = 200.0; this text survives only for LOADING or
        // a null state, since every other state overwrites it below.
        speedText.setText(context.getString(
                R.string.offlineVideoList_speed,
                data.getDownloadSpeed() / 1024f));

        if (data.getState() != null)
            switch (data.getState()) {
                case WAITING:
                    speedText.setText(R.string.offlineVideoList_speed_downloadWaiting);
                    break;
                case STARTED:
                    speedText.setText(R.string.offlineVideoList_speed_downloadWaiting);
                    break;
                case LOADING:
                    speedText.setText(context.getString(
                            R.string.offlineVideoList_speed,
                            data.getDownloadSpeed() / 1024f));
                    break;
                case FAILURE:
                    speedText.setText(R.string.offlineVideoList_speed_downloadFailure);
                    break;
                case CANCELLED:
                    speedText.setText(R.string.offlineVideoList_speed_downloadCancel);
                    break;
                case SUCCESS:
                    speedText.setText(R.string.offlineVideoList_speed_downloadSuccess);
                    break;
            }

        // Hidden only on success; failure and cancel keep their status text visible.
        speedText.setVisibility(data.getState() == VideoDownloadState.SUCCESS ? GONE : VISIBLE);
    }

    /**
     * A null state hides the icon; the three active states share the downloading icon and label,
     * failure and cancel both show as paused, and success hides it.
     */
    public static void updateStateIcon(TextView stateIcon, VideoDownloadInfo data) {
        VideoDownloadState dataState = data.getState();
        if (dataState == null) {
            stateIcon.setVisibility(View.GONE);
            return;
        }

        switch (dataState) {
            case WAITING:
            case STARTED:
            case LOADING:
                CheckBoxBindings.setDrawableStart(stateIcon, R.mipmap.ic_offline_downloading);
                stateIcon.setText(R.string.offlineVideoList_downloading);
                stateIcon.setVisibility(View.VISIBLE);
                break;
            case FAILURE:
            case CANCELLED:
                CheckBoxBindings.setDrawableStart(stateIcon, R.mipmap.ic_offline_pause);
                stateIcon.setText(R.string.offlineVideoList_paused);
                stateIcon.setVisibility(View.VISIBLE);
                break;
            case SUCCESS:
                stateIcon.setVisibility(View.GONE);
                break;
        }
    }
}
