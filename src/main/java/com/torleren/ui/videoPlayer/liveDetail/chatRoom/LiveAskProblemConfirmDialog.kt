/*
 * Shows a question in one of two modes chosen by needConfirm. When true, it asks the user to
 * confirm before submitting, showing a cancel button and the confirm label. When false, it shows
 * the question as a notice with a hint and only an OK button. The question text goes into the view
 * with id android.R.id.message. Submit runs onConfirm, if set, and then dismisses; cancel only
 * dismisses.
 */
package com.torleren.ui.videoPlayer.liveDetail.chatRoom

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.torleren.component_live.R
import com.torleren.component_live.databinding.DialogLiveChatRoomAskProblemConfirmBinding
import com.torleren.util.kotlin.bindDialogWithBlock

class LiveAskProblemConfirmDialog(context: Context, private val needConfirm: Boolean, private val problem: String) :
    AppCompatDialog(
        context,
        R.style.Translucent_NoTitle
    ) {

    /**
     * Must be set before submit is pressed. If it stays null, submit just dismisses.
     */
    var onConfirm: (() -> Unit)? = null

    @SuppressLint("RestrictedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding =
            bindDialogWithBlock(R.layout.dialog_live_chat_room_ask_problem_confirm) { root: View ->
                DialogLiveChatRoomAskProblemConfirmBinding.bind(root)
            }
        binding.title.setText(if (needConfirm) R.string.liveChatRoom_askProblemConfirm_title else R.string.liveChatRoom_askProblem_title)
        binding.tvHint.visibility = if (needConfirm) View.GONE else View.VISIBLE
        findViewById<TextView>(android.R.id.message)?.text = problem
        binding.tvCancel.visibility = if (needConfirm) View.VISIBLE else View.GONE
        binding.tvSubmit.setText(if (needConfirm) R.string.confirm else android.R.string.ok)
        binding.tvSubmit.setOnClickListener { onOkClick(it) }
        binding.tvCancel.setOnClickListener { onCancelClick(it) }
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onOkClick(view: View) {
        onConfirm?.invoke()
        dismiss()
    }

}
