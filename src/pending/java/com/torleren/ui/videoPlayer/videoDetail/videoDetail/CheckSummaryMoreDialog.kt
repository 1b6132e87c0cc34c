/*
 * Shows a frameless dialog with a message chosen by vipOnly. The buy button appears only when
 * vipOnly is true, and it routes to the VIP center. The close icon dismisses the dialog.
 */
package com.torleren.ui.videoPlayer.videoDetail.videoDetail

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.component_video.R
import com.torleren.component_video.databinding.DialogCheckSummaryMoreBinding
import com.torleren.util.kotlin.viewBinding

class CheckSummaryMoreDialog(context: Context, val vipOnly: Boolean) : AppCompatDialog(context, R.style.AppTheme_Dialog_NoFrame) {

    init {
        // Taps outside the dialog do not dismiss it, so the close icon is the explicit way to
        // close it.
        setCanceledOnTouchOutside(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding(R.layout.dialog_check_summary_more, DialogCheckSummaryMoreBinding::bind).apply {
            titleText.text = if (vipOnly) context.getString(R.string.summary_dialog_content_vipOnly) else
                context.getString(R.string.summary_dialog_content_needBuy)

            buyButton.setOnClickListener { onVipClick(it) }
            // With vipOnly false the button is GONE, so the VIP route can only be opened in the
            // vipOnly case.
            buyButton.visibility = if (vipOnly) View.VISIBLE else View.GONE
            cancelIcon.setOnClickListener { dismiss() }
        }
    }


    companion object {

        /**
         * 点击购买VIP
         */
        private fun onVipClick(view: View) {
            // greenChannel makes ARouter skip its interceptors for this navigation.
            ARouter.getInstance().build("/vip/vipCenter").greenChannel().navigation()
        }

    }
}
