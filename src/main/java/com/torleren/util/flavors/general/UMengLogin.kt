/*
 * Turns a third-party OAuth helper into a login that yields an open id and an access token for one
 * platform. login checks that the platform app is installed, then starts verifyOauth with a
 * listener that reduces the returned map, or null on error or cancel, to the two values.
 * loginByFlow, loginByChannel and loginBySuspend wrap that single callback as a flow, a channel
 * and a suspending call.
 */
package com.torleren.util.flavors.general

import android.app.Activity
import app.share.ShareAuthCallback
import app.share.ShareTarget
import app.share.UmengAuthHelper
import com.torleren.base.app.AppServiceLocator
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

object UMengLogin {

    private val uMengOauth: UmengAuthHelper = AppServiceLocator.umengAuthHelper


    /**
     * Returns the value of the first listed key that is present and non-empty, else null. For
     * example, with {"uid": "", "openid": "42"} and keys uid, openid, the empty uid is skipped and
     * "42" is returned.
     */
    internal fun getValue(map: Map<String, String>, vararg keys: String): String? {
        for (key in keys) {
            if (map.containsKey(key)) {
                val value = map[key]
                if (value?.isNotEmpty() == true) return value
            }
        }
        return null
    }

    /**
     * Error and cancel both pass a null map, so callers cannot tell them apart from a result that
     * lacks both ids.
     */
    @JvmInline
    value class LoginUMAuthListener(val callback: (Map<String, String>?) -> Unit) : ShareAuthCallback {
        override fun onStart(platform: ShareTarget) {
        }

        override fun onComplete(platform: ShareTarget, action: Int, data: Map<String, String>?) {
            callback(data)
        }

        override fun onError(platform: ShareTarget, action: Int, t: Throwable) {
            callback(null)
        }

        override fun onCancel(platform: ShareTarget, action: Int) {
            callback(null)
        }
    }

    /**
     * 方便三方平台登录
     *@param context 用于三方平台 sdk 的调用，必须是 activity 的 context
     *@param platform 三方平台
     *@param callback 登录回调，参数为 open id 和 token
     */
    fun login(
        context: Activity,
        platform: ShareTarget,
        callback: (openId: String?, accessToken: String?) -> Unit
    ) {
        // If the platform app is not installed, the helper is never called and the callback gets
        // (null, null) at once.
        if (uMengOauth.isInstalled(context, platform)) {
            // The open id is tried as uid, then openid, then unionid, and the token under three
            // spellings.
            uMengOauth.verifyOauth(context, platform, LoginUMAuthListener { map ->
                callback(map?.let { getValue(it, "uid", "openid", "unionid") }, map?.let {
                    getValue(
                        it,
                        "accesstoken", "access_token", "accessToken"
                    )
                })
            })
        } else {
            callback(null, null)
        }
    }

    suspend fun loginByChannel(
        context: Activity,
        platform: ShareTarget
    ): Channel<Pair<String, String>> {
        // collect suspends until the flow completes, so the channel is returned already filled and
        // closed; unlimited capacity keeps send from suspending.
        return Channel<Pair<String, String>>(Channel.UNLIMITED).also { c ->
            loginByFlow(context, platform).onCompletion { c.close() }.collect {
                c.send(it)
            }
        }
    }

    fun loginByFlow(
        context: Activity,
        platform: ShareTarget
    ) = callbackFlow<Pair<String, String>> {
        // Sends at most one pair; if either value is missing, the flow closes with no elements.
        login(context, platform) { openId, accessToken ->
            if (openId != null && accessToken != null) {
                trySend(Pair(openId, accessToken))
            }
            close()
        }
        // Keeps the producer open until close() runs in the callback; callbackFlow requires this
        // call.
        awaitClose()
    }

    /**
     * 方便三方平台登录
     *@param context 用于三方平台 sdk 的调用，必须是 activity 的 context
     *@param platform 三方平台
     *@return 登录回调，参数为 openId and accessToken
     */
    suspend fun loginBySuspend(
        context: Activity,
        platform: ShareTarget
    ) = suspendCancellableCoroutine<Pair<String, String>> {
        var listener: (openId: String?, accessToken: String?) -> Unit =
            { openId: String?, accessToken: String? ->
                if (openId.isNullOrBlank() || accessToken.isNullOrBlank()) {
                    // A missing or blank value fails the call with a RuntimeException, so callers
                    // must catch it.
                    it.resumeWithException(RuntimeException(""))
                } else {
                    it.resume(Pair(openId, accessToken))
                }
            }
        login(context, platform, listener)
        it.invokeOnCancellation { listener = { _, _ -> } }
    }
}
