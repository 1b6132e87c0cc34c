/*
 * Adds the child accessory fragments, PPT visibility handling, an optional translation fragment,
 * danmaku forwarding and play-record saving to the Polyv media fragment. getAccessoryFragments
 * picks the touch handler by whether liveInfo says the stream is live, and onAttachFragment hooks
 * a PPT-show listener into the render fragment, so the player's PPT events toggle enablePpt and
 * the PPT accessory's view. Once the view exists, the translation fragment is added when liveInfo
 * allows it, and the render fragment's play state drives PlayRecordHelper. Subclasses supply
 * loadLiveInfo.
 */
package com.torleren.ui.videoPlayer.liveDetail.video.polyv

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.easefun.polyv.businesssdk.api.common.player.listener.IPolyvVideoViewListenerEvent
import com.torleren.bean.video.DanmakuInfo
import com.torleren.module.PlayRecordHelper
import com.torleren.ui.videoPlayer.liveDetail.video.accessory.AccessoryLiveTitleBarLandscapeFragment
import com.torleren.ui.videoPlayer.liveDetail.video.accessory.AccessoryLiveTitleBarPortraitFragment
import com.torleren.ui.videoPlayer.liveDetail.video.accessory.AccessoryPolyvControllerLandscapeFragment
import com.torleren.ui.videoPlayer.liveDetail.video.accessory.AccessoryPolyvControllerPortraitFragment
import com.torleren.ui.videoPlayer.liveDetail.video.accessory.LiveDanmakuAccessoryFragment
import com.torleren.ui.videoPlayer.liveDetail.video.accessory.LivingTouchListenerAccessoryFragment
import com.torleren.ui.videoPlayer.liveDetail.video.polyv.ppt.PolyvPptTouchAccessoryFragment
import com.torleren.ui.videoPlayer.liveDetail.video.polyv.render.BasePolyvRenderFragment
import com.torleren.ui.videoPlayer.liveDetail.webview.LiveAkkaduFragment
import com.torleren.ui.videoPlayer.videoView.DanmakuListener
import com.torleren.ui.videoPlayer.videoView.accessory.PlayerStateSet
import com.torleren.ui.videoPlayer.videoView.accessory.controller.PlayerStateAccessoryFragment
import com.torleren.ui.videoPlayer.videoView.accessory.touch.SeekableVideoTouchListenerAccessoryFragment
import com.torleren.util.ToastUtil

abstract class BasePolyvExtraMediaViewFragment : BasePolyvCouldClassProtocolMediaViewFragment(), DanmakuListener {

    /**
     * A single instance, so toggleTranslation and onViewCreated act on the same fragment; it joins
     * the layout only in onViewCreated.
     */
    val akkaduFragment: LiveAkkaduFragment = LiveAkkaduFragment()

    /**
     * The same instance goes into the accessory array and receives onDanmaku, so danmaku reach the
     * fragment that is actually shown.
     */
    val danmakuFragment: LiveDanmakuAccessoryFragment = LiveDanmakuAccessoryFragment()

    /**
     * The live check reads liveInfo at call time; if it is still null, the seekable touch handler
     * is chosen.
     */
    override fun getAccessoryFragments(): Array<Fragment> {
            // 是否直播中

            return arrayOf(
                if (liveViewModel.liveInfo.value?.isLiving == true)
                    LivingTouchListenerAccessoryFragment()
                else SeekableVideoTouchListenerAccessoryFragment()
                ,
                PolyvPptTouchAccessoryFragment(),
                // 弹幕Fragment.
                danmakuFragment,
                PlayerStateAccessoryFragment(),
                AccessoryPolyvControllerLandscapeFragment(),
                AccessoryPolyvControllerPortraitFragment(),
                // 横向直播标题栏
                AccessoryLiveTitleBarLandscapeFragment(),
                // 竖向直播标题栏
                AccessoryLiveTitleBarPortraitFragment()
            )
        }

