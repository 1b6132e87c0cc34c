/*
 * Installer that places the player fragment in the host's container under a fixed tag and keeps
 * playerFragment in step with it. onCreate first tries to reuse a fragment restored by the
 * fragment manager. If none matches the current video, startWhenReady either plays at once or
 * waits on the view model's live info until a URL appears. Starts from startWhenReady go through
 * runImmediately, which subclasses override to divert a start. showFragment removes the old
 * fragment before the replace and reports the new one through onMediaFragmentChanged.
 */
package com.torleren.ui.videoPlayer.installer;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.torleren.bean.video.BaseVideoDetailInfo;
import com.torleren.ui.videoPlayer.videoView.AbsMediaViewFragment;


/**
 * 视频安装器：负责播放Fragment的恢复、创建、替换与移除
 * <p>
 * {@link #onCreate(Bundle)}：未能恢复之前的播放Fragment时执行{@link #startWhenReady()}，
 * 获取到播放地址后执行{@link #startPlayback()}
 */

public abstract class BaseMediaViewInstaller<VideoInfo extends BaseVideoDetailInfo & Parcelable> extends BaseVideoInstaller2<VideoInfo> {


  // ------------------------------------------------- 静态变量 -------------------------------------------------

  /**
   * 播放时创建的Fragment标识
   */
  public static final String FRAGMENT_TAG = "BaseMediaViewFragment";


  /**
   * 提供的界面
   */
  @NonNull public final VideoDetailViewModelProvider<VideoInfo> provider;

  public BaseMediaViewInstaller(@NonNull VideoDetailViewModelProvider<VideoInfo> provider) {
    super(provider);
    this.provider = provider;
  }


  /**
   * <p>从已有实例中找回之前的状态
   * <p>根据是否存在之前的状态选择创建/不创建 播放Fragment
   */
  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    if (!restoreFragment(savedInstanceState)) {
      startWhenReady();
    }
  }

  /**
   * 有播放地址时开始播放，否则等待获取到播放地址后再开始
   */
  @Override
  @SuppressLint("CheckResult")
  @CallSuper public void startWhenReady() {
    // Example: info with a null or empty URL registers a one-shot observer. The first update with
    // a non-empty URL starts playback and removes the observer, so later updates start nothing.
    if (!hasPlayableUrl(requireVideoInfo())) {
      // 等待获取到播放地址
      final LiveData<VideoInfo> liveInfo = provider.getDetailViewModel().getLiveInfo();
      // The observer is tied to the provider's lifecycle, so it is dropped if the host is
      // destroyed before a URL arrives.
      liveInfo.observe(provider, new Observer<VideoInfo>() {
        // Wrapper so the method reference below reaches the installer's startPlayback instead of a
        // member of the observer.
        private void startPlayback() {
          BaseMediaViewInstaller.this.startPlayback();
        }

        @Override public void onChanged(VideoInfo videoInfo) {
          if (hasPlayableUrl(videoInfo)) {
            runImmediately(this::startPlayback);
            liveInfo.removeObserver(this);
          }
        }
      });
      return;
    }
    runImmediately(this::startPlayback);
  }

  /**
   * 移除该Fragment
   */
  @Override public final void removeMediaFragment() {
    if (playerFragment == null) {
      return;
    }
    // commitNow makes the removal take effect before any replace that follows; allowing state loss
    // lets it run after state is saved.
    provider.getSupportFragmentManager().beginTransaction().remove(playerFragment).commitNowAllowingStateLoss();
    playerFragment = null;
  }

  /**
   * 恢复与当前视频一致的播放Fragment，不一致时移除
   */
  public final boolean restoreFragment(@Nullable Bundle savedInstanceState) {
    // A fresh launch has no restored fragments to search for.
    if (savedInstanceState == null) {
      return false;
    }
    AbsMediaViewFragment mediaFragment = (AbsMediaViewFragment) provider.getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
    if (mediaFragment != null && mediaFragment.getArguments() != null) {
      VideoInfo videoInfo = mediaFragment.getArguments().getParcelable("detail");
      // Example: the restored fragment holds id 5 while the current info holds id 7. It is removed
      // and playerFragment ends as null, so this returns false and onCreate starts playback again.
      if (videoInfo == null || videoInfo.getId() != requireVideoInfo().getId()) {
        playerFragment = mediaFragment;
        removeMediaFragment();
      } else {
        playerFragment = mediaFragment;
      }
    }
    if (playerFragment != null) {
      onMediaFragmentChanged(playerFragment);
    }
    return playerFragment != null;
  }

  /**
   * 是否有可播放的视频地址
   */
  public boolean hasPlayableUrl(@NonNull VideoInfo videoInfo) {
    // A null or empty URL counts as not playable.
    return !TextUtils.isEmpty(videoInfo.getUrl());
  }

  /**
   * 替换显示的播放Fragment
   */
  public final void showFragment(@NonNull AbsMediaViewFragment<VideoInfo> mediaFragment) {
    // The old fragment is removed synchronously before the new one replaces whatever is in
    // VideoInstaller.containerId.
    removeMediaFragment();
    playerFragment = mediaFragment;
    provider.getSupportFragmentManager()
            .beginTransaction()
            .replace(VideoInstaller.containerId, playerFragment, FRAGMENT_TAG)
            .commitAllowingStateLoss();
    if (playerFragment != null) {
      onMediaFragmentChanged(playerFragment);
    }
  }

  /**
   * <p>开始音视频播放
   */
  public void startPlayback() {
    showFragment(createFragment());
  }

  /**
   * 执行runnable，子类可拦截
   */
  @CallSuper boolean runImmediately(Runnable runnable) {
    // The base version runs the task and returns true; ConditionalVideoInstaller may show a
    // fallback fragment instead.
    runnable.run();
    return true;
  }

  /**
   * 创建播放的Fragment
   */
  @NonNull public abstract AbsMediaViewFragment<VideoInfo> createFragment();
}
