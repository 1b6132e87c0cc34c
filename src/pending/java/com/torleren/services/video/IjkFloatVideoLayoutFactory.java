/*
 * Defines floating-window video layouts for courses, videos, live streams and topic-feed videos.
 * Each layout nests a @Keep model whose covertToPlayInfo turns that item into a
 * VideoPlayInfoResult. Every model uses a URL already on the item when one is present, and
 * otherwise a downloaded file or an API call whose .d() result content supplies the URL. The
 * result is always taken from the playInfoResult of a VideoPlayUrlInfoRefreshEvent. The two video
 * models keep an mNeedStatistics flag so the "floating play" event is tracked at most once per
 * model instance.
 */
package com.torleren.services.video;

import androidx.annotation.NonNull;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.annotation.Keep;

import com.torleren.bean.VideoDownloadInfo;
import com.torleren.bean.course.Course;
import com.torleren.bean.course.CourseVideoDetailWrapper;
import com.torleren.bean.course.Lesson;
import com.torleren.bean.event.VideoPlayUrlInfoRefreshEvent;
import com.torleren.bean.result.NetResult;
import com.torleren.bean.result.VideoPlayInfoResult;
import com.torleren.bean.video.LiveDetailInfo;
import com.torleren.bean.video.LiveTopicFeedVideo;
import com.torleren.bean.video.ValsaRoDownloadInfo;
import com.torleren.bean.video.VideoAndDownloadInfo;
import com.torleren.bean.video.VideoDetailInfo;

import app.common.util.play.PlayUrlHelper;
import app.common.data.stats.EventTracker;
import app.common.data.sohu.SohuDownloadApi;
import app.common.base.provider.AppContext2;

import java.io.File;
import java.util.List;

/**
 * 悬浮窗播放布局
 */
public interface IjkFloatVideoLayoutFactory {

    /**
     * 悬浮窗课程
     */
    class IjkCourseFloatVideoLayout extends IjkFloatVideoLayout<CourseVideoDetailWrapper> {
        public IjkCourseFloatVideoLayout(Context context) {
            super(context);
        }

        @Keep
        public static final class CourseModel extends FloatVideoWindowService.AbstractFloatVideoModel<CourseVideoDetailWrapper, VideoPlayInfoResult> {

            @NonNull
            @Override
            public VideoPlayInfoResult covertToPlayInfo(@NonNull CourseVideoDetailWrapper model) {
                String url = model.getUrl();

                // An empty URL means the course detail is fetched, and the lesson at
                // getLessonPosition is taken from its lesson list. List.get throws if that
                // position is outside the list.
                if (TextUtils.isEmpty(url)) {
                    // 请求课程详情，取对应课节的播放地址
                    NetResult<Course> result = AppContext2.api().getCourseDetail(model.getId()).d();
                    Lesson lesson = result.getContent().getLesson().get(model.getLessonPosition());
                    url = lesson.getPlayableUrl();
                }
                VideoPlayUrlInfoRefreshEvent event = new VideoPlayUrlInfoRefreshEvent(true, url, 0L);
                return event.playInfoResult;
            }
        }
    }

    /**
     * 悬浮窗视频
     */
    class IjkVideoFloatVideoLayout extends IjkFloatVideoLayout<VideoDetailInfo> {
        public IjkVideoFloatVideoLayout(Context context) {
            super(context);
        }

        /**
         * 视频悬浮实现
         */
        @Keep
        public static final class VideoModel extends FloatVideoWindowService.AbstractFloatVideoModel<VideoDetailInfo, VideoPlayInfoResult> {
            /**
             * The flag starts true and is cleared the first time an event is tracked. volatile
             * makes the cleared value visible to other threads that call covertToPlayInfo.
             */
            public volatile boolean mNeedStatistics = true;//第一次播放需要统计

