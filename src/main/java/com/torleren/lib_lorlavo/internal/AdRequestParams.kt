/*
 * Builds the JSON body for an ad request from a fixed set of device, screen, network and app
 * fields plus a signature. Both are computed once when the object is created. Each request copies
 * that set and adds the slot id, slot size, app token and signature. Network type, screen size and
 * user agent are therefore snapshots taken at construction time, not at request time.
 */
package com.torleren.lib_lorlavo.internal

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.webkit.WebSettings
import androidx.collection.ArrayMap
import androidx.core.content.ContextCompat
import com.torleren.lib_ad.DeviceInfo
import com.torleren.lib_ad.NetworkType
import com.torleren.lib_ad.NetworkTypeResolver
import com.torleren.util.kotlin.hexDigest
import network.NetworkChecker
import org.json.JSONObject
import java.security.MessageDigest

class AdRequestParams(
    private val context: Context,
    private val key: String,
    private val appToken: String
) {


    /**
     * Filled during construction, so buildBaseParams runs before any request. It can read context
     * because constructor properties are already set.
     */
    private val baseParams: Map<String, String> = buildBaseParams()

    /**
     * Hex digest of key followed by appToken, encoded with Kotlin's default UTF-8. It does not
     * depend on pid or slot size, so every request carries the same value.
     */
    private val sign: String = run {
        val digest = MessageDigest.getInstance("MD5")
        digest.update((key + appToken).toByteArray())
        digest.hexDigest()
    }

    fun buildBaseParams(): Map<String, String> {
        // Sized for the 19 entries put below.
        val arrayMap = ArrayMap<String, String>(19)
        val displayMetrics = context.resources.displayMetrics
        arrayMap["secure"] = "3"
        arrayMap["device_type"] = "0"
        arrayMap["device_os"] = "Android"
        arrayMap["device_type_os"] = Build.VERSION.RELEASE
        arrayMap["device_adid"] = DeviceInfo.androidId ?: ""
        arrayMap["device_imei"] = DeviceInfo.imei ?: ""
        arrayMap["device_mac"] = DeviceInfo.macAddress ?: "02:00:00:00:00:00"
        arrayMap["device_serialNo"] = DeviceInfo.serial ?: ""
        arrayMap["device_imsiNo"] = DeviceInfo.imsi ?: ""
        arrayMap["device_density"] = displayMetrics.density.toString()
        arrayMap["device_imsi"] = DeviceInfo.operator ?: ""
        // A null type is sent as "0". Null comes from a missing permission or from having neither
        // a Wi-Fi nor a mobile connection. For example, a 4G link maps to 6 and is sent as "6".
        arrayMap["device_network"] = getNetworkType()?.toString() ?: "0"
        arrayMap["device_ua"] = WebSettings.getDefaultUserAgent(context)
        arrayMap["device_width"] = displayMetrics.widthPixels.toString()
        arrayMap["device_height"] = displayMetrics.heightPixels.toString()
        arrayMap["device_orientation"] = "0"
        arrayMap["device_brand"] = Build.BRAND
        arrayMap["device_model"] = Build.MODEL
        arrayMap["app_version"] =
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        return arrayMap
    }


    fun buildRequestJson(pid: String, width: Int, height: Int): JSONObject {
        // JSONObject(Map) copies the entries, so per-request keys never touch baseParams. Slot
        // sizes go in as strings, not numbers.
        return JSONObject(baseParams)
            .put("pid", pid)
            .put("adslot_width", width.toString())
            .put("adslot_height", height.toString()).apply {
                put("apptoken", appToken)
                put("sign", sign)
            }
    }

    // 手机网络类型处理
    fun mapNetworkType(context: Context): Int {
        // Any result other than the four cellular generations falls back to 3.
        return when (NetworkTypeResolver.getNetworkType(context)) {
            NetworkType.CELLULAR_2G -> 4
            NetworkType.CELLULAR_3G -> 5
            NetworkType.CELLULAR_4G -> 6
            NetworkType.CELLULAR_5G -> 7
            else -> 3
        }
    }

    fun getNetworkType():Int? {
        return when {
            // Permission is checked first, so NetworkChecker is only consulted when network state
            // can be read.
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_NETWORK_STATE
            ) != PackageManager.PERMISSION_GRANTED -> null
            NetworkChecker.isWifi(context) -> 2 // Wifi=2
            NetworkChecker.isMobile(context) -> mapNetworkType(context)
            else -> null
        }
    }

}
