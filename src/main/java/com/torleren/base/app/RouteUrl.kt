/*
 * Builds router URIs by prefixing a route path with the torleren router scheme, then appending the
 * key/value pairs filled in by the caller's block as a query string.
 */
package com.torleren.base.app

import androidx.collection.ArrayMap
import com.torleren.util.kotlin.toSimpleArrayMap

/**
 * 获取uri，规则："torleren://router${this}"
 */
fun @receiver:RoutePath String.routeUri(): String = "torleren://router$this"

/**
 * 构建路由url
 * @param path [RoutePath] path
 * @param block 持有参数的对象
 */
fun buildRouteUrl(@RoutePath path: String, block: MutableMap<String, String>.() -> Unit): String {
    val urlBuilder = StringBuilder(path.routeUri())
    val values = ArrayMap<String, String>()
    block(values)
    // With no parameters, the bare URI is returned, so no '?' is added.
    if (values.isEmpty()) {
        return urlBuilder.toString()
    }
    urlBuilder.append("?")
    val simpleMap = values.toSimpleArrayMap()
    for (i in 0 until simpleMap.size()) {
        urlBuilder.append(simpleMap.keyAt(i)).append('=').append(simpleMap.valueAt(i)).append('&')
    }
    // 去掉末尾多余的 '&'
    return urlBuilder.substring(0, urlBuilder.length - 1)
}
