/*
 * Supplies the Pangle SDK's privacy controls. Location, phone state, Wi-Fi state and external
 * writes are refused, and no IMEI, MAC or location is given. Android ID use and alist both follow
 * the constructor flag.
 */
package ad.pangle

import com.bytedance.sdk.openadsdk.TTCustomController
import com.bytedance.sdk.openadsdk.TTLocation
import com.torleren.lib_ad.DeviceInfo

class PangleCustomController(private val allowedPolicyDeclare : Boolean) : TTCustomController() {
    override fun getTTLocation(): TTLocation? = null

    override fun alist(): Boolean = allowedPolicyDeclare

    override fun getDevImei(): String? = null

    /**
     * Uses the app's stored OAID, and falls back to the base controller's value only when that is
     * null.
     */
    override fun getDevOaid(): String? = DeviceInfo.oaid ?: super.getDevOaid()

    override fun getMacAddress(): String? = null

    override fun isCanUseAndroidId(): Boolean = allowedPolicyDeclare

    override fun isCanUseLocation(): Boolean = false

    override fun isCanUsePhoneState(): Boolean = false

    override fun isCanUseWifiState(): Boolean = false

    override fun isCanUseWriteExternal(): Boolean = false
}
