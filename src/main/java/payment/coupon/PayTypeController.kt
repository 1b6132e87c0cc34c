/*
 * Decides which payment buttons are shown from the build flavor's channel feature, and reports
 * clicks as a view plus a pay-type string. channelAvailable and exclusive are computed once at
 * construction and the init block sets visibility from them, so later changes are not picked up.
 * bindClicks installs throttled listeners whose inner classes read the outer views.
 */
package payment.coupon

import android.view.View
import android.widget.TextView
import com.torleren.util.LogDispatcher
import com.torleren.util.flavors.ChannelFlavorFeaturesInterface
import com.torleren.util.flavors.ProductFlavorsProxy
import com.torleren.util.kotlin.setThrottledClickListener

@Suppress("MemberVisibilityCanBePrivate")
open class PayTypeController<T : TextView> constructor(
    focusExclusive: Boolean,
    payTypeClazz: Class<out ChannelFlavorFeaturesInterface.Feature>,
    payTypeTitle: View?,
    val wechatView: T,
    val aliPayView: T,
    val channelView: T?) {

    constructor(
        payTypeClass: Class<out ChannelFlavorFeaturesInterface.Feature>,
        payTypeTitle: View?,
        wechat: T,
        aliPay: T,
    ) : this(false, payTypeClass, payTypeTitle, wechat, aliPay, null)

    companion object {
        const val TAG = "KW_PaymentController"
    }

    /**
     * [channelView] 存在且检测到通道支付可用
     */
    val channelAvailable: Boolean = payTypeClazz.isInstance(ProductFlavorsProxy.channelFeature)
            && channelView != null && ProductFlavorsProxy.channelFeature.isChannelDevice

    /**
     * 是否开启了通道支付独占模式，如果[channelAvailable] = false，此项检测无意义。
     *
     * - 在开启了独占后且[channelAvailable]=true后，将隐藏[wechatView]、[aliPayView]、[payTypeTitle]，并返回通道支付类型[getSelectPayType]
     */
    val exclusive = focusExclusive && channelAvailable

    /**
     * exclusive is already set here because the property initializers above run before this block.
     */
    init {
        //独占模式需要channel支付入口
        if (focusExclusive && channelView == null) {
            // This is only logged, not thrown; exclusive then stays false, since channelAvailable
            // needs channelView.
            LogDispatcher.error(TAG, "当channel支付方式对其它支付方式排他时，channel支付方式入口不可为空", IllegalArgumentException())
        }

        if (exclusive) {
            //如果是独占支付方式，则隐藏支付方式列表
            payTypeTitle?.visibility = View.GONE
            wechatView.visibility = View.GONE
            aliPayView.visibility = View.GONE
            // In exclusive mode the channel button is hidden as well, so the pay type comes from
            // the exclusive path, as in selectPayType.
            channelView?.visibility = View.GONE
        } else {
            // Without exclusivity, the channel button shows only when it is available, and only
            // then gets the flavor's button drawable; null button info skips the drawable.
            channelView?.visibility = if (channelAvailable) View.VISIBLE else View.GONE
            if (channelView != null && channelAvailable) {
                ProductFlavorsProxy.channelFeature.getFeatureBtnInfo(payTypeClazz)?.applyDrawableStart(channelView)
            }
        }
    }

    /**
     * 绑定点击事件。
     */
    open fun bindClicks(onSelect: (T?, String) -> Unit) {
        // Each listener passes its own view and a fixed type string; the channel listener sends
        // the channel feature's name, the same value selectPayType returns for it.
        wechatView.setThrottledClickListener(listener = WechatClickListener(onSelect))
        aliPayView.setThrottledClickListener(listener = AliPayClickListener(onSelect))
        channelView?.setThrottledClickListener(listener = ChannelClickListener(onSelect))
    }

    inner class WechatClickListener(
        private val onSelect: (T?, String) -> Unit
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            onSelect(wechatView, "weixin")
        }
    }

    inner class AliPayClickListener(
        private val onSelect: (T?, String) -> Unit
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            onSelect(aliPayView, "alipay")
        }
    }

    inner class ChannelClickListener(
        private val onSelect: (T?, String) -> Unit
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            onSelect(channelView, ProductFlavorsProxy.channelFeature.name)
        }
    }
}
