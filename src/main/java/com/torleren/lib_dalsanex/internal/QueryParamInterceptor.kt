/*
 * Appends every pair from the provider to the outgoing request's query string, then passes the
 * rewritten request on. addQueryParameter appends rather than replaces. The provider drops its
 * blank "pid", so the pid set by DalsaNexProvider appears only once.
 */
package com.torleren.lib_dalsanex.internal

import androidx.collection.SimpleArrayMap
import okhttp3.Interceptor
import okhttp3.Response

internal class QueryParamInterceptor(
    private val queryInfoProvider: () -> SimpleArrayMap<String, String>
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url.newBuilder().run {
            queryInfoProvider().let {
                for (i in 0 until it.size()) {
                    addQueryParameter(it.keyAt(i), it.valueAt(i))
                }
            }
            build()
        }
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
