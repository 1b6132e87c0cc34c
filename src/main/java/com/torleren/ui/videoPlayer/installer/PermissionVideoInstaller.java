/*
 * Conditional float installer whose startPlayback branches on needsPermission. When that is false,
 * it uses the float installer's mode dispatch. When it is true, it removes the current fragment
 * and, through onComplete, shows createMediaFragment(false). onComplete is also the callback of
 * the permission fragment interface it implements, so both routes end in the same new fragment.
 */
package com.torleren.ui.videoPlayer.installer;

import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.torleren.bean.video.BaseVideoDetailInfo;
import com.torleren.ui.videoPlayer.videoView.AbsMediaViewFragment;

/**
 * 带权限的视频安装器
 *
 * @see SohuPermissionFragment 检测权限
 */
public abstract class PermissionVideoInstaller<VideoInfo extends BaseVideoDetailInfo & Parcelable> extends ConditionalVideoInstaller<VideoInfo> implements SohuPermissionFragment.Callback {

  public static final boolean PERMISSION_CHECK_ENABLED = false;


  public PermissionVideoInstaller(@NonNull VideoDetailViewModelProvider<VideoInfo> videoDetailViewModelDelegator) {
    super(videoDetailViewModelDelegator);
  }

  /**
   * 需要权限
   */
  public abstract boolean needsPermission();

  /**
   * 权限检测完成回调，显示新建的播放Fragment
   */
  @Override public void onComplete() {
    // showFragment removes any current fragment first, so a repeated callback still leaves just
    // one player fragment.
    showFragment(createMediaFragment(false));
  }

  /**
   * 创建播放Fragment
   */
  @NonNull public abstract AbsMediaViewFragment<VideoInfo> createMediaFragment(boolean animation);

  @Override public void startPlayback() {
    if (!needsPermission()) {
      // Fragment无需权限检测，直接调用父类创建播放fragment
      super.startPlayback();
      return;
    }
    // Removal comes before onComplete, so the previous player is gone before the new fragment is
    // created.
    removeMediaFragment();
    onComplete();
  }
}
