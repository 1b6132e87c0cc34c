/*
 * Routed activity at /distribute/videos that hosts a single DistributeVideoListFragment as its
 * content.
 */
package com.torleren.ui.distribute

import com.alibaba.android.arouter.facade.annotation.Route
import com.torleren.base.activity.BaseFragmentContentActivity

@Route(path = "/distribute/videos")
class DistributeVideoListActivity : BaseFragmentContentActivity<DistributeVideoListFragment>() {
    override fun createFragment(): DistributeVideoListFragment {
        return DistributeVideoListFragment()
    }

}
