/*
 * Routes "/vip/freeCourse" to a screen whose only content is a LimitedFreeListFragment, which the
 * base activity builds through createFragment.
 */
package com.torleren.ui.vip.newVip.vipLimitedFree

import com.alibaba.android.arouter.facade.annotation.Route
import com.torleren.base.activity.BaseFragmentContentActivity

@Route(path = "/vip/freeCourse")
class LimitedFreeActivity : BaseFragmentContentActivity<LimitedFreeListFragment>() {
    override fun createFragment() = LimitedFreeListFragment()
}
