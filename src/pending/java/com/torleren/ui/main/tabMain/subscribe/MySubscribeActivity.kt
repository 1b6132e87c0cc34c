/*
 * Routes "/mine/subscribe" to an activity whose content fragment is a new SubscribeFragment.
 */
package com.torleren.ui.main.tabMain.subscribe

import com.alibaba.android.arouter.facade.annotation.Route
import com.torleren.base.activity.BaseFragmentContentActivity

@Route(path = "/mine/subscribe")
class MySubscribeActivity : BaseFragmentContentActivity<SubscribeFragment>() {

    override fun createFragment(): SubscribeFragment = SubscribeFragment()

}
