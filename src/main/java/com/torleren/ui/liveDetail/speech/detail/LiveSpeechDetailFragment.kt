/*
 * Shows a live speech's detail page and refreshes it by pull-to-refresh. The page gets its data
 * from an activity-scoped LiveSpeechViewModel, which the header holder and the content binding
 * both read. On view creation the header is bound at once from the view model's current speech
 * info, the content callbacks are wired, and a first load runs with the spinner showing. Each
 * load, first or refresh, waits for the view model's next speech info, rebinds the header and
 * content, then hides the spinner. Video and talker taps either go to other routes or ask the host
 * activity to switch the video shown.
 */
package com.torleren.ui.liveDetail.speech.detail

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.KeyedViewModelLazy
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.nextValue
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.torleren.base.fragment.BaseFragment
import com.torleren.bean.user.Talker
import com.torleren.bean.video.LiveSpeechInfo
import com.torleren.bean.video.LiveSpeechVideoInfo
import com.torleren.bean.video.TikTokVideoInfo
import com.torleren.component_liveproxy.databinding.FragmentLiveSpeechDetailBinding
import com.torleren.ui.liveDetail.speech.detail.viewModel.LiveSpeechViewModel
import com.torleren.ui.talkers.TalkersDialog
import com.torleren.util.kotlin.coroutines.lifecycleCoroutineScope
import com.torleren.util.kotlin.getDefaultFactoryProducer
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.appbar.addOnOffsetChangedSwipeRefreshEnable
import kotlinx.coroutines.launch

/**
 * 直播详情
 */
class LiveSpeechDetailFragment : BaseFragment() {


    private val factoryProducer = getDefaultFactoryProducer()
    /**
     * The literal key is not blank, so the keyed lazy is the one built; either branch reads the
     * activity's store, so the model outlives this fragment's view.
     */
    private val viewModelDelegate: Lazy<LiveSpeechViewModel> = if ("LiveSpeechViewModel".isBlank()) {
        ViewModelLazy(LiveSpeechViewModel::class, { requireActivity().viewModelStore }, factoryProducer)
    } else {
        KeyedViewModelLazy("LiveSpeechViewModel", LiveSpeechViewModel::class, { requireActivity().viewModelStore }, factoryProducer)
    }
    private val viewModel get() = viewModelDelegate.value

    /**
     * Assigned in onCreateView; any use before that throws.
     */
    lateinit var viewBinding: FragmentLiveSpeechDetailBinding

    private lateinit var mHeaderBinding: RoadshowHeaderHolder
    lateinit var mContentBinding: RoadshowContentBinding

    /**
     * 点击通知Activity更换Video显示
     */
    private fun notifyVideoSelected(videoId: Int) {
        (activity as? IndexListener)?.onIndexChanged(videoId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentLiveSpeechDetailBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // 原样返回insets
        viewBinding.swipeRefresh.setOnApplyWindowInsetsListener { _, insets -> insets }

        viewBinding.includeHeader.root.fitsSystemWindows = true

        // Must be built before loadSpeechInfo, whose coroutine binds new data into it.
        mHeaderBinding = RoadshowHeaderHolder(this, viewBinding, this::onSummaryClick)

        // 第一时间绑定信息...
        mHeaderBinding.bindInfo(viewModel.speechInfo.value!!)

        // Anonymous subclass that turns row taps on the list into navigation or dialogs.
        mContentBinding = object : RoadshowContentBinding(requireContext(), viewBinding.rvContent) {

            override fun onTalkerClick(talker: Talker) {
                ARouter.getInstance().build("/talker/detail")
                    .withParcelable("detail", talker)
                    .navigation()
            }

            override fun onVideoClick(info: LiveSpeechVideoInfo) {
                // A len_type of 2 stays on this screen by asking the host activity to swap the
                // video; every other value opens the video gateway route by id.
                if (info.len_type == 2) {
                    notifyVideoSelected(info.id)
                } else {
                    ARouter.getInstance().build("/video/gateway")
                        .withInt("id", info.id)
                        .navigation()
                }
            }

            override fun onTikTokClick(info: TikTokVideoInfo) {
                notifyVideoSelected(info.id)
            }

            // Opens a dialog over the whole talker list rather than one talker's detail page.
            override fun onTalkersClick(talkers: List<Talker>) {
                TalkersDialog(requireContext(), talkers).show()
            }
        }

        viewBinding.swipeRefresh.setOnRefreshListener(this::onRefresh)
        viewBinding.appBar.addOnOffsetChangedSwipeRefreshEnable(viewBinding.swipeRefresh)
        // Shows the spinner by hand for the first load, which loadSpeechInfo turns off on both
        // success and null.
        viewBinding.swipeRefresh.isRefreshing = true
        loadSpeechInfo(viewBinding.swipeRefresh)
    }

    private fun onSummaryClick(view: View) {
        // Does nothing until the view model holds speech info.
        val speechInfo = viewModel.speechInfo.value ?: return
        // 3/5屏幕高度...
        val height = requireActivity().window.decorView.measuredHeight * 3 / 5

        // A decor view 2000 px tall gives a dialog height of 1200 px.
        LiveSpeechSummaryDialog.newInstance(speechInfo.summary, height).show(childFragmentManager, "LiveSpeechSummaryDialog")
    }

    /**
     * 刷新回调...
     */
    private fun onRefresh() {
        // Reloads talkers alongside speech info so a pull updates both.
        viewModel.requestTalkers()
        // 重新拉取speech_info...
        loadSpeechInfo(viewBinding.swipeRefresh)
    }

    /**
     * 拉取speech_info
     */
    @SuppressLint("CheckResult")
    private fun loadSpeechInfo(refresher: SwipeRefreshLayout) {
        // Tied to the fragment lifecycle, so a load still pending is dropped with it.
        lifecycleCoroutineScope().launch {
            // A null result clears the spinner and returns. Each call
            // launches its own coroutine.
            val info: LiveSpeechInfo = viewModel.speechInfo.nextValue() ?: run {
                refresher.isRefreshing = false
                return@launch
            }
            // 更新Header
            mHeaderBinding.bindInfo(info)
            // 更新Video
            mContentBinding.bindSpeechInfo(info)
            // 隐藏刷新进度
            refresher.isRefreshing = false
            mContentBinding.bindSpeechInfo(info)
        }
    }
}
