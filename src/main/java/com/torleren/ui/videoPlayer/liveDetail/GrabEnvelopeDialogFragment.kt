/*
 * Shows the amount of a red-envelope model in a dialog. The grab button sends a guest to the login
 * route, and for a signed-in user it requests the envelope by its id from the live API. The
 * response decides what replaces the grab button: the success layout with title, explain and
 * price, or the no-winning layout with its prompt. The response's page is stored so that a later
 * tap on the success layout can open it.
 */
package com.torleren.ui.videoPlayer.liveDetail

import android.app.Dialog
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.view.isVisible
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.live.RedEnvelopeModel
import com.torleren.component_live.R
import com.torleren.component_live.databinding.DialogGrabEnvelopeBinding
import com.torleren.retrofitUtil.awaitLocalContent
import com.torleren.util.WebSettingUtil
import com.torleren.util.kotlin.ParcelableArgDelegate
import com.torleren.util.kotlin.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * 领取红包弹窗
 */
class GrabEnvelopeDialogFragment : AppCompatDialogFragment() {
    /**
     * The model is read in onViewCreated and onGrabClick, so it must be available before the view
     * is created.
     */
    var model: RedEnvelopeModel by ParcelableArgDelegate<RedEnvelopeModel>("detail")
    /**
     * Stays empty until a grab response arrives, and the success layout that uses it only appears
     * after it is set.
     */
    private var page: String = ""
    private lateinit var viewBinding: DialogGrabEnvelopeBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AppCompatDialog(requireContext(), R.style.Translucent_NoTitle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DialogGrabEnvelopeBinding.inflate(inflater, container, false).apply { this@GrabEnvelopeDialogFragment.viewBinding = this }.root

    override fun onStart() {
        super.onStart()
        // Outside taps no longer close the dialog, so the close button is the visible way out.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.tvMoney.text = model.money
        viewBinding.btnGrab.setOnClickListener { onGrabClick(it) }
        viewBinding.successLayout.setOnClickListener { onCopyClick(it) }
        viewBinding.btnClose.setOnClickListener { onCloseClick(it) }
    }

    private fun onGrabClick(view: View) {
        // A guest is routed to login and the dialog stays open, so they can grab again after
        // signing in.
        if (AppServiceLocator.userHolder.currentUser == null) ARouter.getInstance().build("/user/loginGateway").navigation() else {
            coroutineScope.launch {
                // A null result skips the whole block, which leaves the dialog unchanged.
                AppServiceLocator.liveApi.getRedEnvelope(model.id).awaitLocalContent()?.apply {
                    this@GrabEnvelopeDialogFragment.page = this.page
                    // An empty no-winning prompt is taken as a successful grab.
                    if (nowinningprompt.isEmpty()) { // 领取成功
                        viewBinding.btnGrab.isVisible = false
                        viewBinding.successLayout.isVisible = true

                        viewBinding.tvTitle.text = this.title
                        viewBinding.tvExplain.text = this.explain
                        // For example, a price of 8.8 gives "8.8元", and the span from lastIndex to
                        // length enlarges only the final 元 character.
                        viewBinding.tvPrice.text = SpannableString("${this.price}元").apply {
                            setSpan(AbsoluteSizeSpan(30), lastIndex, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    } else {
                        viewBinding.btnGrab.isVisible = false
                        viewBinding.noWinningLayout.isVisible = true
                        viewBinding.tvNoWinningPrompt.text = nowinningprompt
                    }
                }
            }
        }
    }

    private fun onCopyClick(view: View) {
        WebSettingUtil.jumpToPage(requireContext(), page)
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }
}
