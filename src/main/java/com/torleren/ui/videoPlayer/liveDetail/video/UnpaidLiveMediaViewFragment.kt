/*
 * Shows the screen that replaces a live video the user can't play yet. It reads LiveDetailInfo
 * from an activity-scoped LiveViewModel and draws the cover with a dark overlay. It then picks
 * replay, login, share and purchase controls from isLiving, the login state and livePay.pay_type.
 * The purchase buttons open the login, pay-hint or VIP-center routes through ARouter with request
 * codes, and onActivityResult handles their results: it recreates the activity, reopens the live
 * through the gateway route and finishes, or marks the detail as VIP and calls refreshView again.
 * The exchange dialog reports back through a callback that onAttachFragment sets.
 */
package com.torleren.ui.videoPlayer.liveDetail.video

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.base.app.AppServiceLocator
import com.torleren.base.fragment.SupportFragmentManagerProvider
import com.torleren.bean.liveTopic.LiveAlbum
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.component_live.R
import com.torleren.component_live.databinding.FragmentUnpaidLiveMediaBinding
import com.torleren.ui.liveDetail.V8LiveDetailExchangeDialogFragment
import com.torleren.ui.share.VideoPictureShareFactory
import com.torleren.ui.videoPlayer.liveDetail.livedata.LiveViewModel
import com.torleren.ui.videoPlayer.liveDetail.video.accessory.Refreshable
import com.torleren.ui.videoPlayer.videoView.BaseUnpaidMediaViewFragment
import com.torleren.util.glide.applyDefaultOptions
import com.torleren.util.glide.requestManagerFor
import com.torleren.util.kotlin.defaultFactoryProducer
import com.torleren.util.kotlin.navigateForResult
import com.torleren.view.ViewBackgroundTarget
import com.torleren.viewModel.appendWithSpans
import jp.wasabeef.glide.transformations.ColorFilterTransformation

/**
 * 不能播放视频时进行的展示，通用live视频播放页
 */
class UnpaidLiveMediaViewFragment : BaseUnpaidMediaViewFragment<LiveDetailInfo>(), SupportFragmentManagerProvider {

    /**
     * Request codes passed to navigateForResult and matched again in onActivityResult.
     */
    companion object {
        const val REQUEST_VIP_CENTER = 1
        const val REQUEST_PAY_HINT = 2
        const val REQUEST_LOGIN = 3
    }

