/*
 * Requests camera and microphone permissions every time the recording activity is created. Of the
 * four callbacks given to registerActivityPermissions, the first two do nothing. The third shows a
 * confirm dialog whose buttons either ask again or finish the activity. The fourth shows a
 * go-to-settings dialog whose listener finishes it.
 */
package com.torleren.lib_shortvideo

import android.Manifest
import android.content.DialogInterface
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.launch
import com.torleren.util.kotlin.registerActivityPermissions
import com.torleren.util.kotlin.showConfirmDialogRes
import com.torleren.util.kotlin.showGoSettingsDialogRes

abstract class BasePermissionShortVideoRecordActivity :
	BasicVideoRecordActivity() {

	/**
	 * The launcher is created while the object is constructed, so it already exists when onCreate
	 * launches it.
	 */
	private val permissionLauncher: ActivityResultLauncher<Unit> = registerActivityPermissions(
		arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO),
		{},
		{},
		{
			showConfirmDialogRes(this, R.string.permissionDeniedMsg,
				DialogInterface.OnClickListener { _, _ ->
					//重新申请权限
					launchPermissionRequest()
				},
				DialogInterface.OnClickListener { _, _ ->
					finish()
				}
			)
		},
		{
			showGoSettingsDialogRes(this, R.string.permissionDeniedMsg, DialogInterface.OnClickListener { _, _ ->
				finish()
			})
		}
	)

	private fun launchPermissionRequest() {
		permissionLauncher.launch()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// 申请权限
		launchPermissionRequest()
	}

}
