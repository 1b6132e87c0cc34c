/*
 * Drives the five-slot bottom navigation bar of the main screen. initTabs or initCourseTabs fill
 * the slots with bundled icons and strings, and updateConfig later applies a MainNavigationConfig
 * on top of them. That config can set the bar background, the title colors and size, which slots
 * are shown, and per-item titles and icons. Each item's two icons load concurrently as async jobs
 * held in NavigationTabBarItemIcon. They are joined into a StateListDrawable, so a slot's look
 * follows its View's selected state.
 */
package com.torleren.ui.main

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import density.DensityUtils
import com.torleren.bean.main.MainNavigationConfig
import com.torleren.component_main.R
import com.torleren.component_main.databinding.ActivityMainBottomBinding
import com.torleren.component_main.databinding.ItemMainBottomBarBinding
import com.torleren.util.LogDispatcher
import com.torleren.util.glide.await
import com.torleren.util.glide.requestManagerFor
import com.torleren.util.kotlin.parseColor
import com.torleren.view.ViewBackgroundTarget
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * 首页底部切换
 */
open class MainBottomBar(private val context: Activity, val binding: ActivityMainBottomBinding) {

    /**
     * Fixed slot order: position i in config tabbarItems maps to tabViews[i], and initTabs and
     * initCourseTabs index slots 0 to 4 directly, so this array must keep all five entries.
     */
    val tabViews: Array<ItemMainBottomBarBinding> = arrayOf(
        binding.includeRecommend,
        binding.includeAllCategory,
        binding.includeVip,
        binding.includeLiveIndex,
        binding.includeTalkerSchool
    )

    /**
     * 更新底部按钮配置
     */
    open suspend fun updateConfig(config: MainNavigationConfig) {
        // One request manager, bound to the activity, serves both the background image and every
        // icon load below.
        val requestManager = requestManagerFor(context)
        // A non-blank backgroundColor takes precedence over backgroundImage; if that color string
        // does not parse, neither the color nor the image is applied.
        config.tabbarBg?.let { tabbarBg ->
            if (!tabbarBg.backgroundColor.isNullOrBlank()) {
                // 背景色
                tabbarBg.backgroundColor?.parseColor()?.let {
                    // 只改背景色
                    binding.flBottomBar.backgroundTintList = ColorStateList.valueOf(it)
                    // The color branch also recolors the system navigation bar; the image branch
                    // leaves it unchanged.
                    context.window.navigationBarColor = it
                }
            } else {
                // 背景图
                requestManager.load(tabbarBg.backgroundImage)
                    .into(ViewBackgroundTarget(binding.flBottomBar))
            }
        }
        config.tabbarText?.let { tabbarText ->
            // 默认颜色+选择颜色
            val color = tabbarText.color?.parseColor()
            val selectedColor = tabbarText.selectedColor?.parseColor()
            // Both colors must parse, otherwise title colors stay as they were. The selected state
            // set comes first because a ColorStateList uses the first matching set, and the empty
            // set matches every state.
            if (color != null && selectedColor != null) {
                for (item in tabViews) {
                    item.title.setTextColor(
                        ColorStateList(
                            arrayOf(
                                intArrayOf(android.R.attr.state_selected),
                                intArrayOf()
                            ),
                            intArrayOf(
                                selectedColor,
                                color
                            )
                        )
                    )
                }
            }
            tabbarText.font?.let { font ->
                val font = font.toFloat()
                for (item in tabViews) {
                    // The textSize setter takes scaled pixels, so a font value of 12 gives 12sp
                    // titles.
                    item.title.textSize = font
                }
            }
        }
        config.tabbarItems?.let { tabbarItems ->
            // tab item 数量
            val tabItemCount = tabbarItems.size
            tabViews.forEachIndexed { index, itemMainBottomBarBinding ->
                //超出index数量的要gone掉
                val visibility: Int = if (index >= tabItemCount) View.GONE else View.VISIBLE
                // For example, three config items keep slots 0 to 2 visible and hide slots 3 and
                // 4.
                itemMainBottomBarBinding.root.visibility = visibility
            }
        }
        // All async loads are children of this scope, so updateConfig returns only after every
        // icon job has finished.
        coroutineScope {
            config.tabbarItems?.let { tabbarItems ->
                //获取全部数据
                val result = tabbarItems.map { tabbarItem ->
                    val size = if (tabbarItem.title.isNullOrEmpty()) 35f else 22f

                    val sizePx = DensityUtils.dp2px(
                        context,
                        size
                    )
                    // Both deferreds for every item are created before anything is awaited, so all
                    // icons load in parallel.
                    NavigationTabBarItemIcon(
                        size = sizePx,
                        tabBarItem = tabbarItem,
                        image = async { requestManager.load(tabbarItem.image).await(sizePx, sizePx) },
                        selectedImage = async { requestManager.load(tabbarItem.selectedImage).await(sizePx, sizePx) }
                    )
                }

                result.forEachIndexed { index, item ->
                    val viewBinding = tabViews.getOrNull(index) ?: return@forEachIndexed
                    // A failure is logged and the loop moves on, so one bad item does not stop the
                    // remaining slots from updating.
                    try {
                        viewBinding.title.visibility = if (item.tabBarItem.title.isNullOrEmpty()) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                        viewBinding.title.text = item.tabBarItem.title
                        viewBinding.icon.let {
                            val layoutParams = it.layoutParams
                            layoutParams.height = item.size
                            layoutParams.width = item.size
                            it.layoutParams = layoutParams
                            // Suspends here until both of this item's images are loaded.
                            it.setImageDrawable(item.createStateIcon())
                        }
                    } catch (e: Exception) {
                        LogDispatcher.error("KW_MainBottomBarBinding", "update: $index $item", e)
                    }
                }
            }
        }
    }


