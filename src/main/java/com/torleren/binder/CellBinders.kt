/*
 * Extension functions that style shared cell views from an item's fields: ad badge, live status
 * tag, pay type label and current/old price pair. Each takes the views to change plus the item,
 * and sets text, visibility and background colour through the holder's getColor and
 * getStringWithNullableArgs. Because holders are recycled, most branches set visibility and
 * animation state explicitly rather than relying on the previous bind. bindPayType and bindPrice
 * first check the package name against AppConstants.LITE_PACKAGE_NAMES and take a fixed path
 * there. CellBinders wraps four of these so callers can pass the holder as the first argument.
 */
package com.torleren.binder

import android.graphics.drawable.Animatable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import ad.AdHelper
import com.torleren.adapter.ViewHolder
import com.torleren.base.app.AppConstants
import com.torleren.bean.LiveCellInterface
import com.torleren.bean.PayTypeInterface
import com.torleren.bean.PaymentCellInterface
import com.torleren.bean.PriceInterface
import com.torleren.component_base.R
import com.torleren.viewModel.setStrikeThrough

/*
 * 列表Cell项的数据绑定器
 */

/**
 * 项目标签
 * 用于区分广告和非广告
 *
 * @param tvAdBadgeHint 广告标签
 * @param closeAdBtn 关闭广告按钮
 * @param item 项目信息
 */
fun <T> ViewHolder<T>.bindAdBadge(tvAdBadgeHint: TextView, closeAdBtn: View?, item: T) {
    // AdHelper.isAd alone decides ad status, and both the badge and the optional close button
    // follow that one result, so they show or hide together.
    val isAd = AdHelper.isAd(item)
    tvAdBadgeHint.visibility = if (isAd) View.VISIBLE else View.GONE
    if (isAd) {
        // Text and tint are set only when the badge is shown, and the badge background must be a
        // GradientDrawable for the unchecked cast below.
        tvAdBadgeHint.setText(R.string.adBadge)
        (tvAdBadgeHint.background as GradientDrawable).setColor(getColor(R.color.adTag_bg))
    }
    // closeAdBtn is nullable, so cells without a close button can pass null and the safe call
    // skips it.
    closeAdBtn?.visibility = if (isAd) View.VISIBLE else View.GONE
}

/**
 * 场次的正在直播回放状态
 *
 * @param llLiveTag 直播标签容器
 * @param tvLiveTag 直播标签
 * @param ivLive 直播动画
 */
fun <T : LiveCellInterface> ViewHolder<T>.bindLiveTag(
    llLiveTag: View,
    tvLiveTag: TextView,
    ivLive: ImageView,
    item: T
) {
    // item.action is matched by exact string against three states, and any other value hides the
    // container, label and animation. Only "live" starts the drawable; every other branch stops
    // it, so a holder reused from a live item stops animating.
    when (item.action) {
        "timing" -> {
            tvLiveTag.text = getStringWithNullableArgs(R.string.live_timing)
            tvLiveTag.visibility = View.VISIBLE
            (llLiveTag.background as? GradientDrawable)?.setColor(getColor(R.color.liveTag_timing))
            llLiveTag.visibility = View.VISIBLE
            // The safe casts make a non-Animatable drawable or a plain background a no-op instead
            // of an error.
            ivLive.visibility = View.GONE
            (ivLive.drawable as? Animatable)?.stop()
        }
        "live" -> {
            tvLiveTag.text = getStringWithNullableArgs(R.string.live_living)
            tvLiveTag.visibility = View.VISIBLE
            (llLiveTag.background as? GradientDrawable)?.setColor(getColor(R.color.liveTag_living))
            llLiveTag.visibility = View.VISIBLE
            // Only the live state shows ivLive and starts its drawable.
            ivLive.visibility = View.VISIBLE
            (ivLive.drawable as? Animatable)?.start()
        }
        "record" -> {
            tvLiveTag.text = getStringWithNullableArgs(R.string.live_closed)
            tvLiveTag.visibility = View.VISIBLE
            (llLiveTag.background as? GradientDrawable)?.setColor(getColor(R.color.liveTag_record))
            llLiveTag.visibility = View.VISIBLE
            ivLive.visibility = View.GONE
            (ivLive.drawable as? Animatable)?.stop()
        }
        else -> {
            // Unknown actions hide all three views, so the row shows no live tag at all.
            tvLiveTag.visibility = View.GONE
            llLiveTag.visibility = View.GONE
            ivLive.visibility = View.GONE
            (ivLive.drawable as? Animatable)?.stop()
        }
    }
}

