/*
 * Shows a coupon notice as a ViewAd through a gift dialog, with no inline view, no dislike
 * handling and no native data.
 */
package app.ad.popup

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.torleren.bean.ViewAd
import com.torleren.bean.launcher.CouponNotify
import com.torleren.ui.ad.GiftAdDialog

class CouponAdView(val coupon: CouponNotify) : ViewAd {

    override val adView: View? = null

    override fun show(
        activity: FragmentActivity,
        onDismiss: (ViewAd) -> Unit,
    ) {
        GiftAdDialog(activity,coupon).apply {
            // While coupon.countdown is above zero (say 3), neither an outside tap nor back closes
            // the dialog; at 0 or below, both do.
            setCanceledOnTouchOutside(coupon.countdown <= 0)
            setCancelable(coupon.countdown <= 0)
            // Hands this wrapper back to the caller once the dialog closes.
            setOnDismissListener { onDismiss(this@CouponAdView) }
        }.show()
    }
    override fun setDislikeListener(activity: Activity, dislikeListener: (ViewAd) -> Unit) {}

    override fun <NativeType> castToNativeData(clz: Class<NativeType>): NativeType? = null

    override fun setAutoPlayableAdTimeOverListener(autoPlayableAdTimeOverListener: (ViewAd) -> Unit): Boolean = false
}
