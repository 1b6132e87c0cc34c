/*
 * Product id prefixes that the Huawei purchase upload matches with startsWith to pick a backend
 * service; VIP_WITHHOLDING is also the resumer's subscription product list.
 */
package com.torleren.util.flavors

interface ProductIds {

    companion object {
        /**
         * VIP
         */
        const val VIP = "newVip"

        /**
         * VIP
         */
        const val VIP_WITHHOLDING = "subscription"

        /**
         * 卡资
         */
        const val KZ = "kz"

        /**
         * 主播视频的产品id
         */
        const val VIDEO = "paidVideo"

        /**
         * 直播票的产品id
         */
        const val LIVE_TICKET = "ticket"
    }
}
