/*
 * Decides whether the speech-draft mask, background and hint cover the content for a live, and
 * what tapping the hint opens, based on the live's pay info. bindMaskView reads the current
 * LiveDetailInfo from the view model and first makes all three views visible. It hides them again
 * when no payment is needed; otherwise pay_type picks the hint action: 1 opens the VIP center, 2
 * opens the pay hint page, 3 shows the exchange dialog. buildSpeechDraftUrl hands the live's own
 * speech draft URL to the base class.
 */
package com.torleren.ui.videoPlayer.liveDetail.webview

import android.view.View
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.bean.video.LivePayInfo
import com.torleren.component_live.R
import com.torleren.component_media.databinding.IncludeMediaSpeechDraftBinding
import com.torleren.ui.liveDetail.V8LiveDetailExchangeDialogFragment
import com.torleren.ui.videoPlayer.ext.BaseSpeechDraftFragment
import com.torleren.util.kotlin.navigateForResult
import com.alibaba.android.arouter.launcher.ARouter

class LiveSpeechDraftFragment : BaseSpeechDraftFragment<LiveDetailInfo>() {

    override fun bindMaskView(binding: IncludeMediaSpeechDraftBinding) {
        // The views start visible, and only the no-payment branch below hides them, so every other
        // case keeps the content covered.
        binding.vMask.visibility = View.VISIBLE
        binding.vBg.visibility = View.VISIBLE
        binding.tvHint.visibility = View.VISIBLE

        // liveInfo must already hold a value when the mask is bound, otherwise the non-null
        // assertion throws.
        val info = viewModel.liveInfo.value!!
        //点击提示打开购买直播页
        val openPayHint = View.OnClickListener {
            // The pay page gets the live id, title and pay details; its result comes back under
            // REQUEST_REFRESH.
            ARouter.getInstance()
                .build("/liveDetail/payHint")
                .withInt("id", info.id)
                .withString("title", info.title)
                .withParcelable("detail", info.livePay)
                .navigateForResult(this, REQUEST_REFRESH)
        }
        //去开通VIP
        val openVipCenter = View.OnClickListener {
            // The VIP center's result comes back under REQUEST_VIP_CENTER.
            ARouter.getInstance().build("/vip/vipCenter").navigateForResult(this, REQUEST_VIP_CENTER)
        }
        val livePay: LivePayInfo? = info.livePay

        if (!info.needPayToPlay()) {
            //已购买
            binding.vMask.visibility = View.GONE
            binding.vBg.visibility = View.GONE
            binding.tvHint.visibility = View.GONE
        } else {
            // A null livePay or a pay_type other than 1, 2 or 3 matches no branch, so the mask
            // stays shown with the hint's default text and no click listener.
            when (livePay?.pay_type) {
                1 -> {
                    //VIP会员视频/直播
                    binding.tvHint.setText(R.string.liveDetail_unpaid_vip_only)
                    // Whatever the action or the normal-user pay flag, tapping the hint opens the
                    // VIP center.
                    if (info.action == "record") {//直播录像只有VIP可见
                        binding.tvHint.setOnClickListener(openVipCenter)
                    } else if (livePay.isAllowNormalUserPay()) {
                        binding.tvHint.setOnClickListener(openVipCenter)
                    } else {
                        binding.tvHint.setOnClickListener(openVipCenter)
                    }
                }
                2 -> {
                    //直播单独购买
                    binding.tvHint.setOnClickListener(openPayHint)
                }
                3 -> {//转换乐享币
                    binding.tvHint.setOnClickListener {
                        // The exchange dialog is shown in the child fragment manager, so it is
                        // tied to this fragment's lifecycle.
                        V8LiveDetailExchangeDialogFragment.newInstance(info)
                            .show(childFragmentManager, "DialogV8LiveDetailExchange")
                    }
                }
            }
        }
    }

    override fun buildSpeechDraftUrl(info: LiveDetailInfo): String? {
        // The non-null assertion throws if speech_draft_url is null, even though the return type
        // allows null.
        return info.speech_draft_url!!
    }
}
