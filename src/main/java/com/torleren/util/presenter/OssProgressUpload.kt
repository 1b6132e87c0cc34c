package com.torleren.util.presenter

/**
 * 需要上传进度的 [OssUploadContract] 实现此接口（配合 [OssUploadPresenter.FLAG_PROGRESS]）
 */
interface OssProgressUpload {

    /** 已上传 [currentSize] / 共 [totalSize] 字节，在主线程回调 */
    fun onProgress(currentSize: Long, totalSize: Long)
}
