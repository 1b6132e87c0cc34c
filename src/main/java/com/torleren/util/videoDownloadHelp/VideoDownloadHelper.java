/*
 * Turns a VideoDownloadInfo into one ready to enqueue. createDownload either emits it unchanged or
 * fetches fresh video detail by id. The fetched result goes through downloadPipeline: a result
 * check, URL validation, redirect resolution, a second validation and error reporting, delivered
 * on the main thread. The result is then merged back into the same info object by
 * applyDownloadInfo, which sets the save directory, the URL and the media file name. The static
 * Consumer, Function and SingleTransformer fields wrap the methods so they can be passed straight
 * to Rx operators.
 */
package com.torleren.util.videoDownloadHelp;

import android.content.Context;
import android.net.TrafficStats;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import adapter.DownloadException;

import com.torleren.base.app.AppServiceLocator;
import com.torleren.bean.VideoDownloadInfo;
import com.torleren.bean.result.NetResult;
import com.torleren.bean.video.VideoAndDownloadInfo;
import com.torleren.bean.video.VideoDetailInfo;
import com.torleren.retrofitUtil.NetApiUtil;
import com.torleren.util.FileUtils;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提供创建下载的具体实现
 */
public class VideoDownloadHelper {

    /**
     * 验证播放链接,准备下载
     *
     * @param result NetResult<VideoAndDownloadInfo>
     * @throws Exception 指示当前结果不可用，不能继续执行
     */
    public static void validatePlayUrl(final NetResult<VideoAndDownloadInfo> result) throws Exception {
        // The result content must be present. An empty or null play URL throws, and inside the
        // pipeline that throw becomes the Single's error.
        final String downloadUrl = result.getContent().getPlay();
        if (TextUtils.isEmpty(downloadUrl)) {
            throw new IllegalStateException("视频下载地址不可用");
        }
        // The extension is compared with String.equals, so only exact matches of the listed
        // lowercase values reject the URL.
        final String fileExtension = FileUtils.getFileExtension(result.getContent().getPlay());
        final String[] INVALID_FILE_EXTENSIONS = {"m3u8", "m3u"};
        for (final String invalidFileExtension : INVALID_FILE_EXTENSIONS) {
            if (invalidFileExtension.equals(fileExtension)) {
                throw new IllegalArgumentException("要下载的视频类型不支持：" + fileExtension);
            }
        }
    }

    /**
     * Wraps validatePlayUrl for doOnSuccess, where any exception it throws fails the Single
     * instead of passing the value on.
     */
    public static final Consumer<NetResult<VideoAndDownloadInfo>> playUrlValidator = VideoDownloadHelper::validatePlayUrl;

    /**
     * 解析播放地址
     *
     * @param result NetResult<VideoAndDownloadInfo>
     * @return NetResult<VideoAndDownloadInfo>
     * @throws Exception IO异常
     */
    public static NetResult<VideoAndDownloadInfo> resolvePlayUrl(final NetResult<VideoAndDownloadInfo> result) throws Exception {
        // Declared outside the try block so that the finally block can close the response
        // whichever path is taken.
        Response response = null;
        try {
            String downloadUrl = result.getContent().getPlay();
            // Tags this thread's sockets for traffic accounting. The cast keeps only the low 32
            // bits of the millisecond clock, so the tag may be negative.
            final int socketTag = (int)System.currentTimeMillis();
            TrafficStats.setThreadStatsTag(socketTag);
            final Request request = new Request.Builder().url(downloadUrl).build();
            // A synchronous call that blocks the calling thread until the response arrives.
            response = AppServiceLocator.getHttpClient().newCall(request).execute();
            final String contentType = response.header("Content-Type");
            // A text response is read as a routing reply rather than media. The new URL is the
            // data.l field of the span from the first '{' to the last '}', e.g. the body
            // cb({"data":{"l":"v2"}}) yields v2. With no braces, or with any non-text content
            // type, the original URL is kept.
            if (contentType != null && contentType.startsWith("text/")) {
                // 返回的是实际路由
                final String body = response.body().string();
                final int start = body.indexOf('{');
                final int end = body.lastIndexOf('}');
                if (start >= 0 && end >= 0) {
                    final String json = body.substring(start, end + 1);
                    final JSONObject jsonObject = new JSONObject(json);
                    // getJSONObject and getString throw JSONException when a key is missing, and
                    // the catch below converts that into DownloadException.
                    final JSONObject data = jsonObject.getJSONObject("data");
                    downloadUrl = data.getString("l");
                }
            }
            // Mutates the incoming result in place and returns that same object, so downstream
            // stages see the resolved URL.
            result.getContent().setPlay(downloadUrl);
            return result;
        } catch (IOException | JSONException e) {
            throw new DownloadException(e);
        } finally {
            if (response != null) {
                response.close();
            }
            // Cleared even on failure, so later traffic on the same thread is not counted under
            // this tag.
            TrafficStats.clearThreadStatsTag();
        }
    }

    public static final Function<NetResult<VideoAndDownloadInfo>, NetResult<VideoAndDownloadInfo>> playUrlResolver = VideoDownloadHelper::resolvePlayUrl;

