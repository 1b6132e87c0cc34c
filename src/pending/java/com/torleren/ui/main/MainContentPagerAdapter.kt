/*
 * Supplies the five main tabs: main, thumbs, VIP, talk school and my. getItem builds a new
 * fragment for each index, and getItemPosition maps each fragment back to its index by type. The
 * two when blocks must therefore stay in step with the constants and getCount.
 */
package com.torleren.ui.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.torleren.ui.main.main.MainFragment
import com.torleren.ui.main.my.MyGridFragment
import com.torleren.ui.main.thumbs.ThumbsLiveLazyFragment
import com.torleren.ui.main.vip.MainVipFeaturedLazyFragment

internal class MainContentPagerAdapter( fm:FragmentManager):FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    companion object {
        const val POSITION_MAIN = 0
        const val POSITION_THUMBS = 1
        const val POSITION_VIP = 2
        const val POSITION_TALK_SCHOOL = 3
        const val POSITION_MY = 4
    }

    /**
     * Indexes outside 0..4 throw IllegalArgumentException.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            POSITION_MAIN -> MainFragment()
            POSITION_THUMBS -> ThumbsLiveLazyFragment()
            POSITION_VIP -> MainVipFeaturedLazyFragment()
            POSITION_TALK_SCHOOL -> TalkSchoolWebViewLazyFragment()
            POSITION_MY -> MyGridFragment()
            else -> throw IllegalArgumentException("无效参数 $position")
        }
    }

    /**
     * Matching by class lets the pager keep each existing fragment at its tab after
     * notifyDataSetChanged instead of dropping it; unknown objects get the default answer.
     */
    override fun getItemPosition(`fragment`: Any): Int {
        return when {
            `fragment` is MainFragment -> POSITION_MAIN
            `fragment` is ThumbsLiveLazyFragment -> POSITION_THUMBS
            `fragment` is MainVipFeaturedLazyFragment -> POSITION_VIP
            `fragment` is TalkSchoolWebViewLazyFragment -> POSITION_TALK_SCHOOL
            `fragment` is MyGridFragment -> POSITION_MY
            else -> super.getItemPosition(`fragment`)
        }
    }

    override fun getCount() = 5
}
