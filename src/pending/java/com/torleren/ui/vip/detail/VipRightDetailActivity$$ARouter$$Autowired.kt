/*
 * Fills a VipRightDetailActivity from its intent. page comes from "pageIndex", and rights comes
 * from parsing the "detail" string extra into a list of Right through the registered
 * SerializationService.
 */
package com.torleren.ui.vip.detail

import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.bean.vip.VipMember

/**
 * 自动注入接口-[VipRightDetailActivity]
 */
class `VipRightDetailActivity$$ARouter$$Autowired` : ISyringe {

    @JvmField
    var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val activity = target as VipRightDetailActivity
        activity.page = activity.intent.getIntExtra("pageIndex",activity.page)
        // With no service found, rights keeps its current value.
        serializationService?.let {
            // The anonymous TypeWrapper subclass keeps the list's element type at runtime.
            activity.rights =  it.parseObject(activity.intent.getStringExtra("detail"),object : TypeWrapper<List<VipMember.RightsBean.Right>>(){}.getType())
        }

    }
}
