/*
 * Renders VIP level badges. bindBadge styles a TextView, picks a label and background color from
 * the level range that contains mid, and loads the icon URL into the start drawable; the other
 * methods map a level to a color or to a bounded drawable. Every mapping tests the ranges in the
 * same order, so the first range that contains mid wins.
 */
package com.torleren.util

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.torleren.bean.user.User
import com.torleren.bean.vip.User as VipUser
import com.torleren.component_base.R
import com.torleren.util.glide.TextViewDrawableTarget
import com.torleren.util.glide.applyDefaultOptions
import com.torleren.util.glide.requestManagerFor
import com.torleren.viewModel.setDrawableStart
import density.DensityUtils

/**
 * VIP徽章渲染工具
 *
 * 统一处理各种VIP等级徽章的渲染逻辑
 *
 * 支持的VIP等级：
 * - 百夫长VIP
 * - 银翼骑士VIP
 * - 铂金爵士VIP
 * - 黑钻星使VIP
 * - 智慧元老VIP
 */
object VipBadgeRenderer {
    /**
     * 将加载到的VIP图标设置到TextView的起始位置
     */
    class VipBadgeTarget(view: TextView) : TextViewDrawableTarget(view) {
        /**
         * Places whatever the load delivers, null included, at the start of the text.
         */
        override fun applyDrawable(drawable: Drawable?) {
            setDrawableStart(view, drawable)
        }
    }

    /**
     * 绑定VIP徽章（通用方法）
     *
     * @param view 目标TextView
     * @param mid 用户会员等级
     * @param icon VIP图标URL
     * @param showNoneVipBadge 是否显示非VIP标签，默认false不显示
     */
    fun bindBadge(view: TextView, mid: Int?, icon: String?, showNoneVipBadge: Boolean = false) {
        // A missing level hides the view without touching its text or icon.
        if (mid == null) {
            view.visibility = View.GONE
            return
        }
        // With showNoneVipBadge true, NONE_VIP falls through to the range checks and is shown only
        // if it lies in one of them.
        if (mid == VipUser.NONE_VIP && !showNoneVipBadge) {
            view.visibility = View.GONE // 不显示非VIP标签
            return
        }
        // Styling is applied before the range check, so a level that matches no range is styled
        // but hidden.
        view.apply {
            gravity = Gravity.CENTER_VERTICAL
            // A 3dp gap between icon and label, converted to pixels for the screen density.
            compoundDrawablePadding = view.context.run { DensityUtils.dpToPxInt(this, 3f) }
            textSize = 9f
            setTextColor(Color.WHITE)
        }
        when (mid) {
            in VipUser.BAIFUZHANG_NONE_VIP -> {
                // The label is padded and given a solid background; visibility is set last, after
                // the text and icon.
                view.text = createBadgeText("\u767e\u592b\u957fVIP", 0xFF606659.toInt())
                loadIcon(view, icon)
                view.visibility = View.VISIBLE
            }

            in VipUser.YINYIQISHI -> {
                view.text = createBadgeText("\u94f6\u7ffc\u9a91\u58ebVIP", 0xFFA4A59C.toInt())
                loadIcon(view, icon)
                view.visibility = View.VISIBLE
            }

            in VipUser.PLATINUM -> {
                view.text = createBadgeText("\u94c2\u91d1\u7235\u58ebVIP", 0xFFB9A982.toInt())
                loadIcon(view, icon)
                view.visibility = View.VISIBLE
            }

            in VipUser.HEIZUANXINGSHI -> {
                view.text = createBadgeText("\u9ed1\u94bb\u661f\u4f7fVIP", 0xFFB99550.toInt())
                loadIcon(view, icon)
                view.visibility = View.VISIBLE
            }

            in VipUser.ZHIHUIYUANLAO -> {
                view.text = createBadgeText("\u667a\u6167\u5143\u8001VIP", 0xFFF7D586.toInt())
                loadIcon(view, icon)
                view.visibility = View.VISIBLE
            }

            else -> {
                // The view is hidden, but text and icon from an earlier bind stay in place.
                view.visibility = View.GONE
            }
        }
    }

