/*
 * Video-detail presenter that chooses which media fragment to show and when a float player is
 * allowed. startWhenReady sets a one-shot flag and installs a float-service play model before
 * delegating. The next hasPlayableUrl call consumes that flag and reports no URL once, after which
 * the real URL check applies.
 */
package com.torleren.ui.videoPlayer.videoDetail.installer;

import androidx.annotation.NonNull;

import com.torleren.bean.video.VideoAndDownloadInfo;
import com.torleren.ui.videoPlayer.installer.VideoDetailViewModelProvider;
import com.torleren.ui.videoPlayer.installer.ad.AbsAdVideoPresenter;
import com.torleren.ui.videoPlayer.videoDetail.videoView.LimitVideoAccessoryMediaViewFragment;
import com.torleren.ui.videoPlayer.videoDetail.videoView.VideoAccessoryMediaViewFragment;
import com.torleren.ui.videoPlayer.videoView.AbsMediaViewFragment;

public class VideoDetailInstaller extends AbsAdVideoPresenter<VideoAndDownloadInfo> {

    /**
     * One-shot flag: set by startWhenReady and cleared by the first hasPlayableUrl call that sees
     * it.
     */
    public boolean skipNextCheck = false;

    public VideoDetailInstaller(@NonNull VideoDetailViewModelProvider<VideoAndDownloadInfo> provider) {
        super(provider);
    }

    @Override
    public boolean isFloatAllowed() {
        // Float mode follows the info's allow-play value, and requires the video info to be
        // present already.
        return requireVideoInfo().getInfo().isAllowPlay();
    }

    @NonNull
    @Override
    public AbsMediaViewFragment<VideoAndDownloadInfo> createFallbackFragment() {
        return new LimitVideoAccessoryMediaViewFragment();
    }

    @Override
    public boolean hasPlayableUrl(@NonNull VideoAndDownloadInfo videoDetail) {
        // Example: after startWhenReady, the first call returns false whatever the URL, and a
        // second call returns true when getVideo_url() is non-null.
        if (skipNextCheck) {
            skipNextCheck = false;
            return false;
        }
        return videoDetail.getInfo().getVideo_url() != null;
    }

    @Override
    public void startWhenReady() {
        // Set before super.startWhenReady so that any hasPlayableUrl check made during the start
        // sees the flag.
        skipNextCheck = true;
        setModel(new VideoFloatVideoServicePlayModel());
        super.startWhenReady();
    }

    @NonNull
    @Override
    public AbsMediaViewFragment<VideoAndDownloadInfo> createFragment() {
        return new VideoAccessoryMediaViewFragment();
    }
}
