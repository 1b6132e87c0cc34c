/*
 * Copies launch extras into a VipRightSummaryActivity when ARouter calls inject. "pageIndex" goes
 * to page and "vipJoinHideWithholdingPlan" goes to the flag, and each keeps the field's current
 * value when its extra is missing.
 */
package com.torleren.ui.vip

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 自动注入接口-[VipRightSummaryActivity]
 */
class `VipRightSummaryActivity$$ARouter$$Autowired` : ISyringe {

    @JvmField
    var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Throws ClassCastException if handed any object that is not a VipRightSummaryActivity.
        val activity = target as VipRightSummaryActivity
        activity.page = activity.intent.getIntExtra("pageIndex",activity.page)
        activity.vipJoinHideWithholdingPlan = activity.intent.getBooleanExtra("vipJoinHideWithholdingPlan",activity.vipJoinHideWithholdingPlan)
    }
}
