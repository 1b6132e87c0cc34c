package com.torleren.ui.liveTopic.video

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.torleren.bean.liveTopic.LiveSubject
import com.torleren.component_letmetalk.R

/**
 * The two feeds of a topic: page 0 sorted by time (rb_time), page 1 by likes (rb_like). Each
 * page's header carries both sort tabs, and their clicks go to the listener set here.
 */
class FeedPagerAdapter(fm: FragmentManager, private val subject: LiveSubject) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var onTabClickListener: View.OnClickListener? = null

    fun setOnTabClickListener(listener: View.OnClickListener) {
        onTabClickListener = listener
    }

    override fun getCount(): Int = 2

    override fun getItem(position: Int): Fragment {
        val fragment = if (position == 0) {
            FeedListFragment.newInstance(subject, R.id.rb_time, SORT_TIME)
        } else {
            FeedListFragment.newInstance(subject, R.id.rb_like, SORT_LIKE)
        }
        fragment.setClickListener { v -> onTabClickListener?.onClick(v) }
        return fragment
    }

    companion object {
        const val SORT_TIME = "time"
        const val SORT_LIKE = "like"
    }
}
