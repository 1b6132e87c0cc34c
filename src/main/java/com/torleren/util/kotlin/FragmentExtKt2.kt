package com.torleren.util.kotlin

import androidx.annotation.IdRes
import androidx.annotation.Size
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

/**
 * 查找指定类型的fragment
 * @param F Fragment子类
 * @receiver fragmentManager
 * @return 如果有至少一个指定类型 F 的Fragment，返回第一个，否则为null。
 */
inline fun <reified F> FragmentManager.findFirstFragment(): F? =
    fragments.firstOrNull { it is F }.run { this as? F }

/**
 * 在自身及直接和间接的子fragment中查找。
 * @param F Fragment子类
 * @param clazz Fragment子类的class
 * @return 如果有至少一个指定类型 F 的Fragment，返回第一个，否则为null。
 */
fun <F> Fragment.findDescendantFragment(clazz: Class<F>): F? {
    // The receiver is tested before its children, so a matching parent always wins over any
    // matching descendant.
    if (clazz.isInstance(this)) return this as F
    // Depth-first: the first child subtree holding a match returns it, and later siblings are
    // never searched.
    for (it in childFragmentManager.fragments) it.findDescendantFragment(clazz)?.let { return it }
    return null
}

/**
 * 查找子fragment
 * @param F Fragment子类
 * @receiver fragmentManager
 * @return 如果有至少一个指定类型 F 的子Fragment，返回第一个，否则为null。
 */
inline fun <reified F : Any> FragmentManager.findFirstDescendant(): F? {
    // Top-level fragments are taken in manager order, and each is checked itself before its own
    // children.
    for (it in fragments)
        it.findDescendantFragment(F::class.java)?.let { return it }
    return null
}

/**
 * 获取或添加fragment到指定的父布局中的指定位置，可能执行移除旧fragment的操作。
 *
 * @param F Fragment子类
 * @receiver fragmentManager
 * @param id 父容器id
 * @param tag 创建时使用给定的tag
 * @param clazz Fragment子类的class
 * @param commitNow true,使用 [FragmentTransaction.commitNowAllowingStateLoss],否则使用 [FragmentTransaction.commitAllowingStateLoss]提交fragment
 * @param creator fragment的创建方法
 * @return 返回获取或创建的fragment
 */
fun <F : Fragment> FragmentManager.getOrAddFragmentInto(
    @IdRes id: Int,
    @Size(min = 1) tag: String,
    clazz: Class<F>,
    commitNow: Boolean = false,
    creator: () -> F
): F {
    // 查找指定tag的fragment
    val fragment: Fragment? = findFragmentByTag(tag)
    // 有fragment，但是不是我们想要的，移除它。
    if (fragment != null && !clazz.isInstance(fragment)) {
        // Removed synchronously, whatever commitNow says, so the tag is free before a new fragment
        // is added under it.
        beginTransaction().remove(fragment).commitNowAllowingStateLoss()
    }
    // A null lookup result also falls through to creator, since isInstance(null) is false.
    return if (clazz.isInstance(fragment)) clazz.cast(fragment)!!
    // 没有指定的fragment，创建一个
    else creator().also {
        beginTransaction().add(
            id, it, tag
        ).run {
            // With the asynchronous commit the fragment is returned before it is attached, and
            // findFragmentByTag misses it until the queued transaction runs.
            if (commitNow) commitNowAllowingStateLoss()
            else commitAllowingStateLoss()
        }
    }
}

/**
 * 获取或添加fragment到指定的父布局中的指定位置，可能执行移除旧fragment的操作。
 *
 * @param F Fragment子类
 * @receiver fragmentManager
 * @param id 父容器id
 * @param creator fragment的创建方法
 * @return 返回获取或创建的fragment
 */
inline fun <reified F : Fragment> FragmentManager.getOrAddBaseFragmentInto(
    @IdRes id: Int,
    @Size(min = 1) tag: String,
    commitNow: Boolean = false,
    noinline creator: () -> F
) = getOrAddFragmentInto(id, tag, F::class.java, commitNow, creator)

/**
 * 获取或添加包含指定tag的fragment
 *
 * @param F Fragment子类
 * @receiver fragmentManager
 * @param tag 创建时使用给定的tag，不论查找或创建，一定是这个tag
 * @param clazz Fragment子类
 * @param commitNow true,使用 [FragmentTransaction.commitNowAllowingStateLoss],否则使用 [FragmentTransaction.commitAllowingStateLoss]提交fragment
 * @param creator fragment的创建方法
 * @return 返回获取或创建的fragment
 */
fun <F : Fragment> FragmentManager.getOrAddFragmentByTag(
    @Size(min = 1) tag: String,
    clazz: Class<F>,
    commitNow: Boolean = false,
    creator: () -> F
): F {
    // 查找指定tag的fragment
    val fragment = findFragmentByTag(tag)
    // 有fragment，但是不是我们想要的，移除它。
    if (fragment != null && !clazz.isInstance(fragment)) {
        beginTransaction().remove(fragment).commitNowAllowingStateLoss()
    }
    return if (clazz.isInstance(fragment)) clazz.cast(fragment)!!
    else creator().also {
        // Added without a container id, so its view is never placed in any layout.
        beginTransaction().add(it, tag).run {
            if (commitNow) commitNowAllowingStateLoss()
            else commitAllowingStateLoss()
        }
    }
}

