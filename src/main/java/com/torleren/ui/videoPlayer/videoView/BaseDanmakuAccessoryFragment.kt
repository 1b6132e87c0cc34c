/*
 * Shows scrolling comment overlays as an accessory over the media view. Its view is a DanmakuView
 * stretched to the parent's height and pushed below the top inset, and a watched shared preference
 * shows or hides it. Each DanmakuInfo passed to onDanmaku becomes a right-to-left scroll item
 * built from the lazily created DanmakuContext and is added to the view. The view reference is set
 * in onViewCreated, and the view is released in onDestroyView.
 */
package com.torleren.ui.videoPlayer.videoView

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.torleren.bean.video.DanmakuInfo
import com.torleren.module.DefaultSharedPreferences
import com.torleren.ui.videoPlayer.videoView.accessory.BaseAccessoryFragment
import com.torleren.util.sp.watchDelegatePropertyChange
import com.torleren.view.attachInsetsListener
import com.torleren.view.isLargeScreen
import master.flame.danmaku.controller.IDanmakuView
import master.flame.danmaku.ui.widget.DanmakuView
import android.util.TypedValue
import com.torleren.util.DensityUtil
import master.flame.danmaku.danmaku.model.BaseDanmaku
import master.flame.danmaku.danmaku.model.IDisplayer
import master.flame.danmaku.danmaku.model.android.DanmakuContext
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer

abstract class BaseDanmakuAccessoryFragment : BaseAccessoryFragment(), DanmakuListener {

    companion object {

        /**
         * Scroll speed factor passed to the DanmakuContext.
         */
        private const val DEFAULT_SPEED = 1.2f
    }

    /**
     * Created on first use. Duplicate merging is off, so identical texts each appear, and the
     * maximum lines and overlap prevention are set per danmaku type key in the two maps.
     */
    protected val danmakuConfig: DanmakuContext by lazy {
        DanmakuContext.create()
            .setDanmakuStyle(IDisplayer.DANMAKU_STYLE_STROKEN, 3f)
            .setDuplicateMergingEnabled(false)
            .setScrollSpeedFactor(DEFAULT_SPEED)
            .setScaleTextSize(1f)
            .setDanmakuMargin(
                DensityUtil.dp2px(4f)
            )
            .setMaximumLines(
                mapOf(
                    1 to 5,
                    6 to 3,
                    5 to 2,
                    4 to 2
                )
            )
            .setCacheStuffer(SpannedCacheStuffer(), null)
            .preventOverlapping(
                mapOf(
                    1 to true,
                    6 to true,
                    5 to true,
                    4 to true
                )
            )
    }

    fun createDanmakuItem(danmakuInfo: DanmakuInfo): BaseDanmaku {
        // Every item is a right-to-left scrolling danmaku, whatever the source info says.
        return danmakuConfig.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL, danmakuConfig).apply {
            text = danmakuInfo.content
            // Live items take the view's current time so they show right away; if there is no view
            // yet, 200 is used. Other items keep their recorded time.
            if (danmakuInfo.isLive()) {
                //实时弹幕使用弹幕视图的当前时间
                time = danmakuView?.currentTime ?: 200L
            } else {
                //历史弹幕
                time = danmakuInfo.time
            }

            // Converts 18sp to pixels with the activity's display metrics; for example, a scaled
            // density of 2.0 gives 36px.
            textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18f, requireActivity().resources.displayMetrics)

            // Plain String content gets the translucent color, and any other CharSequence, such as
            // spanned text, gets opaque white.
            textColor = if (text is String) {
                -0x33000001 //半透明白色
            } else {
                Color.WHITE
            }
            flags = danmakuConfig.mGlobalFlagValues
            // Keeps the source DanmakuInfo on the item so it can be retrieved from the displayed
            // danmaku.
            tag = danmakuInfo
        }
    }

    /**
     * Stays null until onViewCreated, so onDanmaku calls before then add nothing.
     */
    var danmakuView: IDanmakuView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return DanmakuView(requireContext())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (view as IDanmakuView).release()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast requires a ConstraintLayout parent; the height is stretched between the
        // parent's top and bottom.
        view.layoutParams = (view.layoutParams as ConstraintLayout.LayoutParams).apply {
            height = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        }

        //按顶部inset设置上边距
        view.attachInsetsListener { v, _, top, _, _ ->
            val margin = if (requireActivity().isLargeScreen) {
                10f
            } else {
                5f
            }
            v.layoutParams = (v.layoutParams as ConstraintLayout.LayoutParams).apply {
                topMargin = top + DensityUtil.dp2px(margin)
            }
        }

        val danmakuView = view as IDanmakuView
        this.danmakuView = danmakuView

        // Bound to viewLifecycleOwner, so toggling the preference shows or hides only the current
        // view and stops when that view is destroyed.
        DefaultSharedPreferences(requireContext()).watchDelegatePropertyChange(
            viewLifecycleOwner,
            DefaultSharedPreferences::livingDanmakuVisible
        ) { livingDanmakuVisible ->
            if (livingDanmakuVisible) {
                danmakuView.show()
            } else {
                danmakuView.hide()
            }
        }

        danmakuView.showFPS(false)
        danmakuView.enableDanmakuDrawingCache(true)
    }

    override fun onDanmaku(danmakuInfo: DanmakuInfo) {
        danmakuView?.addDanmaku(createDanmakuItem(danmakuInfo))
    }
}
