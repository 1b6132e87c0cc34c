/*
 * Hosts two PublisherListFragment pages in a tab pager, one for unsubscribed and one for
 * subscribed publishers. The screen is reachable through its router path or through createIntent.
 * The boolean extra set by createIntent decides in onCreate which tab is shown first.
 */
package com.torleren.ui.publisher.list.my

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.viewpager.widget.PagerAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.torleren.base.activity.TabPagerActivity
import com.torleren.component_list.R
import com.torleren.view.FragmentInstancePagerAdapter

/**
 * 我的专栏号订阅
 */
@Route(path = "/mine/subscribe")
class MySubscribePublisherActivity : TabPagerActivity<PagerAdapter>() {

    companion object {

        const val EXTRA_IS_SUB = "is_sub"

        /**
         * Pass true to open on the subscribed tab, or false to open on the unsubscribed one.
         */
        fun createIntent(context: Context, isSub: Boolean): Intent =
            Intent(context, MySubscribePublisherActivity::class.java).apply {
                putExtra(EXTRA_IS_SUB, isSub)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The tab index follows the order in which createAdapter adds pages. True selects index 1,
        // the list of type 2. False or a missing extra selects index 0, the list of type 1.
        if (intent.getBooleanExtra(EXTRA_IS_SUB, false)) {
            mContent.currentItem = 1
        } else {
            mContent.currentItem = 0
        }
    }

    override fun createAdapter(): PagerAdapter {
        return FragmentInstancePagerAdapter(supportFragmentManager).apply {
            //默认访问未订阅
            addPage(
                clazz = PublisherListFragment::class.java,
                title = getString(R.string.publisherSubscribe_unsubscribe)
            ) {
                PublisherListFragment.newInstance(1)
            }
            addPage(
                clazz = PublisherListFragment::class.java,
                title = getString(R.string.publisherSubscribe_subscribed)
            ) {
                PublisherListFragment.newInstance(2)
            }
        }
    }
}
