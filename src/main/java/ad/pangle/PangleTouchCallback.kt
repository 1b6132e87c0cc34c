/*
 * Action handler for AdPangle ads with Any as the render-extra type. Every hook has an empty body,
 * so clicks, shows, closes and the download start, progress and install stages change no state
 * here.
 */
package ad.pangle

import com.torleren.bean.AdPangle
import com.torleren.lib_ad.internal.AdActionHandler
import com.torleren.lib_ad.internal.AdTouchInfo

/**
 * 穿山甲广告点击、展示状态回调。
 */
object PangleTouchCallback : AdActionHandler<AdPangle, Any>() {
    override fun onClick(adInfo: AdPangle, touchInfo: AdTouchInfo, renderExtra: Any?) {
    }

    override fun onDownloadStart(adInfo: AdPangle, touchInfo: AdTouchInfo, renderExtra: Any?) {
    }

    /**
     * Unlike the click and download hooks, onShow and onClose receive no renderExtra.
     */
    override fun onShow(adInfo: AdPangle, touchInfo: AdTouchInfo) {
    }

    override fun onDownloadProgress(adInfo: AdPangle, touchInfo: AdTouchInfo, renderExtra: Any?) {
    }

    override fun onInstall(adInfo: AdPangle, touchInfo: AdTouchInfo, renderExtra: Any?) {
    }

    override fun onClose(adInfo: AdPangle) {
    }
}