    /**
     * Set in onCreateView, so refreshView may only run once the view has been created.
     */
    private lateinit var binding: FragmentUnpaidLiveMediaBinding
    /**
     * The activity's ViewModelStore and this fixed key are also used by
     * UnpaidPolyvLiveCouldClassPlayerFragment, so both fragments read the same LiveViewModel
     * instance.
     */
    private val viewModel: LiveViewModel by lazy {
        ViewModelProvider(requireActivity().viewModelStore, defaultFactoryProducer.invoke())
            .get("com.torleren.ui.videoPlayer.DetailViewModel", LiveViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentUnpaidLiveMediaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshView()
    }

    /**
     * Does nothing while liveInfo is null. It is safe to call again: each call resets texts,
     * visibility and listeners from the current info, as onActivityResult does after a VIP
     * upgrade.
     */
    private fun refreshView() {
        val info = viewModel.liveInfo.value ?: return
        binding.run {
            // Replay is offered only for non-live content. A click asks the parent to refresh, and
            // does nothing if the parent doesn't implement Refreshable.
            tvReplay.isVisible = !info.isLiving
            tvReplay.setOnClickListener {
                (parentFragment as? Refreshable)?.refresh()
            }
            tvLogin.setOnClickListener {
                ARouter.getInstance().build("/user/loginGateway").navigateForResult(this@UnpaidLiveMediaViewFragment, REQUEST_LOGIN)
            }
            tvLogin.text = SpannableStringBuilder().apply {
                append("已是会员或已购买，")
                appendWithSpans(this, "", ForegroundColorSpan(0xFFBB88FF.toInt()))
            }
            //是否展示登录，逻辑：如果用户没有登录，同时不是直播，则展示登录选项。
            tvLogin.isVisible = AppServiceLocator.userHolder.currentUser == null && !info.isLiving
            // When login is hidden, tvReplay's end is tied to the parent's end. The layout params
            // are assigned back so that the changed constraint is applied.
            if (!tvLogin.isVisible) {
                val lp = tvReplay.layoutParams as ConstraintLayout.LayoutParams
                lp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                tvReplay.layoutParams = lp
            }

            // The cover goes into the root view's background, not into an ImageView. The same
            // drawable covers both the loading state and a failed load.
            requestManagerFor(this@UnpaidLiveMediaViewFragment)
                .load(info.cover)
                .placeholder(R.drawable.video_detail_recommend)
                .error(R.drawable.video_detail_recommend)
                //半透明黑色遮罩
                .transform(ColorFilterTransformation(0x7F000000))
                .applyDefaultOptions()
                .into(ViewBackgroundTarget(root))

            ivShare.setOnClickListener {
                // The album is optional: it is null when the activity is gone or its intent has no
                // "liveAlbum" extra.
                val parcelableExtra = activity?.intent?.getParcelableExtra<LiveAlbum>("liveAlbum")
                VideoPictureShareFactory.createLiveShareDialog(info, parcelableExtra)
                    .show(childFragmentManager, "VideoShareDialogInterface")
            }

            // Both listeners are built once and shared by the pay_type branches below. The pay
            // hint gets the id, the title and livePay, and its result comes back as
            // REQUEST_PAY_HINT.
            val onPayClick = View.OnClickListener {
                ARouter.getInstance().build("/liveDetail/payHint")
                    .withInt("", info.id)
                    .withString("title", info.title)
                    .withParcelable("detail", info.livePay)
                    .navigateForResult(this@UnpaidLiveMediaViewFragment, REQUEST_PAY_HINT)
            }
            val onVipClick = View.OnClickListener {
                ARouter.getInstance().build("/vip/vipCenter").navigateForResult(this@UnpaidLiveMediaViewFragment, REQUEST_VIP_CENTER)
            }

            // With no livePay, the method stops here, so the hint and purchase buttons keep
            // whatever state the layout or an earlier call left.
            val livePay = info.livePay ?: return

            when (livePay.pay_type) {
                2 -> {
                    // The server's preview_end_prompt wins whenever it is non-null. The local
                    // string is only a fallback.
                    tvHint.text = livePay.preview_end_prompt ?: getString(R.string.liveDetail_unpaid_all_pay)
                    tvPayType.setText(R.string.liveDetail_unpaid_allPay)
                    tvNoneVipBuy.isVisible = false
                    tvBuy.isVisible = false
                    tvOpenVipBuy.isVisible = true
                    // While the stream is live, the single button pays directly and its text shows
                    // both the VIP and the regular ticket prices. Otherwise it leads to the VIP
                    // center.
                    if (info.isLiving) {
                        tvOpenVipBuy.text = getString(
                            R.string.liveDetail_unpaid_payLive,
                            livePay.vipTicket?.price,
                            livePay.ticket?.price
                        )
                        tvOpenVipBuy.setOnClickListener(onPayClick)
                    } else {
                        tvOpenVipBuy.text = getString(R.string.liveDetail_unpaid_joinVip, livePay.buy_vip_tips)
                        tvOpenVipBuy.setOnClickListener(onVipClick)
                    }
                }
                1 -> {
                    tvHint.text = livePay.preview_end_prompt ?: getString(R.string.liveDetail_unpaid_vip_only)
                    // For a record action, the only option is joining VIP, whatever
                    // isAllowNormalUserPay returns.
                    if (info.action == "record") {
                        //回看，普通直播回看不支持单独购买
                        tvNoneVipBuy.isVisible = false
                        tvBuy.isVisible = false
                        tvOpenVipBuy.isVisible = true
                        tvOpenVipBuy.text = getString(R.string.liveDetail_unpaid_joinVip, info.livePay?.buy_vip_tips)
                        tvOpenVipBuy.setOnClickListener(onVipClick)
                    } else {
                        tvPayType.setText(R.string.liveDetail_unpaid_vipOnly)
                        // Decides between two buttons (pay without VIP, or join VIP) and one
                        // join-VIP button.
                        if (livePay.isAllowNormalUserPay()) {
                            tvOpenVipBuy.isVisible = false
                            tvNoneVipBuy.isVisible = true
                            tvBuy.isVisible = true
                            tvNoneVipBuy.text = getString(
                                R.string.liveDetail_unpaid_vipOnly_noneVipBuy,
                                livePay.ticket?.price
                            )
                            tvBuy.text = getString(R.string.liveDetail_unpaid_joinVip, livePay.buy_vip_tips)
                            tvBuy.setOnClickListener(onVipClick)
                            tvNoneVipBuy.setOnClickListener(onPayClick)
                        } else {
                            tvNoneVipBuy.isVisible = false
                            tvBuy.isVisible = false
                            tvOpenVipBuy.isVisible = true
                            tvOpenVipBuy.text = getString(R.string.liveDetail_unpaid_joinVip, livePay.buy_vip_tips)
                            tvOpenVipBuy.setOnClickListener(onVipClick)
                        }
                    }
                }
                // This type opens the exchange dialog instead of a route. The dialog's outcome
                // comes back through the callback set in onAttachFragment, not through
                // onActivityResult.
                3 -> {
                    tvHint.text = livePay.preview_end_prompt ?: getString(R.string.liveDetail_unpaid_vip_only)
                    tvPayType.setText(R.string.liveDetail_unpaid_vipOnly)
                    tvNoneVipBuy.isVisible = false
                    tvBuy.isVisible = false
                    tvOpenVipBuy.isVisible = true
                    tvOpenVipBuy.setText(R.string.liveDetail_unpaid_vipExchange)
                    tvOpenVipBuy.setOnClickListener {
                        V8LiveDetailExchangeDialogFragment.newInstance(info)
                            .show(childFragmentManager, "DialogV8LiveDetailExchange")
                    }
                }
                else -> {
                    // Any other pay_type only clears the hint. The buttons and their listeners
                    // keep their previous state.
                    tvHint.text = ""
                }
            }
        }
    }

    /**
     * Does nothing if liveInfo is null. A login result recreates the activity whatever the
     * resultCode, so the whole screen is rebuilt with the new user.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val detail = viewModel.liveInfo.value ?: return
        if (requestCode == REQUEST_LOGIN) {
            activity?.recreate()
        }
        // After a successful VIP-center visit, a user who is now a valid VIP on a pay_type 1 item
        // is sent straight to the gateway, and this activity finishes. In every other case the
        // detail is only marked locally and redrawn. For example, pay_type 2 sets vipstatus to 1
        // and calls refreshView.
        if (requestCode == REQUEST_VIP_CENTER && resultCode == Activity.RESULT_OK) {
            val user = AppServiceLocator.userHolder.currentUser
            //如果之前不是会员，则转为购买，但是用户是个会员，可以直接跳转到观看
            if (user?.isVipValid() == true && detail.livePay?.pay_type == 1) {
                ARouter.getInstance().build("/liveProxy/gateway")
                    .withInt("", detail.id)
                    .navigation()
                activity?.finish()
                return
            }
            //修改vip状态为会员
            detail.vipstatus = 1
            refreshView()
        } else if (requestCode == REQUEST_PAY_HINT && resultCode == Activity.RESULT_OK) {
            ARouter.getInstance().build("/liveProxy/gateway")
                .withInt("", detail.id)
                .navigation()
            activity?.finish()
        }
    }

    /**
     * The callback is set here, not where the dialog is created, so that a dialog the fragment
     * manager re-attaches still reports back. A confirmed exchange passes the whole current detail
     * to the gateway and finishes the activity. A declined one does nothing.
     */
    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        if (childFragment is V8LiveDetailExchangeDialogFragment) {
            childFragment.resultCallback = resultCallback@{ confirmed, _ ->
                val detail = viewModel.liveInfo.value ?: return@resultCallback
                if (confirmed) {
                    ARouter.getInstance().build("/liveProxy/gateway")
                        .withParcelable("detail", detail)
                        .navigation()
                    activity?.finish()
                }
            }
        }
    }

}
