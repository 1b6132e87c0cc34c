/*
 * Shows a stored changelog as an update prompt and, when the user accepts, either opens a store
 * page or starts the download and install flow of BaseEsApkDownloadActivity. onCreate reads the
 * changelog from UpdateInfoPreferences, finishes at once if it has no download format, and
 * otherwise fills in the version text and one list row per message line. updateInfo is set only
 * after that check, and the back handler, downloadUrl and the update click all read it. A forced
 * update (is_force == 1) hides the close button and blocks back, while closing a non-forced prompt
 * records the changelog as ignored.
 */
package com.torleren.ui.preference.update

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.pm.PackageInfoCompat
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.base.app.AppConstants
import com.torleren.bean.launcher.ChangeLog
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivityUpdateNotifyBinding
import com.torleren.module.UpdateInfoPreferences
import com.torleren.ui.apk.BaseEsApkDownloadActivity
import com.torleren.util.flavors.ChannelFlavorFeaturesInterface
import com.torleren.util.flavors.ProductFlavorsProxy
import com.torleren.util.kotlin.bindActivity
import com.torleren.util.kotlin.versionCodeLong
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import analytics.Analytics

class UpdateNotifyActivity : BaseEsApkDownloadActivity() {

    private lateinit var updateInfo: ChangeLog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityUpdateNotifyBinding =
            bindActivity(this, R.layout.activity_update_notify, UpdateNotifyBindingFunction)

        val changeLog = UpdateInfoPreferences(this).changeLog

        // 如果不存在更新信息、或者更新地址为空，则直接结束
        if (changeLog?.format == null) {
            finish()
            return
        }

        // Set only past the early finish above; the later members rely on it being initialised.
        updateInfo = changeLog
        binding.ivClose.visibility = if (changeLog.is_force == 1) View.GONE else View.VISIBLE
        binding.ivClose.setOnClickListener(this::onBackClick)
        // The update button goes through onChangelogClick, which picks between the store page and
        // the install-permission request.
        binding.tvUpdate.setOnClickListener(fun(v: View) = changeLog.onChangelogClick(this, v))
        binding.tvVersion.text = changeLog.version
        val msg: String = changeLog.msg!!
        // Each line of msg becomes one row, with trailing empty pieces dropped, so "a\nb\n" gives
        // the two rows "a" and "b".
        val lines: List<String> = msg.split("\n").dropLastWhile { it.isEmpty() }
        val adapter = MultiTypeAdapter(lines)
        adapter.register(String::class.java, UpdateNotifyItemViewBinder())
        binding.rvContent.adapter = adapter

        Analytics.onEvent("showChangelog", mapOf("version" to changeLog.version.orEmpty()))
    }

    private fun onBackClick(v: View) = onBackPressed()

    override fun onBackPressed() {
        // 如果是强制更新信息，则拦截返回事件不能让用户直接返回界面。
        if (updateInfo.is_force == 1) return
        // The ignore record and the close event are written only for non-forced prompts, because
        // the forced case returned above.
        super.onBackPressed()
        UpdateInfoPreferences(this).ignoreUpdate(updateInfo)
        Analytics.onEvent("closeChangelog", mapOf("version" to updateInfo.version.orEmpty()))
    }

    override fun getUnknownSourcesMessage(): String {
        return getString(R.string.updateNotify_noInstallApkPermission_msg)
    }

    /**
     * 被拒绝安装权限时，直接关闭页面
     */
    override fun onInstallPermissionDenied() = finish()

    /**
     * 校验安装包是否为本应用，且版本不低于当前版本
     */
    override suspend fun validateApk(path: String): Boolean {
        // Reads the archive off the main thread and returns false if it cannot be parsed as a
        // package. Otherwise it passes only when the package name matches this app and the version
        // code is at least the installed one, so an archive of the same version (120 against 120)
        // is still accepted.
        return withContext(Dispatchers.IO) {
            val packageArchiveInfo =
                packageManager.getPackageArchiveInfo(path, 0) ?: return@withContext false
            packageName == packageArchiveInfo.packageName
                && PackageInfoCompat.getLongVersionCode(packageArchiveInfo) >= versionCodeLong
        }
    }

    override val downloadUrl: String?
        get() = updateInfo.format?.replace("\${channel}", ProductFlavorsProxy.channelName)

    /**
     * Logs the click first. For a channel feature of type AbortAppUpdate that accepts the store
     * intent, it opens the market page for AppConstants.PACKAGE_NAME and stops; in every other
     * case it falls back to requestInstallPermission.
     */
    private fun ChangeLog.onChangelogClick(activity: UpdateNotifyActivity, view: View) {
        Analytics.onEvent("clickChangelog", mapOf("version" to version.orEmpty()))
        val channelInterface = ProductFlavorsProxy.channelFeature
        if (channelInterface is ChannelFlavorFeaturesInterface.AbortAppUpdate) {
            val data = "market://details?id=" + AppConstants.PACKAGE_NAME
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(data))
            if (channelInterface.buildPlayStoreIntent(activity, intent)) {
                activity.startActivity(intent); return
            }
        }
        activity.requestInstallPermission()
    }
}
