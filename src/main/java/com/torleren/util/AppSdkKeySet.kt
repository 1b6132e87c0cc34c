/*
 * Holds the app's configuration for each third-party SDK in one immutable value, as key and secret
 * pairs, single key strings, nested config objects and boolean flags, with nullable fields where
 * an entry may be absent.
 */
package com.torleren.util

data class AppSdkKeySet(
        val umeng: KeyAndSecret,
        val umengOneKeyVerify: String,
        val baidu: String,
        val growingIO: GrowingIoConfig,
        val ire: String?,
        val qq: KeyAndSecret,
        val weixin: KeyAndSecret,
        val sina: SinaAppKey,
        val huawei: Boolean,
        val xiaomi: KeyAndSecret?,
        val oppo: KeyAndSecret?,
        val vivo: Boolean,
        val pangle: String,
        val leCast: KeyAndSecret?,
        /**
         * 保利威视 配置
         */
        val polyv: PolyvConfig) {

    override fun toString(): String {
        // Lists every constructor field in declaration order and uses each nested type's own
        // toString, so a field added to the constructor must be added here too or it won't show
        // up.
        return "AppSdkKeySet(umeng=$umeng, " +
                "umengOneKeyVerify=$umengOneKeyVerify, " +
                "baidu=$baidu, " +
                "growingIO=$growingIO, " +
                "ire=$ire, " +
                "qq=$qq, " +
                "weixin=$weixin, " +
                "sina=$sina, " +
                "huawei=$huawei, " +
                "xiaomi=$xiaomi, " +
                "oppo=$oppo, " +
                "vivo=$vivo, " +
                "pangle=$pangle, " +
                "leCast=$leCast, " +
                "polyv=$polyv)"
    }
}
