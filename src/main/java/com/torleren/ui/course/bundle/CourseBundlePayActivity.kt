/*
 * Runs the purchase screen for a course bundle passed in the launching intent. Layout and
 * selection state go to CourseBundlePayHelper, and the payment itself goes to
 * CourseBundlePayPresent. onCreate builds the helper before the presenter, wires the buy button
 * and coupon row, then loads usable coupons and, behind a feature check, the user wallet into the
 * helper in the background. The presenter reports back through createDialog and onPayResult.
 * Returning from the wallet screen fetches the wallet again, so the buy button's enough-funds
 * check uses the new balance.
 */
package com.torleren.ui.course.bundle

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import com.torleren.app.ProgressDialog
import com.torleren.base.activity.BaseActivity
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.PayResult
import com.torleren.bean.course.CourseBundle
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivityCourseBundlePayBinding
import com.torleren.ui.liveDetail.pay.PaySuccessDialog
import com.torleren.util.ToastUtil
import com.torleren.util.flavors.ProductFlavorsProxy
import com.torleren.util.kotlin.bindActivityWithBlock
import com.torleren.util.kotlin.setThrottledClickListener
import com.torleren.util.kotlin.coroutines.launchWithShow
import com.torleren.util.kotlin.coroutines.lifecycleScope
import com.torleren.util.presenter.PayResultContract
import com.torleren.retrofitUtil.awaitLocalContent
import analytics.Analytics
import kotlinx.coroutines.launch
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 课程包 购买页
 */
class CourseBundlePayActivity : BaseActivity(), PayResultContract {

    companion object {

        const val EXTRA_BUNDLE = "bundle"
        const val REQUEST_WALLET = 1
        /**
         * onCreate reads the bundle back under EXTRA_BUNDLE and finishes at once if it is missing,
         * so start this screen through this factory.
         */
        fun createIntent(context: Context, bundle: CourseBundle): Intent =
            Intent(context, CourseBundlePayActivity::class.java).apply {
                putExtra(EXTRA_BUNDLE, bundle)
            }
    }

    /**
     * Both fields are assigned only in onCreate after the bundle check passes, so nothing may read
     * them once onCreate has returned early.
     */
    private lateinit var contentBinding: CourseBundlePayHelper
    private lateinit var presenter: CourseBundlePayPresent

    @SuppressLint("CheckResult")
    override fun onPayResult(result: PayResult) {
        // On success the toast shows first, and the activity finishes only when the success dialog
        // is dismissed, not straight away.
        if (result.successful) {
            ToastUtil.showResToast(this, R.string.ticket_success)
            PaySuccessDialog(this).apply {
                setOnDismissListener { finish() }
            }.show()
        } else {
            // A non-null reason is formatted into the failure text; a null reason falls back to
            // the generic failure string.
            ToastUtil.showTextToast(this, result.reason?.let { getString(R.string.ticket_failed_withReason, it) } ?: getString(R.string.ticket_failed))
        }
    }

    /**
     * The presenter calls this before routing the payment and receives a non-cancelable dialog
     * that is already showing; the presenter owns dismissing it.
     */
    override fun createDialog(reason: String): DialogInterface =
        ProgressDialog(this).apply {
            setMessage(reason)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }.apply { show() }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request code is checked, so the wallet is reloaded for any result code,
        // including when the user backs out of the wallet screen.
        if (requestCode == REQUEST_WALLET) {
            ProgressDialog(this).apply { setCancelable(false) }
                .launchWithShow {
                    contentBinding.setUserWallet(AppServiceLocator.mainApi.getUserWallet().awaitLocalContent())
                }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val courseBundle = intent.getParcelableExtra<CourseBundle>(EXTRA_BUNDLE)
        if (courseBundle == null) {
            finish()
            return
        }
        val binding = bindActivityWithBlock(R.layout.activity_course_bundle_pay, ActivityCourseBundlePayBinding::bind)
        contentBinding = CourseBundlePayHelper(this, binding, courseBundle)
        presenter = CourseBundlePayPresent(this, this)

        //防误操作
        binding.tvGotoBuy.setThrottledClickListener {
            if (contentBinding.isWalletEnough) {
                presenter.startPay(this, contentBinding.bundle, contentBinding.coupon, contentBinding.selectedChannel)
            } else {
                // When the wallet cannot cover the price, the wallet route is opened for a result
                // under REQUEST_WALLET, which brings control back to onActivityResult.
                ARouter.getInstance().build("/user/wallet").navigation(this, REQUEST_WALLET)
            }

            // The event is sent on every accepted click, whether the click started a payment or
            // opened the wallet.
            Analytics.onEvent("newknow_classdetail_pay", mapOf("id" to contentBinding.bundle.id.toString()))
        }

        //优惠券逻辑
        val payAction = contentBinding.createPayAction(this)
        binding.couponLayout.setOnClickListener { payAction.invoke() }
        contentBinding.showCourses()
        contentBinding.updateView()

        // Coupons are requested once, with the bundle id and the helper's total price at this
        // moment, and handed to the helper when they arrive.
        lifecycleScope.launch {
            val couponList = AppServiceLocator.userRecordApi.getUsableCoupons(
                    contentBinding.bundle.id,
                    "course_list",
                    contentBinding.totalPrice
                ).awaitLocalContent()
            contentBinding.setUsableCoupon(couponList)
        }
        if (ProductFlavorsProxy.isEnabledFeature(-2147483646)) {
            lifecycleScope.launch {
                contentBinding.setUserWallet(AppServiceLocator.mainApi.getUserWallet().awaitLocalContent())
            }
        }
    }
}
