/*
 * Helpers for building OkHttp request bodies and multipart parts, plus shared media types and a
 * charset.
 */
package com.torleren.retrofitUtil

import android.content.Context
import android.net.Uri
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.net.URLConnection
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets

object RequestBodies {

    /**
     * JSON 媒体类型
     */
    @JvmField
    val JSON_MEDIA_TYPE = "application/json".toMediaType()

    val OCTET_STREAM_TYPE = "application/octet-stream".toMediaType()

    /** utf-8 编码 */
    @JvmField
    val UTF8_CHARSET: Charset = StandardCharsets.UTF_8

    /** 用于获取Id */
    fun interface IdExtractor<T> {
        /**
         * joinIds calls this once per element. For example, ids 3 and 7 join to "3,7", and a null
         * or empty list gives null.
         */
        fun extractId(value: T): Int
    }

    /***
     * 将任意类型的id组合成 "id,id,id"的结构
     */
    @JvmStatic
    fun <T> joinIds(values: List<T>?, getId: IdExtractor<T>): String? =
            if (values.isNullOrEmpty()) null else
                values.joinToString(",") { getId.extractId(it).toString() }

    /**
     * 创建Part用于上传文件
     */
    @JvmStatic
    fun createPartFromUri(context: Context, key: String, uri: Uri): MultipartBody.Part {
        // The file name is the URI's last path segment; a URI with no path segments throws
        // IndexOutOfBoundsException.
        return MultipartBody.Part.createFormData(key, uri.pathSegments[uri.pathSegments.size - 1],
                UriRequestBody(context, uri))
    }

    @JvmStatic
    fun createJsonBody(content: String?): RequestBody? {

        // Null or empty content gives null; the body carries no media type.
        return content?.takeIf { it.isNotEmpty() }
                ?.toRequestBody(null)
    }

    fun createFilePart(key: String, file: File): MultipartBody.Part {

        val fileName = file.name
        // The type is guessed from the file name's extension; an unknown one falls back to
        // application/octet-stream.
        val mediaType = URLConnection.getFileNameMap().getContentTypeFor(file.name)?.toMediaTypeOrNull()
                ?: OCTET_STREAM_TYPE
        // create RequestBody instance from file
        val requestFile = file.asRequestBody(mediaType)
        // MultipartBody.Part is used to send also the actual file name
        return MultipartBody.Part.createFormData(key, fileName, requestFile);
    }
}
