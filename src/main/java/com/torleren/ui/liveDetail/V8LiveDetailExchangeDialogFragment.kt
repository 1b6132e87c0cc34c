/*
 * Shows a centered dialog that unlocks a live session by login, coupon exchange, direct purchase
 * or VIP upgrade, chosen from the login state, the coupon count and whether non-members may pay.
 * onViewCreated sets the texts and visibility from the parcelled LiveDetailInfo and the current
 * user. onClick checks the same coupon and pay-permission values to pick an action. Results reach
 * the host through resultCallback from three paths, each of which then dismisses: the exchange
 * network call, the child pay dialog's dismiss callback hooked in onAttachFragment, and the VIP
 * center result in onActivityResult. Hosts must build it with newInstance so the "detail" argument
 * exists before the delegate reads it.
 */
package com.torleren.ui.liveDetail

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import com.torleren.app.ProgressDialog
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.component_live.R
import com.torleren.component_live.databinding.DialogLiveExchangeBinding
import com.torleren.retrofitUtil.NetCallback
import com.torleren.util.ToastUtil
import com.torleren.util.kotlin.ParcelableArgDelegate
import com.torleren.util.kotlin.coroutines.LifecycleScopeRegistry
import com.torleren.util.kotlin.navigateForResult

import kotlinx.coroutines.launch
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.viewModel.appendWithSpans

/**
 * 兑换、购买直播会话
 */
class V8LiveDetailExchangeDialogFragment : DialogFragment(), View.OnClickListener {

    companion object {

        /**
         * Request codes passed to navigateForResult; onActivityResult matches REQUEST_VIP_CENTER
         * to report a successful upgrade.
         */
        const val REQUEST_LOGIN = 0x1
        const val REQUEST_VIP_CENTER = 0x2

        /**
         * Stores the detail under "detail", the same key detailDelegate reads; an existing
         * arguments bundle is reused, otherwise a new one is created.
         */
        fun newInstance(detail: LiveDetailInfo) =
            V8LiveDetailExchangeDialogFragment().apply {
                arguments = (arguments ?: Bundle()).apply {
                    putParcelable("detail", detail)
                }
            }

    }

    private val detailDelegate = ParcelableArgDelegate<LiveDetailInfo>("detail")

    /**
     * Read lazily from the fragment arguments, so it is only usable after newInstance has set
     * them.
     */
    private val detail: LiveDetailInfo by detailDelegate

    /**
     * 对兑换观看的结果回调，true表示兑换成功，false表示兑换失败.第二个参数表示由什么操作而引起的回调，取值为pay、exchange或空字符串
     */
    var resultCallback: ((Boolean, String) -> Unit)? = null

    /**
     * Assigned in onCreateView, so only onViewCreated and later callbacks may touch it.
     */
    lateinit var viewBinding: DialogLiveExchangeBinding

