package com.torleren.ui.lorlavo

import android.content.Context
import android.content.Intent

import com.torleren.bean.LorlaVo
import com.torleren.bean.ApkDownloadData
import com.torleren.lib_ad.AdTouchInfo
import com.torleren.ui.ad.apk.BaseAdApkInstallActivity

import app.core.ad36kr.Ad36KrAdHelper

/**
 * This binds the install screen to the LorlaVo callback caller, which is fetched once per activity
 * instance.
 */
class LorlavoApkInstallActivity : BaseAdApkInstallActivity<LorlaVo>(adCallbackUrlCaller = Ad36KrAdHelper.callbackUrlCaller()) {

    companion object {
        /**
         * The download info may be null; it reaches every callback report unchanged.
         */
        fun createIntent(context: Context,
                         lorlaVo: LorlaVo,
                         touchInfo: AdTouchInfo,
                         downloadInfo: ApkDownloadData?)
                : Intent = BaseAdApkInstallActivity.createIntent(context, LorlavoApkInstallActivity::class.java, lorlaVo, touchInfo, downloadInfo)
    }
}
