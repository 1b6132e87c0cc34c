/*
 * Signs each request to an API host by adding timestamp, nonce and sign query parameters.
 * intercept gathers the form or multipart body fields. signUrl then adds the URL's own query
 * parameters and the two generated values before SignHelper computes the sign.
 */
package com.torleren.retrofitUtil

import io.michaelrocks.paranoid.Obfuscate
import me.SignHelper
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.Response

/**
 * 签名拦截器。
 * */
class SignInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // 只对API域名的请求签名。
        if (!request.url.host.isApiHost()) {
            return chain.proceed(request)
        }
        // 解析请求中的参数。
        val params = mutableMapOf<String, String?>()
        // Other body types, and requests without a body, contribute no parameters.
        when (val body = request.body) {
            is FormBody -> body.putFormParams(params)
            is MultipartBody -> body.putMultipartParams(params)
        }
        // 签名时还需要取出URL中传递的参数。
        val url = signUrl(request.url, params)
        return chain.proceed(request.newBuilder().url(url).build()) // nonce和timestamp均由signUrl内部生成。
    }

    @Obfuscate
    companion object {
        const val TIMESTAMP_PARAM = "timestamp"
        const val NONCE_PARAM = "nonce"
        const val SIGN_PARAM = "sign"

        /**
         * 为URI签名。
         * */
        @JvmStatic
        fun signUrl(uri: HttpUrl, params: MutableMap<String, String?>): HttpUrl {
            val timestamp = System.currentTimeMillis().toString()
            val nonce = SignHelper.nonce().toString()
            // 将签名相关的参数补充到原本的参数中（这个时候不包括sign）
            params[TIMESTAMP_PARAM] = timestamp
            params[NONCE_PARAM] = nonce
            // 取出URL中的params
            uri.putQueryParams(params)
            // The sign covers the body fields, the existing query parameters, timestamp and nonce,
            // but not sign itself, which is appended after them to the URL.
            val sign = SignHelper.sign(params)
            return uri.newBuilder()
                .addQueryParameter(TIMESTAMP_PARAM, timestamp)
                .addQueryParameter(NONCE_PARAM, nonce)
                .addQueryParameter(SIGN_PARAM, sign)
                .build()
        }
    }
}
