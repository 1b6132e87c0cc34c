/*
 * Adds a content area and a bottom toolbar beneath the player of the video detail screen, and
 * hides them whenever the player goes full screen. initViews inflates the layout and looks up the
 * three views; the base class's onCreate calls it before anything reads them. Fullscreen changes
 * from the base class arrive through setFullScreenLayout, which hides the content container and,
 * through updateContentVisibility, the toolbar and its shadow. onResume recomputes the toolbar
 * from the current orientation.
 */
package com.torleren.ui.videoPlayer;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.bean.video.BaseVideoDetailInfo;
import com.torleren.component_oldmedia.R;
import com.torleren.screen.ActivityUtils;

public abstract class BaseContentVideoDetailOldActivity<VideoInfo extends BaseVideoDetailInfo & Parcelable, Presenter extends BaseVideoDetailPresenter<VideoInfo, ?>> extends BaseVideoDetailOldActivity<VideoInfo, Presenter> {
    public ViewGroup contentContainer;
    public ViewGroup toolbarContainerBottom;
    private View bottomShadow;

    //横屏时，控制器是否可见
    private void updateContentVisibility(boolean isLandscape) {
        // In landscape both views stay gone. In portrait they show only if the toolbar has
        // children, so an empty toolbar leaves no stray shadow; for example, portrait with zero
        // children gives GONE.
        int visibility = isLandscape ? View.GONE : (toolbarContainerBottom.getChildCount() > 0 ? View.VISIBLE : View.GONE);
        toolbarContainerBottom.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(toolbarContainerBottom, visibility);
        bottomShadow.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(bottomShadow, visibility);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_base_content_video_detail);
        contentContainer = findViewById(R.id.fl_videoDetail_contentContainer);
        toolbarContainerBottom = findViewById(R.id.fl_video_toolbarContainer_bottom);
        bottomShadow = findViewById(R.id.iv_video_toolbarContainer_bottomShadow);
    }

    @Override
    public void setFullScreenLayout(boolean inFullScreen) {
        super.setFullScreenLayout(inFullScreen);
        // The toolbar follows the fullscreen flag, which is also true in portrait fullscreen, not
        // only in landscape.
        updateContentVisibility(inFullScreen);
        int contentVisibility = inFullScreen ? View.GONE : View.VISIBLE;
        contentContainer.setVisibility(contentVisibility);
        VdsAgent.onSetViewVisibility(contentContainer, contentVisibility);
    }

    //刘海屏：内容不延伸到刘海区域
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The display cutout mode exists from API 28 on, and it is set before super.onCreate so
        // the window attributes are in place before the base class builds the content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
            getWindow().setAttributes(lp);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after super.onResume has already applied setFullScreenLayout, and recomputes only
        // the toolbar and shadow from the actual orientation.
        updateContentVisibility(ActivityUtils.isLandscape(this));
    }
}