    fun loadIcon(view: TextView, icon: String?) {
        // A null or blank URL clears the start drawable, so a reused view does not keep a previous
        // icon.
        if (icon == null || icon.isBlank()) {
            setDrawableStart(view, null)
            return
        }
        // Requests the icon at 15dp, converted to pixels, and delivers it through VipBadgeTarget
        // to the start drawable.
        requestManagerFor(view)
            .load(icon)
            .override(view.context.run { DensityUtils.dpToPxInt(this, 15f) })
            .applyDefaultOptions()
            .into(VipBadgeTarget(view))
    }

    fun createBadgeText(name: String, @ColorInt bgColor: Int): SpannableString {
        // Spaces on both sides widen the colored background; for a 5-character name the text is 7
        // long and the span covers 0 to 7.
        return SpannableString(" $name ").apply {
            setSpan(BackgroundColorSpan(bgColor), 0, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * 获取VIP徽章颜色
     *
     * @param mid 用户会员等级
     * @return 徽章颜色，如果没有VIP徽章则返回透明色
     */
    @ColorInt
    fun getBadgeColor(mid: Int): Int {
        // The BAIFUZHANG_NONE_VIP range gets transparent, the same as a level outside every range.
        return when (mid) {
            in VipUser.BAIFUZHANG_NONE_VIP -> Color.TRANSPARENT // 不显示默认VIP
            in VipUser.YINYIQISHI -> 0xFFFF663D.toInt() // 银翼骑士
            in VipUser.PLATINUM -> 0xFF3DFDFF.toInt() // 铂金爵士
            in VipUser.HEIZUANXINGSHI -> 0xFF3D81FF.toInt() // 黑钻星使
            in VipUser.ZHIHUIYUANLAO -> 0xFFAF3DFF.toInt() // 智慧元老
            else -> Color.TRANSPARENT // 不显示徽章
        }
    }

    /**
     * 获取VIP徽章Drawable
     *
     * @param context 上下文
     * @param mid 用户会员等级
     * @param isLandscape 是否横屏（默认true，当前未使用）
     * @return 徽章Drawable，如果没有VIP徽章则返回null
     */
    fun getBadgeDrawable(context: Context, mid: Int, isLandscape: Boolean = true): Drawable? {
        // Same range order as bindBadge; BAIFUZHANG_NONE_VIP and unmatched levels get no drawable.
        val drawable = when (mid) {
            in VipUser.BAIFUZHANG_NONE_VIP -> null // 不显示默认VIP
            in VipUser.YINYIQISHI -> {
                ContextCompat.getDrawable(context, R.drawable.ic_vip_level_danmaku_yinyiqishi)
            }

            in VipUser.PLATINUM -> {
                ContextCompat.getDrawable(context, R.drawable.ic_vip_level_danmaku_bojinjueshi)
            }

            in VipUser.HEIZUANXINGSHI -> {
                ContextCompat.getDrawable(context, R.drawable.ic_vip_level_danmaku_heizuanxingshi)
            }

            in VipUser.ZHIHUIYUANLAO -> {
                ContextCompat.getDrawable(context, R.drawable.ic_vip_level_danmaku_zhihuiyuanlao)
            }

            else -> null
        }
        // Bounds are set to the intrinsic size so callers can draw it without sizing it first.
        return drawable?.apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
    }

    /**
     * 获取User对象的VIP徽章Drawable
     *
     * @param context 上下文
     * @param user 用户对象
     * @param isLandscape 是否横屏（默认true，当前未使用）
     * @return 徽章Drawable
     */
    fun getUserBadgeDrawable(context: Context, user: com.torleren.bean.user.User?, isLandscape: Boolean = true): Drawable? {
        // A null user or a null mid is treated as NONE_VIP.
        val mid = user?.mid ?: return getBadgeDrawable(context, VipUser.NONE_VIP, isLandscape)

        return getBadgeDrawable(context, mid, isLandscape)
    }
}
