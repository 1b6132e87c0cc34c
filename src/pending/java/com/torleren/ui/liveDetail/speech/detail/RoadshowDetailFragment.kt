/*
 * Shows a roadshow's detail page. The page takes its data from a LiveSpeechViewModel shared
 * through the host activity's ViewModelStore. onCreateView inflates the layout. onViewCreated then
 * binds the header at once with the current speech info, creates a content binding whose callbacks
 * route taps to ARouter paths, the host activity or a talkers dialog, and starts a load. Each
 * load, whether initial or from pull-to-refresh, takes the next speech info from the ViewModel,
 * rebinds the header and content, and stops the refresh spinner.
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
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.appbar.b
import com.torleren.base.fragment.BaseFragment
import com.torleren.bean.user.Talker
import com.torleren.bean.video.LiveSpeechVideoInfo
import com.torleren.bean.video.TikTokVideoInfo
import com.torleren.component_liveproxy.databinding.FragmentLiveSpeechDetailBinding
import com.torleren.ui.liveDetail.speech.detail.viewModel.LiveSpeechViewModel
import com.torleren.ui.talkers.TalkersDialog
import com.torleren.util.kotlin.coroutines.lifecycleScope
import com.torleren.util.kotlin.getDefaultFactoryProducer
import kotlinx.coroutines.launch

class RoadshowDetailFragment : BaseFragment() {

    /**
     * Set in onCreateView. The two fields below are set in onViewCreated, so none may be used
     * before those calls.
     */
    private lateinit var viewBinding: FragmentLiveSpeechDetailBinding
    private lateinit var headerHolder: RoadshowHeaderHolder
    private lateinit var contentBinding: LiveSpeechContentBinding

    // 使用 Activity 的 ViewModelStore，与所在页面共享同一个 ViewModel
    private val viewModel: LiveSpeechViewModel by getDefaultFactoryProducer().let { factoryProducer ->
        if ("LiveSpeechViewModel".isBlank()) {
            ViewModelLazy(LiveSpeechViewModel::class, { requireActivity().viewModelStore }, factoryProducer)
        } else {
            // The key string is not blank, so this keyed branch is the one taken. Every owner
            // asking for this key in the same activity store gets the same instance.
            KeyedViewModelLazy(
                "LiveSpeechViewModel",
                LiveSpeechViewModel::class,
                { requireActivity().viewModelStore },
                factoryProducer
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentLiveSpeechDetailBinding.inflate(inflater, container, false).also { viewBinding = it }.root
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.run {

            header.typeText.text = "路演"

            // 不消费 insets，原样返回
            refreshLayout.setOnApplyWindowInsetsListener { _, insets ->
                insets
            }
            header.root.fitsSystemWindows = true
        }

        headerHolder = RoadshowHeaderHolder(this, viewBinding) {
            showSummaryDialog()
        }.apply {
            // Requires the shared ViewModel to already hold speech info when the view is created.
            // A null value throws here.
            bindInfo(viewModel.speechInfo.value!!)
        }

        contentBinding = object : LiveSpeechContentBinding(requireContext(), viewBinding.recyclerView) {

            override fun onTalkerClick(info: Talker) {
                ARouter.getInstance()
                    .build("/talker/detail")
                    .withParcelable("detail", info)
                    .navigation()
            }

            override fun onVideoClick(info: LiveSpeechVideoInfo) {
                // A len_type of 2 switches the video inside the host page. Any other value opens
                // the video gateway route with the id.
                when (info.len_type) {
                    2 -> {
                        jumpToVideo(info.id)
                    }

                    else -> {
                        ARouter.getInstance()
                            .build("/video/gateway")
                            .withInt("id", info.id)
                            .navigation()
                    }
                }
            }

            override fun onTikTokClick(info: TikTokVideoInfo) {
                jumpToVideo(info.id)
            }

            override fun onTalkersClick(list: List<Talker>) {
                TalkersDialog(requireContext(), list).show()
            }
        }

        viewBinding.run {
            refreshLayout.setOnRefreshListener {
                refreshData()
            }
            appBarLayout.b(refreshLayout)
            // The spinner is shown before the first load and is cleared only when a non-null value
            // arrives.
            refreshLayout.isRefreshing = true
            loadLiveSpeech(refreshLayout)
        }

    }

    private fun jumpToVideo(liveId: Int) {
        // Works only when the host activity implements SpeechPageJumper. Otherwise the tap does
        // nothing.
        when (val activity = activity) {
            is SpeechPageJumper -> {
                activity.onIndexChanged(liveId)
            }
            else -> {}
        }
    }

    private fun refreshData() {
        // Asks the ViewModel to reload, then waits for the result in the same way as the first
        // load.
        viewModel.requestTalkers()
        loadLiveSpeech(viewBinding.refreshLayout)
    }

    @SuppressLint("CheckResult")
    private fun loadLiveSpeech(swipeRefreshLayout: SwipeRefreshLayout) {
        lifecycleScope().launch {

            // A null value ends the coroutine before the spinner is turned off, so the refresh
            // indicator stays visible.
            val speechInfo = viewModel.speechInfo.nextValue() ?: return@launch
            headerHolder.bindInfo(speechInfo)
            contentBinding.bindSpeechInfo(speechInfo)

            swipeRefreshLayout.isRefreshing = false
            contentBinding.bindSpeechInfo(speechInfo)
        }
    }

    private fun showSummaryDialog() {
        viewModel.speechInfo.value?.let {
            val decorView = requireActivity().window.decorView
            // Integer math caps the dialog at three fifths of the window height, for example 2000
            // px gives 1200 px. Nothing is shown while speech info is null.
            val maxHeight = decorView.measuredHeight * 3 / 5
            LiveSpeechSummaryDialog.newInstance(it.summary, maxHeight)
                .show(childFragmentManager, "LiveSpeechSummaryDialog")
        }
    }
}
