/*
 * Dialog that tells the user a summary needs VIP or a purchase. The vipOnly flag picks the message
 * text and decides whether the link to the VIP center is shown. The cancel icon dismisses the
 * dialog.
 */
package com.torleren.ui.videoPlayer.ext

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import com.torleren.component_media.R
import com.torleren.component_media.databinding.DialogCheckSummaryMoreBinding
import com.torleren.util.kotlin.bindDialogWithBlock
import com.alibaba.android.arouter.launcher.ARouter

class CheckSummaryMoreDialog(context: Context, private val vipOnly: Boolean) :
    AppCompatDialog(context, R.style.AppTheme_Dialog_NoFrame) {
    init {
        // Touches outside the dialog do not close it.
        setCanceledOnTouchOutside(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = bindDialogWithBlock(R.layout.dialog_check_summary_more, ViewBindingFactory)
        binding.titleText.text = if (vipOnly) context.getString(R.string.summary_dialog_content_vipOnly) else context.getString(
            R.string.summary_dialog_content_needBuy
        )
        binding.buyText.setOnClickListener {
            // greenChannel() skips ARouter interceptors, and the dialog stays open after
            // navigating.
            ARouter.getInstance().build("/vip/vipCenter").greenChannel().navigation()
        }
        // When vipOnly is false, the buy link is hidden, leaving only the message and the cancel
        // icon.
        binding.buyText.visibility = if (vipOnly) View.VISIBLE else View.GONE
        binding.cancelIcon.setOnClickListener { dismiss() }
    }

    /**
     * Turns the dialog's root view into the generated binding for bindDialogWithBlock.
     */
    private object ViewBindingFactory : Function1<View, DialogCheckSummaryMoreBinding> {
        override fun invoke(p1: View) = DialogCheckSummaryMoreBinding.bind(p1)
    }

}
