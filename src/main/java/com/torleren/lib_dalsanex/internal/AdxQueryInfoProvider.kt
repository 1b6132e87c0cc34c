/*
 * Builds the fixed set of query parameters that is added to every ad request, and returns it from
 * invoke(), which QueryParamInterceptor calls for each request. The map is built at construction
 * from package info, display metrics, Build fields, DeviceInfo identifiers and the network type.
 * Blank values are dropped, so only fields with content are sent. Because the OAID can become
 * known later, the constructor registers a DeviceInfo callback that rebuilds the whole map.
 * invoke() returns whichever map was assigned last.
 */
package com.torleren.lib_dalsanex.internal

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.DisplayMetrics
import android.webkit.WebSettings
import androidx.collection.SimpleArrayMap
import androidx.collection.arrayMapOf
import androidx.core.content.ContextCompat
import com.torleren.lib_ad.DeviceInfo
import com.torleren.lib_ad.NetworkType
import com.torleren.lib_ad.NetworkTypeResolver
import com.torleren.util.kotlin.toSimpleArrayMap
import network.NetworkChecker

internal class AdxQueryInfoProvider(
    private val context: Context,
    private val appId: String
) : () -> SimpleArrayMap<String, String> {

    /**
     * Declared before the init block, so the map exists before the OAID callback can replace it.
     * It is built eagerly on the constructing thread.
     */
    private var queryInfo = buildQueryInfo(context)

    init {
        DeviceInfo.addOaidCallback { refreshQueryInfo() }
    }

    override fun invoke(): SimpleArrayMap<String, String> {
        return queryInfo
    }

    private fun buildQueryInfo(context: Context): SimpleArrayMap<String, String> {
        val packageManager: PackageManager = context.packageManager
        val displayMetrics: DisplayMetrics = context.resources.displayMetrics
        // The filter removes entries whose value is null or blank. For example, "req_id", "pid"
        // and the empty geo fields are never sent. The unchecked cast depends on this filter
        // having removed every null, such as a null versionName.
        @Suppress("UNCHECKED_CAST")
        val queryInfo = arrayMapOf(
            // 接口版本
            "version" to "3.0",
            // 请求唯一标识
            "req_id" to "",
            // adx流量编号
            "pid" to "",
            // 1：移动端 0：PC端
            "is_mobile" to "1",
            // 是否使用安全协议请求
            "secure" to "",
            // 用户性别
            "gender" to "",
            // 用户年龄
            "age" to "",
            // 用户关键词标签
            "keywords" to "",

            // 拒绝投放的创意行业id
            "deny_cids" to "",
            "deny_ader_ids" to "",
            // 应用包名
            "app_package" to context.packageName,
            // 应用ID
            "app_id" to appId,
            "app_name" to context.applicationInfo.loadLabel(packageManager).toString(),

            // app版本号
            "app_ver" to packageManager.getPackageInfo(context.packageName, 0).versionName,

            // 纬度
            "device_geo_lat" to "",
            // 经度
            "device_geo_lon" to "",
            // imei
            "device_imei" to DeviceInfo.imei.orEmpty(),
            // oaid
            "device_oaid" to DeviceInfo.oaid.orEmpty(),
            // 安卓的androidId
            "device_adid" to DeviceInfo.androidId.orEmpty(),
            // 苹果的openUID
            "device_openudid" to "",
            // 苹果的IdentifierForVendor
            "device_idfv" to "",

            // 设备屏幕像素密度 dpi
            "device_dpi" to displayMetrics.densityDpi.toString(),
            // 设备的MAC地址
            "device_mac" to (DeviceInfo.macAddress ?: "02:00:00:00:00:00"),
            // 操作系统版本号
            "device_type_os" to Build.VERSION.RELEASE,
            // 0:手机
            "device_type" to "0",
            // 品牌
            "device_brand" to Build.BRAND,
            // 机型
            "device_model" to Build.MODEL,

            // 设备屏幕宽度
            "device_width" to displayMetrics.widthPixels.toString(),
            // 设备屏幕高度
            "device_height" to displayMetrics.heightPixels.toString(),

            "device_imsi" to DeviceInfo.operator.orEmpty(),
            // 设备联网方式 1:wifi 2:2g 3:3g 4:4g 5:other
            // ACCESS_NETWORK_STATE
            "device_network" to (resolveNetworkType()?.toString() ?: "5"),

            // 设备操作系统
            "device_os" to "Android",
            // 屏幕密度
            "device_density" to displayMetrics.density.toString(),
            // 设备的IP地址
            "device_ip" to "",
            // 设备的UA
            "device_ua" to WebSettings.getDefaultUserAgent(context),
            // 设备屏幕朝向
            "device_orientation" to "",
            "device_lan" to run {
                // API 24 and later read the first entry of the locales list, while older versions
                // read the single locale field. The result is sent as a BCP 47 tag such as
                // "zh-CN".
                val locale = context.resources.configuration.run {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                        locales.get(0) else locale
                }
                locale.toLanguageTag()
            },
            // 设备是否root
            "device_isroot" to ""
        ).filter { it.value?.isNotBlank() == true } as Map<String, String>

        return queryInfo.toSimpleArrayMap()
    }

    /**
     * 1:wifi 2:2g 3:3g 4:4g 5:other
     */
    private fun mapNetworkType(context: Context): Int? {
        // 4G, 3G and 2G map to the codes documented above. Any other value, including an
        // unrecognised cellular type, becomes 5, so this yields a value from 2 to 5.
        return when (NetworkTypeResolver.getNetworkType(context)) {
            NetworkType.CELLULAR_4G -> 4
            NetworkType.CELLULAR_3G -> 3
            NetworkType.CELLULAR_2G -> 2
            else -> 5 // other
        }
    }

    private fun resolveNetworkType(): Int? {
        // Without ACCESS_NETWORK_STATE the checks are skipped and null is returned, which
        // buildQueryInfo sends as "5". With the permission, Wi-Fi gives 1 and a mobile link is
        // mapped by mapNetworkType, so a 3G link yields 3.
        return if (
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_NETWORK_STATE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            when {
                // wifi
                NetworkChecker.isWifi(context) -> 1
                // 移动网络
                NetworkChecker.isMobile(context) -> mapNetworkType(context)
                // 其他
                else -> null
            }
        } else {
            null
        }
    }

    private fun refreshQueryInfo() {
        // Runs from the OAID callback. It swaps in a new map instead of editing the old one, so a
        // request that already holds the previous map still reads a complete set.
        queryInfo = buildQueryInfo(context)
    }
}
