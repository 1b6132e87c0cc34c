/*
 * Builds scene-transition options for starting activities with shared elements. Only views with a
 * non-empty transitionName are kept. The optional status bar, the navigation bar and the
 * R.id.toolbar view are then added after the caller's views. The pairs are passed to
 * makeSceneTransitionAnimation. Every start helper skips the options when PowerSaveModeUtil
 * reports power save mode or when no views are given, and then starts the activity with a null
 * bundle.
 */
package com.torleren.util

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.RequiresApi
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.fragment.app.Fragment
import com.torleren.lib_base.R

/**
 * 创建[Activity.startActivity]使用的Pairs参数, Array<Pair<View, String>>
 * @param includeStatusBar 是否包含系统状态栏
 * @param sharedElements 正常view，创建后默认附加系统栏以及id=lib_base.toolbar的view（如果需要）
 */
fun Activity.createPairs(includeStatusBar: Boolean, vararg sharedElements: View): Array<Pair<View, String>> {
    return collectSharedPairs(includeStatusBar, *sharedElements)
}

/**
 * 获取共享view对，并通过[transition]创建转场参数
 */
inline fun Activity.makeOptionsWith(
    includeStatusBar: Boolean = true,
    vararg sharedElements: View,
    transition: (Array<Pair<View, String>>) -> ActivityOptionsCompat
): ActivityOptionsCompat {
    // The transition lambda can receive an empty array, because collectSharedPairs returns one in
    // power save mode or when no views are passed.
    return transition.invoke(createPairs(includeStatusBar, *sharedElements))
}

inline fun Activity.makeSceneOptions(vararg sharedElements: View): ActivityOptionsCompat =
    makeOptionsWith(true, *sharedElements) {
        // Here this is the Activity receiver, which is used as the source of the scene transition.
        ActivityOptionsCompat.makeSceneTransitionAnimation(this, *it)
    }

/**
 * @see makeSceneOptions
 */
inline fun Fragment.makeSceneOptionsFor(vararg sharedElements: View): ActivityOptionsCompat =
    requireActivity().makeSceneOptions(*sharedElements)

/**
 * 加入系统状态栏view的转场
 */
@RequiresApi(21)
fun addSystemBarPairs(activity: Activity, includeStatusBar: Boolean, existPairs: List<Pair<View, String>>): Array<Pair<View, String>> {
    val window = activity.window

    val decorView = window.decorView

    // The status bar is only looked up on request, while the navigation bar is always looked up.
    // Either lookup may give null, and addIfNamed then skips it.
    val statusBar: View? = if (includeStatusBar) decorView.findViewById(android.R.id.statusBarBackground) else null
    val navigationBar = decorView.findViewById<View>(android.R.id.navigationBarBackground)

    // The toolbar is searched in the activity's content. An activity whose layout has no such id
    // adds nothing.
    val toolbar = activity.findViewById<View>(R.id.toolbar)

    // Three is the most extra pairs: status bar, navigation bar and toolbar.
    val cnt = 3
    val extraPairs: MutableList<Pair<View, String>> = ArrayList(existPairs.size + cnt)

    extraPairs.addAll(existPairs)

    //添加StatusBar、NavigationBar和toolbar共享view
    addIfNamed(statusBar, extraPairs)
    addIfNamed(navigationBar, extraPairs)
    addIfNamed(toolbar, extraPairs)
    // Order is the caller's pairs first, then status bar, navigation bar and toolbar. For example,
    // two views, one named, plus named system bars and toolbar give four pairs.
    return extraPairs.toTypedArray()
}

/**
 * 共享一个或多个view产生的Pairs，仅在正常模式下生成
 * @see Activity.startActivityWithTransition
 */
fun Activity.collectSharedPairs(includeStatusBar: Boolean = true, vararg sharedElements: View): Array<Pair<View, String>> {
    // Power save mode or an empty view list gives an empty array, and the system-bar views are
    // then not added at all.
    return if (!PowerSaveModeUtil.isPowerSaveMode(this) && sharedElements.isNotEmpty()) {//仅在正常模式开启窗口转换
        val views = ArrayList<Pair<View, String>>(sharedElements.size)

        sharedElements.forEach {
            addIfNamed(it, views)
        }
        addSystemBarPairs(this, includeStatusBar, views)
    } else emptyArray()
}

/**
 * 仅添加设置了transitionName的view
 */
@RequiresApi(21)
private fun addIfNamed(view: View?, collection: MutableCollection<Pair<View, String>>) {
    // A null view yields a null transitionName, which counts as empty, so the non-null assertion
    // below only runs on a real view.
    if (view?.transitionName.isNullOrEmpty().not()) {
        collection.add(Pair(view!!, view.transitionName))
    }
}

/**
 * 启动新Activity [intent]，使用共享元素参数[sharedElements]
 * @param sharedElements 共享的view
 */
@Suppress("NOTHING_TO_INLINE")
inline fun Activity.startActivityWithTransition(intent: Intent, vararg sharedElements: View) {
    // Null entries are dropped first, so the emptiness check counts only real views.
    val nonNullElements = sharedElements.filterNotNull()
    val optionsBundle = if (!PowerSaveModeUtil.isPowerSaveMode(this) && nonNullElements.isNotEmpty()) {
        makeOptionsWith(
            transition = {
                ActivityOptionsCompat.makeSceneTransitionAnimation(this, *it)
            },
            includeStatusBar = true,
            //默认开启状态栏转场
            sharedElements = *nonNullElements.toTypedArray()
        ).toBundle()
    } else null
    // A null bundle starts the activity without a scene transition.
    ContextCompat.startActivity(this, intent, optionsBundle)
}


/**
 * Same flow as startActivityWithTransition, except the launch goes through the fragment's
 * startActivity, with the host activity as the transition source.
 */
inline fun Fragment.startActivityFromFragment(intent: Intent, vararg sharedElements: View) {
    val activity = requireActivity()

    val sharedElementsArray = sharedElements.filterNotNull().toTypedArray()

    val optionsBundle = if (!PowerSaveModeUtil.isPowerSaveMode(activity) && sharedElementsArray.isNotEmpty()) {
        activity.makeOptionsWith(
            transition = {
                ActivityOptionsCompat.makeSceneTransitionAnimation(requireActivity(), *it)
            },
            includeStatusBar = true,
            //默认开启状态栏转场
            sharedElements = *sharedElementsArray
        ).toBundle()
    } else null

    // optionsBundle is null in power save mode or when no views remain.
    startActivity(intent, optionsBundle)
}

/**
 * The caller supplies both the launch function and the transition, so one routine can serve any
 * starter that accepts an Intent and a Bundle.
 */
internal inline fun invokeStartActivity(
    context: Activity,
    startActivityWithBundle: (Intent, Bundle?) -> Unit,
    intent: Intent,
    vararg sharedElements: View,
    transition: (Array<Pair<View, String>>) -> ActivityOptionsCompat
) {
    // The status bar is always included here. In power save mode or with no views, the launch
    // function gets a null bundle.
    if (!PowerSaveModeUtil.isPowerSaveMode(context) && sharedElements.isNotEmpty()) {
        startActivityWithBundle.invoke(
            intent,
            transition.invoke(context.createPairs(true, *sharedElements)).toBundle()
        )
    } else {
        startActivityWithBundle.invoke(intent, null)
    }
}
