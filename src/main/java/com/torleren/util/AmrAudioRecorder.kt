/*
 * Wraps one MediaRecorder that records the microphone as AMR narrowband into a fixed file path; a
 * non-null recorder field means a recording is running. start creates and starts the recorder, and
 * stop stops and releases it.
 */
package com.torleren.util

import android.Manifest
import android.media.MediaRecorder
import androidx.annotation.RequiresPermission

/**
 * 录制麦克风音频到 [outputPath]（AMR 窄带）。[start] 开始录制，[stop] 结束并释放，之后此对象不再可用。
 */
class AmrAudioRecorder(private val outputPath: String) {

    private var mediaRecorder: MediaRecorder? = null

    /**
     * 开始录制。已在录制时直接返回 true；设备无法录音（没有麦克风、被占用等）时返回 false。
     */
    @RequiresPermission(Manifest.permission.RECORD_AUDIO)
    fun start(): Boolean {
        if (mediaRecorder != null) return true
        val recorder = MediaRecorder()
        return try {
            // MediaRecorder needs this order: source, output format, encoder, file, then prepare
            // and start.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB)
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
            recorder.setOutputFile(outputPath)
            recorder.prepare()
            recorder.start()
            mediaRecorder = recorder
            true
        } catch (e: Exception) {
            LogDispatcher.warn(TAG, "start: cannot record to $outputPath", e)
            // The half-configured recorder is released before returning false, so no native
            // recorder is left behind.
            recorder.release()
            false
        }
    }

    /**
     * 结束录制并释放录音器；未在录制时什么也不做。
     */
    fun stop() {
        val recorder = mediaRecorder ?: return
        // Cleared first, so a later stop call returns at once.
        mediaRecorder = null
        try {
            recorder.stop()
        } catch (e: RuntimeException) {
            // stop() 在刚 start 就结束（没有录到数据）时抛出，此时输出文件无效
            LogDispatcher.warn(TAG, "stop: nothing recorded to $outputPath", e)
        } finally {
            recorder.release()
        }
    }

    private companion object {
        const val TAG = "KW_AudioRecorder2"
    }
}
