/*
 * Copies form fields, URL query parameters or text multipart parts into a string map for
 * SignInterceptor to sign. Each function fills and returns the given map, and a repeated name
 * keeps only its last value.
 */
package com.torleren.retrofitUtil

import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.MultipartBody
import okio.Buffer

/**
 * 读取[FormBody]请求中的参数。
 *
 * @param output 用于输出结果的[MutableMap]。
 * @return [output]对象。
 * */
fun FormBody.putFormParams(output: MutableMap<String, String?> = HashMap(size)): MutableMap<String, String?> {
    (0 until size).forEach {
        // 整理FormBody中的参数给签名拦截器。
        output[name(it)] = value(it)
    }
    return output
}

/**
 * 读出url中的参数。
 *
 * @param output 用于输出结果的[MutableMap]。
 * @return [output]对象。
 * */
fun HttpUrl.putQueryParams(output: MutableMap<String, String?> = HashMap(querySize)): MutableMap<String, String?> {
    (0 until querySize).forEach {
        output[queryParameterName(it)] = queryParameterValue(it)
    }
    return output
}

/**
 * 解析[MultipartBody]中的text参数。
 *
 * @param output 用于输出结果的[MutableMap]。
 * @return [output]对象。
 * */
fun MultipartBody.putMultipartParams(output: MutableMap<String, String?> = HashMap(size)): MutableMap<String, String?> {
    val buffer = Buffer()
    val charset = RequestBodies.UTF8_CHARSET
    parts.forEach {
        // Parts whose body declares a content type are skipped, so only parts without one are
        // collected.
        if (it.body.contentType() != null) {
            return@forEach
        }
        // 只将非文件参数放入参数中。
        val key = it.headers?.get("Content-Disposition")?.let { disposition ->
            val name = "; filename="
            val index = disposition.indexOf(name)
            // The key runs from a fixed offset to just before the last character, or to just
            // before "; filename=" when that text is present. A missing header gives an empty key.
            disposition.substring(17, if (index < 0) disposition.lastIndex else index - 1)
        } ?: ""
        it.body.writeTo(buffer)
        // readString drains the buffer, so it is empty again for the next part.
        output[key] = buffer.readString(charset)
    }
    return output
}
