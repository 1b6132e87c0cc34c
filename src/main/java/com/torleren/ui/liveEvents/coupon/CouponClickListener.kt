/*
 * Binds coupon records to list rows and leaves the response to a tap to subclasses.
 * onViewHolderCreated wires each row once: the expand icon, the detail toggle, and click handlers
 * that pass the row's current coupon to onCouponClick. bindItem runs per coupon and fills in the
 * enabled state, prices, title tag, dates and detail text. setupBinding syncs the checkbox with
 * the shared chosenCoupon field, which goes to the base binder. In choose mode the checkbox only
 * shows whether this row's coupon is the chosen one; it never takes input itself.
 */
package com.torleren.ui.liveEvents.coupon

import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.ViewGroup
import androidx.appcompat.graphics.drawable.AnimatedStateListDrawableCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.ObservableField
import density.DensityUtils
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.ticket.Coupon
import com.torleren.binder.BaseEnvironmentTwoWayLayoutBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemCouponBinding
import com.torleren.graphics.drawable.AnimatedDrawable
import com.torleren.text.span.DrawableSpan
import com.torleren.text.span.MarginSpan
import com.torleren.util.ObjectCopier.isSameEntity
import com.torleren.viewModel.appendWithSpans
import com.torleren.viewModel.setBackgroundTint
import kotlin.jvm.JvmOverloads
import com.torleren.graphics.drawable.RotatingDrawable

