/*
 * Property delegates that keep their values outside the object declaring them: in Fragment
 * arguments, in an Activity's intent extras, or in tags on a ViewHolder's itemView. A helper also
 * forwards a reflected List method call to a target list. Reads cast whatever is stored to the
 * declared type without a check, so a mismatched type fails where the value is used, not in
 * getValue.
 */
package com.torleren.util.kotlin

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import java.lang.reflect.Method
import kotlin.properties.ReadOnlyProperty
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Fragment arguments 中键为 [key] 的值；写入时放进 arguments（没有时新建）
 */
class KeyValueProperty<T>(private val key: String) : ReadWriteProperty<Fragment, T> {

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T = thisRef.arguments?.get(key) as T

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        // A new Bundle is attached to the fragment before the write, so the put below lands in its
        // arguments. An existing bundle is reused, which keeps its other keys.
        val arguments = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
        // Branch order matters. String is matched before CharSequence, and both before
        // Serializable, so a String is stored with putString. Setting null removes the key, so a
        // later read gives null.
        when (value) {
            null -> arguments.remove(key)
            is String -> arguments.putString(key, value)
            is Int -> arguments.putInt(key, value)
            is Long -> arguments.putLong(key, value)
            is Boolean -> arguments.putBoolean(key, value)
            is Float -> arguments.putFloat(key, value)
            is Double -> arguments.putDouble(key, value)
            is CharSequence -> arguments.putCharSequence(key, value)
            is Parcelable -> arguments.putParcelable(key, value)
            is Serializable -> arguments.putSerializable(key, value)
            else -> throw IllegalArgumentException("Unsupported argument type for \"$key\": ${value.javaClass}")
        }
    }
}

/**
 * 启动参数中键为 [key] 的值：Activity 取自 intent extras，Fragment 取自 arguments
 */
class ArgumentProperty<T>(private val key: String) : ReadOnlyProperty<Any, T> {

    /**
     * An Activity without extras, or a Fragment without arguments, reads as null; any other
     * receiver throws.
     */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun getValue(thisRef: Any, property: KProperty<*>): T = when (thisRef) {
        is Activity -> thisRef.intent?.extras?.get(key)
        is Fragment -> thisRef.arguments?.get(key)
        else -> throw IllegalArgumentException("No arguments on $thisRef")
    } as T
}

/**
 * 保存在 ViewHolder 的 itemView tag [tagId] 中的属性
 */
class EnvironmentHolderProperty<H : RecyclerView.ViewHolder, V>(@IdRes private val tagId: Int) : ReadWriteProperty<H, V> {

    /**
     * Each property needs its own tag id resource. A tag that was never set reads as null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: H, property: KProperty<*>): V = thisRef.itemView.getTag(tagId) as V

    override fun setValue(thisRef: H, property: KProperty<*>, value: V) {
        thisRef.itemView.setTag(tagId, value)
    }
}

/**
 * 动态代理的 List：把调用转给当前的 [target]
 */
object ListProxyDelegate {

    /**
     * args is null for methods with no arguments, such as size(), so the method is then invoked
     * with no spread. Otherwise the array is spread as varargs.
     */
    @JvmStatic
    fun invokeMethod(method: Method, target: List<*>, args: Array<out Any?>?): Any? =
        if (args == null) method.invoke(target) else method.invoke(target, *args)
}
