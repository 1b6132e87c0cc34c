/*
 * Adapts an AuthListener to a single callback: completion forwards the returned data, while errors
 * and cancellation both deliver null.
 */
package com.torleren.util.flavors.general

import app.base.share.AuthListener
import app.base.share.SharePlatform

/**
 * 友盟授权结果回调
 * @param callback 授权完成时收到授权数据，取消或失败时收到null
 * */
@JvmInline
value class LoginUMAuthListener(val callback: (Map<String, String>?) -> Unit) : AuthListener {
    /**
     * Start is ignored, so the callback only hears about finished attempts.
     */
    override fun onStart(platform: SharePlatform) {
    }

    override fun onComplete(platform: SharePlatform, action: Int, data: Map<String, String>?) {
        // Data may itself be null here, which the callback cannot tell apart from a failure or a
        // cancel.
        callback(data)
    }

    override fun onError(platform: SharePlatform, action: Int, t: Throwable) {
        callback(null)
    }

    override fun onCancel(platform: SharePlatform, action: Int) {
        callback(null)
    }
}
