/*
 * Drives a speech list screen: a main RecyclerView of filtered items, a side indicator list
 * holding only the section entries, top and bottom jump buttons, and a category header that stays
 * over the list. Scrolling the main list past position 2 toggles the top button, and when
 * scrolling stops the indicator list is moved to the section that matches the first visible item.
 * Tapping an indicator entry or a jump button scrolls the main list with a cached smooth scroller
 * that leaves room for the category header. sectionList is built on filteredList, so each override
 * refreshes it and notifies indicatorAdapter right after the parent call has changed the list.
 */
package com.torleren.ui.liveDetail.speech.list

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import loop.FilterList
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.LiveSpeechCategory
import com.torleren.bean.LiveSpeechHeader
import com.torleren.bean.main.MainSectionBean
import com.torleren.bean.main.V9MainSection
import com.torleren.component_main.R
import com.torleren.component_main.databinding.FragmentLiveSpeechListBinding
import com.torleren.component_main.databinding.IncludeLiveSpeechCategoryBinding
import com.torleren.ui.main.v9.main.MainMenuScrollListener
import com.torleren.util.kotlin.scrollNearVisible
import com.torleren.util.kotlin.smoothScrollToCenter
import com.torleren.util.kotlin.smoothScrollToTop
import com.torleren.view.ExpandedTouchDelegate
import com.torleren.view.TouchDelegateGroup
import com.torleren.widget.RecyclerViewScrollPositionOutOfIndexListener
import density.dpToPxInt

/**
 * 直播演讲列表.
 */
