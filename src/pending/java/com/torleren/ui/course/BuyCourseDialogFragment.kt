/*
 * Shows a bottom-aligned dialog for buying a course, where the user picks a payment type and an
 * optional coupon before paying. The static checkToOpen entry sends the user to login when nobody
 * is signed in. Otherwise it fetches pretreatment data for the course behind a blocking progress
 * dialog and, on success, builds the fragment with the course and that data as parcelable
 * arguments. onCreate copies both into one CoursePayState, which the data binding, the coupon
 * picker, the pay-type listener and BuyCoursePresenter all read or change. The presenter reports
 * back through payResult. On success the course is marked bought and re-requested, and the hosting
 * activity, which must implement LessonListRefreshListener, is told to refresh its lesson list.
 */
package com.torleren.ui.course

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.growingio.android.sdk.autoburry.VdsAgent
import com.torleren.R
import com.torleren.app.ProgressDialog
import com.torleren.base.app.AppContext2
import com.torleren.bean.course.Course
import com.torleren.bean.course.PretreatmentCourse
import com.torleren.bean.result.NetResult
import com.torleren.bean.ticket.Coupon
import com.torleren.bean.viewBean.CoursePayState
import com.torleren.databinding.DialogBuyCourseBinding
import com.torleren.rx.ErrorHandler
import com.torleren.rx.MainScheduler
import com.torleren.ui.liveDetail.pay.PaySuccessDialog
import com.torleren.ui.ticket.coupon.CouponFormatter
import com.torleren.util.BeanCopyUtils
import com.torleren.util.PayTypeSelector
import com.torleren.util.ToastHelper
import com.torleren.util.callback.CouponCallback
import com.torleren.util.presenter.PaymentContract
import com.torleren.util.track.EventTracker
import com.torleren.view.RadioButtonGroupListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

class BuyCourseDialogFragment : AppCompatDialogFragment(), PaymentContract {

    /**
     * Assigned in onViewCreated when the inflated view is bound.
     */
    private var mBinding: DialogBuyCourseBinding? = null
    /**
     * Filled in onCreate from the arguments; the binding and the presenter's pay call are given
     * this same instance, so coupon changes made here are what both see.
     */
    private val mCoursePayState = CoursePayState()
    /**
     * Created in onViewCreated; payResult reaches it through safe calls, so those calls are
     * skipped if the view was never created.
     */
    private var mPresenter: BuyCoursePresenter? = null

