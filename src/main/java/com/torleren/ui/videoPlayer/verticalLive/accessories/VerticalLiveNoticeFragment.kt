/*
 * Shows the live room's announcement as a scrolling text banner. Once the view exists, a coroutine
 * waits for the shared live detail and fetches the announcement for its id and action through the
 * live API. The text is shown only when that announcement's title is not blank. Later
 * announcements arrive through the host activity's chat room client. Each one also makes the
 * banner visible again after the close button has hidden it.
 */
package com.torleren.ui.videoPlayer.verticalLive.accessories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.torleren.ui.videoPlayer.livedata.await

import com.torleren.base.app.AppServiceLocator
import com.torleren.component_live.databinding.FragmentAccessoryVerticalLiveNoticeBinding
import com.torleren.retrofitUtil.awaitLocalContent
import com.torleren.ui.videoPlayer.liveDetail.livedata.LiveViewModel
import com.torleren.ui.videoPlayer.verticalLive.VerticalLiveDetailActivity
import com.torleren.ui.videoPlayer.videoView.accessory.BaseAccessoryFragment
import com.torleren.util.kotlin.defaultFactoryProducer
import com.torleren.util.kotlin.coroutines.LifecycleScopeRegistry

import kotlinx.coroutines.launch

/**
 * 公告信息
 */
class VerticalLiveNoticeFragment : BaseAccessoryFragment() {

    private lateinit var viewBinding: FragmentAccessoryVerticalLiveNoticeBinding

    private val viewModel: LiveViewModel by lazy {
        ViewModelProvider(requireActivity().viewModelStore, defaultFactoryProducer())
            .get("com.torleren.ui.videoPlayer.DetailViewModel", LiveViewModel::class.java)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onCloseClick(view: View) {
        // Hides the whole banner, not just the text; the next onRadio push shows it again.
        viewBinding.root.isVisible = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentAccessoryVerticalLiveNoticeBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        LifecycleScopeRegistry.scopeOf(this).launch {
            // A null live detail ends the coroutine without any request.
            val detailInfo = viewModel.liveInfo.await() ?: return@launch
            val bean =
                AppServiceLocator.liveApi.getLiveRadio(detailInfo.id, detailInfo.action).awaitLocalContent()
            // isNullOrBlank treats a null bean, a null title and a whitespace-only title the same,
            // so in all three cases the text view keeps its laid-out visibility.
            if (!bean?.title.isNullOrBlank()) {
                viewBinding.notifyText.isVisible = true
                viewBinding.notifyText.text = bean?.title
                viewBinding.notifyText.startScroll()
            }
        }


        (activity as? VerticalLiveDetailActivity)?.chatRoomClient!!.apply {
            // The host must be a VerticalLiveDetailActivity with a non-null chatRoomClient;
            // otherwise the as? cast gives null and the !! throws. Assigning here replaces any
            // earlier onRadio handler. Each push replaces the text, restarts scrolling and makes
            // the root visible again.
            onRadio = {
                viewBinding.notifyText.isVisible = true
                viewBinding.notifyText.text = it
                viewBinding.notifyText.startScroll()
                viewBinding.root.isVisible = true
            }
        }

        // The close button only hides the banner; the onRadio handler stays attached and keeps
        // receiving announcements.
        viewBinding.hideView.setOnClickListener { onCloseClick(it) }
    }

}