abstract class LiveSpeechListBinding(
    activity: Activity,
    private val binding: FragmentLiveSpeechListBinding,
    /**
     * 过滤列表
     */
    private val filteredList: FilterList<Any> = FilterList(ArrayList(), false) { true },
) : SpeechListAdapter(activity = activity, contentView = binding.baseListRecyclerView, filteredList = filteredList) {

    /**
     * 过滤出Section的列表
     */
    private val sectionList = FilterList(filteredList, false) { it is MainSectionBean }

    // The indicator adapter reads sectionList directly, so it has to be notified each time
    // sectionList is refreshed.
    private val indicatorAdapter = MultiTypeAdapter(sectionList)

    /**
     * 列表是否已滚动越过阈值位置.
     */
    private var indicatorEnabled = false

    /**
     * 检查指示器.
     */
    private infix fun checkIndicator(enabled: Boolean) {
        // The flag is stored so selectCategory can work out the top button's visibility again
        // later without a new scroll event.
        indicatorEnabled = enabled
        // The top button shows only when the indicator is visible, which is only in the
        // all-categories view, and the list has passed the threshold.
        binding.ivTop.visibility = if (binding.rvIndicator.isVisible && enabled) View.VISIBLE else View.GONE
    }

    private fun onBottomClick(view: View) {
        // Targets the last index of filteredList, the same list the main RecyclerView shows.
        fastSmoothScrollToPosition(binding.baseListRecyclerView, filteredList.lastIndex)
    }

    private fun onTopClick(view: View) {
        fastSmoothScrollToPosition(binding.baseListRecyclerView, 0)
    }

    private fun onIndicatorItemSelected(view: RecyclerView, position: Int) {
        fastSmoothScrollToPosition(view, position)
    }

    // Keeps one scroller per RecyclerView, so a repeated tap can be spotted by reading the state
    // of the scroller already running.
    private val smoothScrollers = mutableMapOf<RecyclerView, LinearSmoothScroller>()

    /**
     * 平滑直接滚动到[position]位置.
     */
    private fun fastSmoothScrollToPosition(view: RecyclerView, position: Int) {
        var smoothScroller = smoothScrollers[view]
        if (smoothScroller == null) {
            // The scroller is created the first time a given RecyclerView is scrolled and reused
            // after that.
            smoothScroller = object : LinearSmoothScroller(view.context) {

                override fun getVerticalSnapPreference(): Int {
                    // Snapping to start puts the target item's top edge at the top of the box.
                    return SNAP_TO_START
                }

                override fun calculateDtToFit(
                    viewStart: Int,
                    viewEnd: Int,
                    boxStart: Int,
                    boxEnd: Int,
                    snapPreference: Int
                ): Int {
                    // For any target other than 0, the box start moves down by the measured height
                    // of the category header, so the item lands just below it; with a 120px header
                    // the item's top stops at 120px instead of 0. Position 0 keeps the real top.
                    return super.calculateDtToFit(
                        viewStart,
                        viewEnd,
                        boxStart + if (targetPosition == 0) 0 else binding.includeCategory.root.measuredHeight,
                        boxEnd,
                        snapPreference
                    )
                }
            }.also { smoothScrollers[view] = it }
        }
        // If the same target is already pending or running, a repeated tap returns here so the
        // scroll is not restarted.
        if (smoothScroller.targetPosition == position &&
            (smoothScroller.isPendingInitialRun || smoothScroller.isRunning)
        ) {
            return
        }

        //如果差距大于特定数量,则跳转到目标位置附近再平滑滚动.
        scrollNearVisible(view, position, 5)

        // The target is set after the near jump, so the smooth scroll only covers the last short
        // distance.
        smoothScroller.targetPosition = position
        view.layoutManager?.startSmoothScroll(smoothScroller)
    }

    // Category taps in the header go to selectCategory, which rebinds the header and switches the
    // visible controls.
    private val categoryListener = object : LiveSpeechCategoryBinder() {
        override fun onCategorySelected(category: LiveSpeechCategory) {
            selectCategory(category)
        }
    }

    // This holder wraps the included header view itself, not a recycled list item, and
    // categoryListener binds it directly.
    private val headerHolder = ViewBindingHolder<LiveSpeechHeader, IncludeLiveSpeechCategoryBinding>(binding.includeCategory)

    init {
        // Making the background clickable lets it take the touches that land on it, so they do not
        // reach the views under it.
        binding.vIndicatorBg.isClickable = true

        //父布局.
        val parentContainerView = binding.root
        // The group is set as the root's touch delegate, which widens the tap areas of the top and
        // bottom buttons by their margins.
        val touchDelegateGroup = TouchDelegateGroup(parentContainerView)
        for (view in arrayOf(binding.ivTop, binding.ivBottom)) {
            // The hit rect is read at once only when the view already has a valid layout;
            // otherwise it is read after the first layout pass.
            if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
                val visibleRect = Rect()
                view.getHitRect(visibleRect)
                // Each side grows by its margin; a hit rect spanning 100..148 with 12px margins
                // becomes 88..160.
                visibleRect.left -= ((view.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0)
                visibleRect.top -= ((view.layoutParams as? MarginLayoutParams)?.topMargin ?: 0)
                visibleRect.right += ((view.layoutParams as? MarginLayoutParams)?.rightMargin ?: 0)
                visibleRect.bottom += ((view.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0)
                val touchDelegate = ExpandedTouchDelegate(visibleRect, view)
                touchDelegateGroup.addDelegate(touchDelegate)
            } else {
                view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // The listener removes itself first, so each button gets exactly one
                        // delegate even if it is laid out again.
                        v.removeOnLayoutChangeListener(this)
                        val visibleRect = Rect()
                        v.getHitRect(visibleRect)
                        visibleRect.left -= ((view.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0)
                        visibleRect.top -= ((view.layoutParams as? MarginLayoutParams)?.topMargin ?: 0)
                        visibleRect.right += ((view.layoutParams as? MarginLayoutParams)?.rightMargin ?: 0)
                        visibleRect.bottom += ((view.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0)
                        val touchDelegate = ExpandedTouchDelegate(visibleRect, v)
                        touchDelegateGroup.addDelegate(touchDelegate)
                    }
                })
            }
        }
        parentContainerView.touchDelegate = touchDelegateGroup

        binding.ivTop.setOnClickListener(::onTopClick)
        binding.ivBottom.setOnClickListener(::onBottomClick)

        // Reports whenever the list crosses the threshold position in either direction.
        binding.baseListRecyclerView.addOnScrollListener(object : RecyclerViewScrollPositionOutOfIndexListener() {
            override fun targetPosition(): Int {
                //超过第2个位置视为越界.
                return 2
            }

            override fun onOutOfIndexChanged(out: Boolean) {
                checkIndicator(out)
            }
        })

        // The indicator items are the same MainSectionBean objects held in filteredList, so a
        // bean's index there is its position in the main list.
        indicatorAdapter.register(MainSectionBean::class.java, object : LiveSpeechIndicatorBinder() {
            override fun onBeanClick(bean: MainSectionBean) {
                // Does nothing if the bean is no longer in filteredList.
                val position = filteredList.indexOf(bean).takeIf { it >= 0 } ?: return
                onIndicatorItemSelected(binding.baseListRecyclerView, position)
            }
        })

        binding.rvIndicator.adapter = indicatorAdapter


        // Keeps the indicator list in step with the main list once a scroll settles.
        binding.baseListRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            val indicatorSmoothScroller = object : LinearSmoothScroller(binding.rvIndicator.context) {

                override fun getVerticalSnapPreference(): Int {
                    return SNAP_TO_START
                }

                override fun calculateDtToFit(
                    viewStart: Int,
                    viewEnd: Int,
                    boxStart: Int,
                    boxEnd: Int,
                    snapPreference: Int,
                ): Int {
                    // Narrows the box to a band one icon wide around its center. For a 600px box
                    // and a 63px icon, half is 31, so the box becomes 269..331, and snapping to
                    // start places the item's top at 269.
                    val center = (boxEnd - boxStart) / 2
                    val halfIconSize = binding.rvIndicator.context.dpToPxInt(21f) / 2
                    return super.calculateDtToFit(
                        viewStart, viewEnd, boxStart + center - halfIconSize, boxEnd - center + halfIconSize, snapPreference)
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Syncing happens only when scrolling has stopped and speechIds is empty.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && speechIds.isEmpty()) {
                    if (!indicatorEnabled) {
                        //未越界,滚动到最上方.
                        smoothScrollToTop(binding.rvIndicator)
                    } else {
                        ((recyclerView.layoutManager) as LinearLayoutManager).findFirstVisibleItemPosition()
                            .takeIf { it != RecyclerView.NO_POSITION }
                            ?.let { position ->
                                sectionList.indexOf(filteredList.getOrNull(position))
                            }
                            ?.takeIf { it >= 0 }
                            ?.let { targetPosition->
                                val rvIndicator = binding.rvIndicator
                                // The first visible item is looked up in sectionList; an item that
                                // is not a section gives -1 and is skipped, so the indicator moves
                                // only when a section row is at the top.
                                smoothScrollToCenter(rvIndicator, targetPosition)
                                indicatorSmoothScroller.targetPosition = targetPosition
                                (rvIndicator.layoutManager as LinearLayoutManager).startSmoothScroll(indicatorSmoothScroller)
                            }
                    }
                }
            }
        })

        // The header holder is set up once here and later filled through bindWithPayloads.
        categoryListener.onViewHolderCreated(holder = headerHolder, group = binding.root)
        binding.includeCategory.root.apply {
            updatePadding(
                top = context.dpToPxInt(8f),
                bottom = context.dpToPxInt(8f),
            )
            // The 8dp padding and the solid background keep list rows from showing through the
            // header.
            setBackgroundResource(R.color.activityBackgroundDark)
        }

        binding.baseListRecyclerView.addOnScrollListener(MainMenuScrollListener(binding.baseListRecyclerView,
            binding.includeCategory.root).apply {
            anchorPosition = 1
        })
    }

    /**
     * 头部数据.
     * 切换分类时用于重新绑定[categoryListener].
     */
    private var header: LiveSpeechHeader? = null

    // The parent updates filteredList first, and only then is sectionList refreshed, so the
    // indicator sees the new sections.
    override fun updateSections(header: LiveSpeechHeader?, current: V9MainSection?, sections: List<MainSectionBean>) {
        super.updateSections(header, current, sections)
        sectionList.refresh()
        indicatorAdapter.notifyDataSetChanged()
        // The header is kept so selectCategory can rebind it after the list changes.
        this.header = header
        // A null header leaves the header view as it was last bound.
        header?.let { categoryListener.bindWithPayloads(headerHolder, it, listOf()) }
    }

    override fun selectCategory(category: LiveSpeechCategory) {
        super.selectCategory(category)
        sectionList.refresh()
        indicatorAdapter.notifyDataSetChanged()
        header?.let { categoryListener.bindWithPayloads(headerHolder, it, listOf()) }
        // Only the all-categories view shows the indicator, its background and the bottom button;
        // the top button also needs the scroll threshold to have been passed.
        val fullCategory = category == LiveSpeechCategory.AllCategory
        binding.ivTop.visibility = if (fullCategory && indicatorEnabled) View.VISIBLE else View.GONE
        binding.ivBottom.visibility = if (fullCategory) View.VISIBLE else View.GONE
        binding.rvIndicator.visibility = if (fullCategory) View.VISIBLE else View.GONE
        binding.vIndicatorBg.visibility = if (!fullCategory) View.GONE else View.VISIBLE
    }
}
