/*
 * Title bar for BaseVideoDetailInfo items, built on the shared title bar base. It fills two
 * superclass hooks, the AV-switch icon and the favorite button, only when the bound item is a
 * VideoDetailInfo, and leaves both views untouched for any other detail type. The download state
 * comes from the superclass's downloadHelper, and the favorite state comes from the item itself.
 */
package com.torleren.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwner;

import com.torleren.bean.VideoDownloadInfo;
import com.torleren.bean.video.BaseVideoDetailInfo;
import com.torleren.component_oldmedia.R;
import com.torleren.widget.CheckableImageButton;

/**
 * 视频实际的标题栏
 */
@SuppressWarnings("unused")
public class VideoTitleBar extends BaseCommonVideoTitleBar<BaseVideoDetailInfo> {
    private static final String logTag2 = "KW_VideoTitleBar";

    private final ImageView titleAvSwitchView;

    public VideoTitleBar(Context context) {
        this(context, null);
    }

    public VideoTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Found in this view's hierarchy after the superclass constructor has run.
        titleAvSwitchView = findViewById(R.id.iv_titleAvSwitch);
    }

    /**
     * Maps the item's download record to an icon; with no record, null is passed as the state.
     */
    private void refreshDownloadState(ImageView view, com.torleren.bean.video.VideoDetailInfo detailInfo) {
        VideoDownloadInfo downloadInfo = downloadHelper.getDownloadInfo(detailInfo);
        updateDownloadIcon(view, downloadInfo == null ? null : downloadInfo.getState());
    }

    private void setFavoriteChecked(CheckableImageButton button, com.torleren.bean.video.VideoDetailInfo detailInfo) {
        button.setChecked(detailInfo.isFavorite());
    }

    @Override
    public void bind(long sessionId, LifecycleOwner owner, BaseVideoDetailInfo baseVideoDetail) {
        super.bind(sessionId, owner, baseVideoDetail);
    }

    @Override
    public void updateTitleAvSwitch(ImageView animateView, BaseVideoDetailInfo bindBean) {
        // For VideoDetailInfo items the given view receives the download-state icon; other types
        // leave it as it was.
        if (bindBean instanceof com.torleren.bean.video.VideoDetailInfo) {
            refreshDownloadState(animateView, (com.torleren.bean.video.VideoDetailInfo) bindBean);
        }
    }

    @Override
    public void updateFavorite(CheckableImageButton animateView, BaseVideoDetailInfo bindBean) {
        if (bindBean instanceof com.torleren.bean.video.VideoDetailInfo) {
            setFavoriteChecked(animateView, (com.torleren.bean.video.VideoDetailInfo) bindBean);
        }
    }
}
