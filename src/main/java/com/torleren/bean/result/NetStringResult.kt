/*
 * Base for results that fill themselves from a parsed JSON object rather than through the
 * constructor.
 */
package com.torleren.bean.result

import androidx.annotation.RestrictTo

import com.google.gson.Gson
import com.google.gson.JsonParseException

import org.json.JSONException
import org.json.JSONObject

/**
 * 支持快速解析的请求结果。
 */
abstract class NetStringResult<T> : NetResult<T>(){
    /**
     * Limited to library use; may throw JSON or Gson parse errors.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    @Throws(JSONException::class, JsonParseException::class)
    abstract fun parseJson(jsonObject : JSONObject,gson : Gson)
}
