/*
 * OkHttp interceptor that sets the User-Agent header of each outgoing request to the device's
 * default WebView user agent, which is read once when the interceptor is built.
 */
package com.torleren.lib_ad.internal

import android.content.Context
import android.webkit.WebSettings
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**WebSettings的userAgent拦截器
 * */
class UserAgentInterceptor(context: Context) : Interceptor {

    @JvmField
    val userAgent: String

    init {
        this.userAgent = WebSettings.getDefaultUserAgent(context)
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // header replaces any existing User-Agent value rather than adding a second one.
        return chain.proceed(
                chain.request()
                        .newBuilder()
                        .header("User-Agent", userAgent)
                        .build()
        )
    }
}
