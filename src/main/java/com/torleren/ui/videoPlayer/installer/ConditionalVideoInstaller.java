/*
 * Float installer that gates every runImmediately call on isFloatAllowed. When that is false, the
 * requested task is dropped, createFallbackFragment is shown instead, and the call still returns
 * true.
 */
package com.torleren.ui.videoPlayer.installer;

import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.torleren.bean.video.BaseVideoDetailInfo;
import com.torleren.ui.videoPlayer.videoView.AbsMediaViewFragment;

/**
 * 带条件的浮窗视频安装器：条件不满足时显示默认的播放Fragment
 */
public abstract class ConditionalVideoInstaller<VideoInfo extends BaseVideoDetailInfo & Parcelable> extends FloatVideoInstaller<VideoInfo> {

  public ConditionalVideoInstaller(@NonNull VideoDetailViewModelProvider<VideoInfo> videoDetailViewModelProvider) {
    super(videoDetailViewModelProvider);
  }

  /**
   * 是否允许开启浮窗
   */
  public abstract boolean isFloatAllowed();

  /**
   * 创建默认fragment
   */
  @NonNull public abstract AbsMediaViewFragment<VideoInfo> createFallbackFragment();

  /**
   * 不允许时不执行runnable，改为显示默认fragment
   */
  @Override public boolean runImmediately(Runnable runnable) {
    if (isFloatAllowed()) {
      return super.runImmediately(runnable);
    } else {
      // 替代startPlayback降级行为
      showFragment(createFallbackFragment());
      return true;
    }
  }

}
