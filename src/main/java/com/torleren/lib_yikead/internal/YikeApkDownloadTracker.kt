/*
 * Sends tracking pings over a download ad's lifecycle. Each callback selects one tracker URL list
 * from the ad and hands it to pingUrls. When ApkDownloadData is present, the replacer first fills
 * touch macros through ClickMacroReplacer and then substitutes __CLICK_ID__ with data.clickid.
 * Without that data, pingUrls is called with no replacer argument.
 */
package com.torleren.lib_yikead.internal

import com.torleren.bean.AdYikeInfo
import com.torleren.bean.internal.ApkDownloadData
import com.torleren.lib_ad.internal.AdActionHandler
import com.torleren.lib_ad.internal.AdTouchInfo

internal class YikeApkDownloadTracker : AdActionHandler<AdYikeInfo, ApkDownloadData>() {
    /**
     * Used directly by onShow and wrapped by each clickid-aware replacer below, so the click-id
     * step always runs after the touch macros.
     */
    val macroReplacer: (url: String, touchInfo: AdTouchInfo) -> String = ClickMacroReplacer

    /**
     * Uses the link's clicktrackers, with touch macros filled in.
     */
    override fun onShow(info: AdYikeInfo, touchInfo: AdTouchInfo) =
        pingUrls(info.admnative?.link?.clicktrackers, touchInfo, macroReplacer)

    override fun onClick(info: AdYikeInfo, touchInfo: AdTouchInfo, data: ApkDownloadData?) =
        if (data != null) {
            pingUrls(
                info.admnative?.link?.downloadtrackers?.startdownload,
                touchInfo
            ) { url, touchInfo ->
                macroReplacer(url, touchInfo).replace("__CLICK_ID__", data.clickid)
            }
        } else {
            pingUrls(info.admnative?.link?.downloadtrackers?.startdownload, touchInfo)
        }

    override fun onDownloadStart(
        info: AdYikeInfo,
        touchInfo: AdTouchInfo,
        data: ApkDownloadData?
    ) = if (data != null) {
        pingUrls(
            info.admnative?.link?.downloadtrackers?.finishdownload,
            touchInfo
        ) { url, touchInfo ->
            macroReplacer(url, touchInfo).replace("__CLICK_ID__", data.clickid)
        }
    } else {
        pingUrls(info.admnative?.link?.downloadtrackers?.finishdownload, touchInfo)
    }

    override fun onDownloadProgress(info: AdYikeInfo, touchInfo: AdTouchInfo, data: ApkDownloadData?) =
        if (data != null) {
            pingUrls(
                info.admnative?.link?.downloadtrackers?.startinstall,
                touchInfo
            ) { url, touchInfo ->
                macroReplacer(url, touchInfo).replace("__CLICK_ID__", data.clickid)
            }
        } else {
            pingUrls(info.admnative?.link?.downloadtrackers?.startinstall, touchInfo)
        }


    override fun onInstall(info: AdYikeInfo, touchInfo: AdTouchInfo, data: ApkDownloadData?) =
        if (data != null) {
            pingUrls(
                info.admnative?.link?.downloadtrackers?.finishinstall,
                touchInfo
            ) { url, touchInfo ->
                macroReplacer(url, touchInfo).replace("__CLICK_ID__", data.clickid)
            }
        } else {
            pingUrls(info.admnative?.link?.downloadtrackers?.finishinstall, touchInfo)
        }

    /**
     * Sends the impression trackers with AdTouchInfo.EMPTY as the touch details.
     */
    override fun onClose(info: AdYikeInfo) =
        pingUrls(info.admnative?.imptrackers, AdTouchInfo.EMPTY)

    /**
     * 点击上报URL默认宏替换。（需要触摸信息）
     * 替换按下/抬起的坐标与偏移、视图宽高、UP事件时间戳以及当前时间戳宏。
     * @param url 待宏替换的上报链接
     * @param touchInfo 触摸信息
     */
    private object ClickMacroReplacer : (String, AdTouchInfo) -> String {
        override fun invoke(url: String, touchInfo: AdTouchInfo): String {
            // Every occurrence of each placeholder is replaced. __CLICK_ID__ is not handled here
            // and is left for the wrappers above. __UP_TS__ takes the touch end time, while __TS__
            // takes the time of this call. Example: "t?x=__DOWN_X__&ts=__TS__" with downScrX "120"
            // becomes "t?x=120&ts=" followed by the current milliseconds.
            return url.replace("__DOWN_OFFSET_X__", touchInfo.downX)
                .replace("__DOWN_OFFSET_Y__", touchInfo.downY)
                .replace("__UP_OFFSET_X__", touchInfo.upX)
                .replace("__UP_OFFSET_Y__", touchInfo.upY)
                .replace("__WIDTH__", touchInfo.viewWidth).replace("__HEIGHT__", touchInfo.viewHeight)
                .replace("__DOWN_X__", touchInfo.downScrX)
                .replace("__DOWN_Y__", touchInfo.downScrY)
                .replace("__UP_X__", touchInfo.upScrX).replace("__UP_Y__", touchInfo.upScrY)
                .replace("__UP_TS__", touchInfo.endTime.toString())
                .replace("__TS__", System.currentTimeMillis().toString())
        }
    }
}
