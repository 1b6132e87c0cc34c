/*
 * Adds the user's session to API requests: the current ssid as a query parameter and the old ssid
 * as an ssid header.
 */
package com.torleren.retrofitUtil

import com.torleren.base.app.AppServiceLocator
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 用户登录态拦截器。
 * */
class UserTokenInterceptor : Interceptor {

    /**
     * This is resolved on first use, so the service locator is not read when the interceptor is
     * built.
     */
    val userHolder by lazy { AppServiceLocator.userHolder }

    companion object {
        const val SSID_PARAM = "ssid"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (!request.url.host.isApiHost()) {
            return chain.proceed(chain.request())
        }
        val ssid = userHolder.getSsid()
        val oldSsid = userHolder.getOldSsid()
        // Both values must be non-blank, or the request goes out unchanged.
        if (ssid.isNullOrBlank() || oldSsid.isNullOrBlank()) {
            return chain.proceed(chain.request())
        }
        val url = request.url
        // ssid以URL参数作为第一优先级。
        val ssidParam = url.queryParameter(SSID_PARAM)
        return if (ssidParam.isNullOrBlank()) {
            chain.proceed(
                request.newBuilder().url(url.newBuilder().addQueryParameter(SSID_PARAM, ssid).build())
                    .header(SSID_PARAM, oldSsid)
                    .build()
            )
        } else {
            // An ssid already in the URL wins, and the request is sent as it is, without the
            // header.
            chain.proceed(request)
        }
    }
}
