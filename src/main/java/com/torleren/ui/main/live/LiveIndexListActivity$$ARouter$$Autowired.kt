/*
 * Copies the "title" extra into LiveIndexListActivity when ARouter injects into that activity. If
 * the intent has no extras, or the key is absent, title keeps the value it already had.
 */
package com.torleren.ui.main.live

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `LiveIndexListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target, including null, makes this cast throw.
        val substitute = target as LiveIndexListActivity
        substitute.title = if (substitute.intent.extras == null) substitute.title else substitute.intent.extras!!.getString("title", substitute.title)
    }
}
