package com.torleren.base.activity

import android.app.Dialog

/**
 * 作为数据代理的Activity.
 */
abstract class DataProxyActivity : StatisticsActivity() {

    override fun onStart() {
        super.onStart()
        // Each onStart shows a new dialog. Dismissing it finishes the activity.
        val dialog = createDialog()
        dialog.setOnDismissListener { finish() }
        dialog.show()
    }

    abstract fun createDialog(): Dialog

}
