package com.torleren.util.kotlin

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

/**
 * 从 [fragment] 的父 Fragment 逐级向上查找 [clazz] 的实例，最后查找所在 Activity；找不到时返回 null
 */
fun <T> findParent(fragment: Fragment, clazz: Class<T>): T? {
    var parent = fragment.parentFragment
    while (parent != null) {
        if (clazz.isInstance(parent)) return clazz.cast(parent)
        parent = parent.parentFragment
    }
    val activity: Activity? = fragment.activity
    return if (clazz.isInstance(activity)) clazz.cast(activity) else null
}

/** 同 [findParent] */
fun <T> findFragment(fragment: Fragment, clazz: Class<T>): T? = findParent(fragment, clazz)

/** 同 [findParent] */
fun <T> findParentByType(fragment: Fragment, clazz: Class<T>): T? = findParent(fragment, clazz)

/** 同 [findParent] */
fun <T> findInstanceOf(fragment: Fragment, clazz: Class<T>): T? = findParent(fragment, clazz)

/** 同 [findParent] */
fun <T> Fragment.findInstance(clazz: Class<T>): T? = findParent(this, clazz)

/** 同 [findParent] */
fun <T> Fragment.findParentFragment(clazz: Class<T>): T? = findParent(this, clazz)

/** 同 [findParent] */
fun <T> Fragment.findAncestor(clazz: Class<T>): T? = findParent(this, clazz)

/** 同 [findParent] */
inline fun <reified T> Fragment.findAncestor(): T? = findParent(this, T::class.java)

/** 同 [findParent] */
inline fun <reified T> findFragmentOfType(fragment: Fragment): T? = findParent(fragment, T::class.java)

/**
 * [FragmentPagerAdapter] 在 [position] 页添加到 [fragmentManager] 的 Fragment，尚未创建时返回 null
 */
@JvmOverloads
fun ViewPager.findFragment(fragmentManager: FragmentManager, position: Int = currentItem): Fragment? {
    val adapter = adapter ?: return null
    if (position < 0 || position >= adapter.count) return null
    val itemId = (adapter as? FragmentPagerAdapter)?.getItemId(position) ?: position.toLong()
    return fragmentManager.findFragmentByTag("android:switcher:$id:$itemId")
}

/** 当前页的 Fragment，见 [findFragment] */
fun ViewPager.getCurrentFragment(fragmentManager: FragmentManager): Fragment? =
    findFragment(fragmentManager, currentItem)

/**
 * 从所在的 FragmentManager 中移除本 Fragment（允许状态丢失）；未添加时不做任何事
 */
fun Fragment.removeSelf() {
    if (!isAdded) return
    parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
}

/** 同 [removeSelf] */
fun Fragment.closeFragment() = removeSelf()

/** 同 [removeSelf] */
fun Fragment.removeFragment() = removeSelf()

/** 同 [removeSelf] */
fun Fragment.popSelf() = removeSelf()

/** 同 [removeSelf] */
fun Fragment.close() = removeSelf()

/** 同 [removeSelf] */
fun Fragment.remove() = removeSelf()
