/*
 * Shows a red envelope dialog with the amount from the model and lets the user grab it. Tapping
 * grab sends a logged-out user to the login route; a logged-in user gets a grab request instead.
 * The grab response decides which layout replaces the grab button: the won layout with title,
 * explanation and price, or the not-won layout with the prompt. The response's page is kept in a
 * field, so that a later tap on the won layout can open it as a web page.
 */
package com.torleren.ui.videoPlayer.liveDetail

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.app.base.provider.AppServices
import com.app.net.ErrorHandlers
import com.app.net.RxSchedulers
import com.app.util.WebPageLauncher
import com.torleren.bean.live.RedEnvelopeModel
import com.torleren.component_live.R
import com.torleren.component_live.databinding.DialogGrabEnvelopeBinding
import com.torleren.util.kotlin.setContentViewBinding
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 抢红包
 * */
class GrabEnvelopeDialog(context: Context,private val model: RedEnvelopeModel) : AppCompatDialog(context,R.style.Translucent_NoTitle) {

    /**
     * Stays empty until a grab response arrives, and the won-layout click reads whatever it holds
     * at tap time.
     */
    private var page: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = setContentViewBinding(R.layout.dialog_grab_envelope, DialogGrabEnvelopeBinding::bind)
        // Touches outside the dialog do not dismiss it, so it closes through the close button.
        setCanceledOnTouchOutside(false)

        val context = context

        binding.tvMoney.text = model.money

        binding.btnGrab.setOnClickListener {
            // With no current user, no request is sent and the dialog stays open, so the user can
            // tap grab again after logging in.
            if (AppServices.userHolder().currentUser() == null) {
                ARouter.getInstance().build("/user/loginImpl").navigation()
            } else {
                AppServices.redEnvelopeApi().grabEnvelope(model.id)
                    .compose(RxSchedulers.applyUiAndIoSchedulers())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        page = it.content?.page!!
                        val nowinningprompt = it.content?.nowinningprompt
                        // A missing or empty prompt counts as a win. A non-empty prompt means
                        // nothing was won, and that prompt is shown.
                        if (nowinningprompt.isNullOrEmpty()) {
                            binding.btnGrab.visibility = View.GONE
                            binding.layoutWon.visibility = View.VISIBLE
                            binding.tvTitle.text = it.content?.title
                            binding.tvExplain.text = it.content?.explain
                            // The last character is always the appended 元. For a price of 8.8 the
                            // text is "8.8元", and the span covers index 3 to 4, which sets only 元
                            // to size 30.
                            val text: String = "${it.content?.price}元"
                            val spannableStringBuilder = SpannableStringBuilder(text)
                            val absoluteSizeSpan = AbsoluteSizeSpan(30)
                            spannableStringBuilder.setSpan(
                                absoluteSizeSpan,
                                text.length - 1,
                                text.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            binding.tvPrice.text = spannableStringBuilder
                        } else {
                            binding.btnGrab.visibility = View.GONE
                            binding.layoutNotWon.visibility = View.VISIBLE
                            binding.tvPrompt.text = it.content?.nowinningprompt
                        }
                    }, ErrorHandlers.common())
            }
        }

        binding.layoutWon.setOnClickListener {
            // Uses the context captured when the dialog was created, together with the page stored
            // by the most recent grab response.
            WebPageLauncher.open(context, page)
        }

        binding.btnClose.setOnClickListener {
            dismiss()
        }
    }
}
