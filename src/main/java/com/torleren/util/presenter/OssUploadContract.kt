package com.torleren.util.presenter

import ed.a_2

/**
 * 上传功能
 */
interface OssUploadContract : a_2 {

    /**
     * 获取阿里云上传signature错误
     */
    fun onTokenError()

    /**
     * 阿里云上传错误。
     */
    fun onUploadError()

    /**
     * Called through the presenter's default success callback once the upload finishes.
     */
    fun onUploadSuccess()

}