/**
 * 场次的支付类型
 * vip/付费/免费...
 *
 * @param tvPayType 场次支付类型
 * @param item 项目信息
 */
fun <T : PayTypeInterface> ViewHolder<T>.bindPayType(tvPayType: TextView, item: T) {
    // Packages listed in LITE_PACKAGE_NAMES never show a pay type label, whatever payType is.
    if (AppConstants.LITE_PACKAGE_NAMES.contains(context.packageName)) {
        tvPayType.visibility = View.GONE
        return
    }
    // payType 1 and 3 render the same vip label on the vip colour, 2 uses the all-pay label, and 0
    // or any other value hides the label. For example, payType 3 shows R.string.live_index_vip on
    // livePayType_vip.
    when (item.payType) {
        0 -> {
            tvPayType.visibility = View.GONE
        }
        2 -> {
            tvPayType.visibility = View.VISIBLE
            tvPayType.setText(R.string.live_index_pay)
            (tvPayType.background as GradientDrawable).setColor(getColor(R.color.livePayType_allPay))
        }
        1 -> {
            tvPayType.visibility = View.VISIBLE
            tvPayType.setText(R.string.live_index_vip)
            (tvPayType.background as GradientDrawable).setColor(getColor(R.color.livePayType_vip))
        }
        3 -> {
            tvPayType.visibility = View.VISIBLE
            tvPayType.setText(R.string.live_index_vip)
            (tvPayType.background as GradientDrawable).setColor(getColor(R.color.livePayType_vip))
        }
        else -> {
            tvPayType.visibility = View.GONE
        }
    }
}

/**
 * 场次的价格样式
 * vip价/现价/原价/免费...
 *
 * @param tvPrice 价格
 * @param tvOldPrice 原价
 * @param item 项目信息
 */
fun <T : PaymentCellInterface> ViewHolder<T>.bindPrice(tvPrice: TextView, tvOldPrice: TextView, item: T) {
    // In lite packages every item shows the free label and hides the old price, ignoring the
    // item's price fields.
    if (AppConstants.LITE_PACKAGE_NAMES.contains(context.packageName)) {
        tvPrice.setText(R.string.mainCourse_free)
        tvPrice.setTextColor(getColor(R.color.payPrice_vip))
        tvOldPrice.visibility = View.GONE
    } else {
        // Conditions are checked in order, so limit_free wins over mfree: an item with both set to
        // 1 shows the limit label.
        when {
            item.limit_free == 1 -> {
                tvPrice.setText(R.string.mainCourse_limit)
                tvPrice.setTextColor(getColor(R.color.payPrice_vip))
                // INVISIBLE rather than GONE keeps the old price's space in the layout.
                tvOldPrice.visibility = View.INVISIBLE
            }
            item.mfree == 1 -> {
                tvPrice.setText(R.string.mainCourse_vipFree)
                tvPrice.setTextColor(getColor(R.color.payPrice_vip))

                // Strike-through is turned off explicitly because a recycled view may still carry
                // it from the paid branch.
                tvOldPrice.setStrikeThrough(false)
                tvOldPrice.setTextColor(getColor(R.color.payPrice_price))
                tvOldPrice.text = getStringWithNullableArgs(R.string.mainCourse_price, item.total_amount)
                // The amount is hidden when it is null, empty or exactly "0"; a string such as
                // "0.00" still shows.
                tvOldPrice.visibility = when {
                    item.total_amount.isNullOrEmpty() -> View.INVISIBLE
                    item.total_amount == "0" -> View.INVISIBLE
                    else -> View.VISIBLE
                }
            }
            else -> {
                // In the paid branch, total_amount is the current price and price is the
                // struck-through old price. With total_amount "99" and price "0", only the current
                // price is visible.
                tvPrice.visibility = View.VISIBLE
                tvPrice.text = getStringWithNullableArgs(R.string.mainCourse_price, item.total_amount)
                tvPrice.setTextColor(0xFFB57BFF.toInt())

                tvOldPrice.setStrikeThrough(true)
                tvOldPrice.setTextColor(getColor(R.color.payPrice_strikeThrough))
                tvOldPrice.text = getStringWithNullableArgs(R.string.mainCourse_price, item.price)
                tvOldPrice.visibility = when {
                    item.price.isNullOrEmpty() -> View.INVISIBLE
                    item.price == "0" -> View.INVISIBLE
                    else -> View.VISIBLE
                }
            }
        }
    }
}

