/*
 * Resolves the activity-scoped LiveViewModel and forwards chat traffic from the shared
 * PolyvChatManager onto PolyvRxBus. onCreate sets the account id and registers one connect-status
 * listener and two message forwarders; onDestroy removes those same three instances, so
 * registration spans the fragment's create-to-destroy lifetime. Each forwarder only wraps the
 * callback arguments in an event object and posts it, leaving all handling to bus subscribers.
 */
package com.torleren.ui.videoPlayer.liveDetail.video.polyv

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.easefun.polyv.cloudclass.chat.PolyvChatManager
import com.easefun.polyv.cloudclass.chat.PolyvConnectStatusListener
import com.easefun.polyv.cloudclass.chat.PolyvNewMessageListener
import com.easefun.polyv.cloudclass.chat.PolyvNewMessageListener2
import com.easefun.polyv.cloudclass.model.PolyvSocketMessageVO
import com.easefun.polyv.cloudclassdemo.watch.chat.PolyvChatBaseFragment
import com.easefun.polyv.foundationsdk.rx.PolyvRxBus
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.ui.videoPlayer.liveDetail.livedata.LiveViewModel
import com.torleren.ui.videoPlayer.videoView.BaseAccessoryMediaViewFragment
import com.torleren.util.kotlin.defaultFactoryProducer
import dorrobex.SdkInitializer

abstract class BasePolyvCouldClassMediaViewFragment : BaseAccessoryMediaViewFragment<LiveDetailInfo, PolyvPlayerInfo>() {

    /**
     * 通用聊天管理器
     */
    val commonChatManager: PolyvChatManager = PolyvChatManager.getInstance()

    /**
     * 延迟获取LiveViewModel.
     */
    val liveViewModelLazy: Lazy<LiveViewModel> = lazy { ViewModelProvider(requireActivity().viewModelStore, defaultFactoryProducer()).get("com.torleren.ui.videoPlayer.DetailViewModel", LiveViewModel::class.java) }

    /**
     * 属性 - LiveViewModel
     */
    val liveViewModel: LiveViewModel get() = liveViewModelLazy.value

    /**
     * Two-argument listener that posts each message as a PolyvSocketMessageVO; it holds nothing,
     * so its onDestroy is empty.
     */
    class ChatMessageForwarder : PolyvNewMessageListener {
        override fun onDestroy() {

        }

        override fun onNewMessage(message: String, event: String) {
            // 事件转发.
            PolyvRxBus.get().post(PolyvSocketMessageVO(message, event))
        }
    }

    /**
     * Same forwarding for the three-argument listener form, wrapped with
     * PolyvChatBaseFragment.EventMessage.
     */
    class ChatMessage2Forwarder : PolyvNewMessageListener2() {
        override fun onDestroy() {

        }

        override fun onNewMessage(message: String, event: String, socketListen: String) {
            // 事件转发.
            PolyvRxBus.get().post(PolyvChatBaseFragment.EventMessage(message, event, socketListen))
        }
    }

    /**
     * Runs from onCreate, before any view exists, and reads SdkInitializer.userId at that moment.
     */
    private fun initChat() {
        // 初始化EventBus (PolyvRxBus needs no set-up)
        commonChatManager.setAccountId(SdkInitializer.userId)

        // 消息状态监听.
        commonChatManager.addConnectStatusListener(connectStatusListener)

        // 消息监听.
        commonChatManager.addNewMessageListener(message2Forwarder)
        commonChatManager.addNewMessageListener(messageForwarder)
    }

    /**
     * The chat manager is a singleton, so this fragment's listeners are removed when it is destroyed.
     */
    private val connectStatusListener = PolyvConnectStatusListener { status, throwable ->
        onChatConnectStatus(status, throwable)
    }
    /**
     * Kept as fields so onDestroy passes the very same instances to the remove calls; new
     * instances there would not match the registered ones.
     */
    private val message2Forwarder = ChatMessage2Forwarder()
    private val messageForwarder = ChatMessageForwarder()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initChat()
    }

    override fun onDestroy() {
        super.onDestroy()
        commonChatManager.removeConnectStatusListener(connectStatusListener)
        commonChatManager.removeNewMessageListener(message2Forwarder)
        commonChatManager.removeNewMessageListener(messageForwarder)
    }


    companion object {

        /**
         * @see PolyvChatBaseFragment.ConnectStatus
         */
        fun onChatConnectStatus(status: Int, throwable: Throwable?) {
            // Wraps the status and the error, which may be null, in PolyvChatBaseFragment.ConnectStatus for
            // EventBus subscribers.
            PolyvRxBus.get().post(PolyvChatBaseFragment.ConnectStatus(status, throwable))
        }

    }
}
