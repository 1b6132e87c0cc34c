package com.torleren.ui.videoPlayer.liveDetail.chatRoom

import android.app.Dialog
import android.text.Editable
import android.text.TextWatcher
import com.torleren.component_live.databinding.DialogLiveAskProblemBinding

/**
 * Keeps the ask-question dialog in step with the typed question: the counter shows how many
 * characters it has, and the submit button is enabled only while it is not blank.
 */
class QuestionTextWatcher(
    private val binding: DialogLiveAskProblemBinding,
    private val dialog: Dialog
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (!dialog.isShowing) return
        binding.tvCounter.text = (s?.length ?: 0).toString()
        binding.tvSubmit.isEnabled = !s.isNullOrBlank()
    }
}
