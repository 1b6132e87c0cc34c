/*
 * Gets a page's detail object from its launching Intent. A Parcelable stored under "detail" wins;
 * otherwise the integer "id" parameter is handed to the factory. The result is null when there is
 * no id or when the factory returns null.
 */
package com.torleren.util.kotlin

import android.app.Activity
import android.content.Intent
import android.os.Parcelable

/**
 * 从页面Intent中读取详情：优先取名为 detail 的详情对象，没有时按 id 参数(extra 或路由 query)由 [factory] 创建。
 */
object CourseLoader {

    const val KEY_DETAIL = "detail"

    const val KEY_ID = "id"

    /** [activity] 的Intent中的详情；既无详情也无id时为null */
    @JvmStatic
    fun <T : Parcelable> load(activity: Activity, factory: (Int) -> T?): T? = loadFromIntent(activity.intent, factory)

    @JvmStatic
    fun <T : Parcelable> loadFromIntent(intent: Intent, factory: (Int) -> T?): T? {
        intent.getParcelableExtra<T>(KEY_DETAIL)?.let { return it }
        val id = intent.getIntegerParam(KEY_ID) ?: return null
        return factory(id)
    }
}
