/*
 * Shows a swipeable series of guide images followed by a last page carrying the app version, with
 * a row of dot indicators and skip and login buttons that appear only on that last page. Image
 * choice waits for the banner's first layout, because the banner's height-to-width ratio picks
 * between the regular and the long image sets. Each page change rebuilds the indicator states from
 * the banner's current item. Both buttons eventually reach finish, which records the guide as
 * shown.
 */
package com.torleren.ui.guide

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

import androidx.core.view.doOnLayout
import androidx.viewpager.widget.ViewPager

import app.common.account.manager.AccountManager
import app.common.util.AppRecords
import app.common.util.info.AppVersion
import app.common.widget.ViewUtils
import app.common.widget.factory.ViewFactoryHelper

import cn.bingoogolapple.bgabanner.BGABannerUtil
import cn.bingoogolapple.bgabanner.BGALocalImageSize

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.base.activity.StatisticsActivity
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivityGuideBinding
import com.torleren.component_list.databinding.ItemGuideLastBinding
import com.torleren.util.kotlin.viewBinding

import t.d.a.h0
import t.d.a.s0

/**
 * # GuideActivity
 *
 * @description 引导页
 */
class GuideActivity : StatisticsActivity() {

    /**
     * Assigned in onCreate before any listener can fire; refreshIndicators and exitWithAnimation
     * both read it.
     */
    private lateinit var binding: ActivityGuideBinding

    companion object {

        /**
         * Compares the recorded guide version with a fixed threshold; a strictly smaller value
         * returns true, and an equal one returns false.
         */
        fun isVersionBelowThreshold(context: Context): Boolean {
            return AppRecords.getGuideVersion(context) < 3_25_019
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = viewBinding(R.layout.activity_guide, ActivityGuideBinding::bind)
        this.binding = binding

        // The transparent divider is drawn only between children, so the indicator row gets gaps
        // between dots but none at either end.
        binding.indicatorLayout.apply {
            ViewUtils.initLayout(this)
            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            dividerDrawable = GradientDrawable().apply {
                val size = h0.h(this@GuideActivity, 4)
                setColor(Color.TRANSPARENT)
                setBounds(0, 0, size, size)
                // setSize gives the divider an intrinsic size, and LinearLayout uses that
                // intrinsic size to measure the gap.
                setSize(size, size)
            }
        }

        // Deferred until layout, since the measured sizes are zero before it and would break the
        // ratio below.
        binding.banner.doOnLayout {
            val bannerHeight: Int = binding.banner.measuredHeight
            val bannerWidth: Int = binding.banner.measuredWidth
            // 高宽比不小于 1.8 的长屏使用 guide_long 系列图片
            val guideResId = if (bannerHeight.toFloat() / bannerWidth < 1.8f) {
                // Example: a 1080x1800 banner gives 1.67 and uses the regular set; a 1080x2160
                // banner gives 2.0 and uses the long set.
                intArrayOf(R.mipmap.guide_1, R.mipmap.guide_2, R.mipmap.guide_3, R.mipmap.guide_4, R.mipmap.guide_5)
            } else {
                intArrayOf(R.mipmap.guide_long_1, R.mipmap.guide_long_2, R.mipmap.guide_long_3, R.mipmap.guide_long_4, R.mipmap.guide_long_5)
            }
            // Passes the full banner size and a third of each side, so 1080x2160 gives 360x720 for
            // the second pair.
            val imageSize = BGALocalImageSize(bannerWidth, bannerHeight, bannerWidth / 3f, bannerHeight / 3f)

            binding.banner.run {
                // Five image pages plus the inflated last page make six items, so the last page is
                // index 5.
                setData(guideResId.map {
                    BGABannerUtil.getItemImageView(
                        this@GuideActivity,
                        it,
                        imageSize,
                        ImageView.ScaleType.CENTER_CROP
                    )
                } + ItemGuideLastBinding.inflate(layoutInflater).also {
                    it.titleText.text = "V${AppVersion.getVersionName(this@GuideActivity)}"
                }.root)

                viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        // Reads the banner's currentItem instead of the position argument; with
                        // six items, the buttons show only when it equals 5.
                        val isLastPage = this@run.currentItem == this@run.itemCount - 1
                        binding.skipButton.visibility = if (isLastPage) View.VISIBLE else View.GONE
                        binding.loginButton.visibility = if (isLastPage) View.VISIBLE else View.GONE
                        refreshIndicators()
                    }
                })
                // Draws the first indicator state, since onPageSelected is not called for the
                // starting page.
                refreshIndicators()
            }
        }

        binding.skipButton.setOnClickListener {
            exitWithAnimation()
        }

        binding.loginButton.setOnClickListener {
            // With no signed-in user, the button opens the login route; otherwise it closes the
            // guide.
            if (AccountManager.getInstance().getUser() == null) {
                ARouter.getInstance().build("/user/loginImpl").navigation(this, -1, object : NavigationCallback {
                    override fun onFound(postcard: Postcard) {
                    }

                    override fun onLost(postcard: Postcard) {
                    }

                    // The guide closes only once the login screen is reached; the other three
                    // callbacks leave it open.
                    override fun onArrival(postcard: Postcard) {
                        finish()
                    }

                    override fun onInterrupt(postcard: Postcard) {
                    }
                })
            } else {
                // Set before the animation starts, so the result is already in place when finish
                // runs at the animation's end.
                setResult(Activity.RESULT_OK)
                exitWithAnimation()
            }
        }
    }

    /**
     * Rebuilds one indicator per banner item. The list of zeros only supplies the count, and each
     * view is selected when its index in the row matches the current item captured on entry.
     */
    private fun refreshIndicators() {
        val currentItem = binding.banner.currentItem
        ViewFactoryHelper.bindViews(binding.indicatorLayout, IntArray(binding.banner.itemCount).toList(), object : ViewFactoryHelper.ItemViewFactory<LinearLayout, Int> {
            override fun createView(inflater: LayoutInflater, parent: LinearLayout): View {
                return ImageView(parent.context).apply {
                    s0.N(this, R.drawable.ic_guide_indicator)
                }
            }

            override fun bindView(view: View, bean: Int) {
                view.isSelected = binding.indicatorLayout.indexOfChild(view) == currentItem
            }
        })
        // Makes the row measure again after its children change.
        binding.indicatorLayout.requestLayout()
    }

    /**
     * Both buttons' close paths come through here, so the guide is marked as shown even when the
     * login route closes it.
     */
    override fun finish() {
        AppRecords.markGuideShown(this)
        super.finish()
    }

    /**
     * Animates only the banner: it grows 10% around its bottom-centre pivot while fading out over
     * one second, then the activity finishes when the animation ends.
     */
    private fun exitWithAnimation() {
        // 创建组合动画
        val animationSet = AnimationSet(true)

        // 放大动画
        val sa = ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1f)
        animationSet.addAnimation(sa)

        // 透明动画
        val aa = AlphaAnimation(1f, 0f)
        animationSet.addAnimation(aa)

        // 设置全局属性
        animationSet.duration = 1000L
        animationSet.fillAfter = true// true：动画停在最后一帧
        // The accelerating curve puts most of the fade and growth near the end of the second.
        animationSet.interpolator = AccelerateInterpolator()
        animationSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) { finish() }
        })
        binding.banner.startAnimation(animationSet)
    }
}
