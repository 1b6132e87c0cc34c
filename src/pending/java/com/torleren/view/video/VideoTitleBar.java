/*
 * The title bar of the video player screen: it inflates its layout, sets up the back, float,
 * share, favorite and download icons, and slides itself in and out. setupEvents must run first,
 * because the click handlers read sessionId and videoDetailInfo from fields it stores. The bar
 * talks to the rest of the screen through EventBus. Clicks post request events tagged with
 * sessionId, and result and refresh events coming back update the icons and playInfoResult.
 * Favorite and download handling are wired only when the detail is a VideoDetailInfo. show and
 * hide are ignored while the bar is locked.
 */
package com.torleren.view.video;

import static com.torleren.bean.VideoDownloadState.CANCELLED;
import static com.torleren.bean.VideoDownloadState.FAILURE;
import static com.torleren.bean.VideoDownloadState.LOADING;
import static com.torleren.bean.VideoDownloadState.STARTED;
import static com.torleren.bean.VideoDownloadState.SUCCESS;
import static com.torleren.bean.VideoDownloadState.WAITING;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.j.a.b_2;
import com.j.a.a.c_2;
import com.torleren.R;
import com.torleren.base.app.EsApplication;
import com.torleren.bean.VideoDownloadInfo;
import com.torleren.bean.VideoDownloadState;
import com.torleren.bean.event.EnterFloatVideoWindowEvent;
import com.torleren.bean.event.VideoDetailRefreshEvent;
import com.torleren.bean.event.VideoDownloadRequestEvent;
import com.torleren.bean.event.VideoDownloadResultEvent;
import com.torleren.bean.event.VideoFavoriteRequestEvent;
import com.torleren.bean.event.VideoFavoriteResultEvent;
import com.torleren.bean.event.VideoPlayUrlInfoRefreshEvent;
import com.torleren.bean.event.VideoShareEvent;
import com.torleren.bean.result.VideoPlayInfoResult;
import com.torleren.bean.video.BaseVideoDetailInfo;
import com.torleren.bean.video.VideoDetailInfo;
import com.torleren.lib_ijkhelper.widget.VideoMediaController;
import com.torleren.retrofitUtil.RxUtil;
import com.torleren.util.ActivityUtils;
import com.torleren.util.EventBus;
import com.torleren.util.ObjectUtils;
import com.torleren.util.ToastUtil;
import com.torleren.util.download.DownloadManager;

import b.e_2;

public class VideoTitleBar extends android.support.v7.widget.ap implements TitleBar {
    private static final String TAG = "KW_VideoTitleBarHelper";
    final ImageView downloadIcon;
    final ImageView favoriteIcon;
    private final ImageView shareIcon;
    private final TextView titleText;
    private final ImageView floatIcon;
    /**
     * Set by setupEvents; posted with every event and compared against
     * VideoPlayUrlInfoRefreshEvent.sessionId so that only this session's URL refreshes are
     * applied.
     */
    long sessionId;
    /**
     * A non-null value lets a first download request be posted when no download record exists; it
     * is replaced whenever a matching VideoPlayUrlInfoRefreshEvent arrives.
     */
    VideoPlayInfoResult playInfoResult;
    /**
     * Read only by the share click, which hides the controller in landscape.
     */
    VideoMediaController mediaController;
    BaseVideoDetailInfo videoDetailInfo;

    /**
     * Fetched once per instance from the application; every download click and every state refresh
     * calls getDownloadInfo through it.
     */
    e_2<DownloadManager> downloadManager = EsApplication.getInstance().getDownloadManager();

    /**
     * While true, show and hide do nothing, so the bar keeps whatever visibility and position it
     * had.
     */
    private boolean titleBarLocked = false;

    public VideoTitleBar(Context context) {
        this(context, null);
    }

