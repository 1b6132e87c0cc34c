package com.torleren.ugc.upload

import android.content.Context
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.liveTopic.LiveSubject
import com.torleren.retrofitUtil.RxUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * Uploads a recorded short video with its cover to the server, then publishes it under a topic with
 * a title, telling [view] how it went.
 */
class UploadPresenter(context: Context, private val view: UploadView) {

    private var subject: LiveSubject? = null
    private var task: Disposable? = null

    /** Uploads [filePath] and [cover], then publishes the upload with [title] under [subject]. */
    fun publish(context: Context, subject: LiveSubject?, title: String, filePath: String?, cover: File) {
        this.subject = subject
        val video = filePath?.let { File(it) }
        if (video == null || !video.isFile) {
            view.onError()
            return
        }
        val totalSize = video.length() + cover.length()
        view.onUploadProgress(0, totalSize)
        task = AppServiceLocator.commentApi.uploadShortVideo(
            MultipartBody.Part.createFormData("video", video.name, video.asRequestBody("video/mp4".toMediaType())),
            MultipartBody.Part.createFormData("cover", cover.name, cover.asRequestBody("image/jpeg".toMediaType()))
        )
            .compose(RxUtil.netResultTransformer())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view.onUploadProgress(totalSize, totalSize)
                retry(it.content.orEmpty(), title)
            }, { view.onUploadError() })
    }

    /** Publishes the uploaded [key] with the title [title] under the subject of the last [publish]. */
    fun retry(key: String, title: String) {
        task = AppServiceLocator.commentApi.publishShortVideo(subject?.id ?: 0, title, key)
            .compose(RxUtil.netResultTransformer())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ view.onUploadSuccess() }, { view.onUploadFailed(key, title) })
    }

    /** Stops the upload or publishing under way; the view hears nothing more of it. */
    fun cancel() {
        task?.dispose()
    }
}
