/*
 * Hosts three tabs of MyItemRedEnvelopeFragment, for unused, used and expired red envelopes, under
 * the route /mine/redEnvelope. createAdapter registers each tab with a title and a factory that
 * passes its status and the default empty icon. onCreate then sizes the pager so that every tab
 * stays loaded.
 */
package com.torleren.ui.redenvelope

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.torleren.base.activity.TabPagerActivity
import com.torleren.component_list.R
import com.torleren.view.FragmentInstancePagerAdapter

/**
 * 我的红包页面
 */
@Route(path = "/mine/redEnvelope", extras = 2)
class MyRedEnvelopeActivity : TabPagerActivity<FragmentInstancePagerAdapter>() {

    /**
     * Tabs appear in the order they are added: unused, used, expired.
     */
    override fun createAdapter(): FragmentInstancePagerAdapter = FragmentInstancePagerAdapter(supportFragmentManager).apply {
        addFragment(
            fragmentClass = MyItemRedEnvelopeFragment::class.java, title = getString(R.string.couponTitle_unused)
        ) { MyItemRedEnvelopeFragment.newInstance(MyItemRedEnvelopeFragment.STATUS_UNUSED, MyItemRedEnvelopeFragment.emptyIcon) }

        addFragment(
            fragmentClass = MyItemRedEnvelopeFragment::class.java, title = getString(R.string.couponTitle_used)
        ) { MyItemRedEnvelopeFragment.newInstance(MyItemRedEnvelopeFragment.STATUS_USED, MyItemRedEnvelopeFragment.emptyIcon) }

        addFragment(
            fragmentClass = MyItemRedEnvelopeFragment::class.java, title = getString(R.string.couponTitle_expired)
        ) { MyItemRedEnvelopeFragment.newInstance(MyItemRedEnvelopeFragment.STATUS_EXPIRED, MyItemRedEnvelopeFragment.emptyIcon) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getViewPager().apply {
            // With the limit equal to the page count, here 3, no tab is destroyed when the user
            // switches between them.
            offscreenPageLimit = getPagerAdapter().count
        }
    }
}
