/*
 * An ARouter injector that copies the "index" intent extra into MainBottomActivity.tabIndex.
 */
package com.torleren.ui.main

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * AutoWired Helper for com.torleren.ui.main.MainBottomActivity
 */
@Suppress("UNCHECKED_CAST")
class `MainBottomActivity$$ARouter$$Autowired` : ISyringe {
    
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
                SerializationService::class.java
        )
        // The cast throws if the target is not a MainBottomActivity.
        val substitute = target as MainBottomActivity

        // The current value is the fallback, so a missing extra leaves -1 and no tab gets
        // selected.
        substitute.tabIndex = substitute.intent.getIntExtra("index", substitute.tabIndex)
    }
}
