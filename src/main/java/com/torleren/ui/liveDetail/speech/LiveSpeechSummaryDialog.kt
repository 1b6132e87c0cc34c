/*
 * Shows a text summary in a dialog that spans the full screen width and sits at the bottom of the
 * screen. newInstance packs the summary and a height into the fragment arguments, and onCreate
 * reads them back into fields. onStart then sizes and places the window with that height.
 * onViewCreated puts the text into the inflated layout and makes the close icon dismiss the
 * dialog.
 */
package com.torleren.ui.liveDetail.speech

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.app.AppCompatDialogFragment
import com.torleren.R

/**
 * 直播间简介对话框
 */
class LiveSpeechSummaryDialog : AppCompatDialogFragment() {

    companion object {
        private const val KEY_SUMMARY = "detail"
        private const val KEY_HEIGHT = "height"

        /**
         * 创建详情对话框.
         *
         * @param summary 详情内容
         */
        @JvmStatic
        fun newInstance(summary: String?, height: Int): LiveSpeechSummaryDialog {
            // The values go through arguments rather than straight into fields, so they are
            // restored when the system recreates the fragment.
            return LiveSpeechSummaryDialog().apply {
                arguments = Bundle().apply {
                    putString(KEY_SUMMARY, summary)
                    putInt(KEY_HEIGHT, height)
                }
            }
        }
    }

    private var height: Int = WRAP_CONTENT
    private var summary: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If no height was stored, the WRAP_CONTENT default is kept, so the dialog fits its
        // content.
        height = arguments?.getInt(KEY_HEIGHT, height) ?: height
        summary = arguments?.getString(KEY_SUMMARY)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AppCompatDialog(requireContext(), R.style.AppTheme_Dialog_BottomDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_live_speech_summary, container, false)
    }

    override fun onStart() {
        super.onStart()
        // If there is no dialog or window, sizing is skipped. Otherwise the layout and gravity are
        // applied again on every start.
        dialog?.window?.run {
            //全屏宽度， height高度
            setLayout(MATCH_PARENT, height)
            //底部
            setGravity(Gravity.BOTTOM)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.view!!.findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
        // A null summary leaves the text view empty.
        this.view!!.findViewById<TextView>(R.id.tv_summary).text = summary
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
