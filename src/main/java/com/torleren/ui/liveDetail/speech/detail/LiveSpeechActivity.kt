/*
 * A concrete speech screen, opened through the "/live/speech" route or createIntent, which puts
 * the LiveSpeechInfo under the "detail" extra. Its view model wraps a SpeechDetailViewModel built
 * from the launching intent and is kept in this activity's view model store under a fixed key. On
 * top of the base screen it adds the share action and a two-page adapter.
 */
package com.torleren.ui.liveDetail.speech.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.KeyedViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import com.torleren.ui.videoPlayer.livedata.await
import androidx.viewpager.widget.PagerAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.torleren.bean.video.LiveSpeechInfo
import com.torleren.ui.liveDetail.speech.detail.viewModel.LiveSpeechViewModel
import com.torleren.ui.liveDetail.speech.detail.viewModel.SpeechDetailViewModel
import com.torleren.ui.share.ShareDialogs
import com.torleren.util.kotlin.coroutines.lifecycleScope
import com.torleren.view.FragmentInstancePagerAdapter
import kotlinx.coroutines.launch

@Route(path = "/live/speech")
class LiveSpeechActivity : BaseLiveSpeechActivity() {

    companion object {
        @JvmStatic
        fun createIntent(context: Context, liveSpeechInfo: LiveSpeechInfo) =
            Intent(context, LiveSpeechActivity::class.java).apply {
                // Stored under the "detail" extra; the intent itself is what the view model
                // factory below receives.
                putExtra("detail", liveSpeechInfo)
            }
    }

    /**
     * The view model is created lazily on first access, which happens in the base onCreate, after
     * the intent is set.
     */
    override val viewModel: LiveSpeechViewModel by run {
        val factoryProducer: () -> ViewModelProvider.Factory = {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>) =
                    LiveSpeechViewModel(SpeechDetailViewModel(intent)) as T
            }
        }
        val key = "LiveSpeechViewModel"
        // The key is a non-blank constant, so the keyed lazy is the branch used.
        val lazy: Lazy<LiveSpeechViewModel> = if (key.isBlank()) {
            ViewModelLazy(LiveSpeechViewModel::class, { viewModelStore }, factoryProducer)
        } else {
            KeyedViewModelLazy(key, LiveSpeechViewModel::class, { viewModelStore }, factoryProducer)
        }
        lazy
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called first because super.onCreate assigns viewBinding.
        super.onCreate(savedInstanceState)
        viewBinding.ivShare.setOnClickListener {
            lifecycleScope.launch {
                // Waits for speechInfo and does nothing if the result is null.
                val info = viewModel.speechInfo.await() ?: return@launch
                ShareDialogs.forSpeech(info).show(supportFragmentManager, "CommonShareFactory")
            }
        }
    }

    /**
     * The order of appendPage sets the page indices: the detail fragment is page 0 and the TikTok
     * fragment is page 1, as the base class expects.
     */
    override fun createPagerAdapter(): PagerAdapter = FragmentInstancePagerAdapter(supportFragmentManager).apply {
        appendPage(LiveSpeechDetailFragment::class.java, "") { LiveSpeechDetailFragment() }
        appendPage(LiveSpeechTikTokFragment::class.java, "") { LiveSpeechTikTokFragment() }
    }
}