/**
 * F must be the exact class wanted: an existing fragment is only reused when it is an instance of
 * F.
 */
inline fun <reified F : Fragment> FragmentManager.getOrAddBaseFragmentByTag(
    @Size(min = 1) tag: String,
    commitNow: Boolean = false,
    noinline creator: () -> F
) = getOrAddFragmentByTag(tag, F::class.java, commitNow, creator)

/**
 * 获取或添加包含指定tag的fragment
 *
 * @param F Fragment子类
 * @receiver fragmentManager
 * @param tag 创建时使用给定的tag，不论查找或创建，一定是这个tag
 * @param clazz Fragment子类
 * @param commitNow true,使用 [FragmentTransaction.commitNowAllowingStateLoss],否则使用 [FragmentTransaction.commitAllowingStateLoss]提交fragment
 * @param creator fragment的创建方法
 * @param option 自定义处理
 * @return 返回获取或创建的fragment
 */
inline fun <F : Fragment> FragmentManager.getOrAddFragmentWithOption(
    @Size(min = 1) tag: String,
    clazz: Class<F>,
    commitNow: Boolean = false,
    creator: () -> F,
    option: FragmentTransaction.(F) -> FragmentTransaction
): F {
    // 查找指定tag的fragment
    val fragment = findFragmentByTag(tag)
    // 有fragment，但是不是我们想要的，移除它。
    if (fragment != null && !clazz.isInstance(fragment)) {
        beginTransaction().remove(fragment).commitNowAllowingStateLoss()
    }
    return if (clazz.isInstance(fragment)) clazz.cast(fragment)!!
    else creator().also {
        // option must add the fragment under this same tag; otherwise the next lookup misses it
        // and creator runs again.
        option(beginTransaction(), it).run {
            if (commitNow) commitNowAllowingStateLoss()
            else commitAllowingStateLoss()
        }
    }
}

/**
 * 创建fragment到指定容器的指定位置
 *
 * @param F Fragment子类
 * @receiver fragmentManager
 * @param containerViewId 容器id
 * @param tag 创建时使用给定的tag，不论查找或创建，一定是这个tag
 * @param clazz Fragment子类
 * @param commitNow true,使用 [FragmentTransaction.commitNowAllowingStateLoss],否则使用 [FragmentTransaction.commitAllowingStateLoss]提交fragment
 * @param creator fragment的创建方法
 * @return 返回获取或创建的fragment
 */
fun <F : Fragment> FragmentManager.replaceFragmentInto(
    @IdRes containerViewId: Int,
    @Size(min = 1) tag: String,
    clazz: Class<F>,
    commitNow: Boolean = false,
    creator: () -> F
): F {
    // 查找指定tag的fragment
    val fragment = findFragmentByTag(tag)
    // 有fragment，但是不是我们想要的，移除它。
    if (fragment != null && !clazz.isInstance(fragment)) {
        beginTransaction().remove(fragment).commitNowAllowingStateLoss()
    }
    return if (clazz.isInstance(fragment)) clazz.cast(fragment)!!
    else creator().also {
        // replace removes every fragment currently in the container, not only the one with this
        // tag.
        beginTransaction().replace(containerViewId, it, tag).run {
            if (commitNow) commitNowAllowingStateLoss()
            else commitAllowingStateLoss()
        }
    }
}

/**
 * 创建fragment到指定容器的指定位置
 *
 * @param F Fragment子类
 * @receiver fragmentManager
 * @param containerViewId 容器id
 * @param creator fragment的创建方法
 * @return 返回获取或创建的fragment
 */
inline fun <reified F : Fragment> FragmentManager.replaceBaseFragmentInto(
    @IdRes containerViewId: Int,
    @Size(min = 1) tag: String,
    commitNow: Boolean = false,
    noinline creator: () -> F
) = replaceFragmentInto(containerViewId, tag, F::class.java, commitNow, creator)

/**
 * 遍历所有类型[F]的fragments，包括子fragment。
 * @param F Fragment子类
 * @param manager fragmentManager
 * @param action 操作函数
 */
inline fun <reified F : Any> forEachFragment(
    manager: FragmentManager,
    noinline action: F.() -> Unit
) = forEachFragmentOfType(manager, F::class.java, action)


/**
 * 遍历所有类型[F]的fragments，包括子fragment。
 * @param F Fragment子类
 * @param manager fragmentManager
 * @param action 操作函数
 */
fun <F> forEachFragmentOfType(
    manager: FragmentManager,
    clazz: Class<F>,
    action: F.() -> Unit
) {
    // Parents are visited before children, and every child manager is searched whether or not its
    // owner matched.
    manager.fragments.forEach {
        // The unchecked cast is guarded by the isInstance test.
        if (clazz.isInstance(it)) action(it as F)
        forEachFragmentOfType(it.childFragmentManager, clazz, action)
    }
}
