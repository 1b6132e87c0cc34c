/*
 * Answers JS bridge calls that start and stop an AMR audio recording. A start call keeps the
 * bridge callback and asks for the record-audio permission. On grant it creates a fresh recorder
 * that writes to a cache file, and replies "true" or "false" by whether recording began. Dialog
 * listeners on the refusal paths either ask again or reply "false". A stop call, or destruction of
 * the fragment, stops and drops the current recorder.
 */
package com.torleren.util

import android.Manifest
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.SystemClock
import androidx.activity.result.launch
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.torleren.base.fragment.BaseJsBridgeFragment
import com.torleren.component_base.R
import com.torleren.util.kotlin.registerFragmentPermissions
import com.torleren.util.kotlin.showCallbackDialogRes
import com.torleren.util.kotlin.showConfirmDialog
import com.torleren.util.kotlin.showGoSettingsDialogRes
import java.io.File

/**
 * JS交互音频录制器.
 */
open class AudioRecorderFragment : BaseJsBridgeFragment() {

    var recorder: AmrAudioRecorder? = null

    private var resultCallback: CallBackFunction? = null

    /**
     * The first lambda shows a dialog that carries the launcher's task, and the second starts
     * recording. The third offers retry or cancel, and the fourth shows a settings dialog. Each
     * dialog lambda returns early when no activity is attached.
     */
    private val permissionLauncher = registerFragmentPermissions(arrayOf(Manifest.permission.RECORD_AUDIO),
        { task ->
            showCallbackDialogRes(activity ?: return@registerFragmentPermissions, R.string.permissionRationale_launchPermissionChecker, task)
        }, {
            onPermissionGranted()
        }, {
            val activity = activity ?: return@registerFragmentPermissions
            showConfirmDialog(activity, activity.getString(R.string.permissionDenied_launchPermissionChecker), RecordPermissionRetryListener(this), RecordPermissionCancelListener(this))
        }, {
            showGoSettingsDialogRes(activity ?: return@registerFragmentPermissions, R.string.permissionNeverAskAgain_launchPermissionChecker, RecordPermissionDeniedListener(this))
        })

    class RecordPermissionRetryListener(private val fragment: AudioRecorderFragment) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            fragment.requestRecordPermission()
        }
    }

    class RecordPermissionCancelListener(private val fragment: AudioRecorderFragment) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            fragment.sendCallback("false")
        }
    }

    class RecordPermissionDeniedListener(private val fragment: AudioRecorderFragment) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            fragment.sendCallback("false")
        }
    }

    @SuppressLint("MissingPermission")
    fun onPermissionGranted() {
        // start() reports whether recording began. The callback is cleared afterwards, so a later
        // grant cannot answer the same JS call twice.
        if (startRecording().start()) {
            resultCallback?.onCallBack("true")
        } else {
            sendCallback("false")
        }
        resultCallback = null
    }

    private fun startRecording(): AmrAudioRecorder {
        // Any earlier recorder is stopped first, so at most one recorder is held at a time.
        releaseRecorder()

        val ctx = requireContext()
        // The file goes to the external cache directory, or to the internal one when that is null.
        // It is named by uptime in milliseconds, for example 123456.amr.
        val outFile = File(ctx.externalCacheDir ?: ctx.cacheDir, "${SystemClock.uptimeMillis()}.amr")

        return AmrAudioRecorder(outFile.absolutePath).also { recorder = it }
    }

    private fun sendCallback(string: String) {
        resultCallback?.onCallBack(string)
    }

    private fun requestRecordPermission() {
        permissionLauncher.launch()
    }

    private fun releaseRecorder() {
        recorder?.stop()
        recorder = null
    }

    override fun onDestroy() {
        super.onDestroy()

        releaseRecorder()
    }

    override fun handleJsCall(action: String, data: String?, callback: CallBackFunction) {
        // The callback is stored for every action, including stop, which does not answer it.
        resultCallback = callback
        if (ACTION_START == action) {
            requestRecordPermission()
        } else if (ACTION_STOP == action) {
            releaseRecorder()
        }
    }

    companion object {

        private const val TAG = "KW_VoiceRecorderFragment"

        const val ACTION_START = "startRecord"
        const val ACTION_STOP = "stopRecord"
    }
}