    /**
     * The pay dialog opened for tv_buy is added to childFragmentManager, which is why its dismiss
     * callback is wired here. Success shows a toast. Either outcome is forwarded with an empty
     * cause string, and this dialog closes as well.
     */
    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        if (childFragment is LiveExchangePayDialogFragment) {
            childFragment.setDismissCallback {
                if (it) {
                    ToastUtil.show(this@V8LiveDetailExchangeDialogFragment,
                        R.string.toast_live_exchange_success)
                }
                resultCallback?.invoke(it, "")
                dismiss()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result counts; a cancelled VIP page leaves this dialog open and fires no
        // callback.
        if (requestCode == REQUEST_VIP_CENTER && resultCode == Activity.RESULT_OK) { //开通会员成功后
            ToastUtil.show(this, R.string.toast_live_exchange_success)
            resultCallback?.invoke(true, "pay")
            dismiss()
        }
    }

    override fun onClick(v: View?) {
        val fragment = this
        fragment.run {
            // Recomputed on each click with the same fallbacks as onViewCreated, so the chosen
            // action matches the buttons that were shown.
            val coupon = detail.livePay?.live_coupon ?: 0
            val isAllowNormalUserPay = detail.livePay?.isAllowNormalUserPay() ?: false
            when {
                v?.id == R.id.tv_determine -> {
                    when {
                        // Checked first, so a logged-out user is sent to login even when coupons
                        // are available.
                        AppServiceLocator.userHolder.currentUser == null -> {
                            //跳转登录页
                            ARouter.getInstance().build("/user/loginGateway").navigateForResult(this, REQUEST_LOGIN)
                        }
                        // Example: coupon 0 with non-member pay disabled opens the VIP center.
                        // Coupon 3 skips this branch and goes to the exchange call whatever the
                        // pay flag is.
                        coupon <= 0 && !isAllowNormalUserPay -> {
                            //跳转会员开通页，开通成功后在onActivityResult中回调给resultCallback
                            ARouter.getInstance().build("/vip/vipCenter").navigateForResult(this, REQUEST_VIP_CENTER)
                        }
                        else -> {
                            // The coroutine is tied to this fragment's lifecycle. The progress
                            // dialog is shown before enqueue, and onComplete dismisses it
                            // whichever way the call ends.
                            LifecycleScopeRegistry.coroutineScope(this).launch {
                                //兑换直播观看
                                val dialog = ProgressDialog(requireContext())
                                dialog.show()
                                AppServiceLocator.liveApi.exchangeLiveMember(detail.id)
                                    .enqueue(object : NetCallback<Boolean>(onComplete = { dialog.dismiss() }) {
                                        override fun onSuccess(result: Boolean) {
                                            // A false result reports failure with cause "exchange"
                                            // but shows no toast; the dialog is dismissed in both
                                            // cases.
                                            if (result) {
                                                ToastUtil.show(fragment,
                                                    R.string.toast_live_exchange_success)
                                                resultCallback?.invoke(true, "exchange")
                                            } else {
                                                resultCallback?.invoke(false, "exchange")
                                            }
                                            fragment.dismiss()
                                        }
                                    })
                            }
                        }
                    }
                }
                // Shown as a child fragment so that onAttachFragment can attach the dismiss
                // callback before it runs.
                v?.id == R.id.tv_buy -> {
                    LiveExchangePayDialogFragment.newInstance(detail)
                        .show(childFragmentManager, "DialogLiveExchangePayFragment")
                }
                v?.id == R.id.tv_upgradeVip -> {
                    //跳转会员开通页，开通成功后在onActivityResult中回调给resultCallback
                    ARouter.getInstance().build("/vip/vipCenter").navigateForResult(this, REQUEST_VIP_CENTER)
                }
                v?.id == R.id.iv_hide -> {
                    //关闭
                    dismiss()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = DialogLiveExchangeBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    /**
     * Sizing is applied in onStart because the dialog window exists by then. Width is 80% of the
     * display, for example 1080 px becomes 864 px, and height wraps the content. The transparent
     * background leaves only the layout's own drawing visible.
     */
    override fun onStart() {
        super.onStart()
        var params = dialog?.window?.attributes
        params?.gravity = Gravity.CENTER
        dialog?.window?.attributes = params
        val dm = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(dm)
        dialog?.window?.setLayout((dm.widthPixels * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    }

    /**
     * Three layouts: logged out shows a login prompt; logged in with coupon 0 or less shows buy or
     * upgrade; a positive coupon count shows exchange.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val liveCoupon = detail.livePay?.live_coupon ?: 0

        val allowNormalUserPay = detail.livePay?.isAllowNormalUserPay() ?: false

        val notLogin = AppServiceLocator.userHolder.currentUser == null //未登陆

        if (AppServiceLocator.userHolder.currentUser == null) { // 未登录
            viewBinding.tvDetermine.setText(R.string.dialog_liveDetail_ImmediatelyLogin)
            viewBinding.tvTitle.setText(R.string.dialog_liveDetail_notLogin_title)
            viewBinding.tvDetermine.visibility = View.VISIBLE
        } else if (liveCoupon <= 0) { //优惠券 小于等于0
            viewBinding.tvTitle.setText(R.string.dialog_liveDetail_ticketNot)
            renderCouponText(viewBinding.tvSummary)
            // When non-members may pay, tv_determine is hidden and tv_buy carries the ticket
            // price. Otherwise tv_determine is relabelled as an upgrade button.
            viewBinding.tvDetermine.visibility = if (allowNormalUserPay) View.GONE else View.VISIBLE
            if (allowNormalUserPay) {
                // 显示直接购买
                viewBinding.tvBuy.text = requireContext().getString(
                    R.string.dialog_liveDetail_buy, detail.livePay?.ticket?.price)
            } else {
                //显示升级VIP(优惠券小于等于0并且没有开启非会员支付 已登录)
                viewBinding.tvDetermine.setText(R.string.dialog_liveChatRoom_askProblem_upgrade)
            }

        } else {  //优惠券 大于0
            viewBinding.tvDetermine.setText(R.string.dialog_liveDetail_exchange)
            viewBinding.tvTitle.setText(R.string.dialog_liveDetail_use)
            viewBinding.tvDetermine.visibility = View.VISIBLE
            renderCouponText(viewBinding.tvSummary)
        }


        // Applied after the branches, so the summary is hidden only for logged-out users whichever
        // branch ran.
        viewBinding.tvSummary.visibility = if (notLogin) View.GONE else View.VISIBLE

        //显示直接购买 条件已登录+并且优惠券小于等于0+非会员支付权限开启
        viewBinding.tvBuy.visibility = if (!notLogin && liveCoupon <= 0 && allowNormalUserPay)
            View.VISIBLE else View.GONE

        //非会员支付权限 开启+已登录+优惠券小于等于0
        viewBinding.tvUpgradeVip.visibility = if (!notLogin && liveCoupon <= 0 && allowNormalUserPay)
            View.VISIBLE else View.GONE

        // All four views share this fragment as listener; onClick tells them apart by view id.
        viewBinding.tvDetermine.setOnClickListener(this)
        viewBinding.ivHide.setOnClickListener(this)
        viewBinding.tvBuy.setOnClickListener(this)
        viewBinding.tvUpgradeVip.setOnClickListener(this)
    }

    /**
     * Writes the coupon count as a large 26 dp coloured span, followed by a 15 dp segment in a
     * darker colour; the true flag makes the sizes dp instead of pixels.
     */
    private fun renderCouponText(view: TextView) {
        //优惠券的绘制
        view.text = SpannableStringBuilder().apply {
            append("")
            appendWithSpans(
                this, detail.livePay?.live_coupon.toString(),
                ForegroundColorSpan(0xFFFAA623.toInt()),
                AbsoluteSizeSpan(26, true)
            )
            appendWithSpans(this, "", ForegroundColorSpan(0xFF333333.toInt()), AbsoluteSizeSpan(15, true))
        }
    }

}
