/*
 * Installer base that defines restart and release through two subclass steps. Restart removes the
 * current player fragment and then calls startWhenReady; release only removes it. release is
 * final, so subclasses can change teardown only through removeMediaFragment.
 */
package com.torleren.ui.videoPlayer.installer;

import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.torleren.bean.video.BaseVideoDetailInfo;


/**
 * 视频安装器基类，重新开始播放时先移除播放界面再执行{@link #startWhenReady()}
 *
 * @see VideoInstallerHostInterface 宿主接口
 */
public abstract class BaseVideoInstaller2<VideoInfo extends BaseVideoDetailInfo & Parcelable> extends VideoInstaller<VideoInfo> {

  public BaseVideoInstaller2(@NonNull VideoInstallerHostInterface<VideoInfo> baseVideoInstallerHost) {
    super(baseVideoInstallerHost);
  }

  @Override
  public void restartPlayback() {
    removeMediaFragment();
    startWhenReady();
  }

  /**
   * 条件满足时开始播放
   */
  public abstract void startWhenReady();

  /**
   * 移除当前显示的播放界面Fragment
   */
  public abstract void removeMediaFragment();

  @Override
  public final void release() {
    removeMediaFragment();
  }
}
