/*
 * Sends chat-room messages for a user live room: a welcome when a non-null current user is
 * observed, a welcome for a locally built guest when onUserUnavailable is called, and a gift plus
 * a matching text line through sendGiftMessage. The current user comes from the account holder's
 * LiveData, observed at construction if the owner is already started and again on each resume. On
 * detach the presenter leaves the chat room keyed by info.id after the base detach has run.
 */
package com.torleren.ui.userLive.chatRoom

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.torleren.bean.message.GiftMessageContent
import com.torleren.bean.user.User
import com.torleren.bean.userLive.UserLiveGift
import com.torleren.component_userlive.R
import com.torleren.ui.videoPlayer.chatRoom.userLive.BaseLiveRoomInfoChatRoomPresenter
import com.torleren.util.SimpleLifecycleObserver
import app.common.user.account.AccountManager
import app.common.ui.video.live.chat.UserLiveChatRoomContract
import io.rong.imlib.RongIMClient
import io.rong.message.TextMessage

class UserLiveChatRoomPresenter(b: LifecycleOwner, contract: UserLiveChatRoomContract) :
    BaseLiveRoomInfoChatRoomPresenter(b, contract) {

    // One observer instance, so observing again on resume is ignored by LiveData.
    private val userObserver = Observer<User?> { updateUser(it) }

    init {
        // 页面已可见时立即观察当前用户，之后每次 onResume 时再次观察
        lifecycleOwner.lifecycle.also {
            if (it.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                AccountManager.userHolder.userLiveData.observe(b, userObserver)
            }
        }.addObserver(object : SimpleLifecycleObserver() {
            override fun onResume(owner: LifecycleOwner) {
                AccountManager.userHolder.userLiveData.observe(b, userObserver)
            }
        })
    }

    /**
     * Built once on first use, so every guest welcome from this presenter shows the same uid and
     * name, both taken from the clock at that moment.
     */
    private val guestUser by lazy {
        User().apply {
            this.uid = System.currentTimeMillis().toInt()
            this.username = "游客$uid"
            this.headimgurl = "http://cdn.example/Public/guestAvatar.png"
        }
    }

    private fun updateUser(user: User?) {
        // Null emissions send nothing; a guest welcome only comes through onUserUnavailable.
        if (user != null) {
            sendWelcomeMessage(user)
        }
    }

    override fun onUserUnavailable() {
        sendWelcomeMessage(guestUser)
    }

    /**
     * 将用户送的礼物当作消息发送至聊天室
     * @param context Context
     * @param productId String
     * @param productName String
     * @param num Int
     */
    fun sendGiftMessage(context: Context, productId: String, productName: String, num: Int, icon: String) {
        // Both messages carry this same user info, so the gift and its text line show one sender.
        val userInfo = createCurrentUserInfo()
        /*
         * 发送GiftMessage
         */
        sendMessage2(GiftMessageContent(UserLiveGift().also {
            it.quantity = num
            it.product_id = productId
            it.product_name = productName
            it.icon = icon
        }).also {
            it.userInfo = userInfo
        })
        /*
         * 发送文字类型消息TextMessage
         */
        sendMessage2(TextMessage.obtain(context.getString(R.string.userLive_gift_liveRoomMsg, userInfo.name, productName, num)).also {
            it.userInfo = userInfo
        })
    }

    override fun onDetach() {
        super.onDetach()
        // The room id is info.id as a string and no callback is passed, so the result of leaving
        // is not reported.
        RongIMClient.getInstance().quitChatRoom(info.id.toString(), null)
    }
}
