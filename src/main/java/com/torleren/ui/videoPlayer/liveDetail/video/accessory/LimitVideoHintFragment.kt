/*
 * Shows an overlay on a live or video detail page when playback is restricted, with back, replay,
 * login and purchase or VIP options. It reads liveInfo from a LiveViewModel kept in the activity's
 * store under a fixed key. It picks button labels and click handlers from payType,
 * livePay.pay_type and the current user's login and VIP state. Buttons open ARouter routes for a
 * result under one of four request codes. onActivityResult handles only RESULT_OK: it recreates
 * the activity, moves on from login to the VIP center, or marks the item bought, refreshes the
 * view model and notifies a parent EnterTypeListener.
 */
package com.torleren.ui.videoPlayer.liveDetail.video.accessory

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.torleren.base.app.AppServiceLocator
import com.torleren.base.fragment.BaseFragment
import com.torleren.component_live.R
import com.torleren.component_live.databinding.FragmentLimitVideoHintBinding
import com.torleren.ui.videoPlayer.installer.EnterTypeListener
import com.torleren.ui.videoPlayer.liveDetail.livedata.LiveViewModel
import com.torleren.util.kotlin.defaultFactoryProducer
import com.torleren.util.kotlin.findParent
import com.torleren.util.kotlin.navigateForResult
import com.torleren.view.WindowInsetsPadding
import com.torleren.viewModel.appendWithSpans
import com.alibaba.android.arouter.launcher.ARouter

class LimitVideoHintFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; reading it before then throws, because it is lateinit.
     */
    lateinit var binding: FragmentLimitVideoHintBinding

    /**
     * 当前页面的数据和一些操作。
     */
    val viewModel: LiveViewModel by lazy {
        // Any code that asks the same activity's store for this key gets this same instance.
        // requireActivity throws if the fragment is not attached, so the first access must come
        // after attachment.
        ViewModelProvider(requireActivity().viewModelStore, defaultFactoryProducer.invoke()).get(
            "com.torleren.ui.videoPlayer.DetailViewModel",
            LiveViewModel::class.java
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentLimitVideoHintBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 消费点击事件
        view.setOnClickListener { }

        WindowInsetsPadding.applyTopMarginInsets(binding.backView)
        binding.backView.setOnClickListener {
            activity?.onBackPressed()
        }
        binding.replayText.setOnClickListener {
            // Replay only works when the parent fragment implements Refreshable. Otherwise the
            // click does nothing.
            if (parentFragment is Refreshable) {
                (parentFragment as Refreshable).refresh()
            }
        }
        binding.loginText.setOnClickListener {
            // On a successful login, the result comes back as REQUEST_CODE_LOGIN and the activity
            // is recreated.
            ARouter.getInstance().build("/user/loginGateway").navigateForResult(this, REQUEST_CODE_LOGIN)
        }
        // The label is a plain prefix followed by a segment with a colour span.
        binding.loginText.text = SpannableStringBuilder().apply {
            append("已是会员或已购买，")
            appendWithSpans(this, "", ForegroundColorSpan(-0x447701))
        }
        //未登录状态显示“登录”；“登录”隐藏时将其所占空间让给“复看”。
        binding.loginText.isVisible = AppServiceLocator.userHolder.currentUser == null
        // Writing the params back to layoutParams is what makes the new end constraint take effect
        // in layout.
        if (!binding.loginText.isVisible) {
            val params = binding.replayText.layoutParams as ConstraintLayout.LayoutParams
            params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            binding.replayText.layoutParams = params
        }

        // liveInfo is read once here. If it is null, payTypeButton is hidden and no purchase
        // buttons are wired, and later changes to liveInfo do not update this view.
        val livedetailInfo = viewModel.liveInfo.value
        binding.payTypeButton.run {
            // For example, payType 3 shows the VIP-only label and 2 shows the pay label. Null or
            // any other value hides the button.
            when (livedetailInfo?.payType) {
                1, 3 -> {
                    setText(R.string.liveDetail_unpaid_vipOnly)
                    setTextColor(ColorStateList.valueOf(-0x2983))
                    isVisible = true
                }
                2 -> {
                    setText(R.string.liveDetail_unpaid_allPay)
                    setTextColor(ColorStateList.valueOf(-0x84c6))
                    isVisible = true
                }
                else -> {
                    isVisible = false
                }
            }
        }
        if (livedetailInfo != null) {
            val livePayInfo = livedetailInfo.livePay
            livePayInfo?.apply {
                // Login state is checked when the button is clicked, not when the view is created.
                // A logged-in user goes to the pay hint with the id, title and livePay, and the
                // result returns as REQUEST_CODE_PAY.
                val clickBuy = View.OnClickListener {
                    if (AppServiceLocator.userHolder.currentUser == null) {
                        ARouter.getInstance().build("/user/loginGateway").navigateForResult(this@LimitVideoHintFragment, REQUEST_CODE_LOGIN)
                    } else {
                        ARouter.getInstance().build("/video/payHint")
                                .withInt("", livedetailInfo.id)
                                .withString("title", livedetailInfo.title)
                                .withParcelable("detail", livePayInfo).navigateForResult(this@LimitVideoHintFragment, REQUEST_CODE_PAY)
                    }
                }
                // A logged-out user logs in under REQUEST_CODE_VIP_LOGIN, so a successful login
                // can continue to the VIP center in onActivityResult.
                val clickJumpToVip = View.OnClickListener {
                    if (AppServiceLocator.userHolder.currentUser == null) {
                        ARouter.getInstance().build("/user/loginGateway").navigateForResult(this@LimitVideoHintFragment, REQUEST_CODE_VIP_LOGIN)
                    } else {
                        ARouter.getInstance().build("/vip/vipCenter").navigateForResult(this@LimitVideoHintFragment, REQUEST_CODE_VIP_CENTER)
                    }
                }
                // For a pay_type other than 1 or 2, no text or listeners are set on the hint and
                // purchase buttons here.
                when (pay_type) {
                    1 -> {
                        // With pay_type 1, both buttons show when normal users may pay. Otherwise
                        // only the VIP button remains.
                        if (isAllowNormalUserPay()) {
                            binding.hintText.text = paidTips
                            binding.normalPayButton.text = ticket?.title
                            binding.recommendBuyButton.text = vipTicket?.title
                            binding.normalPayButton.setOnClickListener(clickBuy)
                            binding.recommendBuyButton.setOnClickListener(clickJumpToVip)
                        } else {//非vip不支持购买
                            binding.hintText.text = paidTips
                            binding.normalPayButton.isVisible = false
                            binding.recommendBuyButton.text = vipTicket?.title
                            binding.recommendBuyButton.setOnClickListener(clickJumpToVip)
                        }
                    }
                    2 -> {
                        binding.hintText.text = paidTips
                        // A null vipTicket counts as having no VIP price, the same as an empty
                        // title.
                        if (vipTicket?.title.isNullOrEmpty()) {//无vip价格时显示直接购买
                            binding.normalPayButton.isVisible = false
                            binding.recommendBuyButton.text = ticket?.title
                            binding.recommendBuyButton.setOnClickListener(clickBuy)
                        } else {
                            // A valid VIP sees one button with the VIP price, then the regular
                            // price smaller and struck through. Clicking it leads to purchase.
                            if (AppServiceLocator.userHolder.currentUser?.isVipValid() == true) {
                                binding.normalPayButton.isVisible = false
                                binding.recommendBuyButton.text = SpannableStringBuilder().apply {
                                    append(vipTicket?.title).append(' ')
                                    appendWithSpans(this, ticket?.title ?: "",
                                        AbsoluteSizeSpan(11, true),
                                        ForegroundColorSpan(-0x1e3501),
                                        StrikethroughSpan()
                                    )
                                }
                                binding.recommendBuyButton.setOnClickListener(clickBuy)
                            } else {
                                binding.normalPayButton.text = ticket?.title
                                binding.recommendBuyButton.text = vipTicket?.title
                                binding.normalPayButton.setOnClickListener(clickBuy)
                                // VIP status is checked again on click. A user who became VIP
                                // after this view was built goes to purchase; everyone else goes
                                // to the VIP center.
                                binding.recommendBuyButton.setOnClickListener {
                                    if (AppServiceLocator.userHolder.currentUser?.isVipValid() == true) {
                                        clickBuy.onClick(it)
                                    } else {
                                        clickJumpToVip.onClick(it)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Each code is distinct so onActivityResult can tell which screen returned.
     */
    companion object {
        /** 前往vip登录页码码 */
        const val REQUEST_CODE_VIP_LOGIN = 0x0001

        /** 前往vip中心页码码 */
        const val REQUEST_CODE_VIP_CENTER = 0x0002

        /** 前往普通登录页码码 */
        const val REQUEST_CODE_LOGIN = 0x0003

        /** 前往购买页码码 */
        const val REQUEST_CODE_PAY = 0x0004
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are ignored completely, including a user backing out of login, so the
        // overlay stays as it is.
        if (resultCode != Activity.RESULT_OK) return

        when (requestCode) {
            // After a VIP-oriented login, a user without a valid VIP goes on to the VIP center.
            // Otherwise the activity is recreated so it reloads with VIP access.
            REQUEST_CODE_VIP_LOGIN -> {
                // 如果vip过期
                if (AppServiceLocator.userHolder.currentUser?.isVipValid() != true) {
                    ARouter.getInstance().build("/vip/vipCenter").navigateForResult(this, REQUEST_CODE_VIP_CENTER)
                } else {
                    activity?.recreate()
                }
            }
            REQUEST_CODE_VIP_CENTER -> {
                if (AppServiceLocator.userHolder.currentUser != null) {
                    // vipstatus is set to 1 on the cached info whenever a user is logged in. The
                    // activity is recreated only if needPayToPlay then reports false; otherwise
                    // the overlay stays.
                    viewModel.liveInfo.value?.let { it.vipstatus = 1 }
                }
                if (viewModel.liveInfo.value?.needPayToPlay() == false) {
                    activity?.recreate()
                }
            }
            REQUEST_CODE_LOGIN -> {
                activity?.recreate()
            }
            // The bought flag is set on the cached livePay before the view model refresh. Then
            // findParent looks for an EnterTypeListener, and if one is found it receives
            // onEnterType(0).
            REQUEST_CODE_PAY -> {
                //已支付
                viewModel.liveInfo.value?.livePay?.bought = 1
                //刷新支付状态
                viewModel.refresh()
                findParent(this, EnterTypeListener::class.java)?.onEnterType(0)
            }
        }
    }
}
