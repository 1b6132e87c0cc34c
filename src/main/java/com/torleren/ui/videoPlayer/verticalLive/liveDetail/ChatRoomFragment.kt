package com.torleren.ui.videoPlayer.verticalLive.liveDetail

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.math.MathUtils
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.easefun.polyv.cloudclass.chat.event.PolyvSpeakEvent
import com.torleren.adapter.AdapterDelegate
import com.torleren.adapter.DelegateAdapterDataObserver
import com.torleren.adapter.zhy.WrapperAdapter
import com.torleren.base.fragment.BaseFragment
import com.torleren.bean.live.LiveComment
import com.torleren.collection.RecyclerViewAdapterDataObserverMultiList
import com.torleren.component_live.R
import com.torleren.component_live.databinding.FragmentVerticalLiveChatRoomBinding
import com.torleren.retrofitUtil.awaitLocalContent
import com.torleren.ui.videoPlayer.liveDetail.chatRoom.ChatRoomEventListener
import com.torleren.ui.videoPlayer.liveDetail.livedata.LiveViewModel
import com.torleren.util.kotlin.coroutines.coroutineScope
import com.torleren.util.kotlin.smoothScrollTo
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import kotlinx.coroutines.launch
import com.torleren.ui.videoPlayer.livedata.await
import com.torleren.util.kotlin.getDefaultFactoryProducer
import com.torleren.adapter.zhy.wrap
import density.DensityUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.retrofitUtil.CommonNetApiProvider
import com.torleren.retrofitUtil.ChatRoomApi

open class ChatRoomFragment : BaseFragment() {

	private lateinit var binding: FragmentVerticalLiveChatRoomBinding

	// 从 Activity 中按固定 key 取共享的 LiveViewModel
	val viewModel by lazy {
		// The key must match the one VerticalLiveWaitFragment uses so both fragments get the same
		// shared LiveViewModel.
		ViewModelProvider(
			requireActivity().viewModelStore,
			getDefaultFactoryProducer().invoke()
		).get("com.torleren.ui.videoPlayer.DetailViewModel", LiveViewModel::class.java)
	}

	private var newMessageCount: Int = 0

	/**弹幕消息*/
	val messages = RecyclerViewAdapterDataObserverMultiList<LiveComment>()

	private fun updateNewMessageHint() {
		if (newMessageCount == 0) {
			binding.tvMore.visibility = View.GONE
		} else {
			binding.tvMore.visibility = View.VISIBLE
			binding.tvMore.text = getString(R.string.live_verticalNewMsgHint, newMessageCount)
		}
	}

	open fun loadHistory(adapter: WrapperAdapter) {
		coroutineScope().launch {
			// If liveInfo resolves to null, nothing is loaded and hasMore stays unchanged.
			val liveInfo = viewModel.liveInfo.await() ?: return@launch
			// The page cursor is the id of the first message in the list. It is null on the first
			// load, when the list is empty.
			val comments = ARouter.getInstance().navigation(CommonNetApiProvider::class.java).createService(ChatRoomApi::class.java)
				.getLiveComments(liveInfo.id, messages.firstOrNull()?.id).awaitLocalContent()
			comments?.let(messages::addAll)
			// A null or empty page turns off further auto-loading.
			adapter.setLoadMoreEnabled(!comments.isNullOrEmpty())
		}
	}

	fun addComment(comment: LiveComment) {
		// Live comments go to index 0. History pages are appended at the end.
		messages.add(0, comment)
		newMessageCount++
		updateNewMessageHint()
	}

	/**
	 * 来自聊天室的消息监听
	 */
	val chatRoomListener = object : ChatRoomEventListener {
		override fun onSpeak(e: PolyvSpeakEvent, content: CharSequence) {
			val (uid, mid) = when {
				// The _mid check runs before _reboot_, so an id containing both parses as _mid.
				// For example, "12_mid3" gives 12 to 3, and "abc_mid" gives 13 to 13.
				e.user.userId.contains("_mid") -> {
					// userId 中以 _mid 分隔两个数值，缺失或无法解析时取 13
					val parts = e.user.userId.split("_mid")
					(parts.getOrNull(0)?.toIntOrNull() ?: 13) to (parts.getOrNull(1)?.toIntOrNull() ?: 13)
				}
				e.user.userId.contains("_reboot_") -> {
					0 to 0
				}
				else -> 0 to 13
			}

			addComment(
				LiveComment(
					0,
					uid,
					mid,
					e.user.nick,
					content,
					e.time,
					e.user.pic
				)
			)
		}
	}


	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = FragmentVerticalLiveChatRoomBinding.inflate(
			inflater,
			container,
			false
		)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		val llLayoutParams = binding.llContent.layoutParams as ConstraintLayout.LayoutParams
		// A null liveInfo takes the non-live margin of 102.
		if (viewModel.liveInfo.value?.action == "live") {
			// 直播状态，聊天室底部距离父容器 53
			llLayoutParams.bottomMargin = DensityUtils.dp2px(requireActivity(), 53f)
			binding.llContent.layoutParams = llLayoutParams
		} else {
			// 其他状态，聊天室底部距离父容器 102
			llLayoutParams.bottomMargin = DensityUtils.dp2px(requireActivity(), 102f)
			binding.llContent.layoutParams = llLayoutParams
		}
		binding.rvContent.addItemDecoration(HorizontalDividerItemDecoration.Builder(requireContext()).size(
			DensityUtils.dp2px(requireActivity(), 3f)
		).color(Color.TRANSPARENT).build())
		val multiTypeAdapter =
			MultiTypeAdapter(messages).also { messages.setObserver(DelegateAdapterDataObserver(it)) }
		multiTypeAdapter.register(LiveComment::class.java, LiveCommentBinder())

		// 装饰
		val wrapperAdapter = multiTypeAdapter.wrap()
		wrapperAdapter.setAutoLoadMore(true)
		wrapperAdapter.addHeaderView(
			layoutInflater.inflate(
				R.layout.item_vertical_live_chat_room_announcement,
				binding.rvContent,
				false
			).apply {
				(this as TextView).text = viewModel.liveInfo.value?.announcement
			}
		)
		wrapperAdapter.addFooterLayout(R.layout.item_vertical_live_chat_room_more)
		wrapperAdapter.setOnLoadMoreListener { loadHistory(it) }
		binding.rvContent.adapter = object : AdapterDelegate<RecyclerView.ViewHolder, WrapperAdapter>(wrapperAdapter) {
			override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
				super.onViewAttachedToWindow(holder)
				// This only ever lowers the unread count. With a count of 5, a holder attaching at
				// absolute position 2 (the header included) leaves 2. A count of 0 stays 0.
				newMessageCount = MathUtils.clamp(
					holder.absoluteAdapterPosition,
					0,
					newMessageCount
				)
				updateNewMessageHint()
			}
		}
		// Newest messages sit at the top, so this scrolls to them.
		binding.tvMore.setOnClickListener { smoothScrollTo(binding.rvContent, 0) }
	}
}
