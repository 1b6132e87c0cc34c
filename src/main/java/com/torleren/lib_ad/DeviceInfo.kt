/*
 * Collects device identifiers: hardware IDs (IMSI, IMEI, serial, MAC, Android ID and a derived
 * operator code) read lazily through a DeviceIds instance, plus an OAID delivered asynchronously
 * through MdidSdkHelper. The context comes from AdSdkConfig, so attachContext must run before
 * DeviceInfo is first touched. setHwIdEnabled swaps in a fresh DeviceIds so cached values are
 * recomputed under the new flag, and initOaidSdk registers a listener that stores oaid and runs
 * callbacks queued by addOaidCallback.
 */
package com.torleren.lib_ad

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import com.bun.miitmdid.core.MdidSdkHelper
import com.bun.miitmdid.interfaces.IIdentifierListener
import com.bun.miitmdid.interfaces.IdSupplier
import com.torleren.util.LogDispatcher
import java.util.LinkedList

/**
 * 设备信息
 */
object DeviceInfo {

    const val TAG = "KW_DevicesInfoUtil"

    val context: Context
        get() = AdSdkConfig.run { context }

    var oaid: String? = null
        private set

    var isHwIdEnabled = true
        private set

    /**
     * Guarded by its own monitor in both addOaidCallback and onOaidReceived, and drained and
     * cleared on each OAID delivery.
     */
    private val pendingCallbacks = LinkedList<() -> Unit>()

    /**
     * Each property is computed once per instance on first read, so re-evaluating after the flag
     * changes needs a new instance. When disableHwId is true every ID here is null, and operator
     * follows because it derives from imsi.
     */
    @SuppressLint("MissingPermission", "HardwareIds")
    private class DeviceIds constructor(disableHwId: Boolean, context: Context) {

        val imsi: String? by lazy {
            // IMSI is read only below Q with READ_PHONE_STATE granted; any exception from
            // subscriberId yields null.
            if (disableHwId || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.READ_PHONE_STATE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return@lazy null
            } else {
                val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
                    ?: return@lazy null
                try {
                    tm.subscriberId
                } catch (e: Exception) {
                    null
                }
            }
        }

        val imei: String? by lazy {
            if (disableHwId || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.READ_PHONE_STATE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return@lazy null
            }
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
                ?: return@lazy null
            // Before O the deprecated deviceId is used, since the imei getter exists only from O.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                tm.deviceId
            } else {
                tm.imei
            }
        }

        val serial: String? by lazy {
            if (disableHwId) {
                null
            } else {
                // From Q on serial is always null; below O Build.SERIAL is read without a
                // permission check, and from O up to Q getSerial requires READ_PHONE_STATE.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    when {
                        Build.VERSION.SDK_INT < Build.VERSION_CODES.O -> {
                            Build.SERIAL
                        }
                        ContextCompat.checkSelfPermission(
                            context,
                            Manifest.permission.READ_PHONE_STATE
                        ) != PackageManager.PERMISSION_GRANTED
                        -> null
                        else -> Build.getSerial()
                    }
                } else
                    null
            }
        }

        val operator: String? by lazy {
            val imsi = imsi ?: return@lazy null
            // Matched by substring anywhere in the IMSI, checked top down; e.g. an IMSI containing
            // 46002 returns 46000, and one containing none of the listed codes returns null.
            when {
                imsi.contains("46000") || imsi.contains("46002")
                        || imsi.contains("46007") || imsi.contains("46004") -> "46000"//中国移动
                imsi.contains("46001") -> "46001"//中国联通
                imsi.contains("46003") -> "46003"//中国电信
                else -> null
            }
        }

        val macAddress: String? by lazy {
            // Requires ACCESS_NETWORK_STATE; null when the Wi-Fi service or its connection info is
            // unavailable.
            if (disableHwId ||
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_NETWORK_STATE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                null
            } else {
                val wifiManager =
                    context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
                wifiManager?.connectionInfo?.macAddress
            }
        }

        val androidId: String? by lazy {
            if (disableHwId) {
                null
            } else {
                Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            }
        }
    }

    /**
     * isHwIdEnabled is passed as disableHwId, so while it is true the hardware IDs resolve to
     * null. Built on first touch of DeviceInfo with the default true.
     */
    private var deviceIds = DeviceIds(isHwIdEnabled, context)

    val androidId: String? get() = deviceIds.androidId

    /**DeviceID*/
    val imei: String? get() = deviceIds.imei

    /**序列号*/
    val serial: String? get() = deviceIds.serial

    /**
     * imsi
     */
    val imsi: String? get() = deviceIds.imsi

    /**
     * operator see[getImsi]的Operator
     */
    val operator: String? get() = deviceIds.operator

    /**
     * MAC 地址
     */
    val macAddress: String? get() = deviceIds.macAddress

    /**
     * 采集OAID
     */
    private fun onOaidReceived(supplier: IdSupplier?) {
        // A null supplier is ignored: oaid stays unchanged and queued callbacks keep waiting.
        if (supplier == null) return
        val oaid = supplier.oaid
        val vaid = supplier.vaid
        val aaid = supplier.aaid
        LogDispatcher.info(
            TAG,
            "prepareOaid: isSupport ${supplier.isSupported}, OAID:$oaid VAID:$vaid AAID:$aaid"
        )
        // Stored before the callbacks run, so they can read it.
        this.oaid = oaid
        synchronized(pendingCallbacks) {
            pendingCallbacks.forEach { it() }
            pendingCallbacks.clear()
        }
    }

    internal fun initOaidSdk() {
        //提前获取OAID
        val callback = IIdentifierListener { onOaidReceived(it) }
        // The return code is only logged; the OAID arrives through the listener, possibly later.
        val code = MdidSdkHelper.InitSdk(context, true, callback)
        when (code) {
            1008610 -> LogDispatcher.info(TAG, "prepareOaid: INIT_ERROR_BEGIN")
            1008611 -> LogDispatcher.info(TAG, "prepareOaid: 不支持的设备厂商")
            1008612 -> LogDispatcher.info(TAG, "prepareOaid: 不支持的设备")
            1008613 -> LogDispatcher.info(TAG, "prepareOaid: 加载配置文件出错")
            1008614 -> LogDispatcher.info(TAG, "prepareOaid: 信息将会延迟返回，获取数据可能在异步线程，取决于设备")//结果处理
            1008615 -> LogDispatcher.info(TAG, "prepareOaid: 反射调用出错")
            else -> LogDispatcher.info(TAG, "prepareOaid: $code")
        }
    }

    /**
     * 增加oaid回调
     */
    fun addOaidCallback(callback: () -> Unit) {
        // A callback added after an OAID has already been delivered stays queued until a later
        // delivery.
        synchronized(pendingCallbacks) {
            pendingCallbacks.add(callback)
        }
    }

    internal fun setHwIdEnabled(value: Boolean) {
        // Rebuilding only on change keeps computed IDs; e.g. initialize(false, ...) first builds
        // DeviceIds(true) on object init, then replaces it with DeviceIds(false).
        if (isHwIdEnabled != value) {
            isHwIdEnabled = value
            deviceIds = DeviceIds(value, context)
        }
    }
}
