/*
 * Turns the payment buttons into a checkable group, so the chosen payment method is read from
 * checked state rather than from click callbacks. The parent constructor runs first and sets
 * button visibility, then group is built from the non-null buttons and each button's
 * checked-change listener is wired to the group. Callers read selectPayType or register
 * setOnCheckedListener.
 */
package payment.coupon

import android.view.View
import android.widget.Checkable
import android.widget.CompoundButton
import com.torleren.util.flavors.ChannelFlavorFeaturesInterface
import com.torleren.util.flavors.ProductFlavorsProxy
import com.torleren.util.flavors.general.AliChannelFlavorFeatures
import com.torleren.util.flavors.general.WeixinChannelFlavorFeatures
import com.torleren.view.CheckableGroup

open class CheckedPayTypeController<T : CompoundButton>(
    focusExclusive: Boolean,
    payTypeClass: Class<out ChannelFlavorFeaturesInterface.Feature>,
    payTypeTitle: View?,
    wechat: T,
    aliPay: T,
    channel: T?,
) : PayTypeController<T>(
    focusExclusive,
    payTypeClass,
    payTypeTitle,
    wechat,
    aliPay,
    channel,
) {

    constructor(
        payTypeClass: Class<out ChannelFlavorFeaturesInterface.Feature>,
        payTypeTitle: View?,
        wechat: T,
        aliPay: T,
    ) : this(false, payTypeClass, payTypeTitle, wechat, aliPay, null)

    /**
     * listOfNotNull drops a missing channel button, so the group holds two or three buttons, and
     * each of them gets the group's internalListener.
     */
    val group: CheckableGroup<T> = listOfNotNull<CompoundButton>(
        wechat,
        aliPay,
        channel
    ).toTypedArray().let { buttons ->
        @Suppress("UNCHECKED_CAST")
        CheckableGroup<T>(buttons as Array<T>).apply {
            for (button in buttons) {
                button.setOnCheckedChangeListener(internalListener)
            }
        }
    }

    /**
     * HIDDEN makes bindClicks uncallable from Kotlin, and the empty body means this class installs
     * no click listeners.
     */
    @Deprecated(
        "使用 getSelectPayType() 获取支付方式，或使用 setOnCheckedListener() 设置用户更改支付方式时的监听",
        ReplaceWith(expression = "getSelectPayType()"),
        level = DeprecationLevel.HIDDEN
    )
    override fun bindClicks(onSelect: (T?, String) -> Unit) {
    }

    val selectPayType: String?
        get() {
            // Exclusive mode returns the channel name whatever is checked. Otherwise the checks go
            // channel, then Alipay, then WeChat, and a checked button whose device check fails is
            // skipped, so the result can be null.
            return if (exclusive) {
                ProductFlavorsProxy.channelFeature.name
            } else when {
                channelView?.isChecked == true && channelAvailable -> ProductFlavorsProxy.channelFeature.name
                aliPayView.isChecked && AliChannelFlavorFeatures.isChannelDevice -> "alipay"
                wechatView.isChecked && WeixinChannelFlavorFeatures.isChannelDevice -> "weixin"
                else -> null
            }
        }

    fun setOnCheckedListener(listener: ((T?) -> Unit)) {
        group.onSelect = listener
    }
}
