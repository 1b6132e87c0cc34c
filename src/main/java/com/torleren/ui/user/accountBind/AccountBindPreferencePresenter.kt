/*
 * Turns a preference fragment into the account-binding screen. The constructor loads the
 * preference XML, looks up each row by its key constant and disables the rows through
 * forEachPreference. Once user data is available, bindSummaries re-enables them and shows the
 * linked names. Only the phone and remove rows get click listeners here, and these forward to the
 * contract.
 */
package com.torleren.ui.user.accountBind

import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.torleren.base.mvp.BasePresenter
import com.torleren.bean.user.User
import com.torleren.component_list.R
import com.torleren.util.kotlin.forEachPreference

/**
 * 账号绑定
 */
class AccountBindPreferencePresenter(
    private val host:PreferenceFragmentCompat,
    contract: AccountBindContract) : BasePresenter<AccountBindContract>(host, contract) {

    private val phonePref:Preference?
    private val wechatPref:Preference?
    private val qqPref:Preference?
    private val weiboPref:Preference?
    private val huaweiPref:Preference?
    private val removePref:Preference?

    init {
        // Must run before the findPreference calls, since the keys only exist after the XML is
        // inflated; a key missing from the XML leaves its field null.
        host.addPreferencesFromResource(R.xml.preferences_account_bind)
        phonePref = host.findPreference(KEY_PHONE)
        wechatPref = host.findPreference(KEY_WECHAT)
        qqPref = host.findPreference(KEY_QQ)
        weiboPref = host.findPreference(KEY_WEIBO)
        huaweiPref = host.findPreference(KEY_HUAWEI)
        removePref = host.findPreference(KEY_REMOVE)

        // Rows stay disabled until bindSummaries is called, so nothing can be clicked before user
        // data arrives.
        host.forEachPreference(DisablePreference)

        // Returning true from these handlers tells the preference framework the click was
        // consumed.
        phonePref?.setOnPreferenceClickListener { onPhoneClick(contract, it) }
        removePref?.setOnPreferenceClickListener { onRemoveClick(contract, it) }
    }

    /**
     * A null user or missing info still re-enables every row but sets each summary to null, which
     * clears the text shown.
     */
    fun bindSummaries(user: User?){
        host.forEachPreference(EnablePreference)
        phonePref?.summary = user?.info?.phone
        wechatPref?.summary = user?.info?.wechat_name
        qqPref?.summary = user?.info?.qq_name
        weiboPref?.summary = user?.info?.weibo_name
        huaweiPref?.summary = user?.info?.huawei_name
    }

    companion object {

        const val KEY_PHONE = "accountBind_phone"
        const val KEY_WECHAT = "accountBind_wechat"
        const val KEY_QQ = "accountBind_qq"
        const val KEY_WEIBO = "accountBind_weibo"
        const val KEY_HUAWEI = "accountBind_huawei"
        const val KEY_REMOVE = "accountBind_remove"

        private fun onPhoneClick(contract: AccountBindContract, preference: Preference):Boolean {
            contract.bindPhone()
            return true
        }

        private fun onRemoveClick(contract: AccountBindContract, preference: Preference):Boolean {
            contract.removeBinding()
            return true
        }
    }

    private object DisablePreference : (Preference) -> Unit {
        override fun invoke(preference: Preference) {
            preference.isEnabled = false
        }
    }

    private object EnablePreference : (Preference) -> Unit {
        override fun invoke(preference: Preference) {
            preference.isEnabled = true
        }
    }
}
