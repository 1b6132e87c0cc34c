/*
 * Backs a ViewPager2 with a FragmentPagerSource, by default a FragmentPageList. Reads such as
 * getItemCount, createFragment and getPageTitle go straight to the source through delegation. The
 * mutating calls are overridden so they send the matching RecyclerView notifications.
 */
package com.torleren.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentInstancePager2Adapter @JvmOverloads constructor(
    fragmentManager: FragmentManager, lifecycle: Lifecycle,
    private val pagerList: FragmentPagerSource = FragmentPageList()
) : FragmentStateAdapter(fragmentManager, lifecycle), FragmentPagerSource by pagerList {

    constructor(fragmentActivity: FragmentActivity) : this(
        fragmentActivity.supportFragmentManager,
        fragmentActivity.lifecycle
    )

    constructor(fragment: Fragment) : this(fragment.childFragmentManager, fragment.lifecycle)

    override fun <T : Fragment> addPage(
        index: Int,
        clazz: Class<T>,
        title: CharSequence?,
        creator: () -> T
    ) {
        pagerList.addPage(index, clazz, title, creator)
        notifyItemInserted(index)
    }

    // Appends go through this adapter's addPage, so they are notified too.
    override fun <T : Fragment> appendPage(clazz: Class<T>, title: CharSequence?, creator: () -> T) =
        addPage(itemCount, clazz, title, creator)

    override fun clear() {
        // Read before clearing, since itemCount comes from the source and would be 0 afterwards.
        val count = itemCount
        pagerList.clear()
        notifyItemRangeRemoved(0, count)
    }

    override fun <T : Fragment> removeByClass(clazz: Class<T>) {
        if (pagerList is FragmentPageList) {
            val pages = pagerList.pages
            // Walks backward so the indices not yet visited stay valid after each removal; for
            // pages [A, B, A], removing A gives removals at 2 and then at 0.
            for (i in pages.indices.reversed()) {
                if (pages[i].pageClass == clazz) {
                    pages.removeAt(i)
                    notifyItemRemoved(i)
                }
            }
            return
        }
        pagerList.removeByClass(clazz)
    }
}
