/*
 * A nullable View property delegate kept in the view's keyed tag under tagId, so each view holds
 * its own value. The cast on read is unchecked.
 */
package com.torleren.util.kotlin

import android.view.View
import androidx.annotation.IdRes
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * ## 使用View自身的tag代理该属性, 在Adapter中很常见
 */
internal class ViewTag<R>(@IdRes private val tagId: Int) : ReadWriteProperty<View, R?> {
    override fun getValue(thisRef: View, property: KProperty<*>): R? {
        @Suppress("UNCHECKED_CAST")
        return thisRef.getTag(tagId) as R?
    }

    override fun setValue(thisRef: View, property: KProperty<*>, value: R?) {
        thisRef.setTag(tagId, value)
    }
}
