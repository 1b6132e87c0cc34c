/*
 * Abstract WebView fragment for the courseware page of the video held in the shared
 * DetailViewModel. Its flow matches BasePptInfoWebViewFragment, with two differences: there is no
 * slide list, and the mask consumes every touch without showing any message. Subclasses build the
 * URL and bind the mask each time the user LiveData emits. Screen results are handled in
 * onActivityResult with the same four request codes.
 */
package com.torleren.ui.videoPlayer.ext

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.sydara.contentlistfragment.library.LazyLoadWebViewFragment
import com.torleren.base.app.AppServiceLocator
import com.torleren.base.fragment.BaseWebViewFragment
import com.torleren.bean.video.BaseVideoDetailInfo
import com.torleren.component_media.databinding.IncludeMediaSpeechDraftBinding
import com.torleren.ui.videoPlayer.livedata.DetailViewModel
import com.torleren.util.kotlin.defaultFactoryProducer
import com.torleren.util.kotlin.navigateForResult
import com.alibaba.android.arouter.launcher.ARouter

/**课件 WebViewFragment*/
abstract class BaseSpeechDraftFragment<VideoInfo : BaseVideoDetailInfo> : BaseWebViewFragment() where VideoInfo : Parcelable {

    /**
     * Uses the same store key as BasePptInfoWebViewFragment, so when both are in one activity they
     * read a single shared instance.
     */
    @Suppress("UNCHECKED_CAST")
    val viewModel by lazy {
        ViewModelProvider(
            requireActivity().viewModelStore,
            defaultFactoryProducer()
        ).get("com.torleren.ui.videoPlayer.DetailViewModel", DetailViewModel::class.java) as DetailViewModel<*, VideoInfo>
    }

    /**
     * Returns null until liveInfo has a value, which leaves the web view with no page URL.
     */
    override fun getPageUrl(): String? {
        /*配置pageUrl*/
        return viewModel.liveInfo.value?.let(::buildSpeechDraftUrl)
    }

    override fun onDecided() {}

    /**获取课件Url*/
    abstract fun buildSpeechDraftUrl(videoInfo: VideoInfo): String?

    /**
     * 配置WebView，默认原样返回
     */
    override fun applyConfig(config: LazyLoadWebViewFragment.LazyLoadWebViewConfig): LazyLoadWebViewFragment.LazyLoadWebViewConfig {
        return config
    }

    /**
     * Non-OK results are dropped. Refresh and VIP center results reload data before recreating the
     * activity, and recreate results only recreate it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK != resultCode) {
            return
        }
        when (requestCode) {
            REQUEST_RECREATE -> {
                activity?.recreate()
            }
            REQUEST_REFRESH -> {
                viewModel.loadData()
                activity?.recreate()
            }
            REQUEST_LOGIN -> {
                /*判断是否是有效Vip*/
                val user = AppServiceLocator.userHolder.currentUser
                // A missing user or an invalid VIP sends the user on to the VIP center instead of
                // recreating the activity.
                if (user?.isVipValid() == true) {
                    activity?.recreate()
                } else {
                    ARouter.getInstance().build("/vip/vipCenter").navigateForResult(this, REQUEST_VIP_CENTER)
                }
            }
            REQUEST_VIP_CENTER -> {
                viewModel.loadData()
                activity?.recreate()
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adds the mask layout on top of the root, which must be a ViewGroup. The vMask touch
        // listener set just after this always returns true, so the web view below never receives
        // touches through the mask.
        val viewBinding = IncludeMediaSpeechDraftBinding.inflate(layoutInflater, view as ViewGroup, true)

        /*消耗事件，不让下层处理*/
        viewBinding.vMask.setOnTouchListener { v, event ->
            true
        }

        /*绑定遮罩*/
        AppServiceLocator.userHolder.getUserLiveData().observe(viewLifecycleOwner) {
            // Runs on each user emission while the view lifecycle is active, so the subclass can
            // update the mask after login or a VIP change.
            bindMaskView(viewBinding)
        }

    }

    /**绑定遮罩*/
    abstract fun bindMaskView(viewBinding: IncludeMediaSpeechDraftBinding)

    /**
     * The values are the same as in BasePptInfoWebViewFragment, but each class matches against its
     * own companion.
     */
    companion object {
        @JvmStatic
        val REQUEST_LOGIN = 1
        @JvmStatic
        val REQUEST_VIP_CENTER = 2
        @JvmStatic
        val REQUEST_RECREATE = 3
        @JvmStatic
        val REQUEST_REFRESH = 4
    }

}
