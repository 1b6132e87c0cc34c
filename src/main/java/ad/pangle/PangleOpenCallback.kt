/*
 * Click handler for AdPangle ads whose exposure and click hooks have empty bodies, so both events
 * are accepted and cause no side effects.
 */
package ad.pangle

import android.content.Context
import com.torleren.bean.AdPangle
import com.torleren.lib_ad.internal.AdClickHandler
import com.torleren.lib_ad.internal.AdTouchInfo

object PangleOpenCallback : AdClickHandler<AdPangle>() {
    override fun onAdExposed(context: Context, adInfo: AdPangle) {
    }

    override fun onAdClicked(context: Context, adInfo: AdPangle, touchInfo: AdTouchInfo) {
    }
}
