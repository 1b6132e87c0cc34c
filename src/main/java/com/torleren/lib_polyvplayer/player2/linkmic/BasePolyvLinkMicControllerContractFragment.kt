/*
 * Binds the brush, camera and microphone controls to remote actions and to the flags kept in
 * PolyvLinkMicWrapperHolder. Each click first acts on the PPT or the chat manager, then flips the
 * view's selected state and copies it into linkMicWrapper. Because the holder is shared per
 * activity, onResume and onConfigurationChanged can copy those flags back into whichever skin is
 * showing. Only the skin whose constructor orientation matches the current configuration reports
 * its self-mute state to the parent's member fragment.
 */
package com.torleren.lib_polyvplayer.player2.linkmic

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.easefun.polyv.businesssdk.model.link.PolyvLinkMicMedia
import com.easefun.polyv.businesssdk.model.ppt.PolyvPPTAuthentic
import com.easefun.polyv.cloudclass.chat.PolyvChatManager
import com.easefun.polyv.foundationsdk.utils.PolyvGsonUtil
import com.easefun.polyv.thirdpart.blankj.utilcode.util.ToastUtils
import com.torleren.lib_polyvplayer.player2.linkmic.member.BasePolyvLinkMicParentFragment
import com.torleren.util.kotlin.findDescendantFragment
import paint.PaintStatusListener

/**
 * 约定界面布局结构，简化各个不同皮肤之间的逻辑代码
 * @param orientation 控制器横竖屏
 */
abstract class BasePolyvLinkMicControllerContractFragment(private val orientation: Int) :
    BasePolyvLinkMicControllerFragment() {

    override fun processBrushPermission(grantUid: String?, grantStatus: String) {
        super.processBrushPermission(grantUid, grantStatus)
        // The superclass has just set the brush selection from the permission message; storing it
        // lets the other orientation's skin restore it.
        linkMicWrapper.isPaintOn = brushView.isSelected
    }

    override fun handleMuteMedia(polyvLinkMicMedia: PolyvLinkMicMedia?) {
        super.handleMuteMedia(polyvLinkMicMedia)
        // The superclass has updated camera and mic selections from the mute message; these are
        // stored so they survive skin switches.
        linkMicWrapper.isVideoOn = cameraView.isSelected
        linkMicWrapper.isAudioOn = micView.isSelected
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        //配置当前模式下的值
        micView.isSelected = linkMicWrapper.isAudioOn
        cameraView.isSelected = linkMicWrapper.isVideoOn
        brushView.isSelected = linkMicWrapper.isPaintOn
        brushPptFragment?.view?.isVisible = brushView.isSelected

        // For example, a skin built with the landscape orientation updates the member list only
        // when the new configuration is landscape, so the hidden skin stays silent.
        if (orientation == newConfig.orientation) {
            //若切换为当前模式，则同步自身的视频禁用状态
            (parentFragment as? BasePolyvLinkMicParentFragment)?.memberFragment?.updateSelfMute(
                cameraView.isSelected,
            )
        }
    }

    override fun onResume() {
        super.onResume()
        micView.isSelected = linkMicWrapper.isAudioOn
        cameraView.isSelected = linkMicWrapper.isVideoOn
        brushView.isSelected = linkMicWrapper.isPaintOn
        brushPptFragment?.view?.isVisible = brushView.isSelected
        // This is the same orientation match as in onConfigurationChanged, applied to the
        // configuration current at resume time.
        resources.configuration?.let { configuration ->
            if (orientation == configuration.orientation) {
                //若切换为当前模式，则同步自身的视频禁用状态
                (parentFragment as? BasePolyvLinkMicParentFragment)?.memberFragment?.updateSelfMute(
                    !cameraView.isSelected,
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /**
         * 画笔
         */
        brushView.setOnClickListener { button ->
            (parentFragment as? BasePolyvLinkMicParentFragment)?.let { parentFragment ->
                if (parentFragment.isLinkMicEnabled.not()) {
                    // If link-mic is disabled, the click ends here and the selection and stored
                    // paint flag stay unchanged.
                    ToastUtils.showLong("请将ppt切换到主屏再进行画笔操作")
                    return@setOnClickListener
                }

                //画笔权限设置
                val isTeacherGranted = PolyvPPTAuthentic().apply {
                    // Both the status here and the web message below send the state the toggle
                    // further down turns the selection into.
                    status = if (button.isSelected) "0" else "1"
                }
                // The authentic state is applied to the PPT only when hasTeacherAthuentic returns
                // false for the new status. For example, an unselected button builds status "1".
                if (parentFragment.isLinkMicEnabled && isTeacherGranted.hasTeacherAthuentic().not()) {
                    parentFragment.pptFragment?.applyAuthentic(
                        PolyvGsonUtil.toJson(isTeacherGranted)
                    )
                }
                //画笔开启或关闭
                parentFragment.pptFragment?.pptView?.sendWebMessage(
                    "setPaintStatus",
                    "{\"status\":\"" + (if (button.isSelected) "close\"" else "open\"") + "}"
                )

                // This reads the selection before the flip below. A selected button sent close and
                // hides the palette; an unselected one sent open and shows it.
                brushPptFragment?.view?.isVisible = !button.isSelected

                button.isSelected = !button.isSelected
                linkMicWrapper.isPaintOn = button.isSelected

                // The first PaintStatusListener found beneath any of the activity's fragments, in
                // manager order, gets the new state. If none is found, nothing is notified.
                activity?.supportFragmentManager?.fragments?.mapNotNull {
                    it.findDescendantFragment(
                        PaintStatusListener::class.java
                    )
                }?.firstOrNull()?.run {
                    onPaintStatusChanged(button.isSelected)
                }
            }
        }

        /**
         * 摄像头
         */
        cameraView.setOnClickListener {
            //设置视频禁用
            val polyvLinkMicMedia = PolyvLinkMicMedia().apply {
                // isMute is the negation of the current selection, so an unselected camera
                // requests isMute true. After a successful send the flipped selection equals
                // isMute.
                isMute = !cameraView.isSelected
                type = "video"
            }
            // State changes only when sendMuteEvent returns true. On false, the view, the stored
            // flag, the local stream and the member list are left as they were.
            if (PolyvChatManager.getInstance().sendMuteEvent(polyvLinkMicMedia)) {
                cameraView.isSelected = !cameraView.isSelected
                linkMicWrapper.isVideoOn = cameraView.isSelected
                //本地也需要禁用
                linkMicWrapper.muteLocalVideo(polyvLinkMicMedia.isMute)

                (parentFragment as? BasePolyvLinkMicParentFragment)?.memberFragment?.updateSelfMute(
                    polyvLinkMicMedia.isMute
                )
            }
        }

        /**
         * 麦克风
         */
        micView.setOnClickListener {
            //设置音频禁用
            val polyvLinkMicMedia = PolyvLinkMicMedia().apply {
                isMute = !micView.isSelected
                type = "audio"
            }
            // The same rule applies as for the camera, but the member fragment is not updated for
            // audio.
            if (PolyvChatManager.getInstance().sendMuteEvent(polyvLinkMicMedia)) {
                micView.isSelected = !micView.isSelected
                linkMicWrapper.isAudioOn = micView.isSelected
                //本地也需要禁用
                linkMicWrapper.muteLocalAudio(polyvLinkMicMedia.isMute)

            }
        }
    }
}
