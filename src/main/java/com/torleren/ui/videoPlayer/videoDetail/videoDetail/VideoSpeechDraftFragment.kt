/*
 * Shows a video's speech draft through the base speech-draft fragment, which takes its URL from
 * the current item's info. bindMaskView first checks isAllowPlay: when the info allows playing,
 * the mask is hidden and nothing else is bound. Otherwise pay_type picks where a tap on the hint
 * leads: login, the VIP center or the pay hint page. Each route carries one of the base class's
 * request codes so the base can react to the result.
 */
package com.torleren.ui.videoPlayer.videoDetail.videoDetail

import android.view.View
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.video.VideoAndDownloadInfo
import com.torleren.component_media.databinding.IncludeMediaSpeechDraftBinding
import com.torleren.ui.videoPlayer.ext.BaseSpeechDraftFragment
import com.torleren.util.kotlin.navigateForResult
import com.alibaba.android.arouter.launcher.ARouter

/**
 *  视频稿展示
 */
class VideoSpeechDraftFragment : BaseSpeechDraftFragment<VideoAndDownloadInfo>() {

    /**
     * Returns null when info or paper_url is null.
     */
    override fun buildSpeechDraftUrl(videoInfo: VideoAndDownloadInfo): String? = videoInfo.info?.paper_url

    /**
     * The mask starts visible, and the later steps may hide it or attach a listener.
     */
    override fun bindMaskView(binding: IncludeMediaSpeechDraftBinding) {
        binding.tvHint.visibility = View.VISIBLE
        binding.tvHint.visibility = View.VISIBLE
        binding.vMask.visibility = View.VISIBLE

        val payHintClick = View.OnClickListener { v -> onPayHintClick(this, v) }
        val vipCenterClick = View.OnClickListener { v -> onVipCenterClick(this, v) }
        val payInfo = viewModel.liveInfo.value?.info
        // A null info skips this early return. Its pay_type is then null, so the mask stays shown
        // with no listener set here.
        if (payInfo != null && payInfo.isAllowPlay()) {
            //允许播放，不显示遮罩
            binding.tvHint.visibility = View.GONE
            binding.tvHint.visibility = View.GONE
            binding.vMask.visibility = View.GONE
            return
        }

        // Only 1 and 2 attach a listener; any other value, 0 included, leaves the mask shown
        // without one.
        when (payInfo?.video_payment?.pay_type) {
            1 -> {
                //当前支持1:会员可看
                binding.tvHint.setOnClickListener(vipCenterClick)
            }
            // For a valid VIP the tap goes to the pay hint page; otherwise it goes to the VIP
            // center handling.
            2 -> {
                //付费可看,点击购买按钮，引导登陆
                binding.tvHint.setOnClickListener { v: View -> onVipCheckClick(payHintClick, vipCenterClick, v) }
            }
        }
    }

    companion object {

        /**
         * Falls back to vipCenterClick when there is no current user or the user's VIP is not
         * valid.
         */
        private fun onVipCheckClick(
            payHintClick: View.OnClickListener,
            vipCenterClick: View.OnClickListener,
            v: View
        ) {
            val user = AppServiceLocator.userHolder.currentUser
            if (user != null && user.isVipValid()) //会员生效
                payHintClick.onClick(v)
            else vipCenterClick.onClick(v)
        }


        /**
         * A logged-out user goes to login under REQUEST_LOGIN; a logged-in user goes to the VIP
         * center under REQUEST_VIP_CENTER.
         */
        private fun onVipCenterClick(fragment: VideoSpeechDraftFragment, v: View) {
            if (AppServiceLocator.userHolder.currentUser == null) {
                ARouter.getInstance().build("/user/loginGateway").navigateForResult(
                    fragment,
                    BaseSpeechDraftFragment.REQUEST_LOGIN
                )
            } else {
                ARouter.getInstance().build("/vip/vipCenter").navigateForResult(
                    fragment,
                    BaseSpeechDraftFragment.REQUEST_VIP_CENTER
                )
            }
        }

        /**
         * With no user it routes to login under REQUEST_RECREATE; otherwise it opens the pay hint
         * page under REQUEST_REFRESH.
         */
        private fun onPayHintClick(fragment: VideoSpeechDraftFragment, v: View) {
            if (AppServiceLocator.userHolder.currentUser == null) {
                ARouter.getInstance().build("/user/loginGateway").navigateForResult(
                    fragment,
                    BaseSpeechDraftFragment.REQUEST_RECREATE
                )
            } else {
                // liveInfo is read with !!, so it must hold a value. Its id, title and
                // video_payment are passed to the pay hint page.
                val video: VideoAndDownloadInfo = fragment.viewModel.liveInfo.value!!
                ARouter.getInstance().build("/video/payHint")
                    .withInt("id", video.id)
                    .withString("title", video.title)
                    .withParcelable("detail", video.info?.video_payment)
                    .navigateForResult(
                        fragment,
                        BaseSpeechDraftFragment.REQUEST_REFRESH
                    )
            }
        }
    }
}
