package com.torleren.util.kotlin

import android.content.Intent
import android.net.Uri

const val RAW_URI = "NTeRQWvye18AkPd6G"
fun Intent.getRawUri(): String? = getStringExtra(RAW_URI)

/**
 * 优先读取路由原始Uri的query参数
 * 如果上面的为null, 再读取Intent data的query参数
 * @receiver Intent
 * @param name String
 * @return String?
 */
fun Intent.getQueryParam(name: String): String? {
    // The raw route Uri wins only if it has the parameter; otherwise intent data is read.
    return getRawUri()?.let { Uri.parse(it) }?.getQueryParameter(name) ?: data?.getQueryParameter(name)
}

fun Intent.getIntegerParam(name: String): Int? {
    // An int or numeric string extra wins over the query. A non-numeric query value gives null.
    return if (hasExtra(name)) getStringExtra(name)?.toIntOrNull() ?: getIntExtra(name, -1) else getQueryParam(name)?.toIntOrNull()
}

fun Intent.getStringParam(name: String): String? {
    return if (hasExtra(name)) getStringExtra(name) else getQueryParam(name)
}

/**
 * The page's argument: the Parcelable "detail" extra when present; otherwise, when an integer "id" comes as an
 * extra or in the route's query, the object [fromId] builds from it; null when neither is there.
 */
inline fun <reified T : android.os.Parcelable> android.app.Activity.loadArgument(fromId: (Int) -> T): T? =
    intent.getParcelableExtra<T>("detail") ?: intent.getIntegerParam("id")?.let(fromId)
