/*
 * Shows a full-screen translucent gift ad dialog built from a CouponNotify. onCreate binds the
 * layout, loads the cover image with a default fallback, and reports an ad show through launchApi.
 * A positive countdown starts a timer that dismisses the dialog when it ends; otherwise a tap on
 * the root cancels it. Tapping the cover reports a click with the same aid and show_mode, opens
 * the page, then dismisses. The companion's handlers receive the dialog explicitly, and the
 * listeners only forward to them.
 */
package com.torleren.ui.ad

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.appcompat.app.AppCompatDialog
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.launcher.CouponNotify
import com.torleren.component_base.R
import com.torleren.component_base.databinding.DialogGiftAdBinding
import com.torleren.module.EmptyCallback
import com.torleren.util.WebSettingUtil
import com.torleren.util.kotlin.bindDialogWithBlock
import com.torleren.util.kotlin.cancelOnDestroy
import com.torleren.view.CountdownTimer
import com.torleren.viewModel.setImageUrlOrRes

/**
 * app礼品广告弹窗。
 *
 */
class GiftAdDialog(context: Context, private val couponNotify: CouponNotify) : AppCompatDialog(context, R.style.AppTheme_Dialog_Translucent) {

    companion object {

        private fun updateCountdown(binding: DialogGiftAdBinding, intValue: Int?) {
            // For example, 3 becomes "3s".
            binding.welcomeCountdown.text = "${intValue}s"
        }

        private fun onCountdownFinished(dialog: GiftAdDialog) {
            dialog.dismiss()
        }

        private fun onRootClick(dialog: GiftAdDialog, v: View) {
            // cancel also runs any cancel listener before the dismiss.
            dialog.cancel()
        }

        private fun onCloseClick(dialog: GiftAdDialog, v: View) {
            dialog.dismiss()
        }

        private fun onAdClick(dialog: GiftAdDialog, v: View) {
            // The click is reported as a launch ad using aid, the same id used for the show report
            // in onCreate.
            AppServiceLocator.launchApi.clickLaunchAd(dialog.couponNotify.aid, dialog.couponNotify.show_mode).enqueue(EmptyCallback())
            WebSettingUtil.jumpToPage(dialog.context, dialog.couponNotify.page)
            dialog.dismiss()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = bindDialogWithBlock(R.layout.dialog_gift_ad, DialogGiftAdBinding::bind)
        setImageUrlOrRes(binding.ivCover, couponNotify.img, R.mipmap.ic_gift_default)
        // With a countdown running, the root has no click listener, so the dialog ends only via
        // the close button, the cover or the timer.
        if (couponNotify.countdown > 0) {
            binding.welcomeCountdown.visibility = View.VISIBLE
            // The dismiss listener cancels the timer, so closing early stops it from calling
            // dismiss again. It replaces any earlier dismiss listener.
            CountdownTimer.start(couponNotify.countdown, { updateCountdown(binding, it) }) { onCountdownFinished(this) }.also { timer -> setOnDismissListener { timer.cancel() } }
        } else {
            binding.root.setOnClickListener { v -> onRootClick(this, v) }
        }

        binding.ivClosed.setOnClickListener { v -> onCloseClick(this, v) }
        binding.ivCover.setOnClickListener { v -> onAdClick(this, v) }

        // The show is reported whenever onCreate runs, before any user action, and EmptyCallback
        // receives the response.
        AppServiceLocator.launchApi.showLaunchAd(couponNotify.aid, couponNotify.show_mode).enqueue(EmptyCallback())
    }


    override fun onStart() {
        super.onStart()
        // The attributes are edited in place in onStart, before the window is added on show, so
        // the dialog fills the screen in both directions.
        window?.attributes?.run {
            width = MATCH_PARENT
            height = MATCH_PARENT
        }
    }

}
