/*
 * Scores spoken audio against a reference text with the Chivox engine for a web page.
 * cvStartRecord carries the text, runs the base class permission flow, and on grant opens an
 * engine session and streams captured microphone bytes into it. The engine answers through
 * EngineCallback: a report holding only sound_intensity becomes a cvRecordProgress volume message,
 * and any other report is forwarded as cvStopRecordCallBack. The native handle is created in
 * onAttach, stopped whenever the recorder is released, and deleted in onDestroy. A 0 handle makes
 * every start request report failure.
 */
package com.torleren.util

import android.annotation.SuppressLint
import android.content.Context
import com.chivox.AIEngine
import com.chivox.AIEngineHelper
import com.github.lzyzsd.jsbridge.BridgeHandler
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.torleren.base.app.AppServiceLocator
import com.torleren.base.fragment.BaseJsBridgeFragment
import com.torleren.base.fragment.SupportFragmentManagerProvider
import com.torleren.util.kotlin.putBoolean
import com.torleren.util.kotlin.putDouble
import com.torleren.util.kotlin.putInt
import com.torleren.util.kotlin.putString
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONStringer
import java.io.File
import java.lang.ref.WeakReference

class PcmAudioChivoxFragment : PcmAudioRecorderFragment() {

    /**
     * 0 means no engine; it is set in onAttach and checked before each native call.
     */
    private var engineHandle = 0L

    /**
     * Reference text for scoring, taken from the content field of the start request.
     */
    private var refText: String? = ""

    /**
     * Holds the fragment weakly, so a late native callback does not keep a destroyed fragment
     * alive and is simply dropped.
     */
    private val engineCallback = EngineCallback(this)

    /**
     * Sends {"isSuccess":true} or {"isSuccess":false} to the page.
     */
    override fun notifyStartResult(success: Boolean) {
        safeJsBridgeSend(
            START_RECORD_CALLBACK, JSONStringer().`object`().putBoolean("isSuccess", success).endObject().toString()
        )
    }

    override fun releaseRecorder() {
        // Stops the session only when a recorder exists, so a stop before any start, or a repeated
        // stop, makes no native call.
        if (null != getRecorder() && 0L != engineHandle) {
            LogDispatcher.info(TAG, "stopRecord: ${AIEngine.aiengine_stop(engineHandle)}")
        }
        super.releaseRecorder()
    }