    /**
     * The state's course is marked bought and sent through CourseApi.BuyCourseRequester. On
     * success the response content is copied onto the state's course with BeanCopyUtils, and the
     * activity refreshes with false. On error it refreshes with true and the error goes to
     * ErrorHandler. Either way the progress dialog and this fragment are dismissed. The activity
     * cast throws if the host does not implement LessonListRefreshListener.
     */
    @SuppressLint("CheckResult")
    private fun onPaySuccessRefreshDetailNotify() {
        val progressDialog = ProgressDialog(requireContext())
        progressDialog.setCanceledOnTouchOutside(false)
        progressDialog.setMessage("Waiting...")
        progressDialog.show()
        VdsAgent.showDialog(progressDialog)

        val course = mCoursePayState.course
        // Set before the request, so the course sent already carries the flag, and the error
        // path's refresh also sees bought = 1.
        course.bought = 1

        CourseApi.BuyCourseRequester.sendRequest(this, course)
                .subscribe({ course ->
                    BeanCopyUtils.copy(mCoursePayState.course, course.content)

                    (requireActivity() as CourseLessonListFragment.LessonListRefreshListener).onLessonListRefresh(mCoursePayState.course, false)
                    progressDialog.dismiss()
                    dismiss()
                }, { throwable ->
                    (requireActivity() as CourseLessonListFragment.LessonListRefreshListener).onLessonListRefresh(mCoursePayState.course, true)
                    progressDialog.dismiss()
                    dismiss()
                    ErrorHandler.accept(throwable)
                })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The window is widened to full width and pinned to the bottom only when the fragment is
        // actually shown as a dialog.
        if (showsDialog && dialog != null) {
            dialog?.window?.apply {
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setGravity(Gravity.BOTTOM) // 显示在底部
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // arguments!! throws if the fragment was made without a bundle. newInstance accepts a null
        // pretreatmentCourse, so a missing result is possible; either value being null dismisses
        // the dialog and returns before the state is filled.
        val preCourse = arguments!!.getParcelable<PretreatmentCourse>(KEY_PRE_COURSE)
        val course = arguments!!.getParcelable<Course>(KEY_COURSE)
        if (course == null || preCourse == null) {
            dismiss()
            return
        }
        mCoursePayState.course = course
        mCoursePayState.pretreatmentCourse = preCourse
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.dialog_buy_course, container, false)

    /**
     * PaymentContract hook: returns a progress dialog that neither back nor outside taps can
     * cancel, as a DialogInterface the caller dismisses itself.
     */
    override fun showProgress(): DialogInterface {
        val dialog = ProgressDialog(requireContext())
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        VdsAgent.showDialog(dialog)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewBinding = DialogBuyCourseBinding.bind(view).also { mBinding = it }
        val presenter = BuyCoursePresenter(this, this).also { mPresenter = it }
        viewBinding.setFragment(this)
        viewBinding.setPayState(mCoursePayState)

        // Built from the two pay-option icons and rows plus the VIP text, with null in the fifth
        // slot; if it reports no options, the whole pay-type section is hidden.
        val payTypeSelector = PayTypeSelector(viewBinding.ivBuyPayWx, viewBinding.ivBuyPayAli, viewBinding.lBuyPayWx, viewBinding.lBuyPayAli, null, viewBinding.tvBuyPayVip)
        viewBinding.lBuyPayViewRoot.apply {
            visibility = if (payTypeSelector.isEmpty()) View.GONE else View.VISIBLE
            VdsAgent.onSetViewVisibility(this, visibility)
        }

        viewBinding.ivBuyClose.setOnClickListener { dismiss() }
        // The pay type is read at click time, so the presenter gets the current selection rather
        // than the one at setup.
        viewBinding.btBuyPay.setOnClickListener {
            val payType = payTypeSelector.payType()
            presenter.pay(requireActivity(), mCoursePayState, payType)
        }

        // 选择优惠券
        viewBinding.btBuyUse.setOnClickListener {
            // Opens the picker with the coupons from the pretreatment data, the current pick and
            // the current pay type; the callback writes the result, possibly null, back into the
            // shared state.
            CouponFormatter.select(requireContext(), mCoursePayState.pretreatmentCourse.coupon, mCoursePayState.coupon, payTypeSelector.payType(), object : CouponCallback<Coupon?> {
                override fun onResult(t: Coupon?) {
                    mCoursePayState.coupon = t
                }
            })
        }
        // This listener only clears and never picks a coupon. For example, a coupon whose pay_type
        // matches one option stays selected while that option is checked and is dropped when the
        // other is checked; a coupon with an empty pay_type survives every switch.
        payTypeSelector.checkListener().setOnCheckedListener(object : RadioButtonGroupListener.OnCheckedListener {
            override fun onChecked(button: CompoundButton) {
                val payTypeSelectorRadio = button as RadioButton
                val select = mCoursePayState.coupon
                // 切换 pay_type, 如果优惠券的 pay_type 不为空且与选择的 pay_type 不匹配, 中断优惠券选择
                if (select != null && !TextUtils.isEmpty(select.pay_type) && select.pay_type != payTypeSelector.payType()) {
                    mCoursePayState.coupon = null
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * On success it starts the bought refresh, which later dismisses this fragment. It then shows
     * a toast and PaySuccessDialog, runs the presenter's post-payment step, and tracks a purchase
     * event with the course title, the pretreatment total and the user id. On failure it shows a
     * toast and passes orderId to onPayFailed.
     */
    @SuppressLint("CheckResult")
    override fun payResult(paySuccess: Boolean, orderId: Int) {
        //支付成功
        if (paySuccess) {
            onPaySuccessRefreshDetailNotify()
            // 显示支付成功页面
            val course = mCoursePayState.course
            ToastHelper.show(this, R.string.ticket_success)

            //支付成功提示
            val dialog = PaySuccessDialog(requireContext())
            dialog.show()
            VdsAgent.showDialog(dialog)

            val requireActivity = requireActivity()
            mPresenter?.onPaySuccess(requireActivity, requireActivity, mCoursePayState)

            // 埋点
            val user = AppContext2.userManager().currentUser()
            // With no signed-in user, or a user without uid, the tracked user value is "0".
            val uid = user?.uid?.toString() ?: "0"
            EventTracker.trackEvent("购买成功", mapOf("课程" to course.title, "金额" to mCoursePayState.pretreatmentCourse.total_amount.toString(), "用户" to uid))
        } else {
            // 支付失败.
            ToastHelper.show(this, R.string.ticket_failed)
            mPresenter?.onPayFailed(orderId)
        }
    }

    companion object {

        /**
         * Keys written by newInstance and read back in onCreate.
         */
        private const val KEY_COURSE = "course"
        private const val KEY_PRE_COURSE = "preCourse"

        /**
         * The progress dialog cannot be cancelled, so it stays until PretreatmentCallback finishes
         * or ErrorHandler.dismissOnError closes it on failure. Results are observed on the Android
         * main thread before either handler runs.
         */
        @SuppressLint("CheckResult")
        fun checkToOpen(context: Context, lifecycleProvider: LifecycleOwner, manager: FragmentManager, course: Course) {
            if (AppContext2.userManager().currentUser() == null) {
                ARouter.getInstance().build("/user/login").navigation()
                return
            }
            val progressDialog = ProgressDialog(context)
            progressDialog.setCanceledOnTouchOutside(false)
            progressDialog.setCancelable(false)
            progressDialog.show()
            VdsAgent.showDialog(progressDialog)
            // 预处理优惠券信息等.
            e.c0.b.f.a.c.a_2.a(AppContext2.courseService().pretreatment(course.id)
                    .observeOn(MainScheduler.get()), lifecycleProvider, Lifecycle.Event.ON_DESTROY)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(PretreatmentCallback(course, manager, progressDialog), ErrorHandler.dismissOnError(progressDialog))
        }

        /**
         * Named Consumer holding the course, manager and progress dialog. On success it shows the
         * purchase dialog with the fetched content and only then removes the progress dialog.
         */
        private class PretreatmentCallback(
                private val course: Course,
                private val manager: FragmentManager,
                private val progressDialog: ProgressDialog
        ) : Consumer<NetResult<PretreatmentCourse>> {

            override fun accept(result: NetResult<PretreatmentCourse>) {
                val pretreatmentCourse = result.content
                val dialogFragment =
                        newInstance(course, pretreatmentCourse)
                dialogFragment.show(manager, "BuyCourseDialogFragment")
                VdsAgent.showDialogFragment(dialogFragment, manager, "BuyCourseDialogFragment")
                progressDialog.dismiss()
            }
        }

        /**
         * Stores both values under the keys onCreate reads. It also sets the no-title style with
         * the bottom-buy theme before the fragment is shown.
         */
        private fun newInstance(course: Course, pretreatmentCourse: PretreatmentCourse?): BuyCourseDialogFragment {
            val dialogFragment = BuyCourseDialogFragment()
            val arguments = Bundle()
            arguments.apply {
                putParcelable(KEY_COURSE, course)
                putParcelable(KEY_PRE_COURSE, pretreatmentCourse)
            }
            dialogFragment.arguments = arguments
            dialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppTheme_Dialog_BottomBuyTicket)
            return dialogFragment
        }
    }
}
