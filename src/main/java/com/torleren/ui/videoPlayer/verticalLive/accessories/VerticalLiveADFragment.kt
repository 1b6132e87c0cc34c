/*
 * Shows a rotating banner of ads in the vertical live view. Once the view exists, it reads the
 * live info from the activity-shared LiveViewModel and fetches ads for that live's id and action.
 * It then fills a ViewPager with the ads and adds one indicator dot per ad. A runnable rescheduled
 * through postDelayedIfAlive advances the pager every 3500 ms; a touch removes the pending run,
 * and lifting the finger schedules it again. Page selection moves the highlighted dot and resets
 * the index the runnable uses, and a click reports the ad id before opening its page in
 * WebViewActivity.
 */
package com.torleren.ui.videoPlayer.verticalLive.accessories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.live.LiveAdvertisingModel
import com.torleren.component_live.R
import com.torleren.component_live.databinding.FragmentLiveAdBinding
import com.torleren.module.EmptyCallback
import com.torleren.retrofitUtil.awaitLocalContent
import com.torleren.ui.videoPlayer.liveDetail.BaseIjkAdvertisingAdapter
import com.torleren.ui.videoPlayer.liveDetail.livedata.LiveViewModel
import com.torleren.ui.videoPlayer.videoView.accessory.BaseAccessoryFragment
import com.torleren.ui.webview.WebViewActivity
import com.torleren.util.kotlin.coroutines.coroutineScope
import com.torleren.util.kotlin.defaultFactoryProducer
import kotlinx.coroutines.launch

class VerticalLiveADFragment : BaseAccessoryFragment() {

    private lateinit var binding: FragmentLiveAdBinding

    /**
     * The provider uses the activity's store and a fixed key, so every caller asking that activity
     * for this key gets the same LiveViewModel instance.
     */
    private val viewModelLazy = lazy {
        val viewModelProvider = ViewModelProvider(
            requireActivity().viewModelStore,
            defaultFactoryProducer.invoke()
        )
        viewModelProvider.get("com.torleren.ui.videoPlayer.DetailViewModel", LiveViewModel::class.java)
    }

    private val viewModel by viewModelLazy

    private val autoScrollInterval = 3500L

    /**
     * Dot that is currently highlighted, kept so onPageSelected can switch it back to the
     * unselected drawable.
     */
    private var previousIndex = 0

    /**
     * Page the auto scroll task shows next; written both by onPageSelected and by the runnable's
     * increment.
     */
    private var currentIndex = 0

    /**
     * Latest ad list, read by the page listener for its modulo; it is replaced only when the
     * request returns a non-null result.
     */
    private val advertisingList = mutableListOf<LiveAdvertisingModel>()

    private val autoScrollTask = AutoScrollRunnable()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLiveAdBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without live info, nothing is fetched and neither the page nor the touch listener is
        // attached.
        val info = viewModel.liveInfo.value ?: return
        // 设置viewPage 常规margin
        binding.bannerPager.pageMargin = 20

        // 获取并处理广告数据
        this.coroutineScope().launch {
            // A null result ends the coroutine and leaves advertisingList as it was; an empty list
            // is stored but builds no pager or dots.
            val advertisingModels = AppServiceLocator.liveApi
                .getActivityAds(info.id.toString(), info.action)
                .awaitLocalContent()?.also {
                    advertisingList.clear()
                    advertisingList.addAll(it)
                }
                ?: return@launch

            if (advertisingModels.isNotEmpty()) {
                binding.bannerPager.adapter =
                    object : BaseIjkAdvertisingAdapter(
                        advertisingModels,
                        binding.bannerPager,
                        requireContext()
                    ) {
                        override fun onAdClicked(position: Int) {
                            // position indexes the captured advertisingModels list directly, not
                            // advertisingList.
                            reportAdClick(advertisingModels[position].id)
                            startActivity(
                                WebViewActivity.createUrlIntent(
                                    requireContext(),
                                    advertisingModels[position].title,
                                    "",
                                    advertisingModels[position].page
                                )
                            )
                        }
                    }

                // One dot per ad; height is forced to 6 px with a 6 px end margin, and equal
                // weights give each dot the same share of the row width.
                advertisingModels.forEachIndexed { _, _ ->
                    val view = ImageView(requireContext())
                    view.setImageResource(R.drawable.bg_ijk_banner_unselect)
                    val lp = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                    )
                    lp.weight = 12f
                    lp.height = 6
                    lp.setMarginEnd(6)
                    view.layoutParams = lp
                    binding.pointLayout.addView(view)
                }
                (binding.pointLayout.getChildAt(0) as ImageView)
                    .setImageResource(R.drawable.bg_ijk_banner_select)

                postDelayedIfAlive(autoScrollTask, autoScrollInterval)
            }
        }

        // 监听页面改变
        binding.bannerPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Positions are taken modulo the list size, e.g. with 3 ads, page 4 lights dot 1 and
            // sets both indexes to 1.
            override fun onPageSelected(position: Int) {
                (binding.pointLayout.getChildAt(previousIndex) as ImageView)
                    .setImageResource(R.drawable.bg_ijk_banner_unselect)
                (binding.pointLayout.getChildAt(position % advertisingList.size) as ImageView)
                    .setImageResource(R.drawable.bg_ijk_banner_select)
                previousIndex = position % advertisingList.size
                currentIndex = position % advertisingList.size
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        binding.bannerPager.setOnTouchListener { _: View, event: MotionEvent ->
            handleAdTouch(event)
        }
    }

    /**
     * 上报广告点击 [adId]
     */
    private fun reportAdClick(adId: Int) {
        // The response goes to EmptyCallback, and the click goes on to open the page without
        // waiting for it.
        AppServiceLocator.liveApi.setAdData(adId).enqueue(EmptyCallback())
    }

    /**
     * 处理触摸 [event]
     */
    private fun handleAdTouch(event: MotionEvent): Boolean {
        when (event.action) {
            // Pressing or dragging removes the pending scroll, so the pager does not jump while
            // under the finger.
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> removeCallbacks(autoScrollTask)
            MotionEvent.ACTION_UP -> postDelayedIfAlive(autoScrollTask, autoScrollInterval)
        }
        // Returning false leaves the event to the ViewPager, so swiping and clicks still work.
        return false
    }

    /**
     * 自动播放
     */
    private inner class AutoScrollRunnable : Runnable {
        override fun run() {
            // Starting at 0, the first run sets page 0 again and raises the index to 1; the next
            // run shows page 1, whose onPageSelected sets the index to 1 before this increment
            // makes it 2.
            binding.bannerPager.setCurrentItem(currentIndex, false)
            currentIndex++
            postDelayedIfAlive(this, autoScrollInterval)
        }
    }
}
