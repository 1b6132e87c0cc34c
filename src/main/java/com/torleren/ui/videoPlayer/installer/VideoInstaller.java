/*
 * Base for per-host playback helpers: the host calls onCreate and onDestroy, and subclasses supply
 * restartPlayback and release. Video data is read from the host when needed rather than stored
 * here.
 */
package com.torleren.ui.videoPlayer.installer;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torleren.bean.video.BaseVideoDetailInfo;
import com.torleren.component_media.R;
import com.torleren.ui.videoPlayer.videoView.AbsMediaViewFragment;

/**
 * 视频安装器：挂在宿主上，负责播放Fragment的生命周期
 *
 * @see VideoInstallerHostInterface 宿主接口
 */
public abstract class VideoInstaller<VideoInfo extends BaseVideoDetailInfo & Parcelable> {

  /**
   * 播放Fragment所在的容器（视频详情布局中的播放区域）
   */
  public static final int containerId = R.id.videoDetail_qCloudVideoView_master;

  /**
   * Fixed at construction; every host call in this class goes through it.
   */
  @NonNull public final VideoInstallerHostInterface<VideoInfo> host;

  /**
   * 当前显示的播放Fragment
   */
  @Nullable public AbsMediaViewFragment<VideoInfo> playerFragment;

  public VideoInstaller(@NonNull VideoInstallerHostInterface<VideoInfo> host) {
    this.host = host;
  }

  /**
   * 宿主的视频详情
   */
  @NonNull public VideoInfo requireVideoInfo() {
    // Delegates to the host on each call, so the result follows the host's current detail.
    return host.getVideoInfo();
  }

  /**
   * 宿主onCreate时调用
   */
  public void onCreate(@Nullable Bundle savedInstanceState) {
  }

  /**
   * 宿主onDestroy时调用
   */
  public void onDestroy() {
  }

  /**
   * 播放Fragment变化时告知宿主
   */
  public void onMediaFragmentChanged(@NonNull AbsMediaViewFragment<VideoInfo> mediaFragment) {
    host.setMediaViewFragment(mediaFragment);
  }

  /**
   * 重新开始播放
   */
  public abstract void restartPlayback();

  /**
   * 释放播放界面
   */
  public abstract void release();
}
