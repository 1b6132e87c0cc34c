/*
 * Uploads a local file to Aliyun OSS in two stages: ensureTokenThen obtains an upload token from
 * the subclass's fetchUploadToken and builds an STS-credential client, then uploadToAli puts the
 * file asynchronously. The client and bucket are cached in oss and bucketName and reused until a
 * service error clears them. A bit set passed to uploadFile switches on content metadata, progress
 * reporting and cancelability. Errors, progress and the default success notice are posted to the
 * main thread before reaching the contract.
 */
package com.torleren.util.presenter

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.common.utils.BinaryUtil
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.ObjectMetadata
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.torleren.base.mvp.BasePresenter
import com.torleren.bean.AppUploadToken
import com.torleren.bean.result.NetResult
import com.torleren.retrofitUtil.NetResultRxUtil
import com.torleren.retrofitUtil.RxUtil
import com.torleren.util.LogDispatcher
import com.torleren.util.kotlin.hasFlag
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import io.reactivex.Single
import java.io.IOException

/**
 * Oss上传逻辑实现。
 */
abstract class OssUploadPresenter<Contract : OssUploadContract>(
    lifecycleOwner: LifecycleOwner, contract: Contract
) : BasePresenter<Contract>(lifecycleOwner, contract) {

    /**
     * The flags are distinct bits, so they combine with or; for example FLAG_METADATA or
     * FLAG_CANCELABLE is 1 or 4 = 5, which turns progress reporting off.
     */
    companion object {
        /**
         * 日志tag
         */
        private const val LOG_TAG = "KW_OssUploadPresenter"

        /**
         * 设置上传元数据（ContentType、MD5）
         */
        const val FLAG_METADATA = 1 shl 0

        /**
         * 回调上传进度，Contract需实现OssProgressUpload
         */
        const val FLAG_PROGRESS = 1 shl 1

        /**
         * 上传任务可通过cancel取消
         */
        const val FLAG_CANCELABLE = 1 shl 2

        /**
         * FLAG_ALL is 7 and is the default for uploadFile, so by default the contract must
         * implement OssProgressUpload.
         */
        const val FLAG_ALL = FLAG_METADATA or FLAG_PROGRESS or FLAG_CANCELABLE
    }

    /**
     * Set by cancel and reset by each uploadFile; it is checked only when FLAG_CANCELABLE is set,
     * just before the put starts.
     */
    var canceled = false

    /**
     * Holds the running put only for cancelable uploads, and is cleared on success, on failure and
     * by cancel.
     */
    protected var uploadTask: OSSAsyncTask<PutObjectResult>? = null

    private var oss: OSS? = null

    private var bucketName: String? = null

    /**
     * 取得上传凭证并创建OSS客户端（已有则复用），然后回调onSuccess
     */
    @SuppressLint("CheckResult")
    protected fun ensureTokenThen(context: Context, onSuccess: (OSS, String) -> Unit) {
        // Once a client and bucket are cached, the same token serves later uploads until a service
        // error clears them; the return leaves ensureTokenThen without fetching again.
        oss?.let { ossClient ->
            bucketName?.let { bucket -> onSuccess(ossClient, bucket);return }
        }
        // The subscription is disposed when lifecycleOwner reaches ON_DESTROY, so a late token
        // reply does not touch a destroyed owner.
        fetchUploadToken().compose(NetResultRxUtil.netResultTransformer())
            .compose(AndroidLifecycle.createLifecycleProvider(lifecycleOwner).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
            .subscribe({ netResult ->
                val uploadToken = netResult.content!!
                oss = createOssClient(context, uploadToken)
                bucketName = uploadToken.bucket
                onSuccess(oss!!, bucketName!!)
            }) { throwable ->
                mainHandler.post {
                    // After the contract is notified on the main thread, the throwable goes to
                    // RxUtil.ignoreError.
                    contract.onTokenError()
                }
                RxUtil.ignoreError(throwable)
            }
    }

    /**
     * Called whenever no cached client exists, which means on the first upload and after any
     * service error.
     */
    abstract fun fetchUploadToken(): Single<NetResult<AppUploadToken>>

    private val mainHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * @param callback 上传成功回调，默认通知contract上传成功
     */
    @SuppressLint("CheckResult")
    @JvmOverloads
    fun uploadFile(
        context: Context,
        filePath: String,
        objectKey: String,
        flags: Int = FLAG_ALL,
        callback: (objectKey: String) -> Unit = { mainHandler.post { contract.onUploadSuccess() } }
    ) {
        // Cleared here so that a cancel from an earlier upload does not stop this one.
        canceled = false
        ensureTokenThen(context) { ossClient, bucketName ->
            uploadToAli(ossClient, bucketName, filePath, objectKey, flags, callback)
        }
    }

    /**
     * 上传文件至阿里云OSS
     */
    private fun uploadToAli(ossClient: OSS, bucketName: String, filePath: String, objectKey: String, flags: Int, callback: (objectKey: String) -> Unit) {
        val put = PutObjectRequest(bucketName, objectKey, filePath)
        LogDispatcher.info(LOG_TAG, "uploadToAli: FileUrl: $filePath, bucketName: ${put.bucketName}, ObjectKey: ${put.objectKey}")
        // If the MD5 cannot be read, the IOException is logged, contentMD5 stays unset and the
        // upload still goes ahead.
        if (flags.hasFlag(FLAG_METADATA)) put.metadata = ObjectMetadata().apply {
            contentType = "application/octet-stream"
            try {
                contentMD5 = BinaryUtil.calculateBase64Md5(filePath)
            } catch (e: IOException) {
                LogDispatcher.info(LOG_TAG, "uploadToAli: ", e)
            }
        }
        if (flags.hasFlag(FLAG_PROGRESS)) {
            // A contract without OssProgressUpload makes this throw inside the token callback,
            // before any bytes are sent.
            val progressContract = contract as? OssProgressUpload ?: throw ClassCastException("Contract not implement interface: OssProgressUpload.")
            put.setProgressCallback { _, currentSize, totalSize ->
                mainHandler.post { progressContract.onProgress(currentSize, totalSize) }
            }
        }
        // Checked after the token arrives, so a cancel made while the token was still being
        // fetched stops the upload here; without FLAG_CANCELABLE, a cancel is ignored.
        if (flags.hasFlag(FLAG_CANCELABLE) && canceled) {
            LogDispatcher.info(LOG_TAG, "uploadToAli: 上传已取消")
            return
        }

        // On success, uploadTask is cleared and callback receives the objectKey; failures go to
        // BaseUploadCallback.onFailure.
        val task = ossClient.asyncPutObject(put, object : BaseUploadCallback() {

            override fun onSuccess(request: PutObjectRequest, result: PutObjectResult) {
                LogDispatcher.info(LOG_TAG, "onSuccess: video")
                uploadTask = null
                callback(objectKey)
            }

        })
        // Stored only after asyncPutObject returns, so for uploads that are not cancelable, cancel
        // has no task to stop.
        if (flags.hasFlag(FLAG_CANCELABLE)) uploadTask = task
    }

    private inner abstract class BaseUploadCallback : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
        override fun onFailure(request: PutObjectRequest, clientException: ClientException?, serviceException: ServiceException?) {
            uploadTask = null
            // 请求异常
            mainHandler.post { contract.onUploadError() }
            if (clientException != null) {
                // 本地异常，如网络异常等
                LogDispatcher.debug(LOG_TAG, "onFailure: clientException", clientException)
            }
            // A service error drops the cached client and bucket, so the next ensureTokenThen
            // fetches a fresh token; a client-side error keeps them.
            if (serviceException != null) {
                // 服务异常
                LogDispatcher.debug(LOG_TAG, "onFailure: serviceException $serviceException")
                // 凭证可能已过期，下次上传重新获取
                oss = null
                bucketName = null
            }
        }
    }

    /**
     * 根据AppUploadToken创建OSSClient实例。
     */
    private fun createOssClient(context: Context, uploadToken: AppUploadToken): OSS {
        // Each credential field and the domain must be non-null, or the non-null assertions throw
        // NullPointerException.
        val accessKeyId = uploadToken.AccessKeyId!!
        val secretKeyId = uploadToken.AccessKeySecret!!
        val securityToken = uploadToken.SecurityToken!!
        val credentialProvider = OSSStsTokenCredentialProvider(accessKeyId, secretKeyId, securityToken)
        // The client is given the application context, not the context passed in.
        return OSSClient(context.applicationContext, uploadToken.domain!!, credentialProvider)
    }

    /**
     * 取消当前上传任务
     */
    fun cancel() {
        LogDispatcher.info(LOG_TAG, "cancel: 取消上传 ${uploadTask != null}")
        uploadTask?.cancel()
        uploadTask = null
        // Besides stopping a running put, this makes an upload still waiting for its token return
        // before starting, provided it is cancelable.
        canceled = true
    }
}
