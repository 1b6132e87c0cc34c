package com.torleren.util.kotlin

import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONStringer

fun JSONObject.has(key: String) = this.has(key)
/**
 * 扩展JSONArray
 * @receiver JSONArray
 * @param block Function1<JSONArray, Unit>
 * @return JSONArray
 */
fun JSONArray.appendArray(block: JSONArray.() -> Unit) = this.apply { put(JSONArray().apply(block)) }

/**
 * The new array is never null, so it is always stored, replacing any value under key.
 */
fun JSONObject.putArray(key: String, value: JSONArray.() -> Unit) = this.apply { putOptional(key, JSONArray().apply(value)) }

/**
 * 扩展JSONArray
 * @receiver JSONArray
 * @param block Function1<JSONObject, Unit>
 * @return JSONArray
 */
fun JSONArray.appendObject(block: JSONObject.() -> Unit) = this.apply { put(JSONObject().apply(block)) }

/**
 * Same as putArray, but the block fills a nested object stored under key.
 */
fun JSONObject.putObject(key: String, value: JSONObject.() -> Unit) = this.apply { putOptional(key, JSONObject().apply(value)) }

/**
 * 扩展JSONStringer
 * @receiver JSONStringer
 * @param block Function1<JSONStringer, Unit>
 * @return JSONStringer
 */
fun JSONStringer.keyObject(key: String, block: JSONStringer.() -> Unit): JSONStringer = key(key).`object`().apply(block).endObject()

/**
 * 通用扩展value
 * @param name String
 * @param value Double
 * @return JSONStringer
 */
fun JSONStringer.putDouble(name: String, value: Double): JSONStringer = key(name).value(value)

/**
 * @param name String
 * @param value Int
 * @return JSONStringer
 */
fun JSONStringer.putInt(name: String, value: Int): JSONStringer = key(name).value(value)

/**
 * @param name String
 * @param value Long
 * @return JSONStringer
 */
fun JSONStringer.putLong(name: String, value: Long): JSONStringer = key(name).value(value)

/**
 * 通用扩展value
 * @param name String
 * @param value String?
 * @return JSONStringer
 */
fun JSONStringer.putString(name: String, value: String?): JSONStringer = key(name).value(value)

/**
 * 通用扩展value
 * @param name String
 * @param value Boolean
 * @return JSONStringer
 */
fun JSONStringer.putBoolean(name: String, value: Boolean): JSONStringer = key(name).value(value)

/**
 * 空安全put
 *
 * org.json.兼容不易操作, 放在这里
 *
 * @receiver JSONObject
 * @param name String
 * @param value Any?
 * @return JSONObject
 */
fun JSONObject.putOptional(name: String, value: Any?) = this.apply { putOpt(name, value) }

/**
 * Writes one key and its value into the current object of the stringer.
 */
fun JSONStringer.put(key: String, value: Any?): JSONStringer = key(key).value(value)
