/*
 * Shows a rotating banner of activity ads for the current live detail, with one indicator dot per
 * ad under the pager. The live info comes from a view model that is shared with the host activity.
 * The ad list is fetched in a coroutine, then it fills the pager adapter and the dots and starts
 * the auto-scroller. From then on, the page-change listener, the touch listener and AutoScroller
 * share lastPosition and currentPosition to keep the dots and the next auto page in step.
 */
package com.torleren.ui.videoPlayer.liveDetail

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
import com.torleren.base.fragment.BaseFragment
import com.torleren.bean.live.LiveAdvertisingModel
import com.torleren.component_live.R
import com.torleren.component_live.databinding.FragmentLiveAdBinding
import com.torleren.module.EmptyCallback
import com.torleren.retrofitUtil.awaitLocalContent
import com.torleren.ui.videoPlayer.liveDetail.livedata.LiveViewModel
import com.torleren.ui.webview.WebViewActivity
import com.torleren.util.kotlin.coroutines.coroutineScope
import com.torleren.util.kotlin.defaultFactoryProducer
import kotlinx.coroutines.launch

class LiveAdFragment : BaseFragment() {
    private lateinit var binding: FragmentLiveAdBinding
    /**
     * Scoped to the activity's viewModelStore under a fixed key, so every fragment that asks with
     * the same key and class gets the same LiveViewModel instance.
     */
    private val viewModel: LiveViewModel by lazy {
        ViewModelProvider(
                requireActivity().viewModelStore,
                defaultFactoryProducer.invoke()
        ).get("com.torleren.ui.videoPlayer.DetailViewModel", LiveViewModel::class.java)
    }

    /**
     * 滚动间隔
     */
    private val intervalMillis = 3500L

    /**
     * Filled only by the ad request; onPageSelected divides by its size, so it must be non-empty
     * before any page is selected.
     */
    private val advertisingList = mutableListOf<LiveAdvertisingModel>()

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
        // With no live info yet, the method returns here, so the ads are never loaded and neither
        // the page nor the touch listener is attached.
        val detail = viewModel.liveInfo.value ?: return
        binding.bannerPager.pageMargin = 20
        coroutineScope.launch {
            AppServiceLocator.liveApi
                .getActivityAds(detail.id.toString(), detail.action)
                .awaitLocalContent()?.let {
                    // Ads are appended before the empty check, so an empty response leaves the
                    // pager without an adapter, dots or auto-scroll.
                    advertisingList.addAll(it)
                    if (it.isNotEmpty()) {
                        binding.bannerPager.adapter = object :
                            BaseIjkAdvertisingAdapter(it, binding.bannerPager, requireContext()) {
                            // A click first reports the ad id, then opens its page in a web view
                            // titled with the ad title.
                            override fun onAdClicked(position: Int) {
                                postAdClick(it[position].id)
                                startActivity(
                                        WebViewActivity.createUrlIntent(
                                                requireContext(),
                                                it[position].title,
                                                "",
                                                it[position].page
                                        )
                                )
                            }
                        }

                        // One dot per ad, each weighted equally with a 6 px height and end margin,
                        // so the dots share the row width.
                        repeat(it.size) { _ ->
                            val imageView = ImageView(requireContext())
                            imageView.setImageResource(R.drawable.bg_ijk_banner_unselect)
                            val layoutParams =
                                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                                        weight = 12f
                                        height = 6
                                        marginEnd = 6
                                    }
                            imageView.layoutParams = layoutParams
                            binding.pointLayout.addView(imageView)
                        }
                        (binding.pointLayout.getChildAt(0) as ImageView).setImageResource(R.drawable.bg_ijk_banner_select)
                        // The first auto step runs one interval after the ads are shown.
                        postDelayedIfAlive(autoScroller, intervalMillis)
                    }
                }
        }
        binding.bannerPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
            ) {
            }

            // Positions are reduced modulo the ad count to find the dot, e.g. with 3 ads, position
            // 4 lights dot 1 and clears the dot stored in lastPosition.
            override fun onPageSelected(position: Int) {
                (binding.pointLayout.getChildAt(lastPosition) as ImageView).setImageResource(R.drawable.bg_ijk_banner_unselect)
                (binding.pointLayout.getChildAt(position % advertisingList.size) as ImageView).setImageResource(R.drawable.bg_ijk_banner_select)
                lastPosition = position % advertisingList.size
                currentPosition = position % advertisingList.size
            }
        })

        // Pressing or dragging cancels the pending auto step, and lifting the finger schedules it
        // again, so the banner does not move under the user's finger. Returning false lets the
        // pager still handle the gesture.
        binding.bannerPager.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                postDelayedIfAlive(autoScroller, intervalMillis)
            } else if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
                removeCallbacks(autoScroller)
            }
            false
        }
    }

    /**
     * Fire-and-forget report, and the response is ignored through EmptyCallback.
     */
    private fun postAdClick(id: Int) {
        AppServiceLocator.liveApi.setAdData(id)
                .enqueue(EmptyCallback())
    }

    private var lastPosition = 0

    /**
     * Next page for AutoScroller. onPageSelected resets it to the wrapped index of the selected
     * page.
     */
    private var currentPosition = 0

    private val autoScroller = AutoScroller()

    /**
     * Each run jumps to currentPosition without animation, then advances it and reschedules
     * itself, so the banner keeps moving every intervalMillis.
     */
    inner class AutoScroller : Runnable {
        override fun run() {
            // When the item changes, setCurrentItem fires onPageSelected, which overwrites
            // currentPosition with the wrapped index before the increment below. For example, with
            // 3 ads, setCurrentItem(3) sets it to 0, and it then becomes 1.
            binding.bannerPager.setCurrentItem(currentPosition, false)
            currentPosition += 1
            postDelayedIfAlive(this, intervalMillis)
        }
    }
}
