package com.torleren.ui.videoPlayer.videoView

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import bn.b_2
import com.torleren.bean.video.DanmakuInfo
import com.torleren.module.DefaultSharedPreferences
import com.torleren.ui.videoPlayer.videoView.accessory.BaseAccessoryFragment
import com.torleren.util.sp.watchDelegatePropertyChange
import com.torleren.view.attachInsetsListener
import com.torleren.view.isLargeScreen
import jl.f_2
import master.flame.danmaku.ui.widget.DanmakuView
import nl.d
import nl.k_2

abstract class BaseDanmakuAccessoryFragment : BaseAccessoryFragment(), DanmakuListener {

    companion object {

        private const val DEFAULT_SPEED = 1.2f
    }

    /**
     * Lazy because it needs the activity for the size conversion, so first use must come after
     * attach.
     */
    private val danmakuConfig: d by lazy {
        d.e()
            .I(2, 3f)
            .M(false)
            .Y(DEFAULT_SPEED)
            .X(1f)
            .H(
                b_2.e(requireActivity(), 4f)
            )
            .T(
                mapOf(
                    1 to 5,
                    6 to 3,
                    5 to 2,
                    4 to 2
                )
            )
            .D(k_2(), null)
            .w(
                mapOf(
                    1 to true,
                    6 to true,
                    5 to true,
                    4 to true
                )
            )
    }

    fun createDanmakuItem(danmakuInfo: DanmakuInfo): ml.d {
        return danmakuConfig.A.f(1, danmakuConfig).apply {
            c = danmakuInfo.content
            // Before onViewCreated sets danmakuView, live items take 200 as their time.
            if (danmakuInfo.isLive) {
                //实时弹幕使用弹幕视图的当前时间
                G(danmakuView?.currentTime ?: 200L)
            } else {
                //历史弹幕
                G(danmakuInfo.time)
            }

            l = b_2.h(requireActivity(), 18f)

            g = if (c is String) {
                -0x33000001 //半透明白色
            } else {
                Color.WHITE
            }
            I = danmakuConfig.y
            f = danmakuInfo
        }
    }

    var danmakuView: f_2? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return DanmakuView(requireContext())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (view as f_2).release()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The parent is the ConstraintLayout container, so the cast holds; height fills the space
        // between the parent's top and bottom.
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
                topMargin = top + b_2.e(v.context, margin)
            }
        }

        val danmakuView = view as f_2
        this.danmakuView = danmakuView

        // Bound to the view lifecycle, so visibility follows each preference change only while the
        // view lives.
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

        danmakuView.h(false)
        danmakuView.w(true)
    }

    override fun onDanmaku(danmakuInfo: DanmakuInfo) {
        // Dropped while no danmaku view exists.
        danmakuView?.a(createDanmakuItem(danmakuInfo))
    }
}