            @NonNull
            @Override
            public VideoPlayInfoResult covertToPlayInfo(@NonNull VideoDetailInfo model) {
                // The sources are tried in priority order: a finished download first, then the
                // model's own URL, then a fetch from the API.
                VideoDownloadInfo videoDownloadInfo = AppContext2.downloader().getDownloadInfo(model);
                boolean downloaded = PlayUrlHelper.isDownloaded(videoDownloadInfo);

                String url;
                if (downloaded) {
                    // The local path joins the save directory and the media file name. For
                    // example, "/data/v" and "a.mp4" give "/data/v/a.mp4". This branch never
                    // tracks the event or clears the flag.
                    url = videoDownloadInfo.getFileSaveDir() + File.separatorChar + videoDownloadInfo.getMediaFile();
                } else if (TextUtils.isEmpty(model.getUrl())) {
                    //这里进行请求
                    NetResult<VideoAndDownloadInfo> response = AppContext2.api().getVideoAndDownloadInfo(model.getId()).d();
                    // In the fetch branch, the URL and the tracked id, title and category come
                    // from the fetched info, not from the passed-in model.
                    url = response.getContent().getInfo().getUrl();
                    if (mNeedStatistics) {
                        mNeedStatistics = false;
                        VideoDetailInfo info = response.getContent().getInfo();
                        EventTracker.track("浮窗播放视频", new String[]{
                                "ID", String.valueOf(info.getId()),
                                "标题", info.getTitle(),
                                "分类名称", info.getCate_name()});//统计
                    }
                } else {
                    url = model.getUrl();
                    if (mNeedStatistics) {
                        mNeedStatistics = false;
                        EventTracker.track("浮窗播放视频", new String[]{
                                "ID", String.valueOf(model.getId()),
                                "标题", model.getTitle(),
                                "分类名称", model.getCate_name()});//统计
                    }
                }

                // Every branch builds the result with false as the first argument, including the
                // downloaded-file branch.
                VideoPlayUrlInfoRefreshEvent event = new VideoPlayUrlInfoRefreshEvent(false, url, 0L);
                return event.playInfoResult;
            }
        }

        /**
         * 搜狐视频悬浮实现
         */
        @Keep
        public static final class ValsaRoModel extends FloatVideoWindowService.AbstractFloatVideoModel<VideoDetailInfo, VideoPlayInfoResult> {
            public volatile boolean mNeedStatistics = true;//第一次播放需要统计

            @NonNull
            @Override
            public VideoPlayInfoResult covertToPlayInfo(@NonNull VideoDetailInfo model) {

                VideoDownloadInfo videoDownloadInfo = AppContext2.downloader().getDownloadInfo(model);
                boolean downloaded = PlayUrlHelper.isDownloaded(videoDownloadInfo);

                String url = null;

                // localFile is passed as the first argument of the event, so it has to stay in
                // step with whichever source set url.
                boolean localFile = false;

                if (downloaded) {
                    url = videoDownloadInfo.getFileSaveDir() + File.separatorChar + videoDownloadInfo.getMediaFile();
                    localFile = true;
                }

                // An http or https model URL takes priority over a downloaded file, and localFile
                // is reset. A non-empty model URL with any other scheme is ignored, so the
                // downloaded path is kept.
                if (!TextUtils.isEmpty(model.getUrl())) {
                    boolean isHttp = URLUtil.isHttpUrl(model.getUrl());
                    boolean isHttps = URLUtil.isHttpsUrl(model.getUrl());
                    if (isHttp || isHttps) {
                        url = model.getUrl();//build in url
                        localFile = false;
                    }
                }

                // If either source gave a URL, the event is tracked once and the method returns
                // early, so the download-list request below never runs.
                if (!TextUtils.isEmpty(url)) {
                    if (mNeedStatistics) {
                        mNeedStatistics = false;
                        EventTracker.track("浮窗播放视频", new String[]{
                                "ID", String.valueOf(model.getId()),
                                "标题", model.getTitle(),
                                "分类名称", model.getCate_name()});//统计
                    }
                    VideoPlayUrlInfoRefreshEvent event = new VideoPlayUrlInfoRefreshEvent(localFile, url, 0L);
                    return event.playInfoResult;
                }

                // Only reached when there is no download and no usable web URL. The code fetches
                // the download entries and maps their version codes to quality slots.
                NetResult<List<ValsaRoDownloadInfo>> success = SohuDownloadApi.fetchDownloads(model).d();

                VideoPlayInfoResult playInfoResult = new VideoPlayInfoResult();

                for (ValsaRoDownloadInfo sohuAPI : success.getContent()) {
                    // Codes 1 to 5 fill the default, medium, high, ultra and original slots, and
                    // each slot gets that entry's m3u8 URL. Entries with any other code are
                    // skipped.
                    switch (sohuAPI.getVersionCode()) {
                        case 1:
                            //默认清晰度
                            playInfoResult.setDefaultResult(sohuAPI.getM3u8PlayUrl());
                            break;
                        case 2:
                            playInfoResult.setMedium(sohuAPI.getM3u8PlayUrl());
                            break;
                        case 3:
                            playInfoResult.setHigh(sohuAPI.getM3u8PlayUrl());
                            break;
                        case 4:
                            playInfoResult.setUltra(sohuAPI.getM3u8PlayUrl());
                            break;
                        case 5:
                            playInfoResult.setOriginal(sohuAPI.getM3u8PlayUrl());
                            break;
                    }
                }


                if (mNeedStatistics) {
                    mNeedStatistics = false;
                    EventTracker.track("浮窗播放视频", new String[]{
                            "ID", String.valueOf(model.getId()),
                            "标题", model.getTitle(),
                            "分类名称", model.getCate_name()});//统计
                }
                // This constructor takes the filled quality result instead of a single URL and a
                // local flag.
                VideoPlayUrlInfoRefreshEvent event = new VideoPlayUrlInfoRefreshEvent(playInfoResult, 0L);
                return event.playInfoResult;
            }
        }
    }

