/*
 * Builds the JSON bid request for native ads. App and device fields are gathered once into a
 * cached map. That map is rebuilt whenever DeviceInfo reports an OAID. Each buildRequest call
 * copies the cache, refreshes the connection type, and adds a fresh request id and a single native
 * impression for the placement id. The cache is replaced but never mutated, so requests built
 * earlier keep their values.
 */
package com.torleren.lib_yikead.internal

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.DisplayMetrics
import android.webkit.WebSettings
import androidx.collection.ArrayMap
import androidx.core.content.ContextCompat
import com.torleren.lib_ad.DeviceInfo
import com.torleren.lib_ad.NetworkType
import com.torleren.lib_ad.NetworkTypeResolver
import com.torleren.util.kotlin.packageInfo
import com.torleren.util.kotlin.versionName
import com.torleren.util.kotlin.putOptional
import java.util.UUID
import org.json.JSONArray
import org.json.JSONObject
import network.NetworkChecker

internal class BidRequestBuilder(private val context: Context) {

    private var params: Map<String,*> = buildParams()

    init {
        // The callback is registered after params is first built. Each OAID notification rebuilds
        // both the app and device objects, so the oaid field reflects the new value.
        DeviceInfo.addOaidCallback { refreshParams() }
    }

    private fun refreshParams() {
        params = buildParams()
    }

    private fun buildParams(): MutableMap<String, Any?> = ArrayMap<String, Any?>(19).apply {
        this["app"] = buildAppInfo()
        this["device"] = buildDeviceInfo()
    }

    private fun buildAppInfo(): JSONObject = JSONObject().put("id", context.packageName)
        .put(
            "name",
            context.packageInfo.applicationInfo.loadLabel(context.packageManager).toString()
        )
        .put("bundle", context.packageName).put("ver", context.versionName)

    private fun buildDeviceInfo(): JSONObject {
        val dm: DisplayMetrics = context.resources.displayMetrics
        // The ip is always the literal 0.0.0.0. For carrier, the three listed operator codes map
        // to 1, 2 and 3, and any other value, including null, maps to 0.
        return JSONObject().put("ua", WebSettings.getDefaultUserAgent(context))
            .put("ip", "0.0.0.0").put("devicetype", 4)
            .put("make", android.os.Build.BRAND).put("model", Build.MODEL)
            .put("os", "Android").put("osv", Build.VERSION.RELEASE)
            .put("h", dm.heightPixels).put("w", dm.widthPixels)
            .put(
                "carrier", when (DeviceInfo.operator) {
                    "46000" -> 1
                    "46001" -> 2
                    "46003" -> 3
                    else -> 0
                }
            ).put("connectiontype", connectionType())
            .put("did", DeviceInfo.imei).put("oaid", DeviceInfo.oaid)
            .put("dpid", DeviceInfo.androidId).put("mac", DeviceInfo.macAddress)

    }

    private fun buildImpressions(pid: String): JSONArray {
        val imp = JSONArray()
        val impression = JSONObject().put("type", "native").put("id", pid)
        impression.putOptional("native", JSONObject().put("type", 1))
        imp.put(impression)
        return imp
    }

    fun buildRequest(pid: String): JSONObject {
        // The cached device object is re-parsed from its string form, so overriding connectiontype
        // changes a copy and not the shared cache. If connectionType() returns null, org.json's
        // put removes the key instead, so without ACCESS_NETWORK_STATE the request has no
        // connectiontype.
        val device = JSONObject(params["device"].toString())
            .put("connectiontype", connectionType())
        return JSONObject(params).put("device", device)
            .put("id", UUID.randomUUID().toString()).put("imp", buildImpressions(pid))
    }

    /**
     * This is only called for mobile connections. 2G, 3G and 4G map to 4, 5 and 6, and every other
     * NetworkType value maps to 3.
     */
    private fun getNetworkType(context: Context): Int {
        return when (NetworkTypeResolver.getNetworkType(context)) {
            NetworkType.CELLULAR_2G -> 4
            NetworkType.CELLULAR_3G -> 5
            NetworkType.CELLULAR_4G -> 6
            else -> 3
        }
    }

    /**
     * 向网络设备发起连接时使用的连接类型
     * 0 未知类型；1 以太网；2 WiFi；3 蜂窝网络——未知；
     * 4 蜂窝网络——2G；5 蜂窝网络—— 3G；6 蜂窝网络—— 4G
     */
    private fun connectionType(): Int? {
        val result =
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)
        // Example: on Wi-Fi the result is 2, on 3G mobile it is 5, and with neither Wi-Fi nor
        // mobile it is null.
        if (result != PackageManager.PERMISSION_GRANTED) return null
        return when {
            NetworkChecker.isWifi(context) -> 2
            NetworkChecker.isMobile(context) -> getNetworkType(context)
            else -> null
        }
    }
}
