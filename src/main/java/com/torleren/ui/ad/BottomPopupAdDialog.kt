/*
 * Shows a popup ad in a full-width dialog pinned to the bottom of the screen. onCreate binds the
 * layout and loads the ad image, using a default image as fallback. With a positive countdown it
 * starts a timer that dismisses the dialog when it ends; with no countdown, a tap on the root
 * cancels it. The close button dismisses the dialog, and tapping the image reports the click,
 * opens the ad's page, then dismisses. The companion's handlers take the dialog as a parameter, so
 * the listeners in onCreate only forward to them.
 */
package com.torleren.ui.ad

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.appcompat.app.AppCompatDialog
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.launcher.PopupAd
import com.torleren.component_base.R
import com.torleren.component_base.databinding.DialogBottomPopupAdBinding
import com.torleren.module.EmptyCallback
import com.torleren.util.WebSettingUtil
import com.torleren.util.kotlin.bindDialogWithBlock
import com.torleren.util.kotlin.cancelOnDestroy
import com.torleren.view.CountdownTimer
import com.torleren.viewModel.setImageUrlOrRes

/**
 * 底部弹窗广告
 */
class BottomPopupAdDialog(context: Context, private val popupAd: PopupAd) : AppCompatDialog(context, R.style.AppTheme_Dialog_BottomDialog) {

    companion object {

        private fun updateCountdown(binding: DialogBottomPopupAdBinding, intValue: Int?) {
            // For example, a value of 5 is shown as "5s".
            binding.welcomeCountdown.text = "${intValue}s"
        }

        private fun onCountdownFinished(dialog: BottomPopupAdDialog) {
            dialog.dismiss()
        }

        private fun onRootClick(dialog: BottomPopupAdDialog, v: View) {
            // cancel, unlike dismiss, also runs any cancel listener before dismissing.
            dialog.cancel()
        }

        private fun onCloseClick(dialog: BottomPopupAdDialog, v: View) {
            dialog.dismiss()
        }

        private fun onAdClick(dialog: BottomPopupAdDialog, v: View) {
            // The click report is enqueued with EmptyCallback, and the dialog does not wait for
            // the response before jumping to the page and dismissing.
            AppServiceLocator.launchApi.clickPopupAd(dialog.popupAd.id, dialog.popupAd.show_mode).enqueue(EmptyCallback())
            WebSettingUtil.jumpToPage(dialog.context, dialog.popupAd.page)
            dialog.dismiss()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = bindDialogWithBlock(R.layout.dialog_bottom_popup_ad, DialogBottomPopupAdBinding::bind)
        setImageUrlOrRes(binding.ivCover, popupAd.img, R.mipmap.ic_gift_default)
        // While a countdown runs, the root gets no click listener, so only the close button, the
        // image or the timer can end the dialog.
        if (popupAd.countdown > 0) {
            binding.welcomeCountdown.visibility = View.VISIBLE
            // Dismissing by any path cancels the timer, so it stops ticking and cannot call
            // dismiss again. This dismiss listener replaces any listener set earlier.
            CountdownTimer.start(popupAd.countdown, { updateCountdown(binding, it) }) { onCountdownFinished(this) }.also { timer -> setOnDismissListener { timer.cancel() } }
        } else {
            binding.root.setOnClickListener { v -> onRootClick(this, v) }
        }

        binding.ivClosed.setOnClickListener { v -> onCloseClick(this, v) }
        binding.ivCover.setOnClickListener { v -> onAdClick(this, v) }
    }


    override fun onStart() {
        super.onStart()
        // The size and gravity are applied in onStart, once the dialog's window exists: full
        // width, content height, aligned to the bottom.
        window?.run {
            setLayout(MATCH_PARENT, WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
        }
    }

}
