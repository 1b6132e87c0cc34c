/*
 * Floating video panel backed by an IjkPlayer VideoView, plus two Module converters that turn
 * on-demand and live details into a VideoPlayInfoResult. After the base class finishes a
 * conversion, startPlayback builds a URL from that result, starts the view and seeks to the saved
 * position. Listeners wired on attach toggle the state label and black cover and forward
 * completion and errors as the base class's broadcasts. Detaching stops the view and releases its
 * player.
 */
package com.torleren.view.floatWindow;

import android.content.Context;
import android.support.annotation.Keep;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.torleren.R;
import com.torleren.base.app.EsApplication;
import com.torleren.bean.VideoDownloadInfo;
import com.torleren.bean.event.VideoPlayUrlInfoRefreshEvent;
import com.torleren.bean.result.NetResult;
import com.torleren.bean.result.VideoPlayInfoResult;
import com.torleren.bean.video.LiveDetailInfo;
import com.torleren.bean.video.VideoAndDownloadInfo;
import com.torleren.bean.video.VideoDetailInfo;
import com.torleren.lib_ijkhelper.widget.VideoView;
import com.torleren.module.player.PlayInfoConverter;
import com.torleren.module.player.PlayUrlBuilder;

import java.io.File;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class IjkFloatVideoLayout<VideoDetail extends VideoDetailInfo> extends BaseFloatVideoContentLayout<VideoDetail, VideoPlayInfoResult, VideoView> {

    public IjkFloatVideoLayout(Context context) {
        super(context);
    }

    public IjkFloatVideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IjkFloatVideoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private static final String TAG = "KW_IjkFloatVideoLayout";

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Listeners are set on every attach, so an instance that is detached and attached again
        // gets them back.
        videoView.setOnCompletionListener(iMediaPlayer -> notifyComplete());
        videoView.setOnInfoListener(infoListener);
        videoView.setOnErrorListener((mp, what, extra) -> {
            // For example what 1 and extra -110 give "code: 1_-110"; returning true reports the
            // error as handled.
            notifyError("code: " + what + "_" + extra);
            return true;
        });
    }

    private final IMediaPlayer.OnInfoListener infoListener = (iMediaPlayer, what, extra) -> {
        Log.i(TAG, "onInfo: " + what + " " + extra);

        // Every info event hides the label first, so any event other than buffering start clears a
        // stale buffering message.
        stateText.setVisibility(View.GONE);

        // buffering started
        if (what == 701) {
            showState(R.mipmap.state_loading, R.string.view_videoHelper_loadingVideo);
        }

        if (what == 3) {//视频开始显示了
            stateText.setVisibility(View.GONE);
            // The black cover is removed only once frames render, so the panel stays black until
            // the first picture.
            blackView.setVisibility(View.GONE);
        }

        return true;
    };

    @Override
    protected void onDetachedFromWindow() {
        // Playback is stopped and the player released before super runs, so no native player
        // outlives the detached view.
        videoView.stopPlayback();
        videoView.stopBackgroundPlay();
        videoView.release(true);
        super.onDetachedFromWindow();
    }

    @Override
    protected int getLayoutId() {
        // Runs during the base constructor, before the layout containing the VideoView is
        // inflated, so the native libraries are loaded before that view exists.
        IjkMediaPlayer.loadLibrariesOnce(null);
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");
        IjkMediaPlayer.native_setLogLevel(8);
        return R.layout.float_player_ijk;
    }

    @Override
    protected void startPlayback() {
        String url = PlayUrlBuilder.buildUrl(getContext(), playInfo);
        Log.d(TAG, "开始播放：" + url);
        videoView.setVideoPath(url);
        videoView.start();
        // Zero or negative positions skip the seek and play from the start; positive values are
        // passed unchanged as the seek target.
        if (position > 0) {
            videoView.seekTo(position);
        }
    }

    @Override
    public int getDuration() {
        return videoView.getDuration();
    }

    @Keep
    public static final class VideoModule extends Module<VideoDetailInfo, VideoPlayInfoResult> {

        @Override
        public VideoPlayInfoResult covertToPlayInfo(VideoDetailInfo videoDetail) {
            // URL choice order: an empty detail URL triggers a synchronous API fetch even when the
            // video is downloaded; otherwise a downloaded copy wins over the remote URL.
            VideoDownloadInfo videoDownloadInfo = EsApplication.getAppComponent().getDownloadManager().get().getDownloadInfo(videoDetail);
            boolean offLineAble = PlayInfoConverter.isDownloaded(videoDownloadInfo);
            String url;
            if (TextUtils.isEmpty(videoDetail.getUrl())) {
                NetResult<VideoAndDownloadInfo> r = EsApplication.getAppComponent().getApi().getVideoDetail(videoDetail.getId())
                        .F().b();
                url = r.getContent().getInfo().getUrl();
            } else if (offLineAble) {
                // For example save dir "dir" and media file "a.mp4" give "dir/a.mp4" on a platform
                // whose separator is '/'.
                url = videoDownloadInfo.getFileSaveDir() + File.separatorChar + videoDownloadInfo.getMediaFile();
            } else {
                url = videoDetail.getUrl();
            }

            // Constructed with false here and true in LiveModule, with a zero third argument in
            // both.
            return new VideoPlayUrlInfoRefreshEvent(false, url, 0L).playInfoResult;
        }
    }

    @Keep
    public static final class LiveModule extends Module<LiveDetailInfo, VideoPlayInfoResult> {

        @Override
        public VideoPlayInfoResult covertToPlayInfo(LiveDetailInfo liveDetail) {
            // Only when both the plain URL and the RTMP address are empty is the detail refetched
            // and replaced by the server copy before getLiveUrl picks a URL.
            if (TextUtils.isEmpty(liveDetail.getUrl()) && TextUtils.isEmpty(liveDetail.getRtmp())) {
                NetResult<LiveDetailInfo> r = EsApplication.getAppComponent().getApi().getLiveDetail(liveDetail.getId())
                        .F().b();
                liveDetail = r.getContent();
            }
            String url = PlayInfoConverter.getLiveUrl(liveDetail);
            return new VideoPlayUrlInfoRefreshEvent(true, url, 0L).playInfoResult;
        }
    }

}
