/*
 * Growth screen routed at /user/growth, with two tabs that are each a GrowthFragment. Type 1 sits
 * under the mainPoint_video title and type 2 under mainPoint_course. Each page comes from a
 * factory block passed to appendPage.
 */
package com.torleren.ui.growth

import com.alibaba.android.arouter.facade.annotation.Route
import com.torleren.base.activity.TabPagerActivity
import com.torleren.component_list.R
import com.torleren.view.FragmentInstancePagerAdapter

/**
 * 成长阶段
 *
 */
@Route(path = "/user/growth")
class GrowthActivity : TabPagerActivity<FragmentInstancePagerAdapter>() {
    override fun createAdapter(): FragmentInstancePagerAdapter =
        FragmentInstancePagerAdapter(supportFragmentManager).apply {
            appendPage(GrowthFragment::class.java, getString(R.string.mainPoint_video)) {
                GrowthFragment.newInstance(1)
            }
            appendPage(GrowthFragment::class.java, getString(R.string.mainPoint_course)) {
                GrowthFragment.newInstance(2)
            }
        }
}