    /**
     * 底部导航的一项：图标尺寸、对应的配置项，以及异步加载的默认图标和选中图标。
     */
    data class NavigationTabBarItemIcon(
        val size: Int,
        val tabBarItem: MainNavigationConfig.TabbarItem,
        val image: Deferred<Drawable>,
        val selectedImage: Deferred<Drawable>
    ) {

        init {
            image.start()
            selectedImage.start()
        }

        /**
         * 等待两张图标加载完成，组合成包含选中态和默认态的StateListDrawable。
         * @return 返回状态图标。
         */
        suspend fun createStateIcon(): StateListDrawable {
            // 选中态与默认态图标
            val stateListDrawable = StateListDrawable()
            // The selected image must be added before the empty state set, since that set matches
            // any state and would otherwise always win.
            stateListDrawable.addState(intArrayOf(android.R.attr.state_selected), selectedImage.await())
            stateListDrawable.addState(intArrayOf(), image.await())
            return stateListDrawable
        }
    }

    /**
     * Sets the default labels and icons for all five slots, gives the third slot's title a fixed
     * ARGB color, and sets a fixed navigation bar color.
     */
    open fun initTabs() {
        //开始默认
        tabViews[2].title.setTextColor(0xffddb77c.toInt())
        mapOf(
            tabViews[0] to (R.drawable.main_v9_discovery to R.string.mainTab_recommend),
            tabViews[1] to (R.drawable.main_v9_classification to R.string.mainTab_category),
            tabViews[2] to (R.drawable.main_v9_ad to R.string.mainTab_vip),
            tabViews[3] to (R.drawable.main_v9_live to R.string.mainTab_thumbsLive),
            tabViews[4] to (R.drawable.main_v9_talk_school to R.string.mainTab_talkSchool)
        ).forEach { (holder, entry) ->
            val (resId, text) = entry
            holder.icon.setImageResource(resId)
            holder.title.setText(text)
        }
        context.window.navigationBarColor = 0xff622fa4.toInt()
    }

    /**
     * 只保留前两个tab，其余隐藏
     */
    open fun initCourseTabs() {
        // Course mode reuses only the first two slots, with the live icon paired with the
        // talk-school title in slot 0.
        mapOf(
            tabViews[0] to (R.drawable.main_v9_live to R.string.mainTab_talkSchool),
            tabViews[1] to (R.drawable.main_v9_course to R.string.mainTab_course)
        ).forEach { (holder, entry) ->
            val (resId, text) = entry
            holder.icon.setImageResource(resId)
            holder.title.setText(text)
        }
        // Slots 2 to 4 are hidden here, but a later updateConfig with more tabbarItems makes them
        // visible again.
        tabViews[2].root.visibility = View.GONE
        tabViews[3].root.visibility = View.GONE
        tabViews[4].root.visibility = View.GONE

        context.window.navigationBarColor = 0xff622fa4.toInt()
    }
}
