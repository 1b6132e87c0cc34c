/*
 * Shows a video's PPT through the base web-view fragment, which takes its PPT list and URL from
 * the current item's info. bindMaskView then decides, from the video's pay_type, whether a mask
 * covers the content and where a tap on the hint leads. Taps lead to login, the VIP center or the
 * pay hint page through ARouter. Each route carries one of the base class's request codes, so the
 * base fragment can tell the results apart.
 */
package com.torleren.ui.videoPlayer.videoDetail.videoDetail

import android.view.View
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.video.PptInfo
import com.torleren.bean.video.VideoAndDownloadInfo
import com.torleren.component_media.databinding.IncludeMediaSpeechDraftBinding
import com.torleren.ui.videoPlayer.ext.BasePptInfoWebViewFragment
import com.torleren.util.kotlin.navigateForResult
import com.alibaba.android.arouter.launcher.ARouter

/**
 *  视频ppt展示
 */
class VideoPptInfoWebViewFragment : BasePptInfoWebViewFragment<VideoAndDownloadInfo>() {

    /**
     * Null when info is null; otherwise whatever ppt holds.
     */
    override fun getPptList(videoInfo: VideoAndDownloadInfo): List<PptInfo>? = videoInfo.info?.ppt

    /**
     * Returns null when info or ppt_url is null.
     */
    override fun buildPptUrl(videoInfo: VideoAndDownloadInfo): String? = videoInfo.info?.ppt_url

    /**
     * The mask starts visible, and pay_type then picks a listener or hides it. Any pay_type other
     * than null, 0, 1 or 2 leaves the mask shown with no listener set here.
     */
    override fun bindMaskView(binding: IncludeMediaSpeechDraftBinding) {
        binding.tvHint.visibility = View.VISIBLE
        binding.vMask.visibility = View.VISIBLE
        // Both listeners capture this fragment, so the static helpers below can route for it.
        val payHintClick = View.OnClickListener { v -> onPayHintClick(this, v) }
        val vipCenterClick = View.OnClickListener { v -> onVipCenterClick(this, v) }
        when (viewModel.liveInfo.value?.info?.video_payment?.pay_type) {
            1 -> {
                //当前支持1:会员可看
                binding.tvHint.setOnClickListener(vipCenterClick)
            }
            // For example, a logged-in user whose VIP is valid goes to the pay hint page; anyone
            // else goes to the VIP center handling.
            2 -> {
                //付费可看,点击购买按钮，引导登陆
                binding.tvHint.setOnClickListener { v: View ->
                    onVipCheckClick(payHintClick, vipCenterClick, v)
                }
            }
            null, 0 -> {
                //全部可看，不显示遮罩
                binding.tvHint.visibility = View.GONE
                binding.vMask.visibility = View.GONE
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
         * With no user it sends to the login gateway with REQUEST_LOGIN; otherwise it opens the
         * VIP center with REQUEST_VIP_CENTER.
         */
        private fun onVipCenterClick(fragment: VideoPptInfoWebViewFragment, v: View) {
            if (AppServiceLocator.userHolder.currentUser == null) {
                ARouter.getInstance().build("/user/loginGateway").navigateForResult(
                    fragment,
                    BasePptInfoWebViewFragment.REQUEST_LOGIN
                )
            } else {
                ARouter.getInstance().build("/vip/vipCenter").navigateForResult(
                    fragment,
                    BasePptInfoWebViewFragment.REQUEST_VIP_CENTER
                )
            }
        }

        /**
         * With no user it routes to login under REQUEST_RECREATE; otherwise it opens the pay hint
         * page under REQUEST_REFRESH.
         */
        private fun onPayHintClick(fragment: VideoPptInfoWebViewFragment, v: View) {
            if (AppServiceLocator.userHolder.currentUser == null) {
                ARouter.getInstance().build("/user/loginGateway").navigateForResult(
                    fragment,
                    BasePptInfoWebViewFragment.REQUEST_RECREATE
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
                        BasePptInfoWebViewFragment.REQUEST_REFRESH
                    )
            }
        }
    }

}
