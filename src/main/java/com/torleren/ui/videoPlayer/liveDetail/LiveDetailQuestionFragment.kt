/*
 * Question (private chat) tab of the live detail screen, built on the Polyv private-chat fragment.
 * The live detail comes in through fragment arguments set by newInstance. The chat list is shown
 * only to users whose mid is in User.moreOfPlatinum, and everyone else sees an upgrade prompt.
 * Submitted comments arrive through CommentSentListener and are appended to the local chat list.
 */
package com.torleren.ui.videoPlayer.liveDetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.easefun.polyv.cloudclass.chat.PolyvQuestionMessage
import com.easefun.polyv.cloudclassdemo.watch.chat.PolyvChatPrivateFragment
import com.easefun.polyv.cloudclassdemo.watch.chat.adapter.PolyvChatListAdapter
import com.easefun.polyv.thirdpart.blankj.utilcode.util.ConvertUtils
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.component_live.databinding.PolyvFragmentPersonchatBinding
import com.torleren.ui.videoPlayer.liveDetail.chatRoom.ChatRoom
import com.torleren.util.kotlin.ParcelableArgDelegate
import com.torleren.util.kotlin.smoothScrollTo
import router.Router
import span.SpanUtil

class LiveDetailQuestionFragment : PolyvChatPrivateFragment(), CommentSentListener {

    /**
     * Backed by the "detail" fragment argument, so it must be set through newInstance before the
     * fragment is used.
     */
    private var detail: LiveDetailInfo by ParcelableArgDelegate("detail")

    private var activityCallback: ChatRoom? = null

    private lateinit var viewBinding: PolyvFragmentPersonchatBinding

    /**
     * Clears the input first, then renders the text as a span at 14dp, appends it as item type 1
     * "message", and scrolls to the new last row.
     */
    override fun onCommentSent(msg: String?) {
        val questionMessage = PolyvQuestionMessage(msg)
        inputEditText.setText("")
        resetInputState()
        questionMessage.setObjects(SpanUtil.toSpan(questionMessage.questionMessage, ConvertUtils.dp2px(14f), false, requireContext()))
        chatListAdapter.chatTypeItems.add(PolyvChatListAdapter.ChatTypeItem(questionMessage, 1, "message"))
        chatListAdapter.notifyItemInserted(chatListAdapter.itemCount - 1)
        smoothScrollTo(chatRecyclerView, chatListAdapter.itemCount - 1)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        viewBinding = PolyvFragmentPersonchatBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    /**
     * Visibility is rechecked on every resume, so coming back from the login or VIP screens
     * reflects the user's new state.
     */
    override fun onResume() {
        super.onResume()
        updateVisibility()
    }

    /**
     * The "live" and "record" branches apply the same rule: the chat list is shown only when the
     * user's mid is in User.moreOfPlatinum. When no user is logged in, the upgrade prompt is shown
     * instead. Any other action value leaves visibility unchanged.
     */
    private fun updateVisibility() {
        when (detail.action) {
            "live" -> {
                AppServiceLocator.userHolder.getCurrentUser()?.let {
                    if (it.mid in com.torleren.bean.vip.User.moreOfPlatinum) {
                        viewBinding.llUpVip.visibility = View.GONE
                        viewBinding.chatMessageList.visibility = View.VISIBLE
                    } else {
                        viewBinding.llUpVip.visibility = View.VISIBLE
                        viewBinding.chatMessageList.visibility = View.GONE
                    }
                } ?: run {
                    viewBinding.llUpVip.visibility = View.VISIBLE
                    viewBinding.chatMessageList.visibility = View.GONE
                }
            }
            "record" -> {
                AppServiceLocator.userHolder.getCurrentUser()?.let {
                    if (it.mid in com.torleren.bean.vip.User.moreOfPlatinum) {
                        viewBinding.llUpVip.visibility = View.GONE
                        viewBinding.chatMessageList.visibility = View.VISIBLE
                    } else {
                        viewBinding.llUpVip.visibility = View.VISIBLE
                        viewBinding.chatMessageList.visibility = View.GONE
                    }
                } ?: run {
                    viewBinding.llUpVip.visibility = View.VISIBLE
                    viewBinding.chatMessageList.visibility = View.GONE
                }
            }
        }
    }

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // rootView is a field of the parent fragment and is assigned from the inflated binding
        // root.
        rootView = view
        // The host must be a BaseIjkLiveDetailActivity, or this cast throws.
        activityCallback = (requireActivity() as BaseIjkLiveDetailActivity).chatRoom
        // The "live ended" label appears only for recorded sessions.
        viewBinding.tvLiveEnd.visibility = if (detail.action == "record") View.VISIBLE else View.GONE
        // The prompt texts are null-safe, so a missing privateChatPrompt leaves these views empty.
        viewBinding.tvUpTitle.text = detail.privateChatPrompt?.title
        viewBinding.tvUpSummary.text = detail.privateChatPrompt?.content
        viewBinding.tvRights.text = detail.privateChatPrompt?.rightsText

        // The upgrade button sends a logged-out user to the login gateway, and a logged-in user to
        // the VIP center.
        viewBinding.tvUpVip.setOnClickListener {
            if (AppServiceLocator.userHolder.getCurrentUser() == null) {
                Router.getInstance().build("/user/loginGateway").greenChannel().navigation()
            } else {
                Router.getInstance().build("/vip/vipCenter").navigation()
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(detailInfo: LiveDetailInfo): LiveDetailQuestionFragment {
            val fragment = LiveDetailQuestionFragment()
            fragment.detail = detailInfo
            return fragment
        }
    }
}
