/*
 * Declares the page operations both pager adapters expose, with a fragment factory per page so the
 * adapter builds instances on demand. The reified extensions below pass T::class.java, so callers
 * can write appendFragment<SomeFragment>(title) { SomeFragment() } instead of passing the class.
 */
package com.torleren.view

import androidx.fragment.app.Fragment

/**

 * [FragmentPagerAdapter]及[FragmentStateAdapter]实现的基础接口
 */
interface FragmentPagerSource {

    /**
     * 添加一个页面
     */
    fun <T : Fragment> addPage(index: Int = getItemCount(), clazz: Class<T>, title: CharSequence?, creator: () -> T)

    /**
     * 根据class移除已存在的页面。
     */
    fun <T : Fragment> removeByClass(clazz: Class<T>)

    /**
     * Index of the first page of the class; FragmentPageList returns -1 when there is none.
     */
    fun <T : Fragment> indexOfClass(clazz: Class<T>): Int

    /**
     * 清空所有页面。
     */
    fun clear()

    /**
     * 按顺序创建页面Fragment
     */
    fun createFragment(position: Int): Fragment

    /**
     * 追加一个页面
     */
    fun <T : Fragment> appendPage(clazz: Class<T>, title: CharSequence?, creator: () -> T)

    /**
     * 页面Fragment的类型
     */
    fun getPageClass(index: Int): Class<out Fragment>

    /**
     * 页面总数
     */
    fun getItemCount(): Int

    /**
     * 获取页面标题
     */
    fun getPageTitle(position: Int): CharSequence?
}

/**
 * 添加一个[Fragment]
 */
inline fun <reified T : Fragment> FragmentPagerSource.addFragment(index: Int = getItemCount(), title: CharSequence?, noinline creator: () -> T) {
    // The default index is read from the receiver at call time, so leaving it out appends the
    // page.
    addPage(index, T::class.java, title, creator)
}

/**
 * 尾部添加一个[Fragment]
 */
inline fun <reified T : Fragment> FragmentPagerSource.appendFragment(title: CharSequence?, noinline creator: () -> T) {
    appendPage(T::class.java, title, creator)
}

/**
 * [Fragment]页面索引
 */
inline fun <reified T : Fragment> FragmentPagerSource.indexOfFragment(): Int =
    indexOfClass(T::class.java)

/**
 * 移除添加的所有[Fragment]页面
 */
inline fun <reified T : Fragment> FragmentPagerSource.removeFragments() =
    removeByClass(T::class.java)
