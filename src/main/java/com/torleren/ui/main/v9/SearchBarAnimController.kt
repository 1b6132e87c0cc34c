/*
 * Drives a search bar view that moves between an expanded pose and a collapsed one: shifted down
 * 12dp, turned -90° about X, scaled to 0.9 and made transparent. Once attachAppBar has set
 * offsetListener, the first section follows the app bar offset through updateMargins. Otherwise,
 * RecyclerView scrolling past sectionIndex switches the bar through setExpanded. updateSection
 * keeps the index current and rebinds the navigator.
 */
package com.torleren.ui.main.v9

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MarginLayoutParamsCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.appbar.FractionOffsetChangedListener
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.V9MainSection
import com.torleren.component_main.databinding.ItemMainV9SearchBinding
import com.torleren.util.DensityUtil
import com.torleren.widget.RecyclerViewScrollPositionOutOfIndexListener
import density.DensityUtils

/**
 * 搜索栏动画控制.
 */
class SearchBarAnimController(
    private val binding: ItemMainV9SearchBinding
) {
    private val navigator = SearchNavigator()

    /**
     * The holder wraps the controller's own binding, so the navigator binds straight into this
     * bar.
     */
    private val holder: ViewBindingHolder<V9MainSection, ItemMainV9SearchBinding> =
        ViewBindingHolder(binding)

    fun updateSection(index: Int, section: V9MainSection) {
        sectionIndex = index
        navigator.onBindViewHolder(holder, section, emptyList())
        // This runs only once an app bar is attached. For index 0 the setExpanded call returns at
        // once, so in effect only later sections are collapsed on the spot.
        offsetListener?.let {
            updateMargins(it.expandedFraction)
            setExpanded(index == 0, false)
        }
    }

    /**
     * The index stays -1 until updateSection is first called.
     */
    private var sectionIndex = -1

    private var offsetListener: FractionOffsetChangedListener? = null

    init {
        // The root must already have a ViewGroup parent when the controller is built, or this cast
        // throws. The default section is then bound, so the placeholder shows before any real
        // data.
        navigator.onViewHolderCreated(holder, binding.root.parent as ViewGroup)
        navigator.onBindViewHolder(holder, defaultSection, emptyList())
    }

    /**
     * 是否展开.
     */
    private var expanded = true

    /**
     * 显示/隐藏展开搜索框.
     *
     * @param expanded 是否显示.
     */
    fun setExpanded(expanded: Boolean, animated: Boolean) {

        // 第一项, 走 offsetListener.
        if (offsetListener != null && sectionIndex == 0) {
            return
        }

        // Repeated calls with the same state do nothing, so scroll callbacks do not restart the
        // animation.
        if (this.expanded == expanded) return
        val root = binding.root
        val animate = root.animate()
        animate.cancel() // 先取消之前的动画.

        // The field is set before animating, and onAnimationEnd reads the field rather than the
        // parameter, so it follows the most recent request.
        this.expanded = expanded
        // The non-animated path sets the pose directly and does not change visibility.
        if (!animated) {
            root.translationY = DensityUtils.dp2px(root.context, if (expanded) 0f else 12f).toFloat()
            root.rotationX = if (expanded) 0f else -90f
            root.scaleX = if (expanded) 1f else .9f
            root.scaleY = if (expanded) 1f else .9f
            root.alpha = if (expanded) 1f else 0f
        } else {
            animate
                .translationY(DensityUtils.dp2px(root.context, if (expanded) 0f else 12f).toFloat())
                .rotationX(if (expanded) 0f else -90f)
                .scaleX(if (expanded) 1f else .9f)
                .scaleY(if (expanded) 1f else .9f)
                .alpha(if (expanded) 1f else 0f)
                .setDuration(300)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        binding.root.visibility = if (this@SearchBarAnimController.expanded) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    }

                    // The bar is made visible at the start, so that expanding from GONE can be
                    // seen.
                    override fun onAnimationStart(animation: Animator) {
                        super.onAnimationStart(animation)
                        binding.root.visibility = View.VISIBLE
                    }
                })
                .start()

        }
    }

    fun bindRecyclerView(isFirstSection: Boolean, recyclerView: RecyclerView?) {
        binding.root.visibility = View.VISIBLE

        if (!isFirstSection) {
            // expanded is forced to true so that the equality check in setExpanded cannot skip the
            // snap to collapsed.
            expanded = true
            setExpanded(false, false)
        }

        recyclerView?.addOnScrollListener(object : RecyclerViewScrollPositionOutOfIndexListener() {
            override fun targetPosition(): Int {
                // 第一项, 走 offsetListener.
                return if (offsetListener != null && sectionIndex == 0) -1 else sectionIndex
            }

            override fun onOutOfIndexChanged(isShow: Boolean) {
                // 显示/隐藏展开搜索框.
                setExpanded(isShow, true)
            }
        })
    }

    fun attachAppBar(appBar: AppBarLayout, topBar: CollapsingToolbarLayout, swipeLayout: SwipeRefreshLayout) {
        // The listener is stored here, and setExpanded and targetPosition both check it to hand
        // the first section over to the app bar.
        offsetListener = SearchBarOffsetListener(topBar, this, swipeLayout).also {
            appBar.addOnOffsetChangedListener(it)
        }
    }

    /**
     * 更新组件 layout margin 以实现渐变安排(吸顶)
     */
    internal fun updateMargins(f: Float) {
        // For example, at index 0 with f = 0.5 the side margins are 16 + 47 × 0.5 = 39.5dp and the
        // top margin is 50dp. Other sections stay fixed at 63dp on the sides and 6dp on top.
        val margin = (if (sectionIndex == 0) {
            DensityUtil.dp2px(16f) + DensityUtil.dp2px(47f) * f
        } else {
            DensityUtil.dp2px(16f) + DensityUtil.dp2px(47f)
        }).toInt()
        val topMargin = if (sectionIndex == 0) {
            DensityUtil.dp2px(50f)
        } else {
            DensityUtil.dp2px(6f)
        }
        binding.root.run {
            val params = layoutParams as? ViewGroup.MarginLayoutParams
            // Missing margin params count as 0. The method returns when nothing has changed, so
            // offset callbacks do not request a layout each time.
            if ((params?.topMargin ?: 0) == topMargin
                && (params?.let { MarginLayoutParamsCompat.getMarginStart(it) } ?: 0) == margin
                && (params?.let { MarginLayoutParamsCompat.getMarginEnd(it) } ?: 0) == margin
            ) return

            val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
            val bottomMargin = layoutParams.bottomMargin
            layoutParams.marginStart = margin
            layoutParams.topMargin = topMargin
            layoutParams.marginEnd = margin
            layoutParams.bottomMargin = bottomMargin
            // Assigning the params again is what makes the new margins take effect.
            this.layoutParams = layoutParams
        }
    }

    companion object {
        val defaultSection = V9MainSection(placeholder_text = "思想 大咖 直播 前沿", view_type = V9MainSection.VIEW_TYPE_SEARCH_BAR)
    }

}
