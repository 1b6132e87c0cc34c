/*
 * Lazy child-view property that stores its view in the host's tag under id, so one delegate
 * instance can serve many hosts.
 */
package com.torleren.util.kotlin

import android.view.View
import androidx.annotation.IdRes
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * ## 以[id]缓存在宿主View上的子View属性
 * 首次读取时用[create]创建并以[id]为key存入宿主的tag，之后复用同一个View（即使它已从宿主移除）。
 */
class ViewIdProperty<Host : View, V : View>(
    @IdRes private val id: Int,
    private val create: (Host) -> V,
) : ReadOnlyProperty<Host, V> {
    override fun getValue(thisRef: Host, property: KProperty<*>): V {
        // Because of the as? cast, a tag of another type under this id is replaced by a newly
        // created view.
        @Suppress("UNCHECKED_CAST")
        return thisRef.getTag(id) as? V ?: create(thisRef).also { thisRef.setTag(id, it) }
    }
}
