/*
 * Gives the shared BasePptInfoWebViewFragment the live detail's slide list and slide URL, and
 * decides how its mask and hint react when the live needs payment. bindMaskView first shows both
 * views. It hides them when no payment is needed, and otherwise gives the hint a click action
 * chosen by the pay type.
 */
package com.torleren.ui.videoPlayer.liveDetail.webview

import android.view.View

import com.torleren.bean.video.LiveDetailInfo
import com.torleren.bean.video.PptInfo
import com.torleren.component_media.databinding.IncludeMediaSpeechDraftBinding
import com.torleren.ui.liveDetail.V8LiveDetailExchangeDialogFragment
import com.torleren.ui.videoPlayer.ext.BasePptInfoWebViewFragment
import com.torleren.util.kotlin.navigateForResult

import com.alibaba.android.arouter.launcher.ARouter

class LivePptInfoWebViewFragment : BasePptInfoWebViewFragment<LiveDetailInfo>() {

    override fun getPptList(videoInfo: LiveDetailInfo): List<PptInfo>? = videoInfo.ppt
    override fun buildPptUrl(videoInfo: LiveDetailInfo): String? = videoInfo.ppt_url!!

    override fun bindMaskView(binding: IncludeMediaSpeechDraftBinding) {
        with(binding) {
            vMask.visibility = View.VISIBLE
            tvHint.visibility = View.VISIBLE

            // viewModel.liveInfo must already hold a value when the mask is bound, or the non-null
            // assertion throws.
            val detail = viewModel.liveInfo.value!!
            val fragment = this@LivePptInfoWebViewFragment
            // Opens the pay hint route with the live id, title and pay data, and expects a result
            // under REQUEST_REFRESH.
            val onActionClick = View.OnClickListener {
                ARouter.getInstance().build("/liveDetail/payHint")
                        .withInt("id", detail.id)
                        .withString("title", detail.title)
                        .withParcelable("detail", detail.livePay)
                        .navigateForResult(fragment, REQUEST_REFRESH)
            }
            val onVipClick = View.OnClickListener {
                ARouter.getInstance().build("/vip/vipCenter").navigateForResult(fragment, REQUEST_VIP_CENTER)
            }
            // Pay types other than 1, 2 and 3, or a null livePay, set no listener, so the mask and
            // hint stay visible with no click action.
            val livePay = detail.livePay
            // 不需要支付
            if (!detail.needPayToPlay()) {
                vMask.visibility = View.GONE
                tvHint.visibility = View.GONE
            } else {
                // 需要支付
                when (livePay?.pay_type) {
                    // 积分兑换
                    3 -> tvHint.setOnClickListener {
                        V8LiveDetailExchangeDialogFragment.newInstance(detail)
                                .show(
                                        fragment.childFragmentManager, "DialogV8LiveDetailExchange"
                                )
                    }
                    // 付费直播
                    2 -> tvHint.setOnClickListener(onActionClick)
                    1 -> {
                        // 往期的提示VIP，其它情况同样提示VIP
                        if (detail.action == "record") {
                            tvHint.setOnClickListener(onVipClick)
                        } else {
                            // livePay is non-null here because its pay_type matched 1; whatever
                            // isAllowNormalUserPay returns, the hint opens the VIP center.
                            if (livePay!!.isAllowNormalUserPay()) {
                                tvHint.setOnClickListener(onVipClick)
                            } else {
                                tvHint.setOnClickListener(onVipClick)
                            }
                        }
                    }
                }
            }
        }
    }

}
