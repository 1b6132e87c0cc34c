/*
 * Resolves and caches the download directory, which is the custom path from preferences or else
 * the app's external Downloads directory. It builds per-video paths as directory plus video id and
 * reads the saved info found there. listDownloads emits one VideoDownloadInfo for each directory
 * entry whose saved info is readable, on the io scheduler. It does so through DownloadFileQueue,
 * which either pushes items itself or, when synchronous fusion is granted, lets the consumer pull
 * them with poll.
 */
package com.torleren.util.videoDownloadHelp;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.text.TextUtils;

import androidx.preference.PreferenceManager;

import com.torleren.bean.VideoDownloadInfo;
import com.torleren.bean.video.VideoDetailInfo;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.annotations.Nullable;
import io.reactivex.internal.observers.BasicIntQueueDisposable;

import java.io.File;

public class VideoDownloadStorage {
    /**
     * 下载目录
     */
    public static String downloadDir;

    /**
     * 获取默认的下载目录
     */
    public static String getDefaultDir(final Context context) {
        // Returns null when external storage is not mounted or getExternalFilesDir yields no
        // directory.
        String defaultDir = null;
        final String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            final File parentFile = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            if (parentFile != null) {
                defaultDir = parentFile.getPath();
            }
        }
        return defaultDir;
    }

    /**
     * 读取指定视频的下载信息
     */
    public static VideoDownloadInfo loadDownloadInfo(final Context context, final VideoDetailInfo videoDetailInfo) {
        // The per-video path, directory plus id, is passed to readInfo to locate the saved record.
        final File downloadFile = new File(getDownloadPath(context, videoDetailInfo));
        final VideoDownloadInfo downloadInfo = VideoInfoSaveHelpKt.readInfo(downloadFile);
        VideoInfoSaveHelpKt.fixResolutionAndSave(downloadInfo);
        return downloadInfo;
    }

    /**
     * 获取当前下载目录
     */
    public static String getDownloadDir(final Context context) {
        // Resolved lazily and cached in the static field, so later preference changes have no
        // effect until resetDownloadDir clears it.
        if (downloadDir == null) {
            final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
            final String customDir = sp.getString("use_custom_offline_dir", null);
            // Both a missing and an empty preference fall back to the default directory.
            if (!TextUtils.isEmpty(customDir)) {
                downloadDir = customDir;
            } else {
                downloadDir = getDefaultDir(context);
            }
        }
        return downloadDir;
    }

    /**
     * 获取视频的下载路径：下载目录/视频id
     */
    public static String getDownloadPath(final Context context, final VideoDetailInfo videoDetailInfo) {
        // E.g. download directory D and video id 42 give D/42.
        return getDownloadDir(context) + File.separatorChar + videoDetailInfo.getId();
    }

    /**
     * 判断指定下载文件是否属于本系统下载
     */
    public static boolean isDownloadFile(final File file) {
        // True only when readInfo finds a saved record for the file.
        return VideoInfoSaveHelpKt.readInfo(file) != null;
    }

    /**
     *
     * @param dir 下载目录
     * @see #getDownloadDir(Context)
     */
    public static Observable<VideoDownloadInfo> listDownloads(final String dir) {
        return Observable.wrap(new Observable<VideoDownloadInfo>() {
            @Override
            public void subscribeActual(Observer<? super VideoDownloadInfo> observer) {
                // listFiles returns null when the path is not a readable directory; that case and
                // an empty directory both complete without items.
                final File[] files = new File(dir).listFiles();
                if (files == null || files.length == 0) {
                    observer.onComplete();
                } else {
                    DownloadFileQueue queue = new DownloadFileQueue(observer, files);
                    // onSubscribe gives the consumer the chance to request fusion. If SYNC is
                    // granted, the consumer drains the queue through poll, so emitFiles must not
                    // also push.
                    observer.onSubscribe(queue);
                    if (!queue.fusionRequested) {
                        queue.emitFiles();
                    }
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 重置下载目录
     */
    public static void resetDownloadDir(final Context context) {
        downloadDir = null;
        getDownloadDir(context);
    }

    /**
     * Walks the listed files once. index is the next file to read, and reaching files.length means
     * the queue is exhausted.
     */
    public static final class DownloadFileQueue extends BasicIntQueueDisposable<VideoDownloadInfo> {
        public int index;
        public boolean fusionRequested;
        public volatile boolean disposed;
        public final Observer<? super VideoDownloadInfo> observer;
        public final File[] files;

        public DownloadFileQueue(final Observer<? super VideoDownloadInfo> observer, final File[] files) {
            this.observer = observer;
            this.files = files;
        }

        /**
         * Skips unreadable entries by recursing until a readable one or the end is found.
         * Returning null at the end signals completion to a fused consumer, and the recursion
         * depth equals the run of consecutive unreadable files.
         */
        @Override public @Nullable VideoDownloadInfo poll() {
            int i = index;
            if (i != files.length) {
                index = i + 1;
                VideoDownloadInfo videoDownloadInfo = VideoInfoSaveHelpKt.readInfo(files[i]);
                VideoInfoSaveHelpKt.fixResolutionAndSave(videoDownloadInfo);
                if (videoDownloadInfo != null) {
                    return videoDownloadInfo;
                } else {
                    return poll();
                }
            }
            return null;
        }

        /**
         * Push mode: the loop checks disposal before each file, reports a null array element as an
         * error, silently skips unreadable entries and completes only if not disposed.
         */
        public void emitFiles() {
            File[] array = files;
            int len = array.length;
            for (int i = 0; i < len && !isDisposed(); i++) {
                File file = array[i];
                if (file == null) {
                    observer.onError(new NullPointerException("The " + i + "th element is null"));
                    return;
                }
                VideoDownloadInfo videoDownloadInfo = VideoInfoSaveHelpKt.readInfo(file);
                VideoInfoSaveHelpKt.fixResolutionAndSave(videoDownloadInfo);
                if (videoDownloadInfo != null) {
                    observer.onNext(videoDownloadInfo);
                }
            }
            if (!isDisposed()) {
                observer.onComplete();
            }
        }

        /**
         * Moving index to the end makes isEmpty true and poll return null.
         */
        @Override public void clear() {
            index = files.length;
        }

        /**
         * The volatile flag lets the emission loop on the io thread see a dispose from another
         * thread.
         */
        @Override public void dispose() {
            disposed = true;
        }

        /**
         * Grants SYNC whenever the requested mode includes it and NONE otherwise, so the queue is
         * never used in async mode.
         */
        @Override public int requestFusion(final int mode) {
            if ((mode & SYNC) != 0) {
                fusionRequested = true;
                return SYNC;
            }
            return NONE;
        }

        @Override public boolean isDisposed() {
            return disposed;
        }

        @Override public boolean isEmpty() {
            return index == files.length;
        }
    }
}
