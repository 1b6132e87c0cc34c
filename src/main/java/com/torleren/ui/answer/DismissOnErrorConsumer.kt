/*
 * Error handler for Rx subscriptions that dismisses the given progress dialog, then passes the
 * throwable to RxUtil.handleError.
 */
package com.torleren.ui.answer

import com.torleren.retrofitUtil.RxUtil
import com.torleren.app.ProgressDialog
import io.reactivex.functions.Consumer

class DismissOnErrorConsumer<T>(private val dialog: ProgressDialog) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        dialog.dismiss()
        RxUtil.handleError(t)
    }
}
