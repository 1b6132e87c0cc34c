package com.torleren.ugc.upload

/**
 * What [UploadPresenter] tells the publishing screen while a short video is uploaded and published.
 */
interface UploadView {
    /** [currentSize] of [totalSize] bytes are uploaded. */
    fun onUploadProgress(currentSize: Long, totalSize: Long)

    /** The file is uploaded as [key] but publishing it with the title [title] failed; [UploadPresenter.retry] publishes again. */
    fun onUploadFailed(key: String, title: String)

    /** The upload itself failed. */
    fun onUploadError()

    /** Nothing could be sent (no file to upload). */
    fun onError()

    /** The video is published. */
    fun onUploadSuccess()
}
