/*
 * Declares the callbacks an upload presenter reports to: token failure, upload failure and upload
 * success.
 */
package com.torleren.util.presenter

import mvp.AwakenContract

/**
 * 上传功能
 */
interface OssUploadContract : AwakenContract {

    /**
     * 获取阿里云上传signature错误
     */
    fun onTokenError()

    /**
     * 阿里云上传错误。
     */
    fun onUploadError()

    fun onUploadSuccess()

}
