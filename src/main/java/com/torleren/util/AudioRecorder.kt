/*
 * Records microphone audio through AudioRecord on a background coroutine and hands each filled
 * buffer to a caller's callback, either as shorts or as bytes. Each buffer is also reduced to a
 * level in decibels for volumeCallback when one is set. One buffer size, the platform minimum for
 * the constructor's rate, channel mask and format, sizes the capture arrays and the WavWriter
 * config. A capture loop runs until the recorder leaves the recording state, which release()
 * causes by stopping it before freeing the recorder.
 */
package com.torleren.util

import android.Manifest
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import androidx.annotation.RequiresPermission
import androidx.annotation.WorkerThread
import com.torleren.util.kotlin.coroutines.BackgroundCoroutineScope
import kotlinx.coroutines.launch

/**
 * 基于[AudioRecord]的录音器.
 */
class AudioRecorder(sampleRateInHz: Int = 16000,
                    channelConfig: Int = AudioFormat.CHANNEL_IN_MONO,
                    audioFormat: Int = AudioFormat.ENCODING_PCM_16BIT) {

    private val tag = "KW_PcmAudioRecord"

    private val pcmFormat = audioFormat

    /**
     * Byte count reported by the platform for these settings; the same number is used as the
     * element count of both capture arrays and as the reads' size.
     */
    private val bufferSize: Int =
            AudioRecord.getMinBufferSize(sampleRateInHz,
                    channelConfig,
                    audioFormat)

    // 音频录制
    private val audioRecord = AudioRecord(MediaRecorder.AudioSource.MIC,
            sampleRateInHz,
            channelConfig,
            audioFormat,
            bufferSize)

    // 返回声音大小
    var volumeCallback: ((db: Double) -> Unit)? = null

    fun release() {
        audioRecord.stop()
        audioRecord.release()
    }

    /**
     * 计算音量分贝值
     */
    private fun calculateVolumeFromShorts(shorts: ShortArray, size: Int) {
        // Only runs when a callback is set: sums the squares of the samples, takes the mean and
        // returns 10·log10 of it, so samples all at 1000 give a mean of 1e6 and 60 dB; silence
        // gives negative infinity and a size of 0 gives NaN.
        volumeCallback?.let {
            var v = 0L
            for (i in 0 until size) {
                // In Kotlin, Short times Short yields Int; the largest square, 32768², is about
                // 1.07e9 and still fits before it is added to the Long sum.
                v += shorts[i] * shorts[i]
            }
            // 平方和除以数据总长度，得到音量大小。
            val value = (10 * Math.log10(v / size.toDouble()))
            LogDispatcher.debug(tag, "分贝值:$value")
            it(value)
        }
    }

    private fun calculateVolumeFromBytes(bytes: ByteArray, size: Int) {
        volumeCallback?.let {

            var v = 0L
            var count = size
            // For 16-bit data the mean is over size/2 samples, so bytes 0x34, 0x12 form 0x1234 =
            // 4660; any other format takes the per-byte path.
            if (pcmFormat == AudioFormat.ENCODING_PCM_16BIT) {
                count = size / 2
                for (i in 0 until count) {
                    // Two bytes, low byte first, form one signed 16-bit sample.
                    val s = (bytes[2 * i + 1].toInt() shl 8) or (bytes[2 * i].toInt() and 0xFF)
                    v += s * s
                }
            } else {
                for (i in 0 until size) {
                    // Unsigned 8-bit samples are centred on 128. The scale differs
                    // from the short version.
                    val s = (bytes[i].toInt() and 0xFF) - 128
                    v += s * s
                }
            }
            val value = (10 * Math.log10(v / count.toDouble()))
            LogDispatcher.debug(tag, "分贝值:$value")
            it(value)
        }
    }

    /**
     * Computed on first access without locking, and an unsupported format throws only then, not at
     * construction.
     */
    val config by lazy(mode = LazyThreadSafetyMode.NONE) {
        val bitsPerSample = when (audioFormat) {
            AudioFormat.ENCODING_PCM_8BIT -> 8
            AudioFormat.ENCODING_PCM_16BIT -> 16
            AudioFormat.ENCODING_PCM_FLOAT -> 32
            else -> throw IllegalArgumentException("audioFormat $audioFormat " +
                    "must be ENCODING_PCM_8BIT or ENCODING_PCM_16BIT or ENCODING_PCM_FLOAT.")
        }.toByte()

        // The channel count is the number of bits set in the mask, so a mono mask with one bit
        // gives 1.
        val channels = Integer.bitCount(channelConfig).toByte()

        WavWriter(bufferSize, sampleRateInHz, channels, bitsPerSample)
    }

    /**
     * 开始录制(get short)
     * @param capture 录制的短整型音频
     */
    @RequiresPermission(Manifest.permission.RECORD_AUDIO)
    fun startShortCapture(@WorkerThread capture: (ShortArray, count: Int) -> Unit) {
        // The read count, or a negative error code from read(), is passed to capture unchanged.
        BackgroundCoroutineScope.launch {
            audioRecord.startRecording()
            val buffer = ShortArray(bufferSize)
            while (audioRecord.recordingState == AudioRecord.RECORDSTATE_RECORDING) {
                val read = audioRecord.read(buffer, 0, bufferSize)
                // A blocking read may return after release() stopped the recorder; checking again
                // drops that last buffer instead of handing it on.
                if (audioRecord.recordingState == AudioRecord.RECORDSTATE_RECORDING) {
                    capture(buffer, read)
                    //分贝值
                    calculateVolumeFromShorts(buffer, read)
                }
            }
        }
    }

    /**
     * 开始录制(get byte)
     * @param capture 录制的字节型音频
     */
    @RequiresPermission(Manifest.permission.RECORD_AUDIO)
    fun startByteCapture(@WorkerThread capture: (ByteArray, count: Int) -> Unit) {
        // Same loop as the short version, but read() counts bytes here.
        BackgroundCoroutineScope.launch {
            audioRecord.startRecording()
            val buffer = ByteArray(bufferSize)
            while (audioRecord.recordingState == AudioRecord.RECORDSTATE_RECORDING) {
                val read = audioRecord.read(buffer, 0, bufferSize)
                if (audioRecord.recordingState == AudioRecord.RECORDSTATE_RECORDING) {
                    capture(buffer, read)
                    //分贝值
                    calculateVolumeFromBytes(buffer, read)
                }
            }
        }
    }

}
