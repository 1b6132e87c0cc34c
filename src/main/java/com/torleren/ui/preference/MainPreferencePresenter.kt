/*
 * Builds the settings screen by inflating the preference XML and attaching listeners, intents and
 * visibility rules to each keyed preference. The work happens in the presenter's init block, and
 * every listener calls a static companion handler. Each handler receives the fragment, the
 * contract, the presenter and the preferences it needs as arguments. Slow work runs in a
 * lifecycle-bound coroutine and writes its result back into a preference: the cache-size summary
 * on the IO dispatcher, plus the server-backed content recommendation switch. The content switch
 * keeps its value locally when no user is logged in and on the server when one is. Logout goes
 * through a confirm dialog, clears cookies and closes the screen.
 */
package com.torleren.ui.preference

import analytics.Analytics
import android.content.DialogInterface
import android.content.Intent
import android.text.format.Formatter
import android.webkit.CookieManager
import android.webkit.WebStorage
import androidx.appcompat.app.AlertDialog
import androidx.core.content.edit
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreference
import androidx.preference.TwoStatePreference
import com.torleren.base.app.AppConstants
import com.torleren.base.app.AppServiceLocator
import com.torleren.base.mvp.BasePresenter
import com.torleren.component_base.R
import com.torleren.module.UserHolder
import com.torleren.retrofitUtil.awaitLocalContent
import com.torleren.retrofitUtil.awaitSuccess
import com.torleren.ui.preference.manageSpace.ManageSpaceActivity
import com.torleren.ui.user.accountBind.AccountBindActivity
import com.torleren.ui.webview.AboutWebviewActivity
import com.torleren.util.DataInitializer
import com.torleren.util.ErrorReporter
import com.torleren.util.FileUtils
import com.torleren.util.ToastUtil
import com.torleren.util.flavors.ProductFlavorsProxy
import com.torleren.util.kotlin.coroutines.lifecycleScope
import com.torleren.util.kotlin.getVersionName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainPreferencePresenter(host: PreferenceFragmentCompat, mContract: PreferenceContract) :
    BasePresenter<PreferenceContract>(host, mContract) {

    /**
     * Kept so isQqInstalled can show toasts and read strings from the fragment.
     */
    val preferenceFragment = host

    /**
     * Held as a Lazy, so AppServiceLocator.userManager is only looked up the first time
     * userManager is read, which is during logout.
     */
    private val userManagerLazy = lazy { AppServiceLocator.userManager }

    val userManager by userManagerLazy

    /**
     * Unlike userManager, this is resolved as soon as the presenter is constructed.
     */
    val userHolder: UserHolder = AppServiceLocator.userHolder

    init {

        // The XML must be inflated before any findPreference call, or every lookup below returns
        // null and its setup is skipped.
        host.addPreferencesFromResource(R.xml.preferences)

        host.apply {

            findPreference<Preference>("allow_mobile_network")?.apply {
                // The listener returns true from onMobileDataChanged, so the framework always
                // stores the new value after the analytics event.
                setOnPreferenceChangeListener { preference, newValue ->
                    onMobileDataChanged(preference, newValue)
                }
            }
            //region管理空间

            findPreference<Preference>("manageSpace")?.apply {
                // Opening is left to the preference's own intent handling because no click
                // listener is set.
                intent = Intent(host.context, ManageSpaceActivity::class.java)
            }
            //endregion

            //region清理缓存

            findPreference<Preference>("cleanCache")?.apply {
                // Starts an async size calculation, so the summary fills in after the screen is
                // shown.
                updateCacheSize(this)
                setOnPreferenceClickListener { preference ->
                    onCleanCacheClick(this@MainPreferencePresenter, this@apply, preference)
                }
            }
            //endregion

            //region日志保存

            val runningLogRecordModePref =
                findPreference<TwoStatePreference>("runningLogRecordMode")?.apply {
                    // Forced visible here, but the errorLogReportMode block below overrides it
                    // from the error-log switch state.
                    isVisible = true
                    setOnPreferenceChangeListener { preference, newValue ->
                        onRunningLogModeChanged(host, preference, newValue)
                    }
                }

            // The running-log switch depends on this switch, so its initial visibility is set from
            // this switch's checked state. For example, if error logging is stored as off, running
            // logging starts hidden.
            findPreference<TwoStatePreference>("errorLogReportMode")?.let { twoStatePreference ->
                twoStatePreference.isVisible = true
                runningLogRecordModePref?.apply {
                    //只有开启 错误日志 模式和运行日志模式才可以显示开关。
                    isVisible = twoStatePreference.isVisible && twoStatePreference.isChecked
                }
                twoStatePreference.setOnPreferenceChangeListener { preference, newValue ->
                    onErrorLogModeChanged(host, runningLogRecordModePref, preference, newValue)
                }
            }
            //endregion

            //region 账户与安全

            findPreference<Preference>("accountAndSafety")?.apply {

                intent =
                    AccountBindActivity.Navigator.createIntent(requireContext())
            }
            //endregion

            //region 内容推荐相关性

            findPreference<SwitchPreference>("contentCustomer")?.apply {

                // The listener always returns false, so the checked state only changes when the
                // coroutine in onContentCustomerChanged sets it.
                setOnPreferenceChangeListener { preference, newValue ->
                    onContentCustomerChanged(host, this, preference, newValue)
                }

                // Loads the real state asynchronously and enables the switch only once that state
                // is known.
                host.lifecycleScope.launch {
                    val user = AppServiceLocator.userHolder.currentUser
                    if (user == null) {
                        // Elvis binds tighter than !=, so the value is read from the data store
                        // first, then from shared preferences. Only an explicit false unchecks the
                        // switch, and if neither store exists the result is null != false, which
                        // is true.
                        isChecked = host.preferenceManager.preferenceDataStore?.getBoolean(
                            "contentCustomer",
                            true
                        )
                            ?: host.preferenceManager.sharedPreferences?.getBoolean(
                                "contentCustomer",
                                true
                            ) != false
                        isEnabled = true
                        return@launch
                    }
                    // For a logged-in user the server value wins, and only status 1 counts as on.
                    // A null result or any other status leaves the switch unchecked.
                    val auditMode = AppServiceLocator.mainApi.getAuditMode().awaitLocalContent()
                    isChecked = auditMode?.status == 1
                    isEnabled = true
                }
            }
            //endregion

            //region 版本号

            findPreference<Preference>("version")?.apply {
                //设置当前版本号。
                summary =
                    getString(R.string.settings_about_version_summary, requireContext().getVersionName())
                ProductFlavorsProxy.flavorsVersionPreference(this)
            }
            //endregion

            //region 关于我们

            findPreference<Preference>("about_us")?.apply {

                intent = AboutWebviewActivity.newIntent(
                    requireContext(),
                    getString(R.string.title_activity_about), "",
                    "https://m.app.example/v3/static-page/app/about/"
                )
            }
            //endregion

            //region 加入QQ分群

            findPreference<Preference>("joinQQGroup")?.apply {
                // Hidden whenever the running package name is one of the lite package names.
                isVisible = AppConstants.LITE_PACKAGE_NAMES.contains(requireContext().packageName).not()

                setOnPreferenceClickListener { preference -> onJoinQQGroupClick(this@MainPreferencePresenter, preference) }
            }
            //endregion

            //region 注销

            findPreference<Preference>("logout")?.apply {
                // Visibility is decided once, at construction. onLogoutConfirmed hides it again
                // after logout.
                isVisible = userHolder.currentUser != null

                setOnPreferenceClickListener { preference ->
                    showLogoutDialog(host, mContract, this@MainPreferencePresenter, this@apply, preference)
                }
            }
            //endregion

        }
    }

    /**
     * 清理缓存。
     **/
    fun cleanCache(preference: Preference) {
        // The dialog is read before launching so the same instance is cancelled when the work
        // finishes.
        val dialog = contract.dialog
        lifecycleScope.launch {
            // Deletion and size calculation run on the IO dispatcher, and the summary is assigned
            // back on the scope's own dispatcher.
            preference.summary = withContext(Dispatchers.IO) {
                val context = preference.context
                val instance = FileUtils.Companion
                instance.deleteRecursively(context.cacheDir)
                instance.deleteRecursively(context.externalCacheDir)
                // The size is measured after deletion, so the summary shows whatever could not be
                // removed, often zero bytes.
                Formatter.formatFileSize(
                    context,
                    instance.computeFileSize(context.externalCacheDir) + instance.computeFileSize(context.cacheDir)
                )
            }
            // Runs only after the IO block returns, so the dialog stays up for the whole cleanup.
            dialog.cancel()
        }

    }

    /**
     * 更新缓存大小。
     **/
    fun updateCacheSize(preference: Preference) {
        // Reads the sizes of the internal and external cache directories without changing them and
        // shows their sum as formatted text, such as "1.2 MB".
        val context = preference.context
        lifecycleScope.launch {
            preference.summary = withContext(Dispatchers.IO) {
                val instance = FileUtils.Companion
                Formatter.formatFileSize(
                    context,
                    instance.computeFileSize(context.externalCacheDir) + instance.computeFileSize(context.cacheDir)
                )
            }
        }
    }

    /**
     * 判断QQ是否安装。
     **/

    fun isQqInstalled(): Boolean {
        // The result is passed through to the click listener, so a failed open reports the click
        // as not handled.
        val opened = contract.openQqGroup("krBF2v3GpdGfEFxrckQTPLrsa_YnF-iK")
        if (!opened) {
            ToastUtil.show(
                preferenceFragment,
                preferenceFragment.getString(R.string.regLogin_thirdLogin_noInstall, "QQ")
            )
        }

        return opened
    }

    companion object {

        const val thirdPartyKeyOne = "o4IWcLh4eGT80R2QAp2KAk_MYEAWpy7c"

        const val thirdPartyKeyTwo = "pqH-94NdOam0V7LUlqGUMyYF8zlv5e_S"

        const val qqLoginKey = "krBF2v3GpdGfEFxrckQTPLrsa_YnF-iK"

        //region static method

        @JvmStatic
        fun showLogoutDialog(
            compat: PreferenceFragmentCompat,
            contract: PreferenceContract,
            presenter: MainPreferencePresenter,
            preference: Preference,
            clicked: Preference
        ): Boolean {
            // The confirm action does the real logout, and cancel just closes the dialog.
            AlertDialog.Builder(compat.requireContext())
                .setTitle(R.string.settings_about_me_logout_msg)
                .setPositiveButton(android.R.string.ok) { confirmDialog, which ->
                    onLogoutConfirmed(contract, presenter, preference, confirmDialog, which)
                }.setNegativeButton(android.R.string.cancel, null)
                .show()
            // True tells the preference framework the click was handled.
            return true
        }

        /**
         * The clicked preference is passed in as preference so it can be hidden once logout
         * completes.
         */
        @JvmStatic
        fun onLogoutConfirmed(
            contract: PreferenceContract,
            presenter: MainPreferencePresenter,
            preference: Preference,
            confirmDialog: DialogInterface,
            which: Int
        ) {
            val dialog = contract.dialog
            // Cookies are cleared before logout starts, whether or not logout succeeds.
            CookieManager.getInstance().removeAllCookies(null)
            // The callback ignores success, so the dialog is dismissed, the preference hidden and
            // the screen finished in every case.
            presenter.userManager.logout(contract.requireContext()) { success ->
                dialog.dismiss()
                preference.isVisible = false
                contract.finish()
            }
        }

        /**
         * 判断QQ是否安装。
         **/

        @JvmStatic
        fun onJoinQQGroupClick(presenter: MainPreferencePresenter, preference: Preference): Boolean {
            // Returns false when QQ could not be opened, which leaves the click to the
            // preference's default handling.
            return presenter.isQqInstalled()
        }

        /**
         * 关于移动网络播放。
         **/
        @JvmStatic
        fun onMobileDataChanged(preference: Preference, newValue: Any): Boolean {
            // toString().toBoolean() yields true only for the text "true", ignoring case. For
            // example, Boolean true becomes "allow", and any other value becomes "disallow".
            Analytics.onEvent(
                "ClickChoiceMobileDataPlay_fromSetting",
                mapOf("operation" to if ((newValue.toString().toBoolean())) "allow" else "disallow")
            )
            return true
        }

        /**
         * 内容推荐相关性。
         *
         * @return Boolean
         */
        @JvmStatic
        fun onContentCustomerChanged(
            compat: PreferenceFragmentCompat,
            switch: SwitchPreference,
            preference: Preference,
            newValue: Any
        ): Boolean {
            // Disabling the switch blocks repeated toggles while a request is in flight. The same
            // SwitchPreference arrives as both preference and switch, so the isEnabled = true
            // lines below undo this.
            preference.isEnabled = false
            compat.lifecycleScope.launch {

                val user = AppServiceLocator.userHolder.currentUser
                if (user == null) {
                    //未登录的情况下，本地保存该标记值。
                    switch.isChecked = newValue == true
                    // Writes to the custom data store when one is set, and otherwise falls back to
                    // the default shared preferences.
                    compat.preferenceManager.preferenceDataStore?.putBoolean(
                        "contentCustomer",
                        newValue == true
                    )
                        ?: compat.preferenceManager.sharedPreferences?.edit {
                            putBoolean("contentCustomer", newValue == true)
                        }
                    switch.isEnabled = true
                    return@launch
                }
                // The server receives 1 for on and 0 for off, matching the status 1 check used
                // when the screen loads.
                val call = AppServiceLocator.mainApi.setAuditMode(if (newValue == true) 1 else 0)
                // On failure the switch keeps its old state but is still re-enabled below.
                if (call.awaitSuccess()) {
                    switch.isChecked = newValue == true
                }
                switch.isEnabled = true
            }
            //返回false，以要求交由接口返回确认新状态后，再赋值后改变Preference状态。
            return false
        }

        /**
         * 关于错误日志上报。
         **/
        @JvmStatic
        fun onErrorLogModeChanged(
            compat: PreferenceFragmentCompat,
            runningLogRecordModePref: TwoStatePreference?,
            preference: Preference,
            newValue: Any
        ): Boolean {
            // Values that are not Boolean are ignored but still accepted.
            if (newValue is Boolean) {
                //开关切换时提示。
                if (newValue) {
                    // Turning logging on only shows a notice, and the change takes effect after an
                    // app restart.
                    ToastUtil.show(compat, "已开启Log保存，重启APP后生效")
                } else {
                    // Turning error logging off is applied immediately through DataInitializer.
                    DataInitializer.disableErrorLog(preference.context)
                    //关闭错误日志，也意味着关闭运行日志。
                    runningLogRecordModePref?.apply { isChecked = false }
                }
                //只有开启 错误日志 模式和运行日志模式才可以显示开关。
                runningLogRecordModePref?.apply { isVisible = newValue }
            }
            return true
        }

        /**
         * 关于APP运行日志模式。
         **/
        @JvmStatic
        fun onRunningLogModeChanged(
            compat: PreferenceFragmentCompat,
            preference: Preference,
            newValue: Any
        ): Boolean {
            // Turning running logging on only shows a restart notice, while turning it off stops
            // recording right away.
            if (newValue is Boolean) {
                if (newValue) {
                    ToastUtil.show(compat, "已开启Log保存，重启APP后生效")
                } else {
                    DataInitializer.stopRunningLogRecord(preference.context)
                }
            }
            // Always accepted, so the framework stores the new state.
            return true
        }

        /**
         * 关于APP缓存的清理。
         **/
        @JvmStatic
        fun onCleanCacheClick(
            presenter: MainPreferencePresenter,
            preference: Preference,
            clicked: Preference
        ): Boolean {
            //删除WebStorage数据（例如：LocalStorage、SessionStorage）
            WebStorage.getInstance().deleteAllData()

            //移除浏览器所有的cookies，异步回调参数
            CookieManager.getInstance().removeAllCookies(null)

            // Web storage and cookies are cleared synchronously first, then cleanCache removes the
            // cache directories in the background and refreshes this preference's summary.
            presenter.cleanCache(preference)
            return true
        }
        //endregion
    }
}
