/*
 * Base host activity for video detail pages: subclasses supply a detail ViewModel, a content view
 * and a playback installer, and this class builds them in a fixed order and forwards lifecycle
 * events to the installer. The ViewModel exists before the content view and the installer are
 * built, so both can read it. The installer is created last and then receives onCreate. A new
 * intent reloads data and restarts playback in place, while recreate refreshes, reloads and
 * releases the installer before the activity is rebuilt.
 */
package com.torleren.ui.videoPlayer;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.torleren.base.activity.StatisticsActivity;
import com.torleren.bean.video.BaseVideoDetailInfo;
import com.torleren.ui.videoPlayer.installer.BaseMediaViewInstaller;
import com.torleren.ui.videoPlayer.installer.VideoDetailViewModelProvider;
import com.torleren.ui.videoPlayer.livedata.DetailViewModel;
import com.torleren.ui.videoPlayer.videoView.AbsMediaViewFragment;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

/**
 * 视频详情宿主Activity：持有详情ViewModel与播放安装器
 * <p>
 * onCreate：{@link #createViewModel()} -> {@link #initContentView(Bundle)} -> {@link #createInstaller()}
 *
 * @see DetailViewModel 详情ViewModel
 * @see BaseMediaViewInstaller 播放安装器
 */
public abstract class BaseVideoDetailActivity<VideoInfo extends BaseVideoDetailInfo & Parcelable, ViewModel extends DetailViewModel<?, VideoInfo>>
    extends StatisticsActivity implements VideoDetailViewModelProvider<VideoInfo> {

  /**
   * Same key as the argument read in BaseMediaViewInstaller.restoreFragment.
   */
  public static final String DETAIL_KEY = "detail";

  /**
   * Assigned first in onCreate; getDetailViewModel and getVideoInfo read it.
   */
  public ViewModel viewModel;

  public BaseMediaViewInstaller<VideoInfo> installer;

  /**
   * 创建持有的模型实现
   */
  public abstract ViewModel createViewModel();

  /**
   * 初始化ContentView
   */
  public abstract void initContentView(@Nullable Bundle savedInstanceState);

  /**
   * 当前页面的播放安装器（由子类持有时覆盖）
   */
  @NonNull public BaseMediaViewInstaller<VideoInfo> getMediaViewInstaller() {
    return installer;
  }

  /**
   * 创建安装器，默认使用{@link #getMediaViewInstaller()}
   */
  @NonNull public BaseMediaViewInstaller<VideoInfo> createInstaller() {
    return getMediaViewInstaller();
  }

  @Override @NotNull public DetailViewModel<?, VideoInfo> getDetailViewModel() {
    return viewModel;
  }

  @Override @NotNull public VideoInfo getVideoInfo() {
    final VideoInfo value = viewModel.getLiveInfo().getValue();
    // Callers must wait until the detail has loaded.
    Objects.requireNonNull(value);
    return value;
  }

  @Override public @NotNull FragmentActivity getContext() {
    return this;
  }

  /**
   * 视频宿主Activity无需持有MediaViewFragment
   */
  @Override public void setMediaViewFragment(@NonNull AbsMediaViewFragment<VideoInfo> mediaFragment) {
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // 第一步初始化ViewModel
    viewModel = createViewModel();
    // 初始化ContentView
    initContentView(savedInstanceState);
    // 第二步调用安装器
    installer = createInstaller();
    installer.onCreate(savedInstanceState);
    // Only on a fresh start: after a restore the fragment manager already holds the back-press
    // fragment, so adding it again would create a duplicate.
    if (savedInstanceState == null) {
      getSupportFragmentManager().beginTransaction()
          .add(new BackPressPortraitFragment(), BackPressPortraitFragment.ON_BACK_PRESS_KEY).commit();
    }
  }

  @Override public void onDestroy() {
    super.onDestroy();
    installer.onDestroy();
  }

  @Override public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Installers read getIntent() for the enter type, so the new intent replaces the old one first.
    setIntent(intent);
    // 有新的Intent就认为换数据，直接刷新
    viewModel.getDataSource().handleIntent(intent);
    // Reload and restart both follow handleIntent, so they work from the data source's new state.
    viewModel.loadData();
    installer.restartPlayback();
  }

  @Override public void recreate() {
    // Data is refreshed and reloaded and the player released before super.recreate, because the
    // rebuilt activity gets a new installer from onCreate.
    viewModel.refresh();
    viewModel.loadData();
    installer.release();
    super.recreate();
  }
}
