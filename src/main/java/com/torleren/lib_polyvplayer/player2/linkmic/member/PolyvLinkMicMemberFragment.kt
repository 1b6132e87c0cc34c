/*
 * Shows link-mic member videos in a fragment that is live only in the orientation passed to its
 * constructor. updateMemberList runs again from onResume, onPause and onConfigurationChanged with
 * the base class's members. It clears the container whenever the fragment is not resumed or the
 * orientation differs, and otherwise inflates the filtered list through one shared
 * LinkMicVideoAdapter. A chat listener, registered in onViewCreated and removed in onDestroyView,
 * turns OPEN_MICROPHONE messages into the adapter's videoHidden flag, which bindItem reads.
 */
package com.torleren.lib_polyvplayer.player2.linkmic.member

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.easefun.polyv.businesssdk.model.link.PolyvJoinInfoEvent
import com.easefun.polyv.businesssdk.model.link.PolyvMicphoneStatus
import com.easefun.polyv.cloudclass.chat.PolyvChatManager
import com.easefun.polyv.cloudclass.chat.PolyvNewMessageListener
import com.easefun.polyv.foundationsdk.utils.PolyvGsonUtil
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.lib_polyvplayer.databinding.FragmentPolyvLinkMicMemberBinding
import com.torleren.view.asyncinflater.ViewInflater

open class PolyvLinkMicMemberFragment(private val orientation: Int) : BasePolyvLinkMicMemberFragment() {

    companion object {

        const val HAS_PPT_KEY = "hasPpt"
    }

    private lateinit var viewBinding: FragmentPolyvLinkMicMemberBinding

    /**
     * Created once on first use, so cameraOpen starts false and any flags set later persist across
     * list refreshes.
     */
    private val adapter: ViewBindingItemBinder<PolyvJoinInfoEvent, *> by lazy {
        LinkMicVideoAdapter(linkMicWrapper.linkMicUid, false)
    }

    override fun updateMemberList(list: List<PolyvJoinInfoEvent>) {

        // 非指定方向或未在前台时清空连麦成员视图
        if (!isResumed || resources.configuration.orientation != orientation) {
            viewBinding.memberContainer.removeAllViews()
            return
        }

        // 没有PPT时过滤掉老师
        val hasPpt = arguments?.getBoolean(HAS_PPT_KEY)!!

        ViewInflater.inflate(
            viewBinding.memberContainer,
            list.filterNot {
                // Drops a member only when there is no PPT and the member is a teacher; for
                // example, hasPpt false with one teacher and one student keeps just the student.
                !hasPpt && it.userType == "teacher"
            },
            adapter
        )
    }

    override fun setCamClosed(camClosed: Boolean) {
        (adapter as? LinkMicVideoAdapter)?.cameraOpen = camClosed
    }

    /**
     * 更新麦克风的状态，audio 类型时隐藏视频画面
     *
     * @param status 麦克风状态，为空时忽略
     */
    private fun updateMicphoneStatus(status: PolyvMicphoneStatus?) {
        if (status == null) return
        (adapter as? LinkMicVideoAdapter)?.videoHidden = "audio" == status.type
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateMemberList(members)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentPolyvLinkMicMemberBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        PolyvChatManager.getInstance().addNewMessageListener(micSwitchMessageListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // 解注册 连麦开关消息监听
        PolyvChatManager.getInstance().removeNewMessageListener(micSwitchMessageListener)
    }

    override fun onPause() {
        super.onPause()
        updateMemberList(members)
    }

    override fun onResume() {
        super.onResume()
        updateMemberList(members)
    }

    /**
     * 连麦开关消息监听器
     */
    private val micSwitchMessageListener = object : PolyvNewMessageListener {
        override fun onNewMessage(message: String?, type: String?) {
            // 如果是连麦开关消息
            if ("OPEN_MICROPHONE" == type) {
                // 解析消息内容
                val microphoneStatus: PolyvMicphoneStatus? =
                    PolyvGsonUtil.fromJson(PolyvMicphoneStatus::class.java, message)
                // 处理消息
                updateMicphoneStatus(microphoneStatus)
            }
        }

        override fun onDestroy() {}
    }
}
