package com.torleren.retrofitUtil

import androidx.annotation.CallSuper
import com.torleren.bean.result.NetResult
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 前置解析结果、处理基础的onError。
 * 业务自行处理数据或者错误。
 *
 * @param onComplete 请求完成、失败、调用方需要根据状态恢复恢复界面状态在这个回调处理
 */
abstract class NetCallback<T : Any> @JvmOverloads constructor(
    private val onComplete:  () -> Unit  = {}
) : Callback<@JvmSuppressWildcards NetResult<T>> {

    @CallSuper
    override fun onFailure(call: Call<NetResult<T>>, e: Throwable) {
        //处理错误，完成后必然调用onComplete()
        NetApiUtil.handleError(null, e)
        onComplete()
    }

    // Final, so subclasses handle results only through onSuccess and onRequestFailed.
    final override fun onResponse(
        call: Call<NetResult<T>>,
        response: Response<NetResult<T>>
    ) {
        val result = response.body()

        // A null body counts as a failure. A success without content is also handled as a failure.
        val content = result?.content
        if (result?.requestSuccess() == true && content != null) onSuccess(content)
        else onRequestFailed(result)

        // Runs after either branch, as in onFailure, so every callback ends with exactly one
        // onComplete.
        onComplete()
    }

    /**
     *  @param result 请求失败时的结果，可能为空
     *
     */
    @CallSuper
    protected open fun onRequestFailed(result: NetResult<T>?) {
        showRequestError(result, null)
    }

    /**
     * 成功
     * @param result 已经检查了NetResult.Content为空异常
     *
     */
    abstract fun onSuccess(result: T)

}
