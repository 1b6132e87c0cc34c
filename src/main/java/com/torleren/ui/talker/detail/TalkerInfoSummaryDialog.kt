/*
 * Shows a talker's summary text in a dialog pinned to the bottom of the screen at full width.
 * create stores the text and pixel height in the fragment arguments, which the two delegated
 * properties read back. onStart applies the size and gravity to the dialog window, and the close
 * icon dismisses it.
 */
package com.torleren.ui.talker.detail

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.app.AppCompatDialogFragment
import com.torleren.component_list.R
import com.torleren.component_list.databinding.DialogTalkerInfoSummaryBinding
import com.torleren.util.kotlin.BundleIntDelegate
import com.torleren.util.kotlin.KeyValueProperty

class TalkerInfoSummaryDialog : AppCompatDialogFragment() {

    private lateinit var viewBinding: DialogTalkerInfoSummaryBinding

    /**
     * This holds the pixel height passed to create; the caller passes three fifths of the activity
     * height.
     */
    private val height: Int by BundleIntDelegate(KEY_HEIGHT)

    /**
     * This reads the "detail" key, which create writes with putString.
     */
    private val summary: String? by KeyValueProperty("detail")

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AppCompatDialog(requireContext(), R.style.AppTheme_Dialog_BottomDialog_Summary)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return DialogTalkerInfoSummaryBinding.inflate(inflater, container, false).apply {
            viewBinding = this
        }.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // The size is set in onStart, when the dialog window exists. The qualified this
            // selects the fragment's height property over the window's own.
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, this@TalkerInfoSummaryDialog.height)
            setGravity(Gravity.BOTTOM)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.run {
            ivClose.setOnClickListener { dismiss() }
            // A null summary leaves the text view empty.
            tvSummary.text = summary
        }
    }

    companion object {
        /** 高度 */
        const val KEY_HEIGHT = "height"

        @JvmStatic
        fun create(summary: String?, height: Int): TalkerInfoSummaryDialog {
            return TalkerInfoSummaryDialog().apply {
                // Values kept in arguments are restored with the fragment if the system recreates
                // it.
                arguments = Bundle().apply {
                    putString("detail", summary)
                    putInt(KEY_HEIGHT, height)
                }
            }
        }
    }
}
