/*
 * Fires tracking URLs for each ad event by passing the URL lists held in the ad to pingUrls from
 * AdActionHandler. macroReplacer writes touch coordinates and the event time into the URLs. The
 * click, download and install callbacks also replace __CLICK_ID__ with the click id from
 * ApkDownloadData when that data is present, and ping without any replacer when it is absent. Show
 * and video events apply macroReplacer only when needMacroReplacement() returns false.
 */
package com.torleren.lib_dalsanex.internal

import com.torleren.bean.DalsaNex
import com.torleren.bean.internal.ApkDownloadData
import com.torleren.lib_ad.internal.AdActionHandler
import com.torleren.lib_ad.internal.AdTouchInfo

internal class AdxTrackingCallback : AdActionHandler<DalsaNex, ApkDownloadData>() {
    /**
     * clickid不是使用的此宏替换的，因此在onDownload相关接口处理时需要单独处理。
     */
    private val macroReplacer =
        { url: String, touchInfo: AdTouchInfo ->
            url
                .replace("__DOWN_X__", touchInfo.downX)
                .replace("__DOWN_Y__", touchInfo.downY)
                .replace("__UP_X__", touchInfo.upX)
                .replace("__UP_Y__", touchInfo.upY)
                .replace("__MS_EVENT_SEC__", (touchInfo.endTime / 1000).toString())
                .replace("__MS_EVENT_MSEC__", touchInfo.endTime.toString())
        }

    override fun onShow(adInfo: DalsaNex, touchInfo: AdTouchInfo) {
        // When needMacroReplacement() is true, the click URLs are sent as stored. Otherwise
        // macroReplacer fills in the touch and time placeholders.
        if (adInfo.needMacroReplacement()) {
            pingUrls(adInfo.clickUrl, touchInfo)
        } else {
            pingUrls(adInfo.clickUrl, touchInfo, macroReplacer = macroReplacer)
        }
    }

    override fun onClick(
        adInfo: DalsaNex,
        touchInfo: AdTouchInfo,
        apkDownloadData: ApkDownloadData?
    ) {
        // onClick pings dn_start. The wrapper runs the shared replacements first and then inserts
        // the click id, so each URL is fully expanded in a single pass.
        if (apkDownloadData != null) {
            pingUrls(adInfo.dn_start, touchInfo, macroReplacer = { url, touchInfo ->
                macroReplacer(url, touchInfo).replace("__CLICK_ID__", apkDownloadData.clickid)
            })
        } else {
            pingUrls(adInfo.dn_start, touchInfo)
        }
    }

    override fun onDownloadStart(
        adInfo: DalsaNex,
        touchInfo: AdTouchInfo,
        apkDownloadData: ApkDownloadData?
    ) {
        // onDownloadStart reports through dn_succ, using the same click-id wrapping as onClick.
        if (apkDownloadData != null) {
            pingUrls(adInfo.dn_succ, touchInfo, macroReplacer = { url, touchInfo ->
                macroReplacer(url, touchInfo).replace("__CLICK_ID__", apkDownloadData.clickid)
            })
        } else {
            pingUrls(adInfo.dn_succ, touchInfo)
        }
    }

    override fun onDownloadProgress(
        adInfo: DalsaNex,
        touchInfo: AdTouchInfo,
        apkDownloadData: ApkDownloadData?
    ) {
        // onDownloadProgress reports through dn_inst_start, using the same click-id wrapping.
        if (apkDownloadData != null) {
            pingUrls(adInfo.dn_inst_start, touchInfo, macroReplacer = { url, touchInfo ->
                macroReplacer(url, touchInfo).replace("__CLICK_ID__", apkDownloadData.clickid)
            })
        } else {
            pingUrls(adInfo.dn_inst_start, touchInfo)
        }
    }

    override fun onInstall(
        adInfo: DalsaNex,
        touchInfo: AdTouchInfo,
        apkDownloadData: ApkDownloadData?
    ) {
        // onInstall reports through dn_inst_succ, using the same click-id wrapping.
        if (apkDownloadData != null) {
            pingUrls(adInfo.dn_inst_succ, touchInfo, macroReplacer = { url, touchInfo ->
                macroReplacer(url, touchInfo).replace("__CLICK_ID__", apkDownloadData.clickid)
            })
        } else {
            pingUrls(adInfo.dn_inst_succ, touchInfo)
        }
    }

    /**
     * Closing has no touch, so AdTouchInfo.EMPTY is passed.
     */
    override fun onClose(adInfo: DalsaNex) {
        // 关闭广告 监测地址 monitor_url
        pingUrls(adInfo.monitorUrl, AdTouchInfo.EMPTY)
    }

    /**
     * A null ad is ignored. touchInfo defaults to AdTouchInfo.EMPTY when the caller has no touch.
     */
    fun trackVideoStart(adInfo: DalsaNex?, touchInfo: AdTouchInfo = AdTouchInfo.EMPTY) {
        // All three video trackers work the same way. A null ad returns at once. Otherwise the
        // matching video URL list is pinged, using the same needMacroReplacement() choice as
        // onShow.
        adInfo ?: return
        if (adInfo.needMacroReplacement()) {
            pingUrls(adInfo.video_start, touchInfo)
        } else {
            pingUrls(adInfo.video_start, touchInfo, macroReplacer = macroReplacer)
        }
    }

    fun trackVideoMiddle(adInfo: DalsaNex?, touchInfo: AdTouchInfo = AdTouchInfo.EMPTY) {
        adInfo ?: return
        if (adInfo.needMacroReplacement()) {
            pingUrls(adInfo.video_middle, touchInfo)
        } else {
            pingUrls(adInfo.video_middle, touchInfo, macroReplacer = macroReplacer)
        }
    }

    fun trackVideoComplete(adInfo: DalsaNex?, touchInfo: AdTouchInfo = AdTouchInfo.EMPTY) {
        adInfo ?: return
        if (adInfo.needMacroReplacement()) {
            pingUrls(adInfo.video_complete, touchInfo)
        } else {
            pingUrls(adInfo.video_complete, touchInfo, macroReplacer = macroReplacer)
        }
    }
}
