/*
 * Shows the bottom bar of the vertical live page, with share, comment and like buttons, a like
 * counter and a VIP badge. All three buttons go through one click handler. Sharing and the like
 * counter read the live detail from the activity-wide LiveViewModel, and comments go out through
 * the host activity's chat room client. Like taps are counted in pendingLikes and sent in one
 * batch by syncLikes, either 5 s after the last tap or at onStop. The client is taken from the
 * host in onAttach, so the host must be a VerticalLiveDetailActivity with a chat room client set.
 */
package com.torleren.ui.videoPlayer.verticalLive.accessories

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.torleren.ui.videoPlayer.livedata.await

import com.alibaba.android.arouter.launcher.ARouter
import callback.PairCallback
import com.torleren.app.LiveSendCommentDialog
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.liveTopic.LiveAlbum
import com.torleren.bean.user.User
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.component_live.R
import com.torleren.component_live.databinding.FragmentVerticalLiveBottomAccessoriesBinding
import com.torleren.retrofitUtil.awaitLocalContent
import com.torleren.ui.share.ShareDialogs
import com.torleren.ui.videoPlayer.liveDetail.chatRoom.PolyvChatRoom
import com.torleren.ui.videoPlayer.liveDetail.livedata.LiveViewModel
import com.torleren.ui.videoPlayer.verticalLive.VerticalLiveDetailActivity
import com.torleren.ui.videoPlayer.videoView.accessory.BaseAccessoryFragment
import com.torleren.util.DurationFormatter
import com.torleren.util.ToastUtil
import com.torleren.util.VipBadgeRenderer
import com.torleren.util.kotlin.coroutines.LifecycleScopeRegistry
import com.torleren.util.kotlin.getDefaultFactoryProducer
import com.torleren.util.kotlin.navigateForResult

import kotlinx.coroutines.launch

open class VerticalLiveBottomFragment : BaseAccessoryFragment() {

    companion object {
        /**
         * Request code for the login route. onActivityResult matches it to report the new login to
         * the chat room.
         */
        const val loginRequestCode = 23
    }

    /**
     * Taken from the activity's store under a fixed key, so it shares liveInfo with any other code
     * that uses that key on the same activity.
     */
    private val viewModel: LiveViewModel by lazy {
        ViewModelProvider(requireActivity().viewModelStore, getDefaultFactoryProducer()())
            .get("com.torleren.ui.videoPlayer.DetailViewModel", LiveViewModel::class.java)
    }

    /**
     * Built on first use, which needs an attached context. Each tap or like event picks one of the
     * seven at random for the floating animation.
     */
    private val drawables: Array<Drawable> by lazy {
        arrayOf(
            R.mipmap.ic_vertical_live_1,
            R.mipmap.ic_vertical_live_2,
            R.mipmap.ic_vertical_live_3,
            R.mipmap.ic_vertical_live_4,
            R.mipmap.ic_vertical_live_5,
            R.mipmap.ic_vertical_live_6,
            R.mipmap.ic_vertical_live_7
        ).map {
            ContextCompat.getDrawable(requireContext(), it)!!
        }.toTypedArray()
    }

    /**
     * 分享、评论、点赞按钮共用的点击监听
     */
    private val actionClickListener = View.OnClickListener { view ->
        onShareOrCommentOrLikeClick(view)
    }

    /**
     * Taps not yet confirmed by the like API. The shown count adds them to the cached total.
     */
    private var pendingLikes = 0

    private val syncLikesTask = Runnable { syncLikes() }

