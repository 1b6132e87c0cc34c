/*
 * Adapts a FragmentPagerSource to FragmentPagerAdapter, whose getItem asks the source's
 * createFragment for the fragment. getItemId mixes the page class into the id. getItemPosition
 * looks each existing fragment up in the page list, and other sources always get POSITION_NONE.
 * After notifyDataSetChanged, a fragment whose class or arguments no longer match any entry is
 * dropped and rebuilt.
 */
package com.torleren.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.torleren.util.kotlin.contentEquals

/**
 * 每次createFragment都次都会创建，
 * 这里实现[getItemPosition]并[POSITION_NONE]修复了position位置没有变化，但类型变化时不会刷新整个FragmentPagerAdapter下Fragment的问题。
 */
class FragmentInstancePagerAdapter @JvmOverloads constructor(
    fm: FragmentManager,
    private val pagerList: FragmentPagerSource = FragmentPageList()
) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT), FragmentPagerSource by pagerList {

    /**
     * [FragmentPageList.pages]对象且arguments instance/contentEquals
     */
    private fun matchesPage(pageFragment: Fragment, pageInfo: FragmentPageList.PageEntry<*>): Boolean =
        pageInfo.pageClass.isInstance(pageFragment) && when {
            // Covers the same Bundle and the case where both are null.
            pageInfo.arguments === pageFragment.arguments -> true
            pageInfo.arguments != null && pageFragment.arguments != null -> pageInfo.arguments!!.contentEquals(pageFragment.arguments!!)
            else -> false
        }

    override fun getCount(): Int = getItemCount()

    override fun getItem(position: Int): Fragment =
        createFragment(position)

    override fun getItemCount(): Int =
        pagerList.getItemCount()

    override fun getItemId(position: Int): Long {
        // The class of the page is part of the id, so a page of another class gets another tag.
        val fragmentPageList = pagerList as? FragmentPageList ?: return position.toLong()
        // The mask stops a negative hash from sign-extending over the position bits: a hash of -1
        // becomes 0xFFFFFFFF, so position 1 gives 0x1FFFFFFFF rather than -1.
        val classHash = fragmentPageList.pages[position].pageClass.toString().hashCode().toLong() and 0xFFFFFFFFL
        return (position.toLong() shl 32) or classHash
    }

    override fun getItemPosition(pageFragment: Any): Int {
        if (pageFragment !is Fragment) return POSITION_NONE
        // 不可知用户自己实现的Source，按POSITION_NONE处理
        val fragmentPageList = pagerList as? FragmentPageList ?: return POSITION_NONE

        // A found index keeps the existing fragment, possibly at a new position.
        return fragmentPageList.pages.indexOfFirst {
            matchesPage(pageFragment, it)
        }.let { if (it >= 0) it else POSITION_NONE }
    }
}