    /**
     * 处理本地视频下载
     */
    public static Single<VideoDownloadInfo> createLocalDownload(final Context context, final VideoDownloadInfo videoDownloadInfo) {
        // Makes no network request: the given info is emitted as it is.
        return Single.just(videoDownloadInfo);
    }

    public static void handleError(final Throwable error) throws Exception {
        // Passes null as the first argument. Because doOnError only observes, the original error
        // still reaches the subscriber after this runs.
        NetApiUtil.handleError(null, error);
    }

    /**
     * 创建处理转换链路
     */
    public static SingleSource<NetResult<VideoAndDownloadInfo>> createDownloadPipeline(final Single<NetResult<VideoAndDownloadInfo>> observable) {
        // Order matters. checkResult runs first so server-side errors surface before any URL
        // checks. Validating before resolving rejects empty or playlist URLs without a network
        // call. Validating again afterwards catches a resolved URL that is itself unsupported.
        // observeOn comes last so both success and error reach the subscriber on the main thread.
        return observable.subscribeOn(Schedulers.io())
            .doOnSuccess(NetApiUtil::checkResult).doOnSuccess(playUrlValidator)
            .map(playUrlResolver).doOnSuccess(playUrlValidator)
            .doOnError(VideoDownloadHelper::handleError)
            .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Lets createDownloadPipeline be applied with compose().
     */
    public static final SingleTransformer<NetResult<VideoAndDownloadInfo>, NetResult<VideoAndDownloadInfo>> downloadPipeline = VideoDownloadHelper::createDownloadPipeline;

    /**
     * 创建在线的下载项。会联网更新视频信息和下载链接
     */
    public static Single<VideoDownloadInfo> createRemoteDownload(final Context context, final VideoDownloadInfo downloadInfo) {
        // Fetches by the id already stored in the info's detail. The final map mutates and emits
        // the caller's own downloadInfo object, not a copy.
        return AppServiceLocator.getVideoApi().getVideoDownloadDetailAsync(downloadInfo.getVideoDetailInfo().getId())
            .compose(downloadPipeline)
            //合并数据
            .map((result) -> VideoDownloadHelper.toDownloadInfo(context, downloadInfo, result));
    }

    /**
     * 创建下载项。
     * <p>
     * 注意：如果videoDetailInfo.source_id为3，则不联网，直接使用该下载项
     */
    public static Single<VideoDownloadInfo> createDownload(final Context context, final VideoDownloadInfo downloadInfo) {
        // A source id of exactly 3 skips the network; any other value takes the remote path.
        return downloadInfo.getVideoDetailInfo().getSource_id() == 3
            ? createLocalDownload(context, downloadInfo)
            : createRemoteDownload(context, downloadInfo);
    }

    public static VideoDownloadInfo toDownloadInfo(final Context context, final VideoDownloadInfo downloadInfo, final NetResult<VideoAndDownloadInfo> netResult) throws Exception {
        // getInfo() may be null here, in which case applyDownloadInfo keeps the detail already
        // stored in downloadInfo.
        final VideoAndDownloadInfo videoAndDownloadInfo = netResult.getContent();
        return applyDownloadInfo(context, downloadInfo, videoAndDownloadInfo.getInfo(), videoAndDownloadInfo.getPlay());
    }

    /**
     * 应用下载信息到Item
     */
    public static VideoDownloadInfo applyDownloadInfo(@NonNull final Context context, @NonNull final VideoDownloadInfo downloadInfo, @Nullable final VideoDetailInfo videoDetailInfo, @Nullable final String downloadUrl) {
        final VideoDetailInfo origVideoDetailInfo;
        // Fresh detail from the server wins and replaces the stored one; otherwise the existing
        // detail is used for the path.
        if (videoDetailInfo != null) {
            origVideoDetailInfo = videoDetailInfo;
            downloadInfo.setVideoDetailInfo(videoDetailInfo);
        } else {
            origVideoDetailInfo = downloadInfo.getVideoDetailInfo();
        }
        // Throws only when neither the argument nor the stored info has a detail, since the save
        // path needs its id.
        if (origVideoDetailInfo == null) {
            throw new IllegalArgumentException("下载信息中无法找到视频详情信息");
        }
        // The save directory is the download directory plus the video id, e.g. directory D and id
        // 42 give D/42.
        downloadInfo.setFileSaveDir(VideoDownloadStorage.getDownloadPath(context, origVideoDetailInfo));
        // Stored before the extension is read, because the extension comes from the stored field
        // rather than the parameter.
        downloadInfo.setDownloadUrl(downloadUrl);
        // 从URL中获取媒体扩展名
        final String fileExtension = FileUtils.getFileExtension(downloadInfo.getDownloadUrl());
        // The file name is a fixed base plus the URL's extension, e.g. extension mp4 gives 1.mp4,
        // and an empty extension gives just 1.
        downloadInfo.setMediaFile("1" + (TextUtils.isEmpty(fileExtension) ? "" : "." + fileExtension));
        return downloadInfo;
    }
}
