/*
 * Finds a ViewBinding class's static bind and inflate methods by reflection, caches them per
 * class, and wraps them as lambdas. bindActivity and bindDialog call setContentView first, then
 * take the container that was filled and hand its newest child to bindBlock through bindLastChild.
 */
package com.torleren.util.kotlin

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.collection.LruCache
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.lang.reflect.Method

/**
 * Holds at most 16 binding classes; on a miss, create looks up a public static bind(View), and
 * getMethod throws NoSuchMethodException if the class has none.
 */
private val bindFuncCache =
    object : LruCache<Class<out ViewBinding>, Method>(16) {
        override fun create(key: Class<out ViewBinding>): Method {
            return key.getMethod("bind", View::class.java)
        }
    }

private val inflateFuncCache =
    object : LruCache<Class<out ViewBinding>, Method>(16) {
        override fun create(key: Class<out ViewBinding>): Method {
            // Boolean::class.java is the primitive boolean type, matching an
            // inflate(LayoutInflater, ViewGroup, boolean) signature.
            return key.getMethod(
                "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java
            )
        }
    }

/**
 * 适用于代替[ViewDataBinding.inflate]与[ViewDataBinding.bind].
 */
@Suppress("UNCHECKED_CAST")
fun <T : ViewBinding> Class<T>.bindFunc(): (View) -> T {
    return {
        // The cache lookup runs each time the lambda is called, not when bindFunc runs; the null
        // receiver is accepted because bind is static.
        bindFuncCache[this]!!.invoke(null, it) as T
    }
}

@Suppress("UNCHECKED_CAST")
fun <T : ViewBinding> Class<T>.inflateFunc(): (LayoutInflater, ViewGroup?, Boolean) -> T {
    return { inflater, parent, attachToParent ->
        inflateFuncCache[this]!!.invoke(null, inflater, parent, attachToParent) as T
    }
}

internal fun <T : ViewBinding> bindLastChild(
    parent: ViewGroup,
    startChildren: Int,
    bindBlock: (View) -> T,
): T {
    val childCount = parent.childCount
    // Counts the children added since startChildren; every caller here passes 0, so all of the
    // container's children count.
    val newChildren = childCount - startChildren
    if (newChildren == 1) {
        // With exactly one new child, it is the last one: childCount 1 and startChildren 0 binds
        // index 0.
        return bindBlock(parent.getChildAt(childCount - 1))
    }
    val arr = arrayOfNulls<View>(newChildren)
    for (index in arr.indices) {
        arr[index] = parent.getChildAt(index + startChildren)
    }
    TODO()
}

inline fun <reified T : ViewBinding> bindActivity(activity: Activity, @LayoutRes layoutId: Int): T {
    return bindActivity(activity, layoutId, T::class.java.bindFunc())
}

/** bind the final content view from bindBlock*/
fun <T : ViewBinding> bindActivity(activity: Activity, @LayoutRes layoutId: Int, bindBlock: (View) -> T): T {
    activity.setContentView(layoutId)
    // android.R.id.content is the frame that setContentView fills, so its last child is the
    // inflated layout root.
    val content = activity.window.decorView.findViewById<ViewGroup>(android.R.id.content)
    return bindLastChild(content, 0, bindBlock)
}

inline fun <reified T : ViewBinding> bindDialog(dialog: Dialog, @LayoutRes layoutId: Int): T {
    return bindDialog(dialog, layoutId, T::class.java.bindFunc())
}

fun <T : ViewBinding> bindDialog(dialog: Dialog, @LayoutRes layoutId: Int, bindBlock: (View) -> T): T {
    dialog.setContentView(layoutId)
    return if (dialog is BottomSheetDialog) {
        //风格BottomSheetDialog
        val designBottomSheet =
            dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!! as ViewGroup
        bindLastChild(designBottomSheet, 0, bindBlock)
    } else {
        //风格普通 dialog
        val content = dialog.window!!.decorView.findViewById<ViewGroup>(android.R.id.content)
        bindLastChild(content, 0, bindBlock)
    }
}

/** 同 [bindActivity]：设置 [layoutId] 为 [activity] 的内容，用 [bindBlock] 绑定 */
fun <T : ViewBinding> bindActivityWithBlock(activity: Activity, @LayoutRes layoutId: Int, bindBlock: (View) -> T): T =
    bindActivity(activity, layoutId, bindBlock)

/**
 * JvmName keeps this extension's JVM signature from clashing with the top-level
 * bindActivityWithBlock, which compiles to the same parameters.
 */
@JvmName("bindActivityWithBlockOf")
fun <T : ViewBinding> Activity.bindActivityWithBlock(@LayoutRes layoutId: Int, bindBlock: (View) -> T): T =
    bindActivity(this, layoutId, bindBlock)

/** 同 [bindDialog]：设置 [layoutId] 为 [dialog] 的内容，用 [bindBlock] 绑定 */
fun <T : ViewBinding> bindDialogWithBlock(dialog: Dialog, @LayoutRes layoutId: Int, bindBlock: (View) -> T): T =
    bindDialog(dialog, layoutId, bindBlock)

@JvmName("bindDialogWithBlockOf")
fun <T : ViewBinding> Dialog.bindDialogWithBlock(@LayoutRes layoutId: Int, bindBlock: (View) -> T): T =
    bindDialog(this, layoutId, bindBlock)
