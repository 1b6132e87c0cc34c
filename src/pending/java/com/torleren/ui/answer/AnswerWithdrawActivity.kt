/*
 * Withdrawal form: the user fills in a name field and an account field, and the finish button
 * sends both to AccountManager's withdraw call while a progress dialog is shown. On success the
 * dialog is dismissed and an alert confirms the withdrawal. On error, DismissOnErrorConsumer
 * dismisses the dialog and reports the throwable.
 */
package com.torleren.ui.answer

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import com.common.net.api.AccountManager
import com.common.request.RxSchedulers
import com.common.widget.InputViewHelper
import com.torleren.app.ProgressDialog
import com.torleren.base.activity.StatisticsActivity
import com.torleren.component_answer.R
import com.torleren.component_answer.databinding.ActivityAnswerWithdrawBinding
import com.torleren.util.kotlin.bindContentView
import h.f0.b.f.a.c.j
import io.reactivex.android.schedulers.AndroidSchedulers

class AnswerWithdrawActivity : StatisticsActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = bindContentView(R.layout.activity_answer_withdraw, ActivityAnswerWithdrawBinding::bind)
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the window fills the screen width and
        // wraps its content height.
        window.setLayout(-1, -2)
        binding.ivClose.setOnClickListener { finish() }
        InputViewHelper.bindSubmitButton(binding.tvFinish, binding.edName, binding.edAliPay)
        binding.tvFinish.setOnClickListener {
            var dialog = ProgressDialog(this)
            dialog.setMessage("Waiting...")
            dialog?.show()

            AccountManager.service().withdraw(binding.edName.text.toString(), binding.edAliPay.text.toString()).l(RxSchedulers.io()).j(this, Lifecycle.Event.ON_DESTROY).H0(AndroidSchedulers.mainThread())
                    .a1({
                        dialog.dismiss()
                        // Finishing is tied to the alert's dismiss listener, so the activity stays
                        // open until the user closes the success message.
                        AlertDialog.Builder(this)
                                .setMessage(R.string.answerWithdraw_withdrawSuccess)
                                .setPositiveButton(android.R.string.ok, null)
                                .setOnDismissListener { finish() }
                                .show()
                    }, DismissOnErrorConsumer<Any>(dialog)
                    )
        }
    }
}
