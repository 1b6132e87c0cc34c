/*
 * Persists the signed-in user as separate preference fields in a store named loginInfoPreferences
 * and rebuilds a User from them. saveUser writes every field and records the first login time.
 * getUser wipes the store and returns null once 30 days have passed since that time, or when the
 * old token is missing. Each write or clear is committed with apply.
 */
package com.torleren.module

import android.content.Context
import com.torleren.bean.user.User
import com.torleren.util.sp.IntSpDelegate
import com.torleren.util.sp.LongSpDelegate
import com.torleren.util.sp.PreferenceStore
import com.torleren.util.sp.StringPreference

class LoginInfoPreferences(
    context: Context
) : PreferenceStore(context, "loginInfoPreferences") {

    fun getUser(): User? {
        // A missing loginTime counts as 0, so such a store looks expired and is cleared. At
        // exactly 30 days the >= test already triggers the wipe.
        if (System.currentTimeMillis() - (loginTime ?: 0) >= THIRTY_DAYS || oldToken.isNullOrEmpty()) {
            clear()
            apply()
            return null
        }
        // mid and info are not stored, so they are always 0 and null here. A missing uid or
        // vipStatus defaults to 0.
        return User(
            uid = uid ?: 0,
            username = username,
            headimgurl = headImgUrl,
            signature = signature,
            ssid = token,
            oldssid = oldToken,
            sex = sex,
            province = province,
            city = city,
            mobile = mobile,
            vipstatus = vipStatus ?: 0,
            mid = 0,
            info = null,
        )
    }

    fun saveUser(value: User?) {
        if (value != null) {
            uid = value.uid
            headImgUrl = value.headimgurl
            username = value.username
            sex = value.sex
            province = value.province
            city = value.city
            signature = value.signature
            token = value.ssid
            oldToken = value.oldssid
            mobile = value.mobile
            vipStatus = value.vipstatus
            // The login time is set only when absent, so re-saving a refreshed profile does not
            // extend the 30-day window. Saving null clears it, and the window restarts at the next
            // login.
            if (loginTime == null) {
                loginTime = System.currentTimeMillis()
            }
        } else {
            clear()
        }
        apply()
    }

    private var uid by IntSpDelegate("id")

    private var username by StringPreference("username")

    private var headImgUrl by StringPreference("headImgUrl")

    private var sex by StringPreference("sex")

    private var province by StringPreference("province")

    private var city by StringPreference("city")

    private var signature by StringPreference("signature")

    /**
     * The key "token_api1" holds ssid while "token" holds oldssid, and getUser requires the
     * latter.
     */
    private var token by StringPreference("token_api1")

    private var oldToken by StringPreference("token")

    private var mobile by StringPreference("mobile")

    private var vipStatus by IntSpDelegate("vipStatus")

    private var loginTime by LongSpDelegate("loginTime")

    companion object {
        /** 30天过期 */
        private const val THIRTY_DAYS = 30 * 24 * 60 * 60 * 1000L
    }

}
