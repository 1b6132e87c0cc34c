package ad.pangle

import com.torleren.bean.AdPangle
import com.torleren.lib_ad.internal.AdActionHandler
import com.torleren.lib_ad.internal.AdTouchInfo

/**
 * 穿山甲广告点击、展示状态回调。
 */
object PangleTouchCallback : AdActionHandler<AdPangle, Any>() {
    /**
     * Render, show, click, dismiss and release events are accepted and dropped. Nothing is tracked
     * for these ads.
     */
    override fun onRenderSuccess(adInfo: AdPangle, touchInfo: AdTouchInfo, renderExtra: Any?) {
    }

    override fun onRenderFail(adInfo: AdPangle, touchInfo: AdTouchInfo, renderExtra: Any?) {
    }

    override fun onAdClick(adInfo: AdPangle, touchInfo: AdTouchInfo) {
    }

    override fun onAdShow(adInfo: AdPangle, touchInfo: AdTouchInfo, renderExtra: Any?) {
    }

    override fun onAdDismiss(adInfo: AdPangle, touchInfo: AdTouchInfo, renderExtra: Any?) {
    }

    override fun onAdRelease(adInfo: AdPangle) {
    }
}