/**
 * 场次的价格样式（限制版）
 * vip价/现价/原价/免费...
 *
 * 此方法需要借助场次的支付类型
 * @param item 项目信息
 */
fun <T> ViewHolder<T>.bindPriceByPayType(tvPrice: TextView, tvOldPrice: TextView, item: T)
        where T : PriceInterface, T : PayTypeInterface {
    // Same styling as bindPrice, but the branch is chosen by payType and there is no lite package
    // check: 0 shows the limit label, 2 the paid pair, and 1 and 3 the vip-free pair. Other
    // payType values leave both views as they were.
    when (item.payType) {
        0 -> {
            tvPrice.setText(R.string.mainCourse_limit)
            tvPrice.setTextColor(getColor(R.color.payPrice_vip))
            tvOldPrice.visibility = View.INVISIBLE
        }
        2 -> {
            tvPrice.visibility = View.VISIBLE
            tvPrice.text = getStringWithNullableArgs(R.string.mainCourse_price, item.total_amount)
            tvPrice.setTextColor(0xFFB57BFF.toInt())

            tvOldPrice.setStrikeThrough(true)
            tvOldPrice.setTextColor(getColor(R.color.payPrice_strikeThrough))
            tvOldPrice.text = getStringWithNullableArgs(R.string.mainCourse_price, item.price)
            tvOldPrice.visibility = when {
                item.price.isNullOrEmpty() -> View.INVISIBLE
                item.price == "0" -> View.INVISIBLE
                else -> View.VISIBLE
            }
        }
        1 -> {
            tvPrice.setText(R.string.mainCourse_vipFree)
            tvPrice.setTextColor(getColor(R.color.payPrice_vip))

            tvOldPrice.setStrikeThrough(false)
            tvOldPrice.setTextColor(getColor(R.color.payPrice_price))
            tvOldPrice.text = getStringWithNullableArgs(R.string.mainCourse_price, item.total_amount)
            tvOldPrice.visibility = when {
                item.total_amount.isNullOrEmpty() -> View.INVISIBLE
                item.total_amount == "0" -> View.INVISIBLE
                else -> View.VISIBLE
            }
        }
        3 -> {
            tvPrice.setText(R.string.mainCourse_vipFree)
            tvPrice.setTextColor(getColor(R.color.payPrice_vip))

            tvOldPrice.setStrikeThrough(false)
            tvOldPrice.setTextColor(getColor(R.color.payPrice_price))
            tvOldPrice.text = getStringWithNullableArgs(R.string.mainCourse_price, item.total_amount)
            tvOldPrice.visibility = when {
                item.total_amount.isNullOrEmpty() -> View.INVISIBLE
                item.total_amount == "0" -> View.INVISIBLE
                else -> View.VISIBLE
            }
        }
    }
}

/**
 * The cell binders in call form, for callers that pass the holder as the first argument.
 */
object CellBinders {
    /**
     * Each wrapper forwards its arguments unchanged to the extension of the same name.
     */
    fun <T> bindAdBadge(holder: ViewHolder<T>, tvAdBadgeHint: TextView, closeAdBtn: View?, item: T) =
        holder.bindAdBadge(tvAdBadgeHint, closeAdBtn, item)

    fun <T : LiveCellInterface> bindLiveTag(holder: ViewHolder<T>, llLiveTag: View, tvLiveTag: TextView, ivLive: ImageView, item: T) =
        holder.bindLiveTag(llLiveTag, tvLiveTag, ivLive, item)

    fun <T : PayTypeInterface> bindPayType(holder: ViewHolder<T>, tvPayType: TextView, item: T) =
        holder.bindPayType(tvPayType, item)

    fun <T : PaymentCellInterface> bindPrice(holder: ViewHolder<T>, tvPrice: TextView, tvOldPrice: TextView, item: T) =
        holder.bindPrice(tvPrice, tvOldPrice, item)
}
