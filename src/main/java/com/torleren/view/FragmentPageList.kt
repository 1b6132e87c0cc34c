/*
 * Holds pages as an ordered list of entries, each pairing a fragment class, a title and a factory,
 * and implements FragmentPagerSource on that list. Both pager adapters read pages directly.
 * createFragment runs the factory anew on every call and stores the new fragment's arguments in
 * its entry, which FragmentInstancePagerAdapter later compares against live fragments.
 */
package com.torleren.view

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * [FragmentPagerAdapter]及[FragmentStateAdapter]实现的基础
 */
internal class FragmentPageList : FragmentPagerSource {

    class PageEntry<T : Fragment>(
        val pageClass: Class<T>,
        val title: CharSequence?,
        val creator: () -> T,
        var arguments: Bundle? = null
    )

    internal val pages: MutableList<PageEntry<*>> = ArrayList()


    override fun <T : Fragment> addPage(
        index: Int,
        clazz: Class<T>,
        title: CharSequence?,
        creator: () -> T
    ) {
        /**
         * index must be in 0..size, or ArrayList throws IndexOutOfBoundsException.
         */
        pages.add(index, PageEntry(clazz, title, creator))
    }

    override fun <T : Fragment> removeByClass(clazz: Class<T>) {
        // Drops every entry of the class, not only the first one.
        pages.removeAll { it.pageClass == clazz }
    }

    override fun <T : Fragment> indexOfClass(clazz: Class<T>): Int =
        pages.indexOfFirst { it.pageClass == clazz }

    override fun clear() {
        pages.clear()
    }

    override fun createFragment(position: Int): Fragment {
        val pageInfo = pages[position]
        return pageInfo.creator().apply {
            pageInfo.arguments = arguments
        }
    }

    override fun <T : Fragment> appendPage(
        clazz: Class<T>,
        title: CharSequence?,
        creator: () -> T
    ) {
        addPage(getItemCount(), clazz, title, creator)
    }

    override fun getPageClass(index: Int): Class<out Fragment> = pages[index].pageClass
    override fun getItemCount(): Int = pages.size
    override fun getPageTitle(position: Int): CharSequence? = pages[position].title
}
