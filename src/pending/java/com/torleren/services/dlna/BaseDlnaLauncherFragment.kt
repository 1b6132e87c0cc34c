/*
 * Opens a device-selection screen built by the subclass and hands the chosen LelinkServiceInfo,
 * read from the "detail" extra, back through onDeviceSelected. On first creation the selection
 * launches automatically unless the arguments set RESUME_DLNA_KEY. startDeviceSelection opens the
 * same screen under a different request code. When the automatic launch ends without RESULT_OK or
 * without a device, the hosting activity is finished. A failed manual selection leaves it open.
 */
package com.torleren.services.dlna

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.app.utils.ui.finishActivity
import com.torleren.base.fragment.BaseFragment
import com.torleren.bean.LelinkServiceInfo

abstract class BaseDlnaLauncherFragment : BaseFragment() {
	companion object {
		const val RESUME_DLNA_KEY = "resumeDlna"
		/**
		 * The two request codes serve only to tell the automatic launch from a manual one in
		 * onActivityResult.
		 */
		private const val REQUEST_CODE_LAUNCH = 1
		private const val REQUEST_CODE_RESULT = 2
	}

	abstract fun onDeviceSelected(remoteDevice: LelinkServiceInfo)

	abstract fun createDeviceSelectIntent(): Intent

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Unless the arguments ask to resume a session, device selection opens as soon as the
		// fragment is first created.
		if (savedInstanceState == null && arguments?.getBoolean(RESUME_DLNA_KEY, false) != true) {
			startActivityForResult(createDeviceSelectIntent(), REQUEST_CODE_LAUNCH)
		}
	}

	fun startDeviceSelection() {
		startActivityForResult(createDeviceSelectIntent(), REQUEST_CODE_RESULT)
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		val remoteDevice: LelinkServiceInfo? = data?.getParcelableExtra("detail")
		if (resultCode == Activity.RESULT_OK && remoteDevice != null) {
			onDeviceSelected(remoteDevice)
		} else if (requestCode == REQUEST_CODE_LAUNCH) {
			finishActivity()
		}
	}
}
