/*
 * Adds the protocol version header to every request passing through the chain. header() replaces
 * any value already set under that name.
 */
package com.torleren.lib_lorlavo.internal

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class HeaderInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(
            chain.request().newBuilder()
                .header("IN-SSP-VER", "1.0") // 协议版本号
                .build()
        )
    }
}
