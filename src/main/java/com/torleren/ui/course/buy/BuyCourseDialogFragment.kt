/*
 * A bottom-sheet dialog for buying a course, opened through showBuyDialog. That method sends
 * guests to login; otherwise it loads the course's pretreatment data and a usable coupon at the
 * same time behind a progress dialog, then shows the fragment with them as arguments. onCreate
 * turns those arguments into a BuyCourseDialogHelper, and onViewCreated attaches the layout to it,
 * creates the presenter and wires the pay, close and coupon controls. Pay results return through
 * onPayResult. On success, dismissing the PaySuccessDialog calls purchaseCourse, which either
 * hands off to the host activity or refetches the course before closing.
 */
package com.torleren.ui.course.buy

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.app.ProgressDialog
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.PayResult
import com.torleren.bean.course.Course
import com.torleren.bean.course.PretreatmentCourse
import com.torleren.bean.ticket.UsableCoupon
import com.torleren.component_course.R
import com.torleren.component_course.databinding.DialogBuyCourseBinding
import com.torleren.retrofitUtil.RxUtil
import com.torleren.retrofitUtil.awaitLocalContent
import com.torleren.ui.course.CourseRepository
import com.torleren.ui.course.audio.CourseLessonListFragment
import com.torleren.ui.liveDetail.pay.PaySuccessDialog
import com.torleren.util.ObjectCopier
import com.torleren.util.ToastUtil
import com.torleren.util.flavors.ProductFlavorsProxy
import com.torleren.util.kotlin.coroutines.LifecycleScopeRegistry
import com.torleren.util.kotlin.coroutines.launchWithShow
import com.torleren.util.kotlin.navigateForResult
import com.torleren.util.kotlin.setThrottledClickListener
import com.torleren.util.presenter.PayResultContract
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class BuyCourseDialogFragment : AppCompatDialogFragment(), PayResultContract {
    /**
     * Assigned in onCreateView and handed to the helper in onViewCreated, so it must not be read
     * earlier.
     */
    lateinit var viewBinding: DialogBuyCourseBinding
    /**
     * Built in onCreate from the arguments; the pay button, onActivityResult, onPayResult and
     * purchaseCourse all read course, coupon, pay type and wallet state from it.
     */
    lateinit var binding: BuyCourseDialogHelper
    /**
     * Stays null until onViewCreated, which is why onPayResult calls it with ?. and skips those
     * calls before then.
     */
    var presenter: BuyCoursePresenter? = null

    companion object {
        const val ARG_COURSE = "course"
        const val ARG_PRE_COURSE = "preCourse"
        const val ARG_USABLE_COUPON = "usableCoupon"

        /**
         * Private, so callers go through showBuyDialog, which loads the pretreatment data and
         * coupon first; keeping them in the arguments Bundle lets onCreate rebuild the helper
         * after the fragment is recreated.
         */
        private fun newInstance(course: Course, preCourse: PretreatmentCourse?, coupon: UsableCoupon?): BuyCourseDialogFragment {
            val bundle = Bundle().also {
                it.putParcelable(ARG_COURSE, course)
                it.putParcelable(ARG_PRE_COURSE, preCourse)
                it.putParcelable(ARG_USABLE_COUPON, coupon)
            }

            return BuyCourseDialogFragment().also {
                it.arguments = bundle
                it.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppTheme_Dialog_BottomBuyTicket)
            }
        }

        fun showBuyDialog(context: Context, fm: FragmentManager, course: Course) {
            // With no current user, only the login route opens and no purchase dialog is shown.
            if (AppServiceLocator.userHolder.getCurrentUser() == null) {
                ARouter.getInstance().build("/user/loginGateway").navigation()
                return
            }
            // The progress dialog cannot be cancelled by the user, and the block below runs
            // through launchWithShow on it.
            ProgressDialog(context).apply {
                setCanceledOnTouchOutside(false)
                setCancelable(false)
                launchWithShow {
                    // Fetch the usable coupon in parallel.
                    val couponDeferred = async { AppServiceLocator.userRecordApi.getUsableCoupons(course.id, "course", 0.0F).awaitLocalContent() }
                    couponDeferred.start() // Start coroutine.
                    // Fetch the course for purchase.
                    val preCourse: PretreatmentCourse? = AppServiceLocator.courseApi.getPretreatment(course.id).awaitLocalContent()
                    // A null pretreatment means nothing is shown, and the coupon result is never
                    // awaited.
                    if (preCourse == null) {
                        return@launchWithShow
                    }
                    // The coupon may be null; the dialog is then shown without one.
                    val coupon = couponDeferred.await() // Wait for the usable coupon.
                    newInstance(course, preCourse, coupon)
                        .show(fm, "BuyCourseDialogFragment")
                }
            }
        }

        /**
         * Passed to the wallet route by the pay button and matched in onActivityResult.
         */
        const val REQUEST_CODE_WALLET = 1
    }

    @SuppressLint("CheckResult")
    override fun onPayResult(result: PayResult) {
        if (result.successful) {
            ToastUtil.showResToast(this, R.string.ticket_success)
            val paySuccessDialog = PaySuccessDialog(requireContext())
            // purchaseCourse runs only when the success dialog is dismissed, not immediately after
            // payment.
            paySuccessDialog.setOnDismissListener { purchaseCourse() }
            paySuccessDialog.show()
            val activity = requireActivity()
            presenter?.launchAfterPay(activity, activity, binding.course)
        } else {
            // The failure toast includes the reason when one is given, and the course is then
            // requested again using the order id from the result.
            val reason = result.reason
            val message = if (reason != null)
                getString(R.string.ticket_failed_withReason, reason)
            else
                getString(R.string.ticket_failed)
            ToastUtil.showTextToast(this, message)
            presenter?.requestCourse(result.orderId)
        }
    }

    /**
     * Returns a progress dialog that is already showing with the given message and cannot be
     * cancelled; the caller closes it through the returned DialogInterface.
     */
    override fun createDialog(reason: String): DialogInterface {
        return ProgressDialog(requireContext()).apply {
            setMessage(reason)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only the request code is checked, so returning from the wallet screen reloads the wallet
        // even if nothing was recharged.
        if (requestCode == REQUEST_CODE_WALLET) {
            // Refresh the wallet.
            ProgressDialog(requireContext()).apply {
                setCancelable(false)
                launchWithShow {
                    binding.setWallet(AppServiceLocator.mainApi.getUserWallet().awaitLocalContent())
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val arguments = arguments
        val preCourse = arguments?.getParcelable<PretreatmentCourse>(ARG_PRE_COURSE)
        val course = arguments?.getParcelable<Course>(ARG_COURSE)

        // Course and pretreatment data are both required; the coupon is optional.
        if (null == course || null == preCourse) {// cancel current dialog fragment.
            dismiss()
            return
        }

        val coupon: UsableCoupon? = arguments?.getParcelable(ARG_USABLE_COUPON)

        binding = BuyCourseDialogHelper(course, preCourse, coupon)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the DialogFragment adds the returned root view itself.
        return DialogBuyCourseBinding.inflate(inflater, container, false).also {
            viewBinding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attach dialog view to BuyCourseDialogHelper, and then update related views.
        binding.attachDialog(viewBinding)
        // Refresh runs after attach because it updates the views that were just attached.
        binding.refreshDialog()

        val presenter = BuyCoursePresenter(this, this).also {
            this.presenter = it
        }

        // Close button.
        viewBinding.closeButton.setOnClickListener { dismiss() }

        // Pay button.
        viewBinding.payButton.setThrottledClickListener {
            // When canPay is false, the wallet screen opens for a result instead, and coming back
            // from it refreshes the wallet through onActivityResult.
            if (binding.canPay()) {
                presenter.payCourse(requireActivity(), binding.course, binding.getCoupon(), binding.getPayType())
            } else {
                // Prompt for recharge.
                ARouter.getInstance().build("/user/wallet").navigateForResult(this, REQUEST_CODE_WALLET)
            }
        }

        // Choose coupon button.
        val chooseCouponBlock = binding.createLaunchAction(this)
        // createLaunchAction may return null, and the click then does nothing.
        viewBinding.couponLayout.setOnClickListener { chooseCouponBlock?.invoke() }

        // Initiate a request to fetch the wallet.
        if (ProductFlavorsProxy.isEnabledFeature(-2147483646)) {
            LifecycleScopeRegistry.coroutineScope(this).launch {
                binding.setWallet(AppServiceLocator.mainApi.getUserWallet().awaitLocalContent())
            }
        }

        // The window is set to full width and wrap-content height at the bottom only when the
        // fragment is shown as a dialog.
        if (showsDialog && dialog != null) {
            dialog?.also {
                val window = it.window
                if (window != null) {
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    window.setGravity(Gravity.BOTTOM)
                }
            }

        }
    }

    /**
     * A host activity implementing this takes over all post-purchase handling from purchaseCourse.
     */
    interface BuyCourseCallback {
        fun onPurchaseDone()
    }

    /**
     * Bought this course.
     */
    @SuppressLint("CheckResult")
    fun purchaseCourse() {
        val activity = requireActivity()
        // In this branch the fragment does not dismiss itself; the activity decides what happens
        // next.
        if (activity is BuyCourseCallback) {
            activity.onPurchaseDone()
        } else {
            // An indeterminate dialog.
            val dialog = ProgressDialog(requireContext())
            dialog.setCanceledOnTouchOutside(false)
            dialog.setMessage("Waiting...")
            dialog.show()
            // Mark the course as bought.
            val course = binding.course
            // The course is marked as bought before fetching, so the listener receives it marked
            // as bought even when the fetch fails.
            course.bought = 1
            CourseRepository.fetchCourse(this, course).subscribe({
                // On Fetching Course Success.
                ObjectCopier.copyTo(course, it.content)
                (requireActivity() as CourseLessonListFragment.CourseUpdateListener).updateCourse(course, false)
                dialog.dismiss()
                dismiss()
            }, {
                // On Fetching Course Error.
                (requireActivity() as CourseLessonListFragment.CourseUpdateListener).updateCourse(course, true)
                dialog.dismiss()
                dismiss()
                // The error is passed to RxUtil.ignoreError only after both dialogs are closed.
                RxUtil.ignoreError(it)
            })
        }
    }

}
