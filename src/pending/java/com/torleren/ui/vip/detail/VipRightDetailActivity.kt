/*
 * Tab pager of VIP right details. rights and the start page come from the intent, the adapter is
 * built from rights, and onCreate then opens the tab at page.
 */
package com.torleren.ui.vip.detail

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.ui.vip.detail.VipRightDetailAdapter
import com.torleren.base.activity.FlycoTabPagerActivity
import com.torleren.bean.vip.VipMember

@Route(path = "/vip/right/detail", extras = 14)
class VipRightDetailActivity : FlycoTabPagerActivity<VipRightDetailAdapter>(1) {

    @JvmField
    @Autowired(name = "pageIndex")
    var page: Int = 0

    @JvmField
    @Autowired(name = "detail")
    var rights: List<VipMember.RightsBean.Right>? = null

    override fun checkBundle() {
        super.checkBundle()
        // Reads "detail" as a parcelable list, replacing any value set by injection; a missing
        // extra gives null.
        rights = intent.getParcelableArrayListExtra("detail")
        page = intent.getIntExtra("pageIndex", page)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate because mContent must already exist; page 0 keeps the first
        // tab.
        mContent.currentItem = page
    }

    override fun createAdapter(): VipRightDetailAdapter {
        return VipRightDetailAdapter(this, supportFragmentManager, rights)
    }

}
