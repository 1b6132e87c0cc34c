/*
 * Builds the roadshow detail screen, opened through its route path, as a pager with a detail page
 * and a video feed page. Both pages use one LiveSpeechViewModel that is built from the launching
 * Intent. The share button waits for the speech info before it opens the share dialog.
 */
package com.torleren.ui.liveDetail.speech.detail

import android.os.Bundle
import androidx.lifecycle.KeyedViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import com.torleren.ui.videoPlayer.livedata.await
import androidx.viewpager.widget.PagerAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.torleren.ui.liveDetail.speech.detail.viewModel.LiveSpeechViewModel
import com.torleren.ui.liveDetail.speech.detail.viewModel.SpeechDetailSimpleViewModel
import com.torleren.ui.share.ShareDialogs
import com.torleren.util.kotlin.coroutines.lifecycleScope
import com.torleren.view.FragmentInstancePagerAdapter
import kotlinx.coroutines.launch

@Route(path = "/v9roadshow/detail")
class RoadshowDetailActivity : BaseLiveSpeechActivity() {

    override val viewModel: LiveSpeechViewModel by run<Lazy<LiveSpeechViewModel>> {
        // 由 Intent 构造 ViewModel
        val factoryProducer = {
            object : ViewModelProvider.Factory {
                /**
                 * The factory runs only when the store has no model under the key. It always
                 * builds a LiveSpeechViewModel from the current Intent whatever modelClass asks
                 * for, so the cast holds only for that class.
                 */
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    LiveSpeechViewModel(SpeechDetailSimpleViewModel(intent)) as T
            }
        }
        // The key is never blank, so the keyed lazy is used. Its key matches the one in
        // LiveSpeechTikTokFragment, which looks in this activity's store and so gets this same
        // instance.
        if ("LiveSpeechViewModel".isBlank()) {
            ViewModelLazy(LiveSpeechViewModel::class, { viewModelStore }, factoryProducer)
        } else {
            KeyedViewModelLazy("LiveSpeechViewModel", LiveSpeechViewModel::class, { viewModelStore }, factoryProducer)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.shareButton.setOnClickListener {
            // A click may come before the speech info has loaded; awaiting it in lifecycleScope
            // delays the dialog until then, and a null result shows nothing.
            lifecycleScope.launch {
                viewModel.speechInfo.await()?.let {
                    ShareDialogs.forLiveSpeech(it).show(supportFragmentManager, "CommonShareFactory")
                }
            }
        }
    }

    /**
     * Pages are added in order, so the detail fragment is page 0 and the video feed is page 1;
     * both have empty titles.
     */
    override fun createPagerAdapter(): PagerAdapter = FragmentInstancePagerAdapter(supportFragmentManager).apply {
        appendPage(RoadshowDetailFragment::class.java, "") { RoadshowDetailFragment() }
        appendPage(LiveSpeechTikTokFragment::class.java, "") { LiveSpeechTikTokFragment() }
    }
}
