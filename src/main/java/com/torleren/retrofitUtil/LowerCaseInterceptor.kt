/*
 * An OkHttp interceptor that lowercases the path of API requests unless the Retrofit method behind
 * the request carries NoLowerCase.
 */
package com.torleren.retrofitUtil

import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.Invocation
import java.lang.reflect.Method
import java.util.Locale

/**
 * [NoLowerCase]拦截器。
 * */
class LowerCaseInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // 只有API请求才需要被处理。
        val request = chain.request()
        if (!NetProxyUtil.isApiRequest(request))  return chain.proceed(request)
        // tag为Invocation对象
        val invocation = request.tag(Invocation::class.java)
        // 如果没有method，则不检查NoLowerCase，路径照常小写化。
        var method: Method? = invocation?.method()
        val noLowerCase: NoLowerCase? = if (invocation != null && method != null) method.getAnnotation(NoLowerCase::class.java) else null
        if (noLowerCase != null) {
            return chain.proceed(request)
        }
        val url = request.url
        val newUrl = url
            .newBuilder()
            .encodedPath(url.encodedPath.lowercase(Locale.ROOT))
            .build()
        return chain.proceed(request.newBuilder().url(newUrl).build())
    }
}
