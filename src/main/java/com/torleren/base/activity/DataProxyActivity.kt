package com.torleren.base.activity

import android.app.Dialog

/**
 * 作为数据代理的Activity.
 */
abstract class DataProxyActivity : StatisticsActivity() {

    private var shownDialog: Dialog? = null

    override fun onStart() {
        super.onStart()
        // onStart shows a new dialog unless one is already showing. Dismissing it finishes the activity.
        if (shownDialog?.isShowing == true) return
        val dialog = createDialog()
        shownDialog = dialog
        dialog.setOnDismissListener { finish() }
        dialog.show()
    }

    abstract fun createDialog(): Dialog

}
