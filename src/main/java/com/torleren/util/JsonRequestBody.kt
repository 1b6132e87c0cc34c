/*
 * OkHttp request body that sends a JSONObject as its string form, using the media type and charset
 * from RequestBodies.
 */
package com.torleren.util

import com.torleren.retrofitUtil.RequestBodies
import okhttp3.RequestBody
import okio.BufferedSink
import org.json.JSONObject

/**
 * 用于接口请求时生成请求参数的json
 */
class JsonRequestBody internal constructor(private val json: JSONObject) : RequestBody() {

    override fun contentType() = RequestBodies.JSON_MEDIA_TYPE

    override fun writeTo(sink: BufferedSink) {
        // The JSON text is rebuilt from the object on each call.
        sink.writeString(json.toString(), RequestBodies.UTF8_CHARSET)
    }

}
