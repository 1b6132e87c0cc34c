/*
 * Turns a list of domains into pager pages. Each position gets a new video-list fragment for that
 * domain, titled with the domain's title.
 */
package com.torleren.ui.classify.videos

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.torleren.bean.main.MainRecommendDomain

class DomainClassifyVideoListAdapter(fm: FragmentManager, private val domains: List<MainRecommendDomain>) :
    FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount(): Int {
        return domains.size
    }

    override fun getItem(position: Int): Fragment {
        return DomainClassifyVideoListFragment.newInstance(domains[position])
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return domains[position].title
    }
}
