/*
 * Ties the profile preference entries to a User object. Change listeners write edited values into
 * the user, refreshSummaries copies the user back into the entries, and click listeners route to
 * the mobile and password screens. Construction looks up each entry by key, installs the listeners
 * and starts loading regions, which later become the address click handler. Every entry is
 * nullable, so an entry missing from the layout just skips its listener and its display.
 */
package com.torleren.ui.user.editProfile

import android.content.Context
import android.text.TextUtils
import androidx.preference.DialogPreference
import androidx.preference.EditTextPreference
import androidx.preference.ListPreference
import androidx.preference.Preference
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.bean.user.User
import com.torleren.component_list.R
import com.torleren.module.CityData
import com.torleren.ui.apk.preference.ImageSelectPreference
import com.torleren.util.kotlin.coroutines.BackgroundCoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProfilePreferences(context: Context, private val user: User, fragment: DialogPreference.TargetFragment) {
    private val unsetText = context.getString(R.string.userInfo_summary_unset)
    private val headIconPreference: ImageSelectPreference? = fragment.findPreference(KEY_HEAD_ICON)
    private val nickNamePreference: EditTextPreference? = fragment.findPreference(KEY_NICK_NAME)
    private val sexPreference: ListPreference? = fragment.findPreference(KEY_SEX)
    private val addressPreference: Preference? = fragment.findPreference(KEY_ADDRESS)
    private val signPreference: EditTextPreference? = fragment.findPreference(KEY_SIGN)
    private val mobilePreference: Preference? = fragment.findPreference(KEY_MOBILE)
    private val changePasswordPreference: Preference? =
        fragment.findPreference(KEY_CHANGE_PASSWORD)


    private fun bindPreferenceListeners() {
        nickNamePreference?.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { _, newValue ->
                if (TextUtils.isEmpty(newValue.toString()))
                    return@OnPreferenceChangeListener false
                user.username = newValue.toString()
                true
            }
        sexPreference?.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { _, newValue ->
                user.sex = newValue.toString()
                true
            }
        // The address is only accepted here. Province and city change through the region chooser
        // set up in loadRegions.
        addressPreference?.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { _, _ ->
                return@OnPreferenceChangeListener true
            }
        signPreference?.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { _, newValue ->
                user.signature = newValue.toString()
                true
            }
        mobilePreference?.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            // A user with a number goes to the display screen, which leads to the check step. A
            // user without a number goes straight to binding.
            if (user.hasMobile())
                ARouter.getInstance().build("/user/showMobile").navigation()
            else
                ARouter.getInstance().build("/user/bindMobile").navigation()
            true
        }
        changePasswordPreference?.onPreferenceClickListener =
            Preference.OnPreferenceClickListener {
                ARouter.getInstance().build("/user/forgotPassword").navigation()
                true
            }
    }

    fun refreshSummaries() {
        headIconPreference?.headUrl = user.headimgurl

        // Filled values go into the entry's text or value, not its summary. Setting these from
        // code does not call the change listeners, so a refresh cannot write back into the user.
        if (user.username.isNullOrEmpty()) {//设置姓名显示
            nickNamePreference?.summary = unsetText
        } else {
            nickNamePreference?.text = user.username
        }
        if (user.sex.isNullOrEmpty()) {//设置性别显示
            sexPreference?.summary = unsetText
        } else {
            sexPreference?.value = user.sex
        }
        if (user.province.isNullOrEmpty()) {//设置省市显示
            addressPreference?.summary = unsetText
        } else {
            // Only the province is checked for emptiness. For example, province "P" and city "C"
            // give the summary "P C".
            addressPreference?.summary = "${user.province} ${user.city}"
        }
        if (user.signature.isNullOrEmpty()) {//设置签名显示
            signPreference?.summary = unsetText
        } else {
            signPreference?.text = user.signature
        }
        //设置手机号显示
        if (user.hasMobile())
            mobilePreference?.summary = user.mobile

        //设置修改密码的显示,没绑定手机号就隐藏修改密码选项
        changePasswordPreference?.isVisible = user.hasMobile()
    }


    /**
     * This block comes after every property initializer, so the entries are already found when the
     * listeners are bound. Placed higher, it would see them as null.
     */
    init {
        bindPreferenceListeners()
        loadRegions(context)
    }

    private fun loadRegions(context: Context) {
        // Until loadCities returns, the address entry has no click listener, so tapping it does
        // nothing.
        BackgroundCoroutineScope.launch(Dispatchers.Main) {
            val cities = CityData.loadCities(context)
            addressPreference?.onPreferenceClickListener =
                ChoicePreferenceClickListener(
                    CityData.toCityNameArray(cities),
                    CityData.toCityMap(cities)
                ) { provinceName, cityName ->
                    setRegion(provinceName, cityName)
                }
        }
    }

    /**处理选择了省市后的事项*/
    private fun setRegion(provinceName: String, cityName: String) {
        // Called with the chooser's picked names. It updates the user, and the full redraw
        // refreshes the address summary.
        user.province = provinceName
        user.city = cityName
        refreshSummaries()
    }

    /**
     * Every key must match an entry key in user_info_preference, because both this class and the
     * fragment look entries up by these keys.
     */
    companion object {
        //菜单标识
        const val KEY_HEAD_ICON = "headIcon"
        const val KEY_NICK_NAME = "nickName"
        const val KEY_SEX = "sex"
        const val KEY_ADDRESS = "address"
        const val KEY_SIGN = "sign"
        const val KEY_MOBILE = "mobile"
        const val KEY_CHANGE_PASSWORD = "changePassword"
    }
}
