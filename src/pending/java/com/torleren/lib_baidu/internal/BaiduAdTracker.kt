/*
 * Sends tracking pings for an ad through the inherited pingUrls, choosing the URL list from the
 * ad's admnative data for each event. MacroReplacer fills the touch placeholders in each URL. For
 * the four download and install events, a non-null ApkDownloadData also has __CLICK_ID__ replaced
 * by its clickid after the touch macros. BaiduAdClickCallback calls onShow after handling a click,
 * so that event sends the click trackers.
 */
package com.torleren.lib_baidu.internal

import com.torleren.bean.AdBaiduInfo
import com.torleren.bean.internal.ApkDownloadData
import com.torleren.lib_ad.internal.AdActionHandler
import com.torleren.lib_ad.internal.AdTouchInfo

internal class BaiduAdTracker : AdActionHandler<AdBaiduInfo, ApkDownloadData>() {

    /**
     * Typed as a plain function so the click-id lambdas below can call it first and then run
     * replace on its output.
     */
    private val replacer: (String, AdTouchInfo) -> String = MacroReplacer

    /**
     * 点击上报
     */
    override fun onShow(adInfo: AdBaiduInfo, touchInfo: AdTouchInfo) {
        pingUrls(adInfo.admnative?.link?.clicktrackers, touchInfo, replacer)
    }

    /**
     * 开始下载
     */
    override fun onClick(adInfo: AdBaiduInfo, touchInfo: AdTouchInfo, data: ApkDownloadData?) {
        // Example: with clickid "42", the tracker "t?c=__CLICK_ID__&x=__DOWN_X__" becomes
        // "t?c=42&x=" followed by the value of readDownScrX. Without data, the two-argument
        // pingUrls runs and no click-id replacement is done here.
        if (data != null) {
            pingUrls(
                adInfo.admnative?.link?.downloadtrackers?.startdownload, touchInfo
            ) { s: String, t: AdTouchInfo ->
                replacer(s, t).replace("__CLICK_ID__", data.clickid)
            }
        } else {
            pingUrls(adInfo.admnative?.link?.downloadtrackers?.startdownload, touchInfo)
        }
    }

    /**
     * 下载完成
     */
    override fun onDownloadStart(adInfo: AdBaiduInfo, touchInfo: AdTouchInfo, data: ApkDownloadData?) {
        if (data != null) {
            pingUrls(
                adInfo.admnative?.link?.downloadtrackers?.finishdownload, touchInfo
            ) { s: String, t: AdTouchInfo ->
                replacer(s, t).replace("__CLICK_ID__", data.clickid)
            }
        } else {
            pingUrls(adInfo.admnative?.link?.downloadtrackers?.finishdownload, touchInfo)
        }
    }

    /**
     * 开始安装
     */
    override fun onDownloadProgress(adInfo: AdBaiduInfo, touchInfo: AdTouchInfo, data: ApkDownloadData?) {
        if (data != null) {
            pingUrls(
                adInfo.admnative?.link?.downloadtrackers?.startinstall, touchInfo
            ) { s: String, t: AdTouchInfo ->
                replacer(s, t).replace("__CLICK_ID__", data.clickid)
            }
        } else {
            pingUrls(adInfo.admnative?.link?.downloadtrackers?.startinstall, touchInfo)
        }
    }

    /**
     * 安装完成
     */
    override fun onInstall(adInfo: AdBaiduInfo, touchInfo: AdTouchInfo, data: ApkDownloadData?) {
        if (data != null) {
            pingUrls(
                adInfo.admnative?.link?.downloadtrackers?.finishinstall, touchInfo
            ) { s: String, t: AdTouchInfo ->
                replacer(s, t).replace("__CLICK_ID__", data.clickid)
            }
        } else {
            pingUrls(adInfo.admnative?.link?.downloadtrackers?.finishinstall, touchInfo)
        }
    }

    /**
     * 展示曝光上报
     */
    override fun onClose(adInfo: AdBaiduInfo) {
        // Impression pings carry no touch, so the empty touch info is passed.
        pingUrls(adInfo.admnative?.imptrackers, AdTouchInfo.empty)
    }

    /**
     * Each replace swaps every literal occurrence, not a regex match, and placeholders missing
     * from the URL are left alone. The OFFSET macros take the readDown and readUp values, while
     * __DOWN_X__ and the like take the Scr values. __TS__ is the time of this call, whereas
     * __UP_TS__ comes from readEndTime.
     */
    private object MacroReplacer : (String, AdTouchInfo) -> String {
        override fun invoke(s: String, info: AdTouchInfo): String {

            val downX = info.readDownX()
            val downY = info.readDownY()

            val upX = info.readUpX()
            val upY = info.upY

            val width = info.viewWidth
            val height = info.viewHeight

            val downScrX = info.readDownScrX()
            val downScrY = info.readDownScrY()
            val upScrX = info.readUpScrX()
            val upScrY = info.readUpScrY()

            val upTs = info.readEndTime()

            return s.replace("__DOWN_OFFSET_X__", downX)
                .replace("__DOWN_OFFSET_Y__", downY)
                .replace("__UP_OFFSET_X__", upX)
                .replace("__UP_OFFSET_Y__", upY)
                .replace("__WIDTH__", width)
                .replace("__HEIGHT__", height)
                .replace("__DOWN_X__", downScrX)
                .replace("__DOWN_Y__", downScrY)
                .replace("__UP_X__", upScrX)
                .replace("__UP_Y__", upScrY)
                .replace("__UP_TS__", upTs.toString())
                .replace("__TS__", System.currentTimeMillis().toString())
        }
    }
}