    public VideoTitleBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoTitleBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.video_play_titlebar, this, true);

        titleText = findViewById(R.id.titlebar_title);
        View backView = findViewById(R.id.titlebar_playerBack);
        if (backView != null) {
            // The click casts the context to Activity, so the bar must be inflated with an
            // Activity context for back to work.
            backView.setOnClickListener(v -> ((Activity) getContext()).onBackPressed());
        }
        floatIcon = findViewById(R.id.titlebar_icon_float);
        downloadIcon = findViewById(R.id.titlebar_icon_download);
        favoriteIcon = findViewById(R.id.titlebar_icon_favorite);
        shareIcon = findViewById(R.id.titlebar_icon_share);
    }

    /**
     * 设置 TitleBar 标题
     *
     * @param title 标题文本
     */
    @Override
    public void setTitle(String title) {
        titleText.setText(title);
    }

    void setMediaController(VideoMediaController mediaController) {
        this.mediaController = mediaController;
    }

    final void setVideoDownloadInfo(VideoPlayInfoResult playInfoResult) {
        this.playInfoResult = playInfoResult;
    }

    /**
     * 设置 TitleBar 事件
     *
     * @param sessionId       Event ID
     * @param lifecycleSubject Event 发布源
     * @param videoDetailInfo Event 事件携带的数据
     */
    @SuppressWarnings("unchecked")
    @Override
    public void setupEvents(long sessionId,
                  @NonNull b_2<c_2> lifecycleSubject,
                  @NonNull BaseVideoDetailInfo videoDetailInfo) {
        // Both values are stored before any listener is attached, because the lambdas below read
        // these fields when they fire rather than capturing the arguments.
        this.sessionId = sessionId;
        this.videoDetailInfo = videoDetailInfo;

        //点播视频或在线直播
        if (videoDetailInfo instanceof VideoDetailInfo) {
            VideoDetailInfo vd = (VideoDetailInfo) videoDetailInfo;

            setupFavoriteClick(favoriteIcon, vd);
            bindFavoriteResult(favoriteIcon, vd, lifecycleSubject);
            bindDownloadState(downloadIcon, lifecycleSubject, vd);
            //视频下载信息刷新事件
            observeRefreshEvents(lifecycleSubject, vd);
            // 视频收藏按钮显示
            favoriteIcon.setVisibility(VISIBLE);
        }

        // 设置点击事件
        setupFloatClick(floatIcon);

        // 分享按钮
        setupShareClick(shareIcon);
        // 分享按钮显示
        shareIcon.setVisibility(VISIBLE);
    }

    @SuppressWarnings("unchecked")
    //点击 浮动按钮
    private void setupFloatClick(ImageView floatIcon) {
        floatIcon.setOnClickListener(v -> EventBus.getDefault().post(new EnterFloatVideoWindowEvent(sessionId)));
    }

    private void observeRefreshEvents(b_2<c_2> lifecycleSubject, VideoDetailInfo vd) {
        // 刷新详情
        EventBus.getDefault().toObservable(VideoDetailRefreshEvent.class)
                .l(event -> ObjectUtils.equals(event.detailInfo, videoDetailInfo))
                .a(lifecycleSubject.r())
                .b(event -> {
                    refreshDownloadState(downloadIcon, vd);
                    updateFavoriteIcon(favoriteIcon, vd);
                }, RxUtil.errorHandler("视频/直播详情没有被刷新！！！！！！！！！！！"));

        // 视频播放地址信息刷新
        EventBus.getDefault().toObservable(VideoPlayUrlInfoRefreshEvent.class)
                .l(event -> event.sessionId == sessionId)
                .m()
                .a(lifecycleSubject.r())
                .b(event -> {
                    setVideoDownloadInfo(event.playInfoResult);
                }, RxUtil.defaultErrorHandler());
    }

    @SuppressWarnings("unchecked")
    //点击 分享按钮
    private void setupShareClick(ImageView shareIcon) {
        shareIcon.setOnClickListener(v -> {
            // An id of 0 shows the wait toast and posts nothing.
            if (videoDetailInfo.getId() == 0) {
                ToastUtil.show(R.string.toast_videoDetail_download_waitAddress);
            } else {
                Log.i(TAG, "分享");
                EventBus.getDefault().post(new VideoShareEvent(sessionId));
                // In landscape, the media controller is hidden after the share event is posted;
                // mediaController must already be set by then.
                if (ActivityUtils.isLandscape((Activity) getContext())) {
                    mediaController.hide();
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    //点击 收藏按钮
    private void setupFavoriteClick(ImageView favoriteIcon, VideoDetailInfo vd) {
        updateFavoriteIcon(favoriteIcon, vd);
        favoriteIcon.setOnClickListener(v -> {
            if (vd.getId() == 0) {
                ToastUtil.show(R.string.toast_videoDetail_download_waitAddress);
            } else {
                // The icon stays disabled until a VideoFavoriteResultEvent for this id re-enables
                // it, which blocks repeated requests while one is pending.
                favoriteIcon.setEnabled(false);

                EventBus.getDefault().post(new VideoFavoriteRequestEvent(sessionId, vd));
                // The icon is flipped before any reply arrives, for example false becomes true and
                // the favorited image shows at once. The result event then overwrites the flag
                // with its own value.
                vd.setIs_favorite(!vd.is_favorite());
                updateFavoriteIcon(favoriteIcon, vd);
            }
        });
    }

    private void bindFavoriteResult(ImageView favoriteIcon, VideoDetailInfo vd, b_2<c_2> lifecycle) {
        EventBus.getDefault().toObservable(VideoFavoriteResultEvent.class)
                .l(event -> event.videoId == vd.getId())
                .a(lifecycle.b(c_2.DESTROY_VIEW))
                .b(event -> {
                    vd.setIs_favorite(event.isFavorite);
                    vd.setFavorite_num(event.favoriteCount);
                    updateFavoriteIcon(favoriteIcon, vd);
                    favoriteIcon.setEnabled(true);
                }, RxUtil.defaultErrorHandler());
    }

    private void updateFavoriteIcon(ImageView favoriteIcon, VideoDetailInfo vd) {
        favoriteIcon.setImageResource(vd.is_favorite() ?
                R.mipmap.icon_player_favorited :
                R.mipmap.icon_player_favorite);
    }

    @SuppressWarnings("unchecked")
    private void bindDownloadState(ImageView imageView, b_2<c_2> lifecycle, VideoDetailInfo videoDetail) {

        //1.初始化下载按钮 刷新下载状态
        refreshDownloadState(imageView, videoDetail);

        //2.下载按钮点击事件
        imageView.setOnClickListener(v -> {
            if (videoDetail.getId() == 0) {
                ToastUtil.show(R.string.toast_videoDetail_download_waitAddress);
            } else {
                VideoDownloadInfo downloadInfo = downloadManager.b().getDownloadInfo(videoDetail);
                VideoDownloadState downloadState = downloadInfo == null ? null : downloadInfo.getState();
                // The state decides the action. SUCCESS and the three in-progress states only show
                // a toast. CANCELLED or FAILURE posts a request carrying the existing
                // downloadInfo. With no record, a request without info is posted only if
                // playInfoResult is already known; otherwise the wait toast shows.
                if (downloadState == SUCCESS) {
                    ToastUtil.show(R.string.toast_videoDetail_download_aFinishVideo);
                } else if (downloadState == WAITING || downloadState == STARTED || downloadState == LOADING) {
                    ToastUtil.show(R.string.toast_videoDetail_download_aDownloading);
                } else if (downloadState == CANCELLED || downloadState == FAILURE) {
                    EventBus.getDefault().post(new VideoDownloadRequestEvent(sessionId, downloadInfo));
                } else if (downloadState == null && playInfoResult != null) {
                    EventBus.getDefault().post(new VideoDownloadRequestEvent(sessionId));
                } else {
                    ToastUtil.show(R.string.toast_videoDetail_download_waitAddress);
                }
            }
        });

        // 监听页面 RESUME 的时候, 刷新下载状态
        lifecycle.q().l(event -> event == c_2.RESUME)
                .a(lifecycle.r())
                .b(event -> {

                    //刷新状态
                    refreshDownloadState(imageView, videoDetail);

                    // 监听下载状态
                    EventBus.getDefault().toObservable(VideoDownloadResultEvent.class)
                            .l(videoDownloadResultEvent ->
                                    videoDownloadResultEvent.videoId == videoDetailInfo.getId())
                            .a(lifecycle.b(c_2.PAUSE))
                            .b(videoDownloadResultEvent ->
                                    setDownloadIcon(imageView, videoDownloadResultEvent.state),
                                    RxUtil.errorHandler("视频下载状态没有被更新"));
                }, RxUtil.defaultErrorHandler());
    }

    final void refreshDownloadState(@NonNull ImageView imageView, @NonNull VideoDetailInfo videoDetail) {
        // A missing record maps to a null state, which setDownloadIcon draws as the plain download
        // icon.
        VideoDownloadInfo downloadInfo = downloadManager.b().getDownloadInfo(videoDetail);
        setDownloadIcon(imageView, downloadInfo == null ? null : downloadInfo.getState());

    }

    private void setDownloadIcon(ImageView downloadIcon, VideoDownloadState downloadState) {

        // SUCCESS shows the inbox image, WAITING, STARTED and LOADING show the repeat image, and
        // null, CANCELLED and FAILURE show the download image. Any other state leaves the current
        // image unchanged.
        if (downloadState == SUCCESS) {
            downloadIcon.setImageResource(R.drawable.fa_inbox);
        } else if (downloadState == WAITING || downloadState == STARTED || downloadState == LOADING) {
            downloadIcon.setImageResource(R.drawable.fa_repeat);
        } else if ((downloadState == null) || (downloadState == CANCELLED || downloadState == FAILURE)) {
            downloadIcon.setImageResource(R.drawable.fa_download);
        }
    }

    @Override
    public void setTitleBarLocked(boolean titleBarLocked) {
        this.titleBarLocked = titleBarLocked;
    }

    @Override
    public void show() {
        if (!titleBarLocked) {
            setVisibility(VISIBLE);
            // Before the first measure, the height is 0, so the bar only becomes visible with no
            // slide.
            if (getMeasuredHeight() != 0) {
                // Cancelling first stops any running hide so the two animations do not fight over
                // y.
                animate().cancel();
                animate().yBy(0)
                        .y(((ViewGroup.MarginLayoutParams) getLayoutParams()).topMargin)
                        .setDuration(300).setListener(null).start();
            }
        }
    }

    @Override
    public void hide() {
        if (!titleBarLocked) {
            animate().cancel();
            // The bar slides to y 0 over 300 ms, and only when that animation ends does the view
            // become GONE, so it stays visible while moving.
            animate().yBy(((ViewGroup.MarginLayoutParams) getLayoutParams()).topMargin)
                    .y(0)
                    .setDuration(300).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    setVisibility(GONE);
                }
            }).start();
        }
    }
}
