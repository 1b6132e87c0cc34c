package com.torleren.util

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

/**
 * 泛型指定问题：当采用[Gson.fromJson]解析带泛型的类型时，比如 Map<String,String>，复杂的泛型还可能存在嵌套，就需要传入[TypeToken]获取的Type：
 *
 * ```
 * val result = Gson().fromJson<Map<String, String>>(json, object : TypeToken<Map<String, String>>() {}.type)
 * ```
 *
 * 使用 KT 的 reified 内联方法改造：
 *
 * ```
 * val result = Gson().fromJson<Map<String, String>>(json)
 * ```
 *
 * @see TypeToken
 */
inline fun <reified R> Gson.fromJson(json: JsonElement): R = this.fromJson(json, object : TypeToken<R>() {}.type)
