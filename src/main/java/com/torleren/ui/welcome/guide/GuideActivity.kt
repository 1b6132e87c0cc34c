/*
 * Shows three swipeable video guide pages with a row of dot indicators and two ways out. The pager
 * adapter is built only after the pager has been laid out, either at once or from a one-shot
 * layout listener. Every page selection rebuilds the indicator row so that only the dot at the
 * current index is selected. Skipping fades and scales the pager before finishing. The finish
 * button sends a signed-out user to the login gateway, or sets RESULT_OK for a signed-in user and
 * runs the same exit animation.
 */
package com.torleren.ui.welcome.guide

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2
import density.DensityUtils
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.torleren.base.activity.StatisticsActivity
import com.torleren.base.app.AppServiceLocator
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivityGuideBinding
import com.torleren.retrofitUtil.ApiUrlConfig
import com.torleren.util.ActivityUtils
import com.torleren.util.kotlin.bindActivityWithBlock
import com.torleren.view.FragmentInstancePager2Adapter
import com.torleren.view.asyncinflater.AsyncViewInflater
import com.alibaba.android.arouter.launcher.ARouter

/**
 * “引导页”页面。
 */
class GuideActivity : StatisticsActivity() {

    companion object {
        /**
         * 是否需要展示引导页。
         * ApiUrlConfig.DEBUG 为 true 时始终展示，否则版本号小于 652312 时展示。
         */
        fun needsGuide(context: Context): Boolean {
            // Short-circuits on the debug flag, so the version code is read only in non-debug
            // builds; e.g. a version code of exactly 652312 returns false.
            return ApiUrlConfig.DEBUG || ActivityUtils.getVersionCode(context).let {
                it < 652312
            }
        }
    }

    private lateinit var binding: ActivityGuideBinding

    override fun finish() {
        ActivityUtils.onActivityFinish(this)
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindActivityWithBlock(R.layout.activity_guide, ActivityGuideBinding::bind)
        // A transparent 4dp square divider between children spaces the indicator dots; setSize
        // gives the drawable the intrinsic size the layout reads for the gap.
        binding.indicatorLayout.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        binding.indicatorLayout.dividerDrawable = GradientDrawable().apply {
            setColor(Color.TRANSPARENT)
            val size = DensityUtils.dpToPxInt(this@GuideActivity, 4f)
            setBounds(0, 0, size, size)
            setSize(size, size)
        }
        binding.bannerPager.run {
            // Both branches build the same three-page adapter, page callback and first indicator
            // pass; they differ only in whether this happens now or after the next layout pass.
            if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                // Layout Measure Draw 都已经过了
                val fragmentInstancePager2Adapter = FragmentInstancePager2Adapter(this@GuideActivity).apply {
                    appendPage(ItemGuide0Fragment::class.java, "") { ItemGuide0Fragment() }
                    appendPage(ItemGuide1Fragment::class.java, "") { ItemGuide1Fragment() }
                    appendPage(ItemGuide2Fragment::class.java, "") { ItemGuide2Fragment() }
                }
                binding.bannerPager.adapter = fragmentInstancePager2Adapter

                binding.bannerPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        updateIndicators(fragmentInstancePager2Adapter)
                    }
                })
                // Builds the dot row right away rather than waiting for a selection event.
                updateIndicators(fragmentInstancePager2Adapter)
            } else {
                // 下一次layout后，再设置Adapter
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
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
                        // Removed first so the adapter and callback are set up once, not on every
                        // later layout change.
                        v.removeOnLayoutChangeListener(this)
                        val fragmentInstancePager2Adapter = FragmentInstancePager2Adapter(this@GuideActivity).apply {
                            appendPage(ItemGuide0Fragment::class.java, "") { ItemGuide0Fragment() }
                            appendPage(ItemGuide1Fragment::class.java, "") { ItemGuide1Fragment() }
                            appendPage(ItemGuide2Fragment::class.java, "") { ItemGuide2Fragment() }
                        }
                        binding.bannerPager.adapter = fragmentInstancePager2Adapter

                        binding.bannerPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                            override fun onPageSelected(position: Int) {
                                super.onPageSelected(position)
                                updateIndicators(fragmentInstancePager2Adapter)
                            }
                        })
                        updateIndicators(fragmentInstancePager2Adapter)
                    }
                })
            }
        }
        binding.cancelText.setOnClickListener {
            // 取消查看新手指导
            finishWithAnimation()
        }
        binding.finishButton.setOnClickListener {
            // A null current user means signed out: the login gateway opens and this page closes
            // once navigation arrives, with no exit animation and no result set.
            if (AppServiceLocator.userHolder.getCurrentUser() == null) {
                ARouter.getInstance().build("/user/loginGateway").navigation(this, -1, object : NavigationCallback {
                    override fun onFound(postcard: Postcard) {}
                    override fun onLost(postcard: Postcard) {}
                    override fun onArrival(postcard: Postcard) {
                        // 跳转到登录页后关闭引导页
                        finish()
                    }

                    override fun onInterrupt(postcard: Postcard) {}
                })
            } else {
                // RESULT_OK is set only on this signed-in path; cancel and the login path finish
                // without it.
                setResult(Activity.RESULT_OK)
                finishWithAnimation()
            }
        }
    }

    private fun finishWithAnimation() {
        // 引导页结束动画
        val animationSet = AnimationSet(true)
        // Scales from 1 to 1.1 on both axes around the pager's horizontal centre and bottom edge
        // (pivot 0.5, 1 of its own size), so the page grows upward and sideways while it fades.
        animationSet.addAnimation(
            ScaleAnimation(
                1f, 1.1f, 1f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 1f
            )
        )
        animationSet.addAnimation(AlphaAnimation(1f, 0f))
        animationSet.duration = 1000
        // fillAfter keeps the pager at 1.1 scale and zero alpha after the animation ends, so it
        // does not snap back before finish takes effect.
        animationSet.fillAfter = true
        animationSet.interpolator = AccelerateInterpolator()
        animationSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            // finish runs only when the animation ends, so the activity stays open for the full
            // 1000 ms.
            override fun onAnimationEnd(animation: Animation) {
                finish()
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        binding.bannerPager.startAnimation(animationSet)
    }

    private fun updateIndicators(pagerAdapter: FragmentInstancePager2Adapter) {
        // Read once before inflating, so every dot is compared against the same page index.
        val currentItem = binding.bannerPager.currentItem
        // The data list is just zeros, one per page; only its length matters, since bindView
        // ignores the data and uses each view's child index. ImageViews already in the row may be
        // reused, per canReuse.
        AsyncViewInflater.inflateViewsWithAdapter(binding.indicatorLayout, IntArray(pagerAdapter.itemCount).toList(), object : AsyncViewInflater.InflatingAdapter<LinearLayout, Int> {
            override fun createView(inflater: LayoutInflater, parent: LinearLayout) = ImageView(parent.context).apply {
                setImageResource(R.drawable.ic_init_questionnaire_indicator)
                scaleType = ImageView.ScaleType.FIT_XY
            }

            override fun canReuse(view: View) = view is ImageView

            override fun bindView(view: View, data: Int) {
                // E.g. with three pages and current item 1, the second child is selected and the
                // first and third are not.
                view.isSelected = binding.indicatorLayout.indexOfChild(view) == currentItem
                view.requestLayout()
            }
        })
        binding.indicatorLayout.requestLayout()
    }
}
