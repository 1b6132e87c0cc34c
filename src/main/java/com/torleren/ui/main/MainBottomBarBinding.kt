/*
 * Runs the main screen's floating "jump to top" button (`clGoTop`, with icon switcher `isGoTop`
 * and title `tvGoTop`), which sits over the selected tab of `vpContent`. Each tab has a
 * `JumpToTopState` in `states` (icon only, hidden, or remote icons with titles) and a flag in
 * `jumpToTopFlags` that picks between the return-top look and the in-top look. Init calls, config
 * updates and page changes all go through `updateSelection`, which rewires tab click listeners,
 * applies the selected tab's state, positions the button and shows its look without animation.
 * `setCurrentFlag` flips the current tab's look with animation, and `switchJob` keeps only one
 * switch coroutine alive at a time.
 */
package com.torleren.ui.main

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageSwitcher
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.ViewPager
import density.DensityUtils
import com.torleren.bean.main.MainNavigationConfig
import com.torleren.component_main.R
import com.torleren.component_main.databinding.ActivityMainBottomBinding
import com.torleren.util.glide.GlideRequest
import com.torleren.util.glide.await
import com.torleren.util.glide.requestManagerFor
import com.torleren.util.kotlin.coroutines.coroutineScope
import com.torleren.util.kotlin.findFragment
import com.torleren.util.kotlin.parseArgb
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal class MainBottomBarBinding(
    activity: FragmentActivity,
    binding: ActivityMainBottomBinding
) : MainBottomBar(activity, binding) {

    /**
     * Holds the latest switch coroutine, which is cancelled before a new one starts so that a slow
     * image await from an older switch cannot overwrite a newer look.
     */
    private var switchJob: Job? = null

    /**
     * 跳转顶部状态
     */
    private sealed class JumpToTopState(context: Context?, val isEnabled: Boolean) {

        /**
         * These are null when context is null, as in `HiddenJumpToTopState`, so that state never
         * animates even when animation is requested.
         */
        private val bottomInAnimation: Animation? = context?.let { AnimationUtils.loadAnimation(it, R.anim.main_main_bottom_in) }
        private val bottomOutAnimation: Animation? = context?.let { AnimationUtils.loadAnimation(it, R.anim.main_main_bottom_out) }
        private val topInAnimation: Animation? = context?.let { AnimationUtils.loadAnimation(it, R.anim.main_main_top_in) }
        private val topOutAnimation: Animation? = context?.let { AnimationUtils.loadAnimation(it, R.anim.main_main_top_out) }

        /**
         * 应用到[binding]
         */
        @CallSuper
        open fun applyToBinding(binding: ActivityMainBottomBinding) {
            // When disabled, the button is both unclickable and GONE, along with its icon.
            binding.clGoTop.isEnabled = isEnabled
            binding.clGoTop.visibility = if (isEnabled) View.VISIBLE else View.GONE
            binding.isGoTop.visibility = if (!isEnabled) View.GONE else View.VISIBLE
        }

        /**
         * 切换视图显示状态
         *
         * @param tvGoTop 标题
         * @param isGoTop 图标
         * @param jumpToTop true 跳转顶部状态 false 向下状态
         * @param animation 动画
         */
        suspend fun switchVisibleState(
            tvGoTop: TextView,
            isGoTop: ImageSwitcher,
            jumpToTop: Boolean,
            animation: Boolean
        ) {
            // Going to the jump-to-top look, the new icon enters from the bottom and the old one
            // leaves through the top; the other direction mirrors this. Passing animation=false
            // clears both, so the swap is instant.
            if (jumpToTop) {
                isGoTop.inAnimation = if (animation) bottomInAnimation else null
                isGoTop.outAnimation = if (animation) topOutAnimation else null
            } else {
                isGoTop.inAnimation = if (animation) topInAnimation else null
                isGoTop.outAnimation = if (animation) bottomOutAnimation else null
            }
            // The animations are set before this call because `ImageSwitcher` uses whatever in/out
            // animations are set at the moment the image changes.
            updateView(tvGoTop, isGoTop, jumpToTop)
        }

        /**
         * 更新到视图
         *
         * @param tvGoTop 标题
         * @param isGoTop 图标
         * @param jumpToTop true 跳转顶部状态 false 向下状态
         */
        protected abstract suspend fun updateView(tvGoTop: TextView, isGoTop: ImageSwitcher, jumpToTop: Boolean)

        /**
         * [IconJumpToTopState] 表现为只具备图标
         */
        class IconJumpToTopState(context: Context) : JumpToTopState(context, true) {

            // The icon-only state never shows the title text.
            override fun applyToBinding(binding: ActivityMainBottomBinding) {
                super.applyToBinding(binding)
                binding.tvGoTop.visibility = View.GONE
            }

            override suspend fun updateView(tvGoTop: TextView, isGoTop: ImageSwitcher, jumpToTop: Boolean) {
                isGoTop.setImageResource(
                    if (jumpToTop) {
                        R.mipmap.ic_main_return_top
                    } else {
                        R.mipmap.ic_main_in_top
                    }
                )
            }
        }

        /**
         * [ImageTitleState] 表现为具备图标和文字.
         */
        class ImageTitleState(
            context: Context,
            lifecycleOwner: LifecycleOwner,
            glideRequestManager: GlideRequest,
            returnTopDrawable: String?,
            inTopDrawable: String?,
            private val returnTopTitle: String?,
            private val inTopTitle: String?,
            @ColorInt private val selectedColor: Int,
        ) : JumpToTopState(context, !returnTopDrawable.isNullOrBlank()) {

            /**
             * Chosen once from `returnTopTitle` and reused for both image loads and for the
             * switcher's layout size.
             */
            private val iconSize: Int

            init {
                // With no title, the icon gets the full 35dp; with a title, it shrinks to 22dp to
                // leave room for the text. At density 3 this gives 105px or 66px.
                iconSize = if (returnTopTitle.isNullOrBlank()) {
                    DensityUtils.dpToPxInt(context, 35F)
                } else {
                    DensityUtils.dpToPxInt(context, 22F)
                }
            }

            /**
             * Both icon loads start as soon as the state is built in `updateConfig`, so they may
             * already be finished when the tab is selected. They run in the lifecycle owner's
             * scope, and the built-in mipmap is the placeholder.
             */
            private val returnTopIconDeferred = lifecycleOwner.coroutineScope.async {
                glideRequestManager
                    .load(returnTopDrawable)
                    .placeholder(R.mipmap.ic_main_return_top)
                    .await(iconSize, iconSize)
            }.apply {
                start()
            }

            private val inTopIconDeferred = lifecycleOwner.coroutineScope.async {
                glideRequestManager
                    .load(inTopDrawable)
                    .placeholder(R.mipmap.ic_main_in_top)
                    .await(iconSize, iconSize)
            }.apply {
                start()
            }

            override fun applyToBinding(binding: ActivityMainBottomBinding) {
                super.applyToBinding(binding)
                // Visibility depends only on `returnTopTitle`, so the title view stays hidden in
                // both looks when that title is blank, even if `inTopTitle` is set.
                binding.tvGoTop.visibility = if (isEnabled && !returnTopTitle.isNullOrBlank()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                binding.tvGoTop.setTextColor(selectedColor)
                // The switcher is sized to `iconSize` here, so the loaded drawables and the view
                // match.
                binding.isGoTop.updateLayoutParams { height = iconSize; width = iconSize }
            }

            override suspend fun updateView(tvGoTop: TextView, isGoTop: ImageSwitcher, jumpToTop: Boolean) {

                // `jumpToTop` selects the return-top pair (scroll image and scroll title);
                // otherwise the in-top pair (selected image and tab title) is used.
                val (deferred, title) = if (jumpToTop) {
                    returnTopIconDeferred to returnTopTitle
                } else {
                    inTopIconDeferred to inTopTitle
                }

                // If the icon is already loaded, it is applied without suspending. Otherwise
                // `coroutineScope` waits for the launched child, so `switchJob` stays active until
                // the image arrives, and cancelling `switchJob` abandons the pending update.
                if (deferred.isCompleted) {
                    tvGoTop.text = title
                    isGoTop.setImageDrawable(deferred.getCompleted())
                } else coroutineScope {
                    launch {
                        tvGoTop.text = title
                        isGoTop.setImageDrawable(deferred.await())
                    }
                }
            }

        }

        /**
         * A shared singleton with `isEnabled`=false. `applyToBinding` hides the button, and
         * `updateSelection` returns before a switch is started for it.
         */
        object HiddenJumpToTopState : JumpToTopState(null, false) {
            override suspend fun updateView(tvGoTop: TextView, isGoTop: ImageSwitcher, jumpToTop: Boolean) {
            }
        }
    }

    private val activity = activity

    private val activityBinding = binding

    // 存储每个页面的跳转顶部状态.
    private val states = Array<JumpToTopState>(tabViews.size) { index ->
        if (index == 0) {
            // Until `initCourseTabs` or `updateConfig` replaces entries, only the first tab has a
            // jump-to-top button, using the built-in icons.
            JumpToTopState.IconJumpToTopState(activity)
        } else {
            JumpToTopState.HiddenJumpToTopState
        }
    }

    // 存储每个树为是否跳转顶部.与states对应.默认false
    private val jumpToTopFlags = BooleanArray(tabViews.size)

    /**
     * Set on the selected tab, so tapping it again asks the current page to scroll to top instead
     * of switching pages.
     */
    private val scrollToTopListener = View.OnClickListener {
        onScrollToTopClick(it)
    }

    private val switchTabListener = View.OnClickListener {
        onTabClick(it)
    }

    init {
        activityBinding.isGoTop.setFactory {
            createImageView()
        }

        activityBinding.isGoTop.setImageResource(R.mipmap.ic_main_in_top)
    }

    private fun createImageView(): View = AppCompatImageView(activity).apply {
        layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        scaleType = ImageView.ScaleType.CENTER
    }

    /**
     * 底部回到顶部
     */
    private fun onScrollToTopClick(view: View) {
        // The fragment shown at the current page is found and told about the reselect only if it
        // implements `MainTabReselectListener`; otherwise the click does nothing.
        val vpContent = activityBinding.vpContent

        (vpContent.findFragment(activity.supportFragmentManager, vpContent.currentItem) as? MainTabReselectListener)?.onTabReselected()
    }

    private fun onTabClick(view: View) {
        // Yields -1 when the view is not a tab root, which the next check filters out.
        // `setCurrentItem` jumps without smooth scrolling and, once `bindListeners` has run,
        // triggers `updateSelection` through `onPageSelected`.
        val index = tabViews.indexOfFirst { binding -> binding.root == view }
        if (activityBinding.vpContent.currentItem != index && index >= 0) {
            activityBinding.vpContent.setCurrentItem(index, false)
        }
    }

    /**
     * 初始化普通tab
     */
    override fun initTabs() {
        super.initTabs()
        // Re-applies selection so the tabs just built get the right listeners, alpha and button
        // state.
        updateSelection(activityBinding.vpContent.currentItem)
    }

    /**
     * 初始化课程tab
     */
    override fun initCourseTabs() {
        super.initCourseTabs()
        // 均分第一个tab.
        activityBinding.clGoTop.updateLayoutParams<ConstraintLayout.LayoutParams> {
            // In course mode the button takes half the bar's width, and the first tab loses its
            // button.
            matchConstraintPercentWidth = 0.5F
        }
        states[0] = JumpToTopState.HiddenJumpToTopState
        updateSelection(activityBinding.vpContent.currentItem)
    }

    override suspend fun updateConfig(config: MainNavigationConfig) {

        config.tabbarItems?.let {
            // Config items beyond the number of tabs are ignored, and tabs without a matching item
            // keep their current state. A blank `scrollImage` means the tab gets no button; when
            // `selectedColor` is missing or parses to null, the title falls back to black.
            it.take(states.size).forEachIndexed { index, tabbarItem ->
                states[index] = if (tabbarItem.scrollImage.isNullOrBlank()) {
                    JumpToTopState.HiddenJumpToTopState
                } else {
                    JumpToTopState.ImageTitleState(
                        activity,
                        activity,
                        requestManagerFor(activity),
                        tabbarItem.scrollImage,
                        tabbarItem.selectedImage,
                        tabbarItem.scrollTitle,
                        tabbarItem.title,
                        config.tabbarText?.selectedColor?.parseArgb() ?: Color.BLACK,
                    )
                }
            }
        }

        // Refreshes the selected tab before `super.updateConfig` so the new states take effect at
        // once.
        updateSelection(activityBinding.vpContent.currentItem)

        config.tabbarItems?.size?.let {
            // 回到顶部按钮宽度按tab数均分.
            activityBinding.clGoTop.updateLayoutParams<ConstraintLayout.LayoutParams> {
                // The button covers one tab's share of the width; for example, 4 items give 0.25.
                matchConstraintPercentWidth = 1F / it
            }
        }


        super.updateConfig(config)
    }

    /**
     * Reads the flag of the page currently shown in `vpContent`.
     */
    val isCurrentFlagged: Boolean get() = jumpToTopFlags[activityBinding.vpContent.currentItem]

    fun bindListeners() {
        // From here on, every page change re-runs `updateSelection`.
        activityBinding.vpContent.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                updateSelection(position)
            }
        })
        // 默认选中推荐
        activityBinding.includeRecommend.root.performClick()
        // Each tab's initial listener depends on whether it is the current page; `updateSelection`
        // replaces these listeners on every later page change.
        tabViews.forEachIndexed { index, binding ->
            binding.root.setOnClickListener(if (index == activityBinding.vpContent.currentItem) scrollToTopListener else switchTabListener)
        }
    }

    /**
     * 更新选择状态
     */
    private fun updateSelection(index: Int) {
        // Every tab is visited. Only the one at index is treated as selected, and all others are
        // reset.
        tabViews.forEachIndexed { i, it ->
            val tabView = it.root
            if (i != index) {
                // 未选中
                tabView.isSelected = false
                // Unselected tabs switch pages when tapped and are fully visible.
                tabView.setOnClickListener(switchTabListener)
                tabView.alpha = 1F
                return@forEachIndexed
            }

            // 选中
            tabView.isSelected = true
            // The selected tab now reacts to taps by asking its page to scroll to top.
            tabView.setOnClickListener(scrollToTopListener)

            // 更新跳转顶部为选中状态.
            val state = states[i]
            state.applyToBinding(activityBinding)

            if (!state.isEnabled) {
                tabView.alpha = 1F
                return@forEachIndexed
            }

            // The selected tab is made transparent so the floating button shows in its place.
            tabView.alpha = 0F

            // 更新跳转顶部的位置. 0~1 均分.
            activityBinding.clGoTop.updateLayoutParams<ConstraintLayout.LayoutParams> {
                // The bias spreads positions evenly from 0 to 1: with 5 tabs, i=2 gives 0.5 and
                // i=4 gives 1.0, which together with the 1/n width puts the button over tab i.
                this.horizontalBias = i.toFloat() / (tabViews.size - 1).toFloat()
            }

            // 更新跳转顶部的显示状态.
            switchJumpToTopState(state, isCurrentFlagged, false)
        }
    }

    fun setCurrentFlag(flag: Boolean) {
        val index = activityBinding.vpContent.currentItem
        // Does nothing when the flag is unchanged, so the animation is not restarted.
        if (jumpToTopFlags[index] == flag) return
        jumpToTopFlags[index] = flag
        val state = states[index]
        // The flag is still stored for disabled states, but no view update runs for them.
        if (!state.isEnabled) return
        switchJumpToTopState(state, flag, true)
    }

    private fun switchJumpToTopState(state: JumpToTopState, jumpToTop: Boolean, animation: Boolean) {
        switchJob?.let {
            it.cancel()
            switchJob = null
        }
        // The switch runs in the activity's coroutine scope and can be cancelled through
        // `switchJob`.
        switchJob = activity.coroutineScope.launch {
            state.switchVisibleState(activityBinding.tvGoTop, activityBinding.isGoTop, jumpToTop, animation)
        }
    }
}