    @SuppressLint("MissingPermission")
    override fun startEngineRecording() {
        // Without a handle from onAttach there is nothing to start, so the page is told the start
        // failed.
        if (0L == engineHandle) {
            notifyStartResult(false)
            return
        }
        // Declares mono, 2-byte samples at 16000 Hz and turns on sound intensity reports, which
        // drive the progress messages; userId falls back to 0 when no user is signed in.
        val cfg = JSONStringer().`object`()
            .putString("coreProvideType", "cloud")
            .key("app")
            .`object`()
            .putInt("userId", AppServiceLocator.userHolder.getCurrentUser()?.uid ?: 0)
            .endObject()
            .key("audio")
            .`object`()
            .putString("audioType", "wav")
            .putInt("channel", 1)
            .putInt("sampleBytes", 2)
            .putInt("sampleRate", 16000)
            .endObject()
            .key("request")
            .`object`()
            .putString("coreType", "cn.pred.raw")
            .putString("refText", refText)
            .putInt("rank", 100)
            .putInt("attachAudioUrl", 0)
            .endObject()
            .putInt("soundIntensityEnable", 1).endObject().toString()
        // createRecorder releases any earlier recorder first, which also stops the engine, so it
        // runs before the engine is started.
        val recorder = createRecorder()
        // Opens a session with the config above; its reports arrive on engineCallback on the
        // engine's schedule.
        var code = AIEngine.aiengine_start(
            engineHandle, cfg,
            ByteArray(24),
            engineCallback, requireContext()
        )
        LogDispatcher.info(TAG, "checkPermission: aiengineStart $code")
        // Each chunk is fed with its byte count as given.
        recorder.startByteCapture { data, size ->
            code = AIEngine.aiengine_feed(engineHandle, data, size)
            LogDispatcher.info(TAG, "checkPermission: aiengineFeed $code")
        }
        notifyStartResult(true)
        jsCallback = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Uses the external cache when it exists, else the internal cache. The file name is the
        // current time in milliseconds, so each attach gets a new log path; profiling itself stays
        // disabled (enable 0).
        val logFile = File(File(context.externalCacheDir ?: context.cacheDir, "aiEngine"), "${System.currentTimeMillis()}.log").absolutePath
        val config = JSONStringer().`object`()
            .putString("appKey", "YOUR_CHIVOX_APP_KEY")
            .putString("secretKey", "YOUR_CHIVOX_SECRET_KEY")
            .putString("provision", AIEngineHelper.extractResourceOnce(context, "aiengine.provision", false).absolutePath)
            .key("cloud")
            .`object`()
            .putString("server", "ws://cloud.chivox.com")
            .putInt("connectTimeout", 20)
            .putInt("serverTimeout", 20)
            .endObject()
            .key("prof")
            .`object`()
            .putInt("enable", 0)
            .putString("output", logFile)
            .endObject()
            .endObject()
        // A 0 result is treated as failure; nothing retries later, so start requests on this
        // fragment fail until it is attached again.
        engineHandle = AIEngine.aiengine_new(config.toString(), context)
        if (0L == engineHandle) {
            LogDispatcher.debug(TAG, "new aiengine fail: ")
        } else {
            LogDispatcher.debug(TAG, "new aiengine success: $engineHandle")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy, which releases the recorder through the override above and
        // stops the session, so stop always comes before delete.
        if (0L != engineHandle) {
            LogDispatcher.info(TAG, "onDestroy: ${AIEngine.aiengine_delete(engineHandle)}")
        }
    }

    class EngineCallback(jsBridgeFragment: BaseJsBridgeFragment) : AIEngine.aiengine_callback {
        private val fragmentRef = WeakReference(jsBridgeFragment)

        override fun run(id: ByteArray?, type: Int, data: ByteArray?, size: Int): Int {
            // Decodes the first size bytes as text in the platform charset and trims them before
            // parsing.
            val report = String(data!!, 0, size).trim()
            val reportObject = JSONObject(report)
            // For example, {"sound_intensity":42.5} becomes {"volume":42.5} under
            // cvRecordProgress. A report with any other key is sent unchanged as the final result.
            val onRecording = reportObject.length() == 1 && reportObject.has("sound_intensity")
            if (onRecording) {
                val volume = reportObject.optDouble("sound_intensity")
                val payload = JSONStringer().`object`().putDouble(VOLUME, volume).endObject().toString()
                fragmentRef.get()?.safeJsBridgeSend(RECORD_PROGRESS, payload)
            } else {
                fragmentRef.get()?.safeJsBridgeSend(STOP_RECORD_CALLBACK, report)
            }
            return 0
        }
    }

    override fun handleJsCall(handlerName: String, data: String?, function: CallBackFunction) {
        // Stored for every handler name, including stop.
        jsCallback = function
        when (handlerName) {
            START_RECORD -> {
                if (null == data) return
                try {
                    // A missing content field does not throw; only malformed JSON reports a failed
                    // start.
                    refText = JSONObject(data).optString("content")
                } catch (e: JSONException) {
                    LogDispatcher.warn(TAG, "handler: ", e)
                    notifyStartResult(false)
                    return
                }
                // Ends either in startEngineRecording on grant or in notifyStartResult(false).
                requestRecordPermission()
            }

            STOP_RECORD -> {
                // Releasing stops the engine session, and the final score arrives later through
                // EngineCallback.
                releaseRecorder()
            }
        }
    }

    var jsCallback: CallBackFunction? = null

    companion object {
        private const val TAG = "KW_PcmAudioChivoxF"
        const val START_RECORD = "cvStartRecord"
        const val STOP_RECORD = "cvStopRecord"
        const val RECORD_PROGRESS = "cvRecordProgress"
        private const val START_RECORD_CALLBACK = "cvStartRecordCallBack"
        private const val STOP_RECORD_CALLBACK = "cvStopRecordCallBack"
        private const val VOLUME = "volume"

        @JvmStatic
        fun createBridge(host: SupportFragmentManagerProvider, jsBridge: BridgeWebView, handlerName: String): BridgeHandler {
            return BaseJsBridgeFragment.createBridge(
                host, jsBridge, handlerName, PcmAudioChivoxFragment::class.java.name,
                PcmAudioChivoxFragment::class.java
            ) { PcmAudioChivoxFragment() }
        }
    }
}