    /**
     * 直播悬浮
     */
    class IjkLiveFloatVideoLayout extends IjkFloatVideoLayout<LiveDetailInfo> {
        public IjkLiveFloatVideoLayout(Context context) {
            super(context);
        }

        /**
         * 直播悬浮实现
         */
        @Keep
        public static final class LiveModel extends FloatVideoWindowService.AbstractFloatVideoModel<LiveDetailInfo, VideoPlayInfoResult> {
            @NonNull
            @Override
            public VideoPlayInfoResult covertToPlayInfo(@NonNull LiveDetailInfo model) {
                LiveDetailInfo detailInfo;
                // Details are fetched only when both the URL and the rtmp address are empty. If
                // either one is set, the model itself goes to resolveLiveUrl.
                if (TextUtils.isEmpty(model.getUrl()) && TextUtils.isEmpty(model.getRtmp())) {
                    //这里请求
                    NetResult<LiveDetailInfo> response = AppContext2.api().getLiveDetail(model.getId()).d();
                    detailInfo = response.getContent();
                } else {
                    detailInfo = model;
                }

                // resolveLiveUrl picks the playable address from whichever details object was
                // chosen, and the event is built with true as its first argument.
                String resolveLiveUrl = PlayUrlHelper.resolveLiveUrl(detailInfo);
                VideoPlayUrlInfoRefreshEvent event = new VideoPlayUrlInfoRefreshEvent(true, resolveLiveUrl, 0L);
                return event.playInfoResult;
            }
        }
    }

    /**
     * 图文动态视频
     */
    class IjkFeedFloatVideoLayout extends IjkFloatVideoLayout<LiveTopicFeedVideo> {
        public IjkFeedFloatVideoLayout(Context context) {
            super(context);
        }

        /**
         * 图文动态视频实现
         */

        @Keep
        public static final class TopicVideoModel extends FloatVideoWindowService.AbstractFloatVideoModel<LiveTopicFeedVideo, VideoPlayInfoResult> {
            @NonNull
            @Override
            public VideoPlayInfoResult covertToPlayInfo(@NonNull LiveTopicFeedVideo model) {

                // An empty URL triggers a fetch of the topic-feed video by id, and the URL from
                // that response is used. Otherwise the model's own URL is used, and the event is
                // built with false.
                String url = TextUtils.isEmpty(model.getUrl()) ?//视频requestUrl是否存在
                        AppContext2.api().getTopicFeedVideo(model.getId()).d().getContent().getUrl()
                        : model.getUrl();


                VideoPlayUrlInfoRefreshEvent event = new VideoPlayUrlInfoRefreshEvent(false, url, 0L);
                return event.playInfoResult;
            }
        }
    }
}