    private fun onShareOrCommentOrLikeClick(view: View) {
        when (view.id) {
            R.id.cl_share -> {//分享
                val liveAlbum =
                    activity?.intent?.getParcelableExtra<LiveAlbum>("liveAlbum")
                // Sharing requires the live detail to be loaded already; a tap before that is ignored.
                val value = viewModel.liveInfo.value ?: return
                ShareDialogs.forLive(value, liveAlbum)
                    .show(activity?.supportFragmentManager!!, "CommonShareFactory")
            }
            R.id.ll_sendComment -> {//评论
                if (AppServiceLocator.userHolder.currentUser == null) {
                    ARouter.getInstance().build("/user/loginGateway").navigateForResult(this@VerticalLiveBottomFragment, loginRequestCode)
                } else {
                    // Only a logged-in user gets the dialog. The message is sent as type 1 with
                    // the player's current position formatted as seconds, and the dialog stays
                    // open when the chat room refuses it.
                    LiveSendCommentDialog(requireContext(), false).apply {
                        hintRes = R.string.videoDetail_add_chat
                        callback = PairCallback { _, msg ->
                            if (!msg.isNullOrEmpty()) {
                                val canSend =
                                    (activity as? VerticalLiveDetailActivity)?.chatRoomClient?.sendMessage(
                                        msg, 1, DurationFormatter.formatSeconds(renderer.playerControl.currentPosition)
                                    ) == true
                                if (canSend)
                                    dismiss()
                                else
                                    ToastUtil.show(requireContext(), "内容发送失败")
                            } else {
                                ToastUtil.show(requireContext(), "msg为空")
                            }
                        }
                    }.show()
                }
            }
            // Restarting the delayed task on each tap batches a burst. For example, taps at 0, 1
            // and 2 s are synced once, at about 7 s. The count rises even before liveInfo is
            // loaded; only the label update is skipped.
            R.id.cl_live -> {
                ++pendingLikes
                viewBinding.llLike.addLike(drawables.random())
                removeCallbacks(syncLikesTask)
                postDelayedIfAlive(syncLikesTask, 5000L)
                val liveDetailInfo = viewModel.liveInfo.value ?: return
                viewBinding.tvLikeNum.text = (pendingLikes + liveDetailInfo.like).toString()
            }
        }
    }

    private fun syncLikes() {
        LifecycleScopeRegistry.scopeOf(this).launch {
            val liveDetailInfo = viewModel.liveInfo.await() ?: return@launch
            // Sends the whole batch to the chat room and to the API. The sent count is taken off
            // the counter only when the API returns a new total, so a failed request keeps the
            // taps for the next sync.
            if (pendingLikes > 0) {
                // Worked case: with 5 pending, count is 5. If 2 more taps arrive during the
                // request and the API returns 100, like becomes 100, pendingLikes drops to 2 and
                // the label reads 102.
                val count = pendingLikes
                client.sendLikes(count)
                AppServiceLocator.liveApi.likeLive(liveDetailInfo.id, count)
                    .awaitLocalContent()
                    ?.let {
                        liveDetailInfo.like = it
                        pendingLikes -= count
                        viewBinding.tvLikeNum.text = (it + pendingLikes).toString()
                    }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each event plays count like animations and adds count straight to the cached like total,
        // leaving pendingLikes untouched.
        client.viewerCountListener = listener@{ count ->
            repeat(count) {
                viewBinding.llLike.addLike(drawables.random())
            }
            val detailInfo: LiveDetailInfo = viewModel.liveInfo.value ?: return@listener
            detailInfo.like += count
            viewBinding.tvLikeNum.text = detailInfo.like.toString()
        }

        // Starts from the cached total, or 0 before the live detail loads.
        viewBinding.tvLikeNum.text = "${viewModel.liveInfo.value?.like ?: 0}"

        AppServiceLocator.userHolder.getUserLiveData().observe(viewLifecycleOwner) { user: User? ->
            viewBinding.ivVipLevel.setImageDrawable(VipBadgeRenderer.getUserBadgeDrawable(requireContext(), user))
            // A null user falls back to 13, so the badge shows when nobody is logged in as well as
            // when mid is 13 or more.
            viewBinding.ivVipLevel.visibility = if ((user?.mid ?: 13) >= 13) View.VISIBLE else View.GONE
        }

        viewBinding.llSendComment.setOnClickListener(actionClickListener)
        viewBinding.clLive.setOnClickListener(actionClickListener)
        viewBinding.clShare.setOnClickListener(actionClickListener)
    }

    /**
     * Cancels the scheduled sync and runs it at once, so pending taps are sent when the page
     * leaves the screen. With no pending taps, syncLikes sends nothing.
     */
    override fun onStop() {
        super.onStop()
        removeCallbacks(syncLikesTask)
        syncLikesTask.run()//如果有, 直接运行马上同步点赞
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentVerticalLiveBottomAccessoriesBinding.inflate(inflater, container, false)
        return viewBinding.root
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws if the host is not a VerticalLiveDetailActivity or its chatRoomClient is null.
        client = (activity as? VerticalLiveDetailActivity)?.chatRoomClient!!
    }

    private lateinit var client: PolyvChatRoom

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs for any result code, including a cancelled login.
        if (requestCode == loginRequestCode) {//登录页返回后更新状态到聊天室
            client.sendLogin()
        }
    }

    private lateinit var viewBinding: FragmentVerticalLiveBottomAccessoriesBinding
}
