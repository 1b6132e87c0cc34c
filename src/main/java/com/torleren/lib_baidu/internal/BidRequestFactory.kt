/*
 * Builds the JSON bid request body for a placement id. App and device objects are built once into
 * a template at construction and rebuilt each time DeviceInfo reports an OAID, because the device
 * object captures identifiers only when it is built. buildRequest copies that template, refreshes
 * the connection type, and adds a random request id and the impression array from buildImp.
 */
package com.torleren.lib_baidu.internal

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
import com.torleren.util.kotlin.packageInfo
import com.torleren.util.kotlin.getVersionName
import com.torleren.util.kotlin.putOptional
import network.NetworkChecker
import org.json.JSONArray
import org.json.JSONObject
import java.util.UUID

internal class BidRequestFactory(private val context: Context) {

    internal var requestTemplate: Map<String, Any?> = buildTemplate()

    init {
        // Until this callback fires, the template built above may lack the OAID. Each firing
        // re-reads every app and device value, not only the OAID.
        DeviceInfo.addOaidCallback {
            refreshTemplate()
        }
    }

    private fun buildTemplate(): Map<String, Any?> = ArrayMap<String, Any?>(19).apply {
        this["app"] = appInfo()
        this["device"] = deviceInfo()
    }

    /**
     * Both id and bundle carry the package name. The name is the application label loaded through
     * the package manager.
     */
    fun appInfo() = JSONObject().put(
        "id", context.packageName
    ).put(
        "name", context.packageInfo.applicationInfo
            .loadLabel(context.packageManager).toString()
    ).put(
        "bundle", context.packageName
    ).put(
        "ver", context.getVersionName()
    )

    fun deviceInfo(): JSONObject? {
        val displayMetrics = context.resources.displayMetrics
        // A null value, such as an identifier DeviceInfo has not read, drops its key, because
        // org.json's put removes the mapping for null. The ip is always sent as the fixed string
        // shown. The carrier is 0 for any operator code outside the three listed.
        return JSONObject().put(
            "ua", WebSettings.getDefaultUserAgent(context)
        ).put(
            "ip", "0.0.0.0"
        ).put(
            "devicetype", 4 // Mobile
        ).put(
            "make", Build.BRAND
        ).put(
            "model", Build.MODEL
        ).put(
            "os", "Android"
        ).put(
            "osv", Build.VERSION.RELEASE
        ).put(
            "h", displayMetrics.heightPixels
        ).put(
            "w", displayMetrics.widthPixels
        ).put(
            "carrier", when (DeviceInfo.operator) {
                "46000" -> 1 // 中国移动
                "46001" -> 2 // 中国联通
                "46003" -> 3 // 中国电信
                else -> 0 // 未知
            }
        ).put(
            "connectiontype", connectionType()
        ).put(
            "did", DeviceInfo.imei
        ).put(
            "oaid", DeviceInfo.oaid
        ).put(
            "dpid", DeviceInfo.androidId
        ).put(
            "mac", DeviceInfo.macAddress
        )
    }

    /**
     * Returns a one-element array whose id is the placement id. Its native assets ask for a
     * required title, a required image and an optional promo text.
     */
    fun buildImp(pid: String) = JSONArray().apply {
        this.put(
            JSONObject().put(
                "id",
                pid
            ).put(
                "secure",
                true
            ).apply {
                putOptional(
                    "native",
                    JSONObject().apply {
                        putOptional("assets", JSONArray().apply {
                            // 广告标题
                            this.put(JSONObject().put("id", 0)
                                .put("required", 1)
                                .apply {
                                    putOptional(
                                        "title", JSONObject().put("len", 10)
                                    )
                                })
                            // 广告图片
                            this.put(JSONObject().put("id", 1)
                                .put("required", 1)
                                .apply {
                                    putOptional(
                                        "img", JSONObject().put("type", 3)
                                            .put("w", 1080)
                                            .put("h", 607)
                                    )
                                })
                            // 推广语
                            this.put(JSONObject().put("id", 2)
                                .put("required", 0)
                                .apply {
                                    putOptional(
                                        "data", JSONObject().put("type", 2).put("len", 10)
                                    )
                                })
                        })
                    }
                )
            }
        )

    }

    /**
     * JSONObject(Map) copies only the top level, so the device entry is re-parsed from its string
     * to give a new object. Setting connectiontype on that object leaves the template untouched.
     * The value is read again because the network may have changed since the template was built,
     * and a null result leaves the key out.
     */
    fun buildRequest(pid: String) = JSONObject(requestTemplate).put(
        "device", JSONObject(requestTemplate["device"].toString()).put("connectiontype", connectionType())
    ).put(
        "id",
        UUID.randomUUID().toString()
    ).put(
        "imp",
        buildImp(pid)
    )

    internal fun refreshTemplate() {
        requestTemplate = buildTemplate()
    }

    /**
     * Cellular 2G, 3G and 4G map to 4, 5 and 6. Any other value, including other mobile
     * generations, maps to 0.
     */
    private fun networkType(context: Context): Int = when (NetworkTypeResolver.getNetworkType(context)) {
        NetworkType.CELLULAR_2G -> 4 // Cellular Network - 2G
        NetworkType.CELLULAR_3G -> 5 // Cellular Network - 3G
        NetworkType.CELLULAR_4G -> 6 // Cellular Network - 4G
        else -> 0 // Unknown
    }

    /**
     * Returns null when ACCESS_NETWORK_STATE is not granted or when the network is neither Wi-Fi
     * nor mobile. Wi-Fi is checked first, so it wins if both checks pass. A mobile generation
     * other than 2G, 3G or 4G gives 0.
     */
    private fun connectionType(): Int? =
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_NETWORK_STATE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            null
        } else if (NetworkChecker.isWifi(context)) {
            2 // Wi-Fi
        } else if (NetworkChecker.isMobile(context)) {
            networkType(context)
        } else {
            null
        }


}
