/*
 * Video detail screen that hosts a media-view installer for playback and a content fragment for
 * the page body, with its title driven by the view model's live info. onCreate observes that info,
 * places the content fragment, then asks the view model to load. onEnterType forwards the enter
 * type to the installer and records whether it was one of the two DLNA types. onNewIntent reads
 * that flag back and then swaps in a fresh content fragment.
 */
package com.torleren.ui.videoPlayer.videoDetail;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torleren.bean.video.VideoAndDownloadInfo;
import com.torleren.component_video.R;
import com.torleren.component_video.databinding.ItemVideoToolbarBottomBinding;
import com.torleren.ui.videoPlayer.BaseContentDlnaVolumeVideoDetailActivity;
import com.torleren.ui.videoPlayer.installer.BaseMediaViewInstaller;
import com.torleren.ui.videoPlayer.installer.EnterTypeListener;
import com.torleren.ui.videoPlayer.videoDetail.installer.VideoDetailInstaller;
import com.torleren.ui.videoPlayer.videoDetail.livedata.VideoViewModel;

import org.jetbrains.annotations.NotNull;

public abstract class BaseVideoDetailActivity2 extends BaseContentDlnaVolumeVideoDetailActivity<VideoAndDownloadInfo, VideoViewModel> implements EnterTypeListener {

    @NonNull
    public final VideoDetailInstaller installer = new VideoDetailInstaller(this);

    @Nullable
    public ItemVideoToolbarBottomBinding bottomToolbarBinding;

    public ContentFragment contentFragment;

    public boolean fullScreen = false;

    @Override
    public void onEnterType(int enterType) {
        installer.onEnterType(enterType);
        // True only for ENTER_TYPE_DLNA and ENTER_TYPE_DLNA_RESTART; any other type, including a
        // later non-DLNA entry, resets it to false.
        fullScreen = enterType == EnterTypeListener.ENTER_TYPE_DLNA || enterType == EnterTypeListener.ENTER_TYPE_DLNA_RESTART;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bound to this activity's lifecycle, so title updates stop once it is destroyed and no
        // manual removal is needed.
        viewModel.getLiveInfo().observe(this, this::updateTitle);

        initContentFragment(savedInstanceState);
        viewModel.loadData();
    }

    private void updateTitle(@NotNull VideoAndDownloadInfo info) {
        setTitle(info.getTitle());
    }

    @Override
    public void onNewIntent(@NotNull Intent intent) {
        // 全屏状态下重新进入时保持进入类型
        if (fullScreen) {
            // The extra is set before super.onNewIntent so the intent handed to the superclass
            // already carries the DLNA enter type.
            intent.putExtra("enterWithType", EnterTypeListener.ENTER_TYPE_DLNA);
        }
        super.onNewIntent(intent);

        if (contentFragment != null) {
            // commitNow removes the fragment at once, before initContentFragment places a new one
            // under the same tag.
            getSupportFragmentManager().beginTransaction()
                    .remove(contentFragment)
                    .commitNow();
            // Cleared so that initContentFragment does not reuse the removed instance and always
            // creates a new one.
            contentFragment = null;
        }
        // Passing null skips the tag lookup, so a fresh fragment is always placed here.
        initContentFragment(null);
    }

    @NonNull
    @Override
    public BaseMediaViewInstaller<VideoAndDownloadInfo> getMediaViewInstaller() {
        return installer;
    }

    public final void initContentFragment(@Nullable Bundle savedInstanceState) {
        // With saved state, the fragment restored under the tag is reused. On a fresh start
        // the lookup is skipped and a new fragment is placed in the container.
        if (savedInstanceState != null) {
            contentFragment = (ContentFragment) getSupportFragmentManager().findFragmentByTag("ListVideoDetailFragment");
        }
        if (contentFragment == null) {
            contentFragment = new ContentFragment();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_videoDetail_contentContainer, contentFragment, "ListVideoDetailFragment").commitAllowingStateLoss();
        }
    }
}