abstract class CouponClickListener @JvmOverloads constructor(
    val chooseMode: Boolean,
    val chosenCoupon: ObservableField<Coupon> = ObservableField(),
    val isAssetsList: Boolean
) : BaseEnvironmentTwoWayLayoutBinder<Coupon, ItemCouponBinding>(chosenCoupon, ItemCouponBinding::inflate) {

    override fun setupBinding(holder: ViewBindingHolder<Coupon, ItemCouponBinding>, selected: Boolean) {
        // The box is checked only when isSameEntity matches this row's coupon with the one held in
        // chosenCoupon. Because it reads the shared field, every row reflects a selection change
        // the next time it is set up.
        holder.binding.useCheckBox.isChecked = isSameEntity(chosenCoupon.get(), holder.item)

        if (chooseMode) {
            // In choose mode the checkbox appears only on enabled rows. bindItem enables a row
            // only when the coupon is enabled for choose mode and unused.
            holder.binding.useCheckBox.isVisible = holder.itemView.isEnabled
        }
    }

    /**
     * This runs once per holder, not once per coupon. The listeners below therefore read
     * holder.item when the click happens, so they act on whichever coupon is bound at that moment.
     */
    override fun onViewHolderCreated(holder: ViewBindingHolder<Coupon, ItemCouponBinding>, parent: ViewGroup) {
        super.onViewHolderCreated(holder, parent)

        holder.binding.moreButton.apply {
            setImageDrawable(createExpandIcon(holder.context))
            setOnCheckedChangeListener { _, isChecked ->
                holder.binding.detailText.isVisible = isChecked
            }
            // The change listener only fires on later toggles, so the detail text's visibility is
            // set here once to match the button's starting checked state.
            holder.binding.detailText.isVisible = isChecked
        }
        holder.binding.root.setOnClickListener {
            // holder.item can still be null if a click lands before any coupon is bound. The guard
            // skips the callback in that case.
            if (holder.item != null) {
                onCouponClick(holder.item!!)
            }
        }
        holder.binding.useText.setOnClickListener {
            if (holder.item != null) {
                onCouponClick(holder.item!!)
            }
        }

        holder.binding.useCheckBox.apply {
            isVisible = chooseMode
            // The checkbox is not clickable, so tapping it cannot toggle it on its own. Selection
            // changes only through onCouponClick and the checked state computed in setupBinding.
            isClickable = false
        }
    }

    /**
     * Builds the expand/collapse arrow from one image. When checked it is drawn rotated 180
     * degrees; otherwise it is drawn as is. Each transition animates the rotation between 0 and
     * 180 degrees, so toggling moreButton turns the arrow instead of swapping it. Each state and
     * transition gets its own getDrawable call.
     */
    fun createExpandIcon(context: Context): Drawable {
        return AnimatedStateListDrawableCompat().apply {
            addState(
                intArrayOf(android.R.attr.state_checked),
                RotatingDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.mipmap.ic_coupon_more
                    )!!
                ).apply {
                    degrees = 180f
                },
                R.id.checked
            )
            // The empty state set matches any state. A state list picks the first entry that
            // matches, so this entry must come after the checked entry, or the checked arrow would
            // never be chosen.
            addState(
                intArrayOf(),
                ContextCompat.getDrawable(context, R.mipmap.ic_coupon_more)!!,
                R.id.unchecked
            )
            addTransition(
                R.id.checked,
                R.id.unchecked,
                AnimatedDrawable(
                ContextCompat.getDrawable(context, R.mipmap.ic_coupon_more)!!
                ).apply {
                    animate.play(
                        ObjectAnimator.ofFloat(
                            this,
                            AnimatedDrawable.rotationProperty(),
                            180f,
                            0f
                        )
                    )
            }, false)
            addTransition(R.id.unchecked,
                R.id.checked,
                AnimatedDrawable(
                ContextCompat.getDrawable(context, R.mipmap.ic_coupon_more)!!
                ).apply {
                    animate.play(
                        ObjectAnimator.ofFloat(
                            this,
                            AnimatedDrawable.rotationProperty(),
                            0f,
                            180f
                        )
                    )
                }, false)
        }
    }

    abstract fun onCouponClick(coupon: Coupon)

    override fun bindItem(holder: ViewBindingHolder<Coupon, ItemCouponBinding>, item: Coupon) {
        holder.binding.let { binding ->
            val isEnableAndUnused = item.isEnableForChooseMode && item.isUnused()
            binding.root.isEnabled = isEnableAndUnused
            // 0xFF2C2925 is larger than Int.MAX_VALUE, so Kotlin types it as Long, while getColor
            // returns Int. Hence the Number type; toInt() keeps the low 32 bits, which is the ARGB
            // color.
            val color: Number =
                if (isAssetsList) 0xFF2C2925
                else holder.getColor(com.torleren.component_list.R.color.activityBackgroundDark)
            setBackgroundTint(binding.divider1, color.toInt())
            setBackgroundTint(binding.divider2, color.toInt())
            holder.itemView.isEnabled = item.isEnableForChooseMode && item.isUnused()
            binding.useCheckBox.isEnabled = isEnableAndUnused
            binding.useText.run {
                isVisible = if (chooseMode) {
                    !item.isEnableForChooseMode
                } else {
                    item.isUnused() || true
                }
                isEnabled = isEnableAndUnused
                text = when {
                    item.isUnused() -> ""
                    item.isUsed() -> ""
                    item.isExpired() -> ""
                    else -> null
                }
            }
            binding.deadlineHintText.run {
                val text = item.productAttribute?.deadline
                // The deadline line is hidden when the attribute is missing, null or only
                // whitespace.
                isVisible = !text.isNullOrBlank()
                setText(text)
            }
            binding.priceText.run {
                val priceType = item.productAttribute?.price_type
                text = when {
                    item.productAttribute?.mainTitle.isNullOrEmpty() -> item.productAttribute?.mainTitle
                    // For price types 1, 2 and 3, only the last character is set to 15dp
                    // (AbsoluteSizeSpan with dip = true). For example, a title of length 4 gets
                    // the span on index 3 up to 4. Type 4 applies the same size to the whole
                    // title. Any other type shows the title without spans.
                    priceType == 1 || priceType == 3 -> {
                        SpannableString(item.productAttribute?.mainTitle).apply {
                            setSpan(
                                AbsoluteSizeSpan(15, true),
                                length - 1,
                                length,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                    priceType == 2 -> {
                        SpannableString(item.productAttribute?.mainTitle).apply {
                            setSpan(
                                AbsoluteSizeSpan(15, true),
                                length - 1,
                                length,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                    priceType == 4 -> {
                        SpannableString(item.productAttribute?.mainTitle).apply {
                            setSpan(
                                AbsoluteSizeSpan(15, true),
                                0,
                                length,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                    else -> {
                        item.productAttribute?.mainTitle
                    }
                }
            }
            binding.secondPriceText.run {
                text = item.productAttribute?.halfTitle
                isVisible = !item.productAttribute?.halfTitle.isNullOrBlank()
            }

            // 标题
            binding.titleText.run {
                text = if (item.productType == null) {
                    item.name
                } else {
                    // The product type becomes a tag drawn by DrawableSpan on the
                    // bg_coupon_title_type shape. Its fill is one fixed color when the row is
                    // enabled and a different one when it is disabled, with white text. A
                    // MarginSpan of 5dp then separates the tag from the coupon name, which is
                    // appended as plain text.
                    SpannableStringBuilder().also {
                        appendWithSpans(
                            it,
                            "${item.productType}",
                            DrawableSpan(
                                null,
                                0,
                                (ContextCompat.getDrawable(
                                    holder.context,
                                    R.drawable.bg_coupon_title_type
                                ) as GradientDrawable).apply {
                                    // 背景
                                    setColor(
                                        ColorStateList.valueOf(
                                            if (holder.itemView.isEnabled) 0xFF622FA4.toInt() else 0xFFBBBBBB.toInt()
                                        )
                                    )
                                },
                                DensityUtils.dpToPx(holder.context, 9f),
                                // 设置文字颜色
                                Color.WHITE,
                                17
                            )
                        )
                        appendWithSpans(
                            it,
                            "",
                            MarginSpan(
                                DensityUtils.dpToPxInt(
                                    holder.context,
                                    5f
                                )
                            )
                        )
                        it.append(item.name)
                    }
                }
            }

            // Used coupons show a single time built from item.expire. All other coupons show a
            // range from ctime to expire. getStringWithNullableArgs receives the values as they
            // are, including nulls.
            binding.timeText.text =
                if (item.isUsed())
                    holder.getStringWithNullableArgs(R.string.vip_assets_use_time, item.expire)
                else
                    holder.getStringWithNullableArgs(R.string.vip_assets_validPeriodRange, item.ctime, item.expire)

            binding.summaryText.text = item.usageStatus

            // moreButton is reset to unchecked on every bind, so a recycled row never opens
            // already expanded. If the row was expanded, the reset fires the change listener and
            // hides detailText. When msg is blank the old detail text is not cleared, but it stays
            // hidden because the button is both unchecked and invisible.
            if (item.msg.isNullOrBlank()) {
                binding.moreButton.isVisible = false
                binding.moreButton.isChecked = false
            } else {
                binding.moreButton.isVisible = true
                binding.moreButton.isChecked = false
                binding.detailText.text = item.msg
            }
        }
    }
}
