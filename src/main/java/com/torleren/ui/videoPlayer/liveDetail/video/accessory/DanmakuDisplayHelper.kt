/*
 * Styles danmaku items whose tag is a DanmakuInfo. When the cache stuffer prepares an item, the
 * helper records it and replaces its text with a spanned version: a badge, a tinted background and
 * a text size picked by orientation. When the item is released, the helper restores the plain
 * content and forgets the item. The tracked set lets refreshOnConfigChange rebuild and invalidate
 * every item still held. Nothing is tracked or styled until callback is installed on the danmaku
 * config.
 */
package com.torleren.ui.videoPlayer.liveDetail.video.accessory

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.TextAppearanceSpan
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.updateBounds
import com.torleren.bean.video.DanmakuInfo
import com.torleren.component_live.R
import com.torleren.util.AppTaskExecutor
import com.torleren.util.VipBadgeRenderer
import com.torleren.view.OrientationUtils
import density.DensityUtils
import master.flame.danmaku.controller.IDanmakuView
import master.flame.danmaku.danmaku.model.BaseDanmaku
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer

/**
 * @desc 解析弹幕内容展示。兼容指定的数据项类型 [DanmakuInfo] 的回调解析。
 */
open class DanmakuDisplayHelper(private val activity: Activity, private val danmakuView: IDanmakuView) {

    /**
     * Items reported by prepareDrawing() and dropped in releaseResource(), kept in insertion order. All access locks on this
     * set because refreshOnConfigChange iterates it.
     */
    private val danmakus = linkedSetOf<BaseDanmaku>()

    val callback: BaseCacheStuffer.Proxy = object : BaseCacheStuffer.Proxy() {
        // Only DanmakuInfo payloads get styled content, and the view is told through invalidateDanmaku(d, true).
        override fun prepareDrawing(d: BaseDanmaku, fromFilter: Boolean) {
            synchronized(danmakus) {
                danmakus.add(d)
            }
            (d.tag as? DanmakuInfo)?.also { danmakuInfo ->
                d.text = buildContent(danmakuInfo)
                // The text was just replaced, so the view is told to redraw this item with the new
                // spans.
                danmakuView.invalidateDanmaku(d, true)
            }
        }

        // Restoring the plain content means the next prepareDrawing rebuilds spans for the
        // orientation current at that time. Removing the item from the set stops a later refresh
        // from touching it.
        override fun releaseResource(d: BaseDanmaku) {
            synchronized(danmakus) {
                danmakus.remove(d)
            }
            (d.tag as? DanmakuInfo)?.also { danmakuInfo ->
                d.text = danmakuInfo.content
            }
        }
    }

    /**
     * Example: portrait, a badge exists, colour is TRANSPARENT. The background is null, so the
     * badge span is skipped and only a 16dp size span is applied. With neither drawable present,
     * the DanmakuText_Normal style is used instead.
     */
    private fun buildContent(danmakuInfo: DanmakuInfo): CharSequence {
        val isLarge = OrientationUtils.isLandscape(activity)
        val badgeDrawable = VipBadgeRenderer.getBadgeDrawable(activity, danmakuInfo.mid, isLarge)
        val color = VipBadgeRenderer.getBadgeColor(danmakuInfo.mid)
        // A tinted background drawable is built only when the badge colour isn't TRANSPARENT. Its
        // size is 27f in landscape and 23f otherwise, passed through DensityUtils.dp2px.
        val backgroundDrawable = when {
            color != Color.TRANSPARENT -> {
                val size = DensityUtils.dp2px(activity,
                    if (isLarge) {
                        27f
                    } else {
                        23f
                    }
                )
                // mutate() gives this drawable its own state, so setSize and setTint do not change
                // other drawables loaded from the same resource.
                ContextCompat.getDrawable(activity, com.torleren.component_live.R.drawable.bg_danmaku)
                    ?.mutate()?.also { d ->
                        (d as? GradientDrawable)?.setSize(size, size)
                        d.updateBounds(bottom  = size)
                        d.setTint(color)
                    }
            }
            else -> {
                null
            }
        }
        return when {
            backgroundDrawable != null || badgeDrawable != null -> {
                SpannableString(danmakuInfo.content).also { s ->
                    if (badgeDrawable != null && backgroundDrawable != null) {
                        // The badge span is added only when both the badge and the background
                        // exist. It covers the whole text, and 8dp is passed as its second
                        // argument.
                        s.setSpan(DanmakuBadgeSpan(badgeDrawable, DensityUtils.dp2px(activity, 8f), backgroundDrawable), 0, s.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                    // The size is already converted to pixels, so the span is built with dip set
                    // to false.
                    s.setSpan(AbsoluteSizeSpan(DensityUtils.dp2px(activity, if (isLarge) 18f else 16f), false), 0, s.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }
            else -> {
                SpannableString(danmakuInfo.content).also { s ->
                    s.setSpan(TextAppearanceSpan(activity, R.style.DanmakuText_Normal), 0, s.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }
        }
    }

    /**
     * newConfig is not read. Rebuilding depends on isLandscape(activity) at the time the posted
     * task runs. Items whose mid is 13 or 0 are skipped and keep their earlier text.
     */
    fun refreshOnConfigChange(newConfig: Configuration) {
        AppTaskExecutor.postImmediate {
            synchronized(danmakus) {
                // 重新构建弹幕内容并通知弹幕视图刷新。
                danmakus.forEach { d ->
                    (d.tag as? DanmakuInfo)?.also { danmakuInfo ->
                        if (danmakuInfo.mid != 13 && danmakuInfo.mid != 0) {
                            d.text = buildContent(danmakuInfo)
                            danmakuView.invalidateDanmaku(d, true)
                        }
                    }
                }
            }
        }
    }
}
