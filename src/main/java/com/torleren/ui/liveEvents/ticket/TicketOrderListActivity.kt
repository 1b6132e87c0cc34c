/*
 * Maps the route "/mine/liveEvent" to a screen whose whole content is the ticket order list
 * fragment built below.
 */
package com.torleren.ui.liveEvents.ticket

import com.alibaba.android.arouter.facade.annotation.Route
import com.torleren.base.activity.BaseFragmentContentActivity

/**
 * 我的票务（门票订单列表）："/mine/liveEvent"，由个人中心的票务按钮、购票与兑票成功后打开。
 * 写自其调用者（mine 路由表、BaseMyFragment）：只承载 [TicketOrderListFragment]。
 */
@Route(path = "/mine/liveEvent", extras = 2)
class TicketOrderListActivity : BaseFragmentContentActivity<TicketOrderListFragment>() {

    /**
     * Supplies the fragment the base activity shows as content; each call builds a new instance.
     */
    override fun createFragment() = TicketOrderListFragment()
}
