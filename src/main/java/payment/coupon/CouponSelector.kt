/*
 * Holds the coupon state for an order and turns it into a discount and a payable amount, with
 * subclasses supplying totalPrice and updateView. Setters that change visible state go through
 * scheduleUpdate, which defers updateView. Coupons come from setUsableCoupon, which picks the
 * recommended one, or from the chooser launched through registerLauncher, whose result replaces
 * the list and the selection.
 */
package payment.coupon

import android.widget.TextView
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.torleren.bean.ticket.Coupon
import com.torleren.bean.ticket.ProductAttribute
import com.torleren.bean.ticket.UsableCoupon
import com.torleren.binding.pay.CouponResultContract
import com.torleren.component_base.R
import com.torleren.util.AppTaskExecutor

/**
 * 折扣选择器，保存优惠劵选择结果，和相应业务逻辑
 */
abstract class CouponSelector {
    /**
     * Read again on every access of offPrice and payableAmount; a value of zero or less makes
     * setUsableCoupon keep the current coupon.
     */
    abstract val totalPrice: Float

    /**列表优惠券信息使用的参数**/
    var usableCoupon: UsableCoupon? = null
        private set

    /**
     * Null makes offPrice null, so payableAmount equals totalPrice; with a coupon, a total of 30
     * and an off price of 50 pays 0 because of the clamp.
     */
    var coupon: Coupon? = null
        private set

    /**得到优惠金额**/
    val offPrice get() = coupon?.getRealOffPrice(totalPrice)

    /**得到支付金额**/
    val payableAmount get() = totalPrice.minus(offPrice ?: 0f).coerceAtLeast(0f)

    /**延迟刷新UI的任务**/
    private val refreshTask = Runnable { updateView() }

    /**设置优惠劵列表座位参数**/
    fun setUsableCoupon(value: UsableCoupon?) {
        // With a positive total, the recommended coupon replaces the selection and setCoupon
        // schedules the refresh; otherwise the earlier selection stays and only the view is
        // refreshed.
        usableCoupon = value
        //只有订单参数存在时候，应用优惠券到选择中
        if (totalPrice > 0f) setCoupon(value?.getRecommendCoupon())
        else {
            //更新UI
            scheduleUpdate()
        }
    }

    /**递延执行[updateView]**/
    fun scheduleUpdate() {
        // The same refreshTask instance is removed and then posted again, so several setters
        // called in a row leave one pending updateView rather than one per call.
        AppTaskExecutor.apply {
            removeCallbacks(refreshTask)
            post(refreshTask)
        }
    }

    /**更新View**/
    abstract fun updateView()

    /**
     * The contract receives this selector and the launcher takes a Pair<Int, String> input;
     * AndroidX requires this registration before the caller reaches STARTED.
     */
    fun registerLauncher(caller: ActivityResultCaller): ActivityResultLauncher<Pair<Int, String>> =
        caller.registerForActivityResult(CouponResultContract(this)) { onCouponResult(it) }

    private fun onCouponResult(result: DiscountChooseResult<Coupon, UsableCoupon>) {
        // A null list in the result keeps the current one. A failed choice clears the coupon, and
        // an ok result whose chosen is null also clears it.
        result.usableAll?.let { usableCoupon = it }
        if (result.ok) setCoupon(result.chosen)
        else {
            //未选择成功时清除已选优惠券
            setCoupon(null)
        }
    }

    /**设置选择的优惠券**/
    fun setCoupon(value: Coupon?) {
        coupon = value
        scheduleUpdate()
    }

    /**设置券、不更新UI**/
    fun setUsableCouponOnly(value: UsableCoupon?) {
        // This does not refresh the view, so the caller must call scheduleUpdate when the view
        // should change.
        usableCoupon = value
    }

    /**设置优惠卷显示[TextView]**/
    fun bindCouponText(
        textView: TextView,
        usable: List<*>?,
        productAttribute: ProductAttribute?,
        price: Float?,
        @StringRes type: Int
    ) {
        when {
            // Branches are tested in order, and having no usable coupons wins over everything.
            // Past that branch, usable is smart-cast to non-null, so usable.size needs no null
            // check. A null price means no coupon is picked, so the usable count is shown with the
            // type label. price_type 4 shows a fixed text without an amount.
            usable.isNullOrEmpty() -> {
                textView.setText(R.string.pay_couponNone)
                textView.setTextColor(
                    ContextCompat.getColor(
                        textView.context,
                        R.color.subTitle
                    )
                )
            }

            price == null -> {
                textView.text = textView.context.getString(
                    R.string.pay_noSelectOff,
                    usable.size,
                    textView.context.getString(type)
                )
                textView.setTextColor(
                    ContextCompat.getColor(
                        textView.context,
                        R.color.payPrice_price
                    )
                )
            }

            productAttribute?.price_type == 4 -> {
                textView.text = textView.context.getString(R.string.pay_couponDuihuan)
                textView.setTextColor(
                    ContextCompat.getColor(
                        textView.context,
                        R.color.payPrice_price
                    )
                )
            }

            else -> {
                textView.text = textView.context.getString(R.string.pay_couponShow, price)
                textView.setTextColor(
                    ContextCompat.getColor(
                        textView.context,
                        R.color.payPrice_price
                    )
                )
            }
        }
    }
}
