/*
 * Detail screen base that hides the bottom toolbar container and the content area in landscape and
 * shows them in portrait. onCreate turns off drawing into the display cutout on API 28 and later
 * before calling the superclass. initContentView inflates the shared layout into binding. The
 * configuration and resume callbacks then work out visibility again from the current orientation.
 * binding is set only in initContentView, so the two visibility helpers need it to have run first.
 */
package com.torleren.ui.videoPlayer;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.WindowManager;

import com.torleren.bean.video.BaseVideoDetailInfo;
import com.torleren.component_media.R;
import com.torleren.component_media.databinding.ActivityBaseContentVideoDetailBinding;
import com.torleren.ui.videoPlayer.livedata.DetailViewModel;
import com.torleren.util.kotlin.ViewBindingKt;
import com.torleren.view.OrientationUtils;

import org.jetbrains.annotations.NotNull;

public abstract class BaseContentVideoDetailActivity<VideoInfo extends BaseVideoDetailInfo & Parcelable, ViewModel extends DetailViewModel<?, VideoInfo>>
    extends BaseVideoDetailActivity<VideoInfo, ViewModel> {

  public ActivityBaseContentVideoDetailBinding binding;

  @Override public void onConfigurationChanged(@NotNull Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    applyOrientationLayout(OrientationUtils.isLandscape(this));
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    if (Build.VERSION.SDK_INT >= 28) {
      final WindowManager.LayoutParams attributes = getWindow().getAttributes();
      attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
      getWindow().setAttributes(attributes);
    }
    super.onCreate(savedInstanceState);
  }

  @Override public void onResume() {
    super.onResume();
    // Only the toolbar container is refreshed here; the content container's visibility changes
    // only on a configuration change.
    refreshPlayerContainer(OrientationUtils.isLandscape(this));
  }

  @Override public void initContentView(Bundle savedInstanceState) {
    binding = ViewBindingKt.bindActivityWithBlock(this, R.layout.activity_base_content_video_detail, ActivityBaseContentVideoDetailBinding::bind);
  }

  public final void refreshPlayerContainer(final boolean isFullScreen) {
    // The toolbar container is shown only in portrait and only when something has been added to
    // it; for example, portrait with zero children still gives GONE.
    final boolean showContentVisible = !isFullScreen && binding.toolbarContainerBottom.getChildCount() > 0;
    final int visibility = showContentVisible ? View.VISIBLE : View.GONE;
    binding.toolbarContainerBottom.setVisibility(visibility);
  }

  public final void applyOrientationLayout(final boolean fullScreen) {
    refreshPlayerContainer(fullScreen);
    // Unlike the toolbar, the content container ignores the child count: it is VISIBLE whenever
    // the screen is not full screen.
    binding.contentContainer.setVisibility(fullScreen ? View.GONE : View.VISIBLE);
  }
}
