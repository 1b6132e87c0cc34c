/*
 * Title bar for live streams. It inflates its own layout, sends back-button clicks to the hosting
 * activity, and on each detail refresh fills in the title, the pay-type badge, the viewer count
 * and the share button. The other title-bar callbacks are empty. The stored media controller is
 * used only to hide the controller after a share in landscape.
 */
package com.torleren.widget.video;

import a.a.i0;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torleren.R;
import com.torleren.bean.event.VideoShareEvent;
import com.torleren.bean.result.VideoPlayInfoResult;
import com.torleren.bean.video.LiveDetailInfo;
import com.torleren.bean.video.LivePayInfo;
import com.torleren.bean.viewBean.VideoPlayState;

import lib.app.util.EventDispatcher;
import lib.app.util.ToastHelper;
import lib.app.screen.ScreenUtils;
import lib.app.widget.video.controller.MediaControllerInterface;

public class LiveTitleBar extends BaseVideoTitleBar<LiveDetailInfo> {

    /**
     * Set only through setMediaController; the share button reads it when the screen is landscape.
     */
    public MediaControllerInterface mMediaController;

    public LiveTitleBar(Context context) {
        this(context, null);
    }

    public LiveTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewGroup.inflate(context, R.layout.video_play_titlebar_live, this);
        this.setBackground(null);

        // The view's context must be an Activity, or this cast throws on click.
        findViewById(R.id.titlebar_playerBack).setOnClickListener(v -> {
            ((Activity) getContext()).onBackPressed();
        });
    }

    @Override
    public void setTitle(String title) {

    }

    @Override
    public void setPlayState(VideoPlayState state) {

    }

    @Override
    public void setMediaController(@i0 MediaControllerInterface controller) {
        mMediaController = controller;
    }

    @Override
    public void setVideoDownloadInfo(VideoPlayInfoResult playbackInfo) {

    }

    @Override
    public void onVideoDetailRefresh(LiveDetailInfo info) {
        ((TextView) findViewById(R.id.titlebar_title)).setText(info.getTitle());
        TextView mediacontroller_payType = findViewById(R.id.mediacontroller_payType);
        // Made visible first, so a badge hidden by an earlier refresh can come back; it is hidden
        // again for null pay info and for any pay type other than 1 or 2.
        mediacontroller_payType.setVisibility(View.VISIBLE);
        LivePayInfo livePay = info.getLivePay();
        if (livePay == null) {
            mediacontroller_payType.setVisibility(View.GONE);
        } else if (livePay.getPay_type() == 1) {
            mediacontroller_payType.setText(R.string.liveDetail_unpaid_vipOnly);
        } else if (livePay.getPay_type() == 2) {
            mediacontroller_payType.setText(R.string.liveDetail_unpaid_allPay);
        } else {
            mediacontroller_payType.setVisibility(View.GONE);
        }
        ((TextView) findViewById(R.id.mediacontroller_live)).setText(getResources().getString(R.string.view_videoHelper_live_count, info.getViewcounter()));
        // A new listener capturing this info replaces the old one on each refresh, so clicks use
        // the latest detail. An id of 0 shows a waiting toast instead of posting the share event.
        findViewById(R.id.titlebar_icon_share).setOnClickListener(v -> {
            if (info.getId() != 0) {
                EventDispatcher.getDefault().post(new VideoShareEvent(getMSessionId()));
                if (ScreenUtils.isLandscape((Activity) getContext())) {
                    mMediaController.hide();
                }
            } else {
                ToastHelper.show(getContext(), R.string.toast_videoDetail_download_waitAddress);
            }

        });
    }
}
