/*
 * Each track method picks one URL list from the ad and hands it to pingUrls with a replacer that
 * fills placeholders. clickReplacer swaps in touch coordinates, ad view size, and start and end
 * times from an AdTouchInfo. The end time fills both __EVENT_TIME_END__ and IT_RC_TIMESTAMP. When
 * ApkDownloadData is present, the four download and install events chain a __CLICK_ID__
 * replacement after clickReplacer. Otherwise they call pingUrls without a replacer.
 */
package com.torleren.lib_lorlavo.internal

import com.torleren.bean.LorlaVo
import com.torleren.bean.internal.ApkDownloadData
import com.torleren.lib_ad.internal.AdActionHandler
import com.torleren.lib_ad.internal.AdTouchInfo

/**
 * Pings each tracking URL list of an LorlaVo after filling its macros from the touch info.
 */
internal class AdEventTracker : AdActionHandler<LorlaVo, ApkDownloadData>() {

    override fun trackShow(kr: LorlaVo) {
        // A show has no touch, so AdTouchInfo.empty supplies the macro values.
        pingUrls(kr.show_urls, AdTouchInfo.empty, clickReplacer)
    }

    override fun trackClick(kr: LorlaVo, info: AdTouchInfo) {
        pingUrls(kr.click_urls, info, clickReplacer)
    }

    override fun trackDnStart(kr: LorlaVo, info: AdTouchInfo, data: ApkDownloadData?) {
        if (data != null) {
            // The click id is substituted after the touch macros, on the already-filled URL.
            pingUrls(kr.dn_start_urls, info) { s, info1 ->
                clickReplacer(s, info1)
                    .replace("__CLICK_ID__", data.clickid)
            }
        } else {
            // No replacer is passed here, so this call relies on pingUrls' own default handling of
            // the URLs.
            pingUrls(kr.dn_start_urls, info)
        }
    }

    override fun trackDnSucc(kr: LorlaVo, info: AdTouchInfo, data: ApkDownloadData?) {
        if (data != null) {
            pingUrls(kr.dn_succ_urls, info) { s, info1 ->
                clickReplacer(s, info1).replace("__CLICK_ID__", data.clickid)
            }
        } else {
            pingUrls(kr.dn_succ_urls, info)
        }
    }


    override fun trackInstStart(kr: LorlaVo, info: AdTouchInfo, data: ApkDownloadData?) {
        if (data != null) {
            pingUrls(kr.inst_start_urls, info) { s, info1 ->
                clickReplacer(s, info1).replace("__CLICK_ID__", data.clickid)
            }
        } else {
            pingUrls(kr.inst_start_urls, info)
        }
    }


    override fun trackInstSucc(kr: LorlaVo, info: AdTouchInfo, data: ApkDownloadData?) {
        // Same pattern as the download events, applied to the install-success list.
        if (data != null) {
            pingUrls(kr.inst_succ_urls, info) { s, info1 ->
                clickReplacer(s, info1).replace("__CLICK_ID__", data.clickid)
            }
        } else {
            pingUrls(kr.inst_succ_urls, info)
        }
    }

    // 替换上报地址中的触摸坐标、尺寸和时间宏
    val clickReplacer: (String, AdTouchInfo) -> String = { url, info ->
        url
            .replace("IT_CLK_PNT_DOWN_X", info.readDownX())
            .replace("IT_CLK_PNT_DOWN_Y", info.readDownY())
            .replace("IT_CLK_PNT_UP_X", info.readUpX())
            .replace("IT_CLK_PNT_UP_Y", info.upY)
            .replace("IT_R_AD_WIDTH", info.viewWidth)
            .replace("IT_R_AD_HEIGHT", info.viewHeight)
            .replace("IT_SCN_CLK_DOWN_X", info.readDownScrX())
            .replace("IT_SCN_CLK_DOWN_Y", info.readDownScrY())
            .replace("IT_SCN_CLK_UP_X", info.readUpScrX())
            .replace("IT_SCN_CLK_UP_Y", info.readUpScrY())
            .replace("__EVENT_TIME_START__", info.readStartTime())
            .replace("__EVENT_TIME_END__", info.readEndTime().toString())
            .replace("IT_RC_TIMESTAMP", info.readEndTime().toString())
    }

}
