/*
 * Keeps a copy of the roadshow menu pinned in a sticky container over the course list and slides
 * it in and out as the list scrolls. The menu view holder is created once from MenuPageOpener and
 * added to the sticky container. The scroll listener then moves that container whenever the sign
 * of the scroll changes. bindStickyMenu finds the menu section in the list, fills the pinned
 * holder with it and tells the listener which adapter position is the anchor.
 */
package com.torleren.ui.course.index

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainSectionBean
import com.torleren.bean.main.V9MainSection
import com.torleren.component_main.R
import com.torleren.component_main.databinding.FragmentNewCourseBinding
import com.torleren.component_main.databinding.ItemV9RoadshowMenuBinding
import com.torleren.ui.main.v9.main.MainMenuScrollListener
import com.torleren.util.WebSettingUtil
import com.torleren.v9binding.RoadshowMenuBinder

/**
 * 课程首页 STICKY 菜单绑定.
 */
class CourseStickyHeaderBinding(host: Fragment, recyclerView: RecyclerView, sticky: ViewGroup) {
    /**
     * A tap on a menu entry opens the entry's page and passes its title and cover along.
     */
    class MenuPageOpener(private val fragment: Fragment) : RoadshowMenuBinder(22f) {
        override fun onBeanClick(bean: MainSectionBean) {
            WebSettingUtil.jumpToPage(fragment.requireContext(), bean.title, bean.cover, bean.page)
        }
    }

    /**
     * Takes the list and the sticky container from the course fragment's view binding.
     */
    constructor(host: Fragment, viewBinding: FragmentNewCourseBinding) : this(host, viewBinding.baseListRecyclerView, viewBinding.flSticky)

    private val menuScrollListener = object : MainMenuScrollListener(recyclerView, sticky) {

        // Holds the last dy that started an animation; 0 means no animation is in progress.
        private var scrollDirection: Int = 0

        // Reacts only when the scroll direction changes. For example, with a stored dy of 12, a
        // new dy of 30 is ignored, while a dy of -5 starts a slide up. A positive dy moves the
        // container to 0 and anything else moves it up by its measured height.
        override fun translateDomainMenu(dy: Int) {
            val signum = Integer.signum(scrollDirection)
            val newDirection = Integer.signum(dy)
            if (signum == newDirection) return
            scrollDirection = dy
            // A running slide is cancelled first, so a reversal starts from the current offset and
            // two animations never compete.
            sticky.animate().cancel()
            val newTranslationY: Float = if (dy > 0) 0f else -sticky.measuredHeight.toFloat()
            // If the container already sits at the target offset, no animation starts.
            if (newTranslationY != sticky.translationY) {
                sticky.animate().translationY(newTranslationY).setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animator: Animator) {
                        super.onAnimationEnd(animator)
                        // Resetting to 0 after the slide ends lets the next scroll event in either
                        // direction be evaluated again.
                        scrollDirection = 0
                    }
                }).start()
            }
        }
    }

    private val menuBinder = MenuPageOpener(host)

    /**
     * The holder is created only once, with the sticky container as its parent, and rebinding
     * reuses it.
     */
    private val menuHolder : ViewBindingHolder<V9MainSection, ItemV9RoadshowMenuBinding> = menuBinder.onCreateViewHolder(android.view.LayoutInflater.from(host.requireContext()), sticky)

    /**
     * This runs after the property initializers above, so the listener and the holder already
     * exist when they are attached here.
     */
    init {
        sticky.setBackgroundResource(R.color.activityBackgroundDark)
        sticky.addView(menuHolder.itemView)
        recyclerView.addOnScrollListener(menuScrollListener)
    }


    fun bindStickyMenu(list: List<V9MainSection>) {
        // view_type 为 31 的是菜单栏目
        val anchorIndex = list.indexOfFirst { it.view_type == V9MainSection.VIEW_TYPE_ROADSHOW_NAVIGATION }
        // If no menu section is found, the index is -1, so the anchor becomes 0 and the pinned
        // menu keeps its earlier content. A menu at index 3 gives an anchor of 4.
        menuScrollListener.anchorPosition = anchorIndex + 1
        if (anchorIndex >= 0) {
            menuBinder.bindWithPayloads(menuHolder, list[anchorIndex], listOf())
        }
    }

}
