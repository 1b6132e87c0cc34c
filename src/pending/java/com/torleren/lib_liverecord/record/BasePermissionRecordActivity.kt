/*
 * Requests camera and microphone permissions every time the record activity is created. Of the
 * four callbacks given to launch, the first two do nothing. The third shows a message dialog whose
 * buttons either ask again or finish the activity. The fourth shows a settings dialog whose button
 * finishes it.
 */
package com.torleren.lib_liverecord.record

import android.Manifest
import android.content.DialogInterface
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.launch
import com.app.utils.ui.launch
import com.app.utils.ui.showMessageDialog
import com.app.utils.ui.showSettingDialog
import com.torleren.bean.viewBean.RecordStateInterface

abstract class BasePermissionRecordActivity<RecordState : RecordStateInterface, out Presenter : BaseQiniuRecordPresenter> :
	BaseRecordActivity<RecordState, Presenter>() {

	/**
	 * The launcher is built while the object is constructed, so it is ready when onCreate calls
	 * launchPermissionRequest.
	 */
	private val permissionLauncher: ActivityResultLauncher<Unit> = launch(
		arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO),
		{},
		{},
		{
			showMessageDialog(R.string.recordPermissionDeniedMsg,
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
			showSettingDialog(R.string.recordPermissionDeniedMsg,
				DialogInterface.OnClickListener { _, _ ->
					finish()
				}
			)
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
