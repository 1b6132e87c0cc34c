/*
 * Hosts the full scene list route by supplying a new GositeListAllFragment as the content
 * fragment.
 */
package com.torleren.ui.talker.site

import com.alibaba.android.arouter.facade.annotation.Route
import com.torleren.base.activity.BaseFragmentContentActivity

//查看更多页面
@Route(path = "/scene/listAll")
class GoSiteListActivity : BaseFragmentContentActivity<GositeListAllFragment>() {

    override fun createFragment(): GositeListAllFragment {
        return GositeListAllFragment()
    }

}
