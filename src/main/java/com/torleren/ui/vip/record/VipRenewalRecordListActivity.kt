/*
 * Routes /vip/renewRecord to a screen that hosts one VipRenewalRecordFragment, made by
 * createFragment.
 */
package com.torleren.ui.vip.record

import com.alibaba.android.arouter.facade.annotation.Route
import com.torleren.base.activity.BaseFragmentContentActivity

@Route(path = "/vip/renewRecord", extras = 2)
class VipRenewalRecordListActivity : BaseFragmentContentActivity<VipRenewalRecordFragment>() {

    override fun createFragment() = VipRenewalRecordFragment()
}
