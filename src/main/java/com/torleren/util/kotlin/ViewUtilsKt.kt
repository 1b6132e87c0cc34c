/*
 * View helpers that map a view back to the Fragment whose view tree holds it, find direct children
 * by id, cache lazily created tags, post delayed frame callbacks and set translationY only when it
 * changes.
 */
package com.torleren.util.kotlin

import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

inline val View.isContextDestroyed: Boolean
    get() = context.isActivityDestroyed()

//递归收集各Fragment的根View与Fragment的对应关系。
fun collectFragmentViews(fragments: Collection<Fragment?>?, collector: MutableMap<View, Fragment>) {
    // Depth-first over each fragment and its child fragments; a fragment with no view is skipped
    // together with all of its children.
    fragments?.forEach { fragment ->
        fragment ?: return@forEach
        val fragmentView = fragment.view ?: return@forEach
        collector[fragmentView] = fragment
        collectFragmentViews(fragment.childFragmentManager.fragments, collector)
    }
}

/**
 * 按照id从直接子View中获取View，获取不到时返回null。
 *
 */
@Suppress("UNCHECKED_CAST")
fun <T : View> ViewGroup.findChildViewById(id: Int): T? {
    // Only direct children are checked and the first match wins; the cast is unchecked, so a wrong
    // T fails where the caller uses the result.
    repeat(childCount) {
        val child = getChildAt(it)
        if (child.id == id) return child as T
    }
    return null
}

/**
 * 获取View所关联的Fragment，需要此View确实位于某Fragment的View树中。
 *
 */
fun View.findContainingFragment(): Fragment? {
    // Returns null when the view's context yields no FragmentActivity.
    val activity = context.getActivity() as? FragmentActivity ?: return null
    val viewToFragmentMap = mutableMapOf<View, Fragment>()
    collectFragmentViews(activity.supportFragmentManager.fragments, viewToFragmentMap)
    val contentView: View? = activity.findViewById(android.R.id.content)
    var target: View? = this
    // Climbs parents from this view, so the nearest fragment root wins and a view in a nested
    // fragment resolves to the innermost fragment; the walk stops at the content view.
    while (target != null && target != contentView) {
        val fragment = viewToFragmentMap[target]
        if (fragment != null) {
            return fragment
        }
        target = target.parent as? View
    }
    return null
}

/**
 * 获取缓存的Tag的值，如果没有设置过，则使用[creator]创建并缓存起来。
 *
 */
inline fun <R> View.getOrCreateTag(id: Int, creator: (View) -> R): R {
    // A creator that returns null is not cached, so it runs again on the next call.
    var tag = getTag(id)
    if (tag == null) {
        tag = creator(this)
        setTag(id, tag)
    }
    @Suppress("UNCHECKED_CAST")
    return tag as R
}

/**
 * Post a callback to be run on a frame after [delayMillis] milliseconds. The data provided is the time in
 * nanoseconds at which the frame started.
 */
@RequiresApi(16)
inline fun Choreographer.postFrameCallbackWithDelay(delayMillis: Long, crossinline callback: (frameTimeNanos: Long) -> Unit) =
    postFrameCallbackDelayed(
        Choreographer.FrameCallback { frameTimeNanos -> callback(frameTimeNanos) },
        delayMillis
    )


/**
 * 将View从父ViewGroup中移除。
 */
fun View?.removeFromParent() {
    (this?.parent as? ViewGroup)?.removeView(this)
}

/**
 * 将[transform]应用于[View.getTranslationY]，如果应用结果发生变化，才会触发[View.setTranslationY]
 */
inline fun View.transformTranslationY(transform: Float.() -> Float) {
    val translationY = translationY
    transform(translationY).also {
        if (translationY != it) {
            setTranslationY(it)
        }
    }
}
