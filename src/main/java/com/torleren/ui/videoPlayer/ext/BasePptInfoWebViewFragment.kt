/*
 * Abstract WebView fragment that shows a slide page for the video held in DetailViewModel, which
 * it looks up in the activity's store under a fixed key. Subclasses supply the page URL, the slide
 * list and how the paywall mask is bound. The base class lays the mask layout over the web view,
 * hides that layout's children when there is more than one slide, and rebinds the mask each time
 * the user LiveData emits. Results from the login, VIP center, refresh and recreate screens arrive
 * in onActivityResult, which reloads data, recreates the activity, or both.
 */
package com.torleren.ui.videoPlayer.ext

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.sydara.contentlistfragment.library.LazyLoadWebViewFragment
import com.torleren.base.app.AppServiceLocator
import com.torleren.base.fragment.BaseWebViewFragment
import com.torleren.bean.video.BaseVideoDetailInfo
import com.torleren.bean.video.PptInfo
import com.torleren.component_media.databinding.IncludeMediaSpeechDraftBinding
import com.torleren.ui.videoPlayer.livedata.DetailViewModel
import com.torleren.util.ToastUtil
import com.torleren.util.kotlin.defaultFactoryProducer
import com.torleren.util.kotlin.navigateForResult
import com.alibaba.android.arouter.launcher.ARouter

/**
 * PPTInfo WebViewFragment
 * @param VideoInfo [BaseVideoDetailInfo]
 */
abstract class BasePptInfoWebViewFragment<VideoInfo : BaseVideoDetailInfo> : BaseWebViewFragment() where VideoInfo : Parcelable {

    /**
     * The view model comes from the activity's ViewModelStore under a fixed string key, so any
     * fragment in the same activity that uses this key gets the same instance. The generic cast is
     * unchecked, so a VideoInfo type that does not match fails only when a value is read.
     */
    @Suppress("UNCHECKED_CAST")
    val viewModel by lazy {
        ViewModelProvider(
            requireActivity().viewModelStore,
            defaultFactoryProducer()
        ).get("com.torleren.ui.videoPlayer.DetailViewModel", DetailViewModel::class.java) as DetailViewModel<*, VideoInfo>
    }

    /**
     * Returns null while liveInfo holds no value yet; otherwise the subclass builds the URL from
     * the current video info.
     */
    override fun getPageUrl(): String? {
        /*配置pageUrl*/
        return viewModel.liveInfo.value?.let(::buildPptUrl)
    }

    override fun onDecided() {}

    /**获取PptUrl*/
    abstract fun buildPptUrl(videoInfo: VideoInfo): String?

    /**
     * 配置WebView，默认原样返回
     */
    override fun applyConfig(config: LazyLoadWebViewFragment.LazyLoadWebViewConfig): LazyLoadWebViewFragment.LazyLoadWebViewConfig {
        // Returns the config unchanged; subclasses override this to adjust the web view setup.
        return config
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result other than RESULT_OK is ignored, including a cancelled login.
        if (Activity.RESULT_OK != resultCode) {
            return
        }
        when (requestCode) {
            REQUEST_RECREATE -> {
                activity?.recreate()
            }
            REQUEST_REFRESH -> {
                // The view model is kept across activity recreate(), so the reload started here
                // goes on after the activity is rebuilt.
                viewModel.loadData()
                activity?.recreate()
            }
            REQUEST_LOGIN -> {
                /*判断是否是有效Vip*/
                val user = AppServiceLocator.userHolder.currentUser
                // If there is no current user, or the user has no valid VIP, the login flow
                // continues to the VIP center, whose OK result then comes back as
                // REQUEST_VIP_CENTER.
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
        // Because attachToRoot is true, the mask layout is added on top of the fragment's root
        // view; the cast requires that root to be a ViewGroup.
        val viewBinding = IncludeMediaSpeechDraftBinding.inflate(layoutInflater, view as ViewGroup, true)

        /*pptList有多个时隐藏遮罩的子View*/
        val hasMore = viewModel.liveInfo.value?.let(::getPptList)?.size ?: 0 > 1
        // The elvis operator binds tighter than the comparison, so this reads (size ?: 0) > 1. No
        // info or no list gives 0, which is false; two slides give 2 > 1, which is true.
        if (hasMore) {
            viewBinding.root.run {
                // Only the direct children are set to GONE, and the root stays attached;
                // bindMaskView runs later and may change these views again.
                for (index in 0 until childCount) {
                    val child = getChildAt(index)
                    child.visibility = View.GONE
                }
            }
        }

        // Always returns true, so each touch is consumed and never reaches the web view below. The
        // toast shows only on finger lift and only when there are several slides.
        viewBinding.vMask.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP && hasMore) {
                ToastUtil.showToast(this@BasePptInfoWebViewFragment, "请购买/开通VIP后查看")
            }/*消耗事件，不消耗的话，可以使下层进行处理*/
            true
        }

        /*绑定遮罩*/
        AppServiceLocator.userHolder.getUserLiveData().observe(viewLifecycleOwner) {
            // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed.
            // It ignores the emitted user and rebinds on each emission, including the first one
            // after the view starts when the LiveData already holds a value.
            bindMaskView(viewBinding)
        }
        
    }
    
    /**绑定遮罩*/
    abstract fun bindMaskView(viewBinding: IncludeMediaSpeechDraftBinding)

    /**获取ppt列表*/
    abstract fun getPptList(videoInfo: VideoInfo): List<PptInfo>?

    companion object {
        // These request codes are passed to navigateForResult and matched again in
        // onActivityResult.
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
