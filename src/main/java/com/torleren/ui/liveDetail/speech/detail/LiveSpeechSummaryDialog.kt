/*
 * Shows a speech's summary text in a bottom sheet style dialog. newInstance stores the summary and
 * a pixel height in the arguments bundle. Delegates read them back, the height when the window is
 * sized in onStart, the summary when the text is filled in onViewCreated.
 */
package com.torleren.ui.liveDetail.speech.detail

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.app.AppCompatDialogFragment
import com.torleren.component_liveproxy.R
import com.torleren.component_liveproxy.databinding.DialogLiveSpeechSummaryBinding
import com.torleren.util.kotlin.BundleIntDelegate
import com.torleren.util.kotlin.KeyValueProperty

/**
 * 直播演讲详情对话的...
 */
class LiveSpeechSummaryDialog : AppCompatDialogFragment() {

    companion object {

        /**
         * Shared by newInstance and heightDelegate so both use the same argument key.
         */
        const val HEIGHT_KEY = "height"

        @JvmStatic
        fun newInstance(summary: String?, height: Int) =
            LiveSpeechSummaryDialog().also {
                it.arguments = Bundle().apply {
                    // The key "detail" has to match summaryDelegate's key, or the text reads back
                    // as null.
                    putString("detail", summary)
                    putInt(HEIGHT_KEY, height)
                }
            }
    }

    /**
     * Reads HEIGHT_KEY back out of the arguments bundle.
     */
    private val heightDelegate = BundleIntDelegate(HEIGHT_KEY)
    private val summaryDelegate = KeyValueProperty<String?>("detail")

    /**
     * 高度...
     */
    private val height by heightDelegate

    private val summary by summaryDelegate


    lateinit var viewBinding: DialogLiveSpeechSummaryBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AppCompatDialog(requireContext(), R.style.AppTheme_Dialog_BottomDialog_Summary)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = DialogLiveSpeechSummaryBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    /**
     * Sized here because the dialog's window exists by now; the width fills the screen and the
     * height comes from the arguments.
     */
    override fun onStart() {
        super.onStart()
        dialog?.let {
            val window: Window? = it.window
            if (window != null) {
                // For example, a height of 1200 gives a full-width window 1200 px tall, pinned to
                // the bottom.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height)
                window.setGravity(Gravity.BOTTOM)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.closeButton.setOnClickListener(this::onCloseClick)

        // A null summary leaves the text view empty.
        viewBinding.summaryText.text = summary
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }
}
