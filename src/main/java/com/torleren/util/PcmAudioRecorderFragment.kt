/*
 * Base for fragments that record the microphone for a JS bridge page. It owns one AudioRecorder
 * and a RECORD_AUDIO permission launcher, and leaves starting the engine and reporting the start
 * result to subclasses. requestRecordPermission runs the permission flow: on grant it calls
 * startEngineRecording, and each path where the user declines ends in notifyStartResult(false).
 * createRecorder and releaseRecorder keep at most one recorder alive, and onDestroy releases it.
 */
package com.torleren.util

import android.Manifest
import android.annotation.SuppressLint
import androidx.activity.result.launch
import androidx.annotation.CallSuper
import com.torleren.base.fragment.BaseJsBridgeFragment
import com.torleren.component_base.R
import com.torleren.util.kotlin.registerFragmentPermissions
import com.torleren.util.kotlin.showCallbackDialogRes
import com.torleren.util.kotlin.showConfirmDialog
import com.torleren.util.kotlin.showGoSettingsDialogRes

abstract class PcmAudioRecorderFragment : BaseJsBridgeFragment() {

    fun requestRecordPermission(): Unit = permissionLauncher.launch()

    /**
     * Registered during construction. On denial, the confirm button asks again and the other
     * button reports failure; on never-ask-again, the settings dialog reports failure when
     * dismissed.
     */
    private val permissionLauncher = registerFragmentPermissions(
        arrayOf(Manifest.permission.RECORD_AUDIO),
        onRationale = { task ->
            activity?.let { showCallbackDialogRes(it, R.string.permissionRationale_launchPermissionChecker, task) }
        },
        onAgree = { startEngineRecording() },
        onDenied = {
            activity?.let { showConfirmDialog(it, getString(R.string.permissionDenied_launchPermissionChecker), { _, _ ->
                requestRecordPermission() // 说明可再申请
            }, { _, _ ->
                notifyStartResult(false)
            }) }
        },
        onNeverAskAgain = {
            activity?.let { showGoSettingsDialogRes(it, R.string.permissionNeverAskAgain_launchPermissionChecker) { _, _ ->
                notifyStartResult(false)
            } }
        },
    )

    @SuppressLint("MissingPermission")
    abstract fun startEngineRecording()
    abstract fun notifyStartResult(success: Boolean)

    /**
     * AudioRecorder.
     */
    private var recorder: AudioRecorder? = null

    /**
     * 创建[AudioRecorder]。
     */
    @CallSuper
    open fun createRecorder(): AudioRecorder {
        // Releasing first keeps one recorder at most, and a subclass override of releaseRecorder,
        // such as one that stops an engine, also runs here.
        releaseRecorder()
        return AudioRecorder().also { recorder = it }
    }

    /**
     * 获得[AudioRecorder]。
     */
    fun getRecorder() = recorder

    open fun releaseRecorder() {
        recorder?.release()
        recorder = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Calls the overridable releaseRecorder, so subclass cleanup runs during destroy as well.
        releaseRecorder()
    }

    private companion object {
        const val TAG = "KW_PcmAudioRecorderFragment"
    }
}
