/*
 * Activity whose content is a new VipLiveListFragment.
 */
package com.torleren.ui.vip.live

import com.torleren.base.activity.BaseFragmentContentActivity

class VipLiveListActivity : BaseFragmentContentActivity<VipLiveListFragment>() {
    override fun createFragment(): VipLiveListFragment = VipLiveListFragment()
}
