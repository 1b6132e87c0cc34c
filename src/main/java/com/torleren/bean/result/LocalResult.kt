package com.torleren.bean.result

import android.content.Intent

import com.alibaba.android.arouter.facade.Postcard
import com.torleren.retrofitUtil.NetApiUtil

sealed class LocalResult<out T> private constructor(){
    /**
     * 成功
     * @property content T 内容
     * @constructor
     */
    class Success<T>(val content: T): LocalResult<T>()

    /**
     * 错误
     * @property message String? 错误描述
     * @property exception Throwable 原始异常
     * @constructor
     */
    class Error<T>(message: String? = null, val exception: Throwable) : LocalResult<T>(){
        val message: String? = message ?: exception.message;

        constructor(exception: Throwable): this(null, exception)
    }

    /**
     * ARouter的Postcard
     * @property postcard Postcard 跳转卡片
     * @constructor
     */
    class ARouter<T>(val postcard: Postcard) : LocalResult<T>()

    /**
     * Activity的Intent
     * @property intent Intent 跳转意图
     * @constructor
     */
    class AIntent<T>(val intent: Intent) : LocalResult<T>()

    companion object {
        fun <T> fromNetResult(result: NetResult<T>): LocalResult<T> {
            return try {
                // Read content once into a local so the null check below smart-casts it to
                // non-null T.
                val content = result.content
                // Success needs both the success status and non-null content, so status 1 with
                // null content still yields Error.
                if (result.requestSuccess() && content != null) {
                    Success(content)
                } else {
                    NetApiUtil.checkResult(result)
                    Error(NullPointerException("未返回有效结果"))
                }
            } catch (th: Throwable) {
                // Also catches anything thrown by NetApiUtil.checkResult, so this function never
                // throws.
                Error(th)
            }
        }
    }
}