    /**
     * Starts false, so the first toggle calls switchToOriginal and sets it true, and the next call
     * switches to translation.
     */
    var translated = false

    /**
     * 切换翻译原声设置
     */
    fun toggleTranslation(){
        // Until onViewCreated has added the fragment, a call changes nothing, not even the flag.
        if(!akkaduFragment.isAdded){
            // 如果没有启用AkkaduFragment，直接返回
            return
        }
        if(translated){
            akkaduFragment.switchToTranslation()
            ToastUtil.show(this,"已切换为翻译")
        }else{
            akkaduFragment.switchToOriginal()
            ToastUtil.show(this,"已切换为原声")
        }
        translated = !translated
    }


    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        // 如果是渲染Fragment, 加入PPT显示监听.
        if (childFragment is BasePolyvRenderFragment) {
            // Installed as each render child attaches, before that child's own onCreate runs.
            childFragment.pptShowListener = (object : IPolyvVideoViewListenerEvent.OnPPTShowListener {
                override fun showNoPPTLive(openBreakOut: Boolean) {
                    (renderOf(this@BasePolyvExtraMediaViewFragment).playConfig?.apply {
                        enablePpt = false
                    })

                    // With breakout open, only enablePpt is cleared and the PPT accessory keeps
                    // its current visibility.
                    if (!openBreakOut) {
                        childFragmentManager.fragments
                                .filterIsInstance<PolyvPptTouchAccessoryFragment>()
                                .firstOrNull()
                                ?.view?.also {
                                    it.visibility = View.GONE
                                } ?: return
                    }
                }

                override fun showPPTView(visibility: Int) {
                    (renderOf(this@BasePolyvExtraMediaViewFragment).playConfig?.apply {
                        // Any value other than VISIBLE, such as GONE or INVISIBLE, disables PPT in
                        // the config, and the same value is applied to the accessory view.
                        enablePpt = visibility == View.VISIBLE
                    })

                    childFragmentManager.fragments
                            .filterIsInstance<PolyvPptTouchAccessoryFragment>()
                            .firstOrNull()
                            ?.view?.also {
                                it.visibility = visibility
                            }
                }

            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
       liveViewModel.liveInfo.value?.run {
           // Added only when liveInfo is already loaded at view creation and switchable is 1; the
           // container is this fragment's own root view id.
           if(switchable==1){

               akkaduFragment.setRoom(akkaduRoom?:"")
               childFragmentManager.beginTransaction().add(view.id, akkaduFragment, "akkadu").commit()
           }
       }

        // 监听播放状态, 保存播放记录
        // Observed through viewLifecycleOwner, so it stops when the view is destroyed. Both
        // branches read liveInfo with !!, so a state change while liveInfo is null throws.
        requireRenderFragment().playStateLiveData
            .observe(viewLifecycleOwner) { playState ->
                when (playState) {
                    // State 5 is matched before RECORD_STATES, so it always takes this branch and
                    // updates only the position; states in RECORD_STATES save both position and
                    // duration.
                    5 -> {
                        // 更新播放记录
                        PlayRecordHelper.updatePlayRecord(
                            liveViewModel.liveInfo.value!!,
                            renderOf(this).playerControl.currentPosition.toLong()
                        )
                    }
                    in PlayerStateSet.RECORD_STATES -> {
                        // 保存播放记录
                        PlayRecordHelper.savePlayRecord(
                            liveViewModel.liveInfo.value!!,
                            renderOf(this).playerControl.currentPosition.toLong(),
                            renderOf(this).playerControl.duration.toLong()
                        )
                    }
                    else -> Unit
                }
            }
    }

    override fun onDanmaku(info: DanmakuInfo) {
        // 转发给danmakuFragment.
        danmakuFragment.onDanmaku(info)
    }

    abstract fun loadLiveInfo()

    companion object {
        fun renderOf(fragment: BasePolyvExtraMediaViewFragment) = fragment.requireRenderFragment()
    }
}
