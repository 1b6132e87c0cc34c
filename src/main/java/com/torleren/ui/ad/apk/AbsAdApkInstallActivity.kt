/*
 * Base activity that reads an APK Uri from its intent and closes if the Uri is absent; on first
 * creation it adds an install fragment for that Uri, and subclasses receive the outcome through
 * onInstallResult.
 */
package com.torleren.ui.ad.apk

import android.net.Uri
import android.os.Bundle
import com.torleren.base.activity.StatisticsActivity

/**
 * 广告APK安装页
 */
abstract class AbsAdApkInstallActivity : StatisticsActivity() {

    companion object {

        const val EXTRA_APK_PATH = "apkPath"

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val parcelableExtra = intent.getParcelableExtra<Uri>(EXTRA_APK_PATH)
        if (parcelableExtra == null) {
            finish()
            return
        }

        // Skipping the add on recreation prevents a second copy of the restored fragment.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .add(AdApkInstallFragment.newInstance(parcelableExtra), "apkInstall")
                    .commit()
        }
    }

    abstract fun onInstallResult(success: Boolean)

}
