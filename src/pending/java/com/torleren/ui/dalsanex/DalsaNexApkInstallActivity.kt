package com.torleren.ui.dalsanex

import android.content.Context
import android.content.Intent

import com.torleren.bean.DalsaNex
import com.torleren.bean.ApkDownloadData
import com.torleren.lib_ad.AdTouchInfo
import com.torleren.ui.ad.apk.BaseAdApkInstallActivity

import app.core.adxdata.AdxDataAdHelper

/**
 * This binds the install screen to the DalsaNex callback caller, which is fetched once per activity
 * instance.
 */
class DalsaNexApkInstallActivity : BaseAdApkInstallActivity<DalsaNex>(adCallbackUrlCaller = AdxDataAdHelper.callbackUrlCaller()) {
    companion object {
        /**
         * The download info may be null; it reaches every callback report unchanged.
         */
        fun createIntent(context: Context,
                         dalsaNex: DalsaNex,
                         touchInfo: AdTouchInfo,
                         downloadInfo: ApkDownloadData?)
                : Intent = BaseAdApkInstallActivity.createIntent(context, DalsaNexApkInstallActivity::class.java, dalsaNex, touchInfo, downloadInfo)
    }
}
