/*
 * Shows a dialog describing a section's exchange allowance for the current user. onCreate binds
 * the layout and makes the confirm button dismiss the dialog. It then takes one of two branches.
 * When a user is signed in and is either a valid VIP or has a non-zero surplus_count, it shows the
 * section's own exchange name and a styled count. Otherwise it shows fixed resource text. act_type
 * "2" and "1" each choose an image, and any other value leaves the image as the layout defines it.
 */
package com.torleren.ui.talker.site.detail

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.appcompat.app.AppCompatDialog
import com.torleren.viewModel.appendWithSpans
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.site.GotoSiteDetailSection
import com.torleren.component_liveproxy.R
import com.torleren.component_liveproxy.databinding.DialogSpeechExchangeBinding
import com.torleren.util.kotlin.bindDialogWithBlock

class VipFreeExchangeDialog(context: Context, private val section: GotoSiteDetailSection) :
    AppCompatDialog(context, R.style.Translucent_NoTitle) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewBinding =
            bindDialogWithBlock(R.layout.dialog_speech_exchange, DialogSpeechExchangeBinding::bind)

        viewBinding.tvDetermine.setOnClickListener { dismiss() }

        val user = AppServiceLocator.userHolder.getCurrentUser()
        // Even a user who is not a VIP takes this branch whenever surplus_count is not 0,
        // including -1.
        val isVip = user != null && (user.isVipValid() || section.surplus_count != 0)
        if (isVip) {
            if (section.act_type == "2") {
                viewBinding.ivContent.setImageResource(R.mipmap.ic_speech_ticket)
            } else if (section.act_type == "1"){
                viewBinding.ivContent.setImageResource(R.mipmap.ic_super_meeting)
            }
            viewBinding.tvExchangeType.text = section.exchange_name
            // -1 is shown as unlimited; any other value is shown as a count, so surplus_count 3
            // reads "您当前有3张剩余".
            if (section.surplus_count != -1) {
                viewBinding.tvExchangeSummary.text = appendStyledText(
                    SpannableStringBuilder("您当前有"),
                    section.surplus_count.toString(),
                    "张剩余"
                )
            } else {
                viewBinding.tvExchangeSummary.text = appendStyledText(
                    SpannableStringBuilder("您当前有"),
                    "无限次",
                    "兑换"
                )
            }
        } else {
            // Non-VIP users get fixed resource strings; for an act_type other than "1" or "2",
            // only the summary is set.
            if (section.act_type=="2"){
                viewBinding.ivContent.setImageResource(R.mipmap.ic_speech_ticket)
                viewBinding.tvExchangeType.setText(R.string.dialog_exchange_type_speech)
            }
            else if (section.act_type=="1"){
                viewBinding.ivContent.setImageResource(R.mipmap.ic_super_meeting)
                viewBinding.tvExchangeType.setText(R.string.dialog_exchange_type_super)
            }
            viewBinding.tvExchangeSummary.setText(R.string.dialog_exchange_summary)
        }

    }

    /**
     * 追加带样式的数量和说明文字
     */
    private fun appendStyledText(
        builder: SpannableStringBuilder,
        surplus: String,
        summary: String,
    ): SpannableStringBuilder {
        // The count is appended at 17sp in bold with its own colour, and the trailing text at 13sp
        // in a second colour. Both are added after whatever the builder already holds.
        appendWithSpans(builder,
            surplus,
            AbsoluteSizeSpan(17, true),
            ForegroundColorSpan(-0x559dd),
            StyleSpan(Typeface.BOLD)
        )
        appendWithSpans(builder, summary, AbsoluteSizeSpan(13, true),
            ForegroundColorSpan(-0xcccccd)
        )
        return builder
    }
}
