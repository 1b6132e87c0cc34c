/*
 * Full-screen dialog where the user types a question for the live session. Submit, or the
 * keyboard's send action, checks that the text is not blank and opens a
 * LiveAskProblemConfirmDialog in confirm mode. Confirming posts the question through liveApi
 * behind a progress dialog that cannot be cancelled, and closes this dialog. On success it updates
 * detail and shows the confirm dialog again in notice mode.
 */
package com.torleren.ui.videoPlayer.liveDetail.chatRoom

import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatDialog
import com.torleren.app.ProgressDialog
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.component_live.R
import com.torleren.component_live.databinding.DialogLiveAskProblemBinding
import com.torleren.retrofitUtil.NetCallback
import com.torleren.util.ToastUtil
import com.torleren.util.kotlin.bindDialogWithBlock
import com.torleren.util.kotlin.clearText

class LiveAskProblemDialog(context: Context, private val detail: LiveDetailInfo) :
    AppCompatDialog(context, R.style.Translucent_NoTitle) {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Resizes the window when the keyboard opens, so the editor and submit button stay above
        // it.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        super.onCreate(savedInstanceState)
        val binding = bindDialogWithBlock(R.layout.dialog_live_ask_problem, DialogLiveAskProblemBinding::bind)

        binding.root.setOnClickListener { clearText(binding.edEditor) }

        binding.ivHide.setOnClickListener { dismiss() }

        binding.edEditor.addTextChangedListener(QuestionTextWatcher(binding, this))

        // The keyboard's send action reuses the submit button's click handling.
        binding.edEditor.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                binding.tvSubmit.performClick()
                return@setOnEditorActionListener true
            }
            false
        }

        binding.tvSubmit.setOnClickListener {
            val input = binding.edEditor.text?.toString()
            // Whitespace-only input counts as empty and only shows a toast.
            if (input == null || input.isBlank()) {
                ToastUtil.show(context, R.string.dialog_live_ask_problem_not)
            } else {
                LiveAskProblemConfirmDialog(
                    context,
                    true,
                    input
                ).also { dialog ->
                    dialog.onConfirm = { onConfirmProblem(input) }
                }.show()
            }
        }

    }

    override fun onStart() {
        super.onStart()
        // Sets both window dimensions to MATCH_PARENT, so the dialog fills the screen.
        window?.attributes?.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.MATCH_PARENT
        }
    }

    private fun onConfirmProblem(input: String) {
        //禁止loading点击关闭对话框
        val loading = ProgressDialog(context)
        loading.setCanceledOnTouchOutside(false)
        loading.setCancelable(false)
        loading.show()

        // The progress dialog's dismiss is passed as onComplete. onSuccess is the only override,
        // so detail is changed only on a successful post.
        AppServiceLocator.liveApi.postLiveUserProblem(detail.id, input).enqueue(object : NetCallback<Any>(onComplete = loading::dismiss) {
            override fun onSuccess(result: Any) {
                // isAsk drops by one per accepted question, for example from 3 to 2, and problem
                // keeps the latest text.
                detail.isAsk = detail.isAsk - 1
                detail.problem = input
                onShowConfirm(input)
            }
        })
        // This dialog closes right after the request is enqueued, before the response arrives. The
        // callback then relies only on context and detail.
        dismiss()
    }


    private fun onShowConfirm(input: String) {
        LiveAskProblemConfirmDialog(
            context,
            false,
            input
        ).apply {
            setOnDismissListener { this.dismiss() }
            show()
        }
    }

}
