/*
 * Host activity that owns the detail view model and a video installer and ties both to the
 * activity lifecycle. onCreate builds them in a fixed order: view model, then content view, then
 * installer, so the installer's onCreate can already use both. It then adds a headless back-press
 * fragment once. A new intent reloads data through the view model and restarts playback through
 * the installer, recreate refreshes and releases before rebuilding, and onDestroy passes teardown
 * to the installer. It implements VideoDetailViewModelProvider, the interface the installer
 * classes take in their constructors.
 */
package com.torleren.ui.videoPlayer;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.torleren.base.activity.StatisticsActivity;
import com.torleren.bean.video.BaseVideoDetailInfo;
import com.torleren.ui.videoPlayer.installer.VideoDetailViewModelProvider;
import com.torleren.ui.videoPlayer.livedata.DetailViewModel;
import com.torleren.ui.videoPlayer.videoView.AbsMediaViewFragment;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import com.torleren.ui.videoPlayer.installer.VideoInstaller;

/**
 * 持有指定ViewModel的视频宿主Activity基础实现
 *
 * @see DetailViewModel 详情ViewModel
 */
public abstract class BaseVideoDetailViewModelProviderHostActivity<VideoInfo extends BaseVideoDetailInfo & Parcelable, ViewModel extends DetailViewModel<?, VideoInfo>>
    extends StatisticsActivity implements VideoDetailViewModelProvider<VideoInfo> {

  /**
   * Same string that the media installer reads from fragment arguments when it restores a player
   * fragment.
   */
  public static final String DETAIL_KEY = "detail";

  public ViewModel viewModel;

  public VideoInstaller<VideoInfo> installer;

  /**
   * 创建持有的模型实现
   */
  public abstract ViewModel createViewModel();

  /**
   * 创建安装器实现
   */
  @NonNull public abstract VideoInstaller<VideoInfo> createInstaller();

  /**
   * 初始化ContentView
   */
  public abstract void initContentView(@Nullable Bundle savedInstanceState);

  @Override @NotNull public DetailViewModel<?, VideoInfo> getDetailViewModel() {
    return viewModel;
  }

  @Override @NotNull public VideoInfo getVideoInfo() {
    // Throws NullPointerException if the view model has not yet published info, so callers need
    // loaded data first.
    final VideoInfo value = viewModel.getLiveInfo().getValue();
    Objects.requireNonNull(value);
    return value;
  }

  @Override public @NotNull FragmentActivity getContext() {
    return this;
  }

  /**
   * 视频宿主Activity无需持有MediaViewFragment的实现
   */
  @Override public final void setMediaViewFragment(@NonNull AbsMediaViewFragment<VideoInfo> mediaFragment) {

  }

  /**
   * onCreate
   * <p>
   * {@link #createViewModel()} -> {@link #initContentView(Bundle)} -> {@link #createInstaller()}
   */
  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // 第一步初始化ViewModel
    viewModel = createViewModel();

    // 初始化ContentView
    initContentView(savedInstanceState);

    // 第二步调用安装器
    installer = createInstaller();
    // The saved state is passed on so the installer can reuse a player fragment that the fragment
    // manager restored.
    installer.onCreate(savedInstanceState);

    // Added once, with no container, under the tag onBackPressPortrait; a restored one is reused.
    if (getSupportFragmentManager().findFragmentByTag("onBackPressPortrait") == null) {
      getSupportFragmentManager().beginTransaction().add(new BackPressPortraitFragment(), "onBackPressPortrait").commit();
    }
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // Installer teardown runs after the activity's own onDestroy has returned.
    installer.onDestroy();
  }

  @Override public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // The intent is replaced before the restart, so installer code that reads getIntent() sees the
    // new extras.
    setIntent(intent);
    // 有新的Intent就认为换数据，直接刷新
    viewModel.getDataSource().handleIntent(intent);
    viewModel.loadData();
    installer.restartPlayback();
  }

  @Override public void recreate() {
    // Data is refreshed and reloaded, and the player fragment removed, before the activity is
    // rebuilt.
    viewModel.refresh();
    viewModel.loadData();
    installer.release();
    super.recreate();
  }

  @Override public @Nullable ComponentName startService(@NotNull Intent service) {
    return super.startService(service);
  }
}
