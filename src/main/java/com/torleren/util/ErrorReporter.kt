/*
 * Holds one shared ErrorReporter: create stores the application context, start installs a
 * CrashHandler as the default uncaught exception handler, and the companion names the crash log
 * directory and this process's running log file. infoPath writes crash files, each named with the
 * time to milliseconds and starting with the info provider's device text, if one is set.
 */
package com.torleren.util

import android.content.Context
import android.util.Log
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 崩溃日志：[start] 后未捕获的异常由 [CrashHandler] 写成崩溃信息文件（含 [setInfoProvider] 提供的设备信息），
 * 下次启动时由 [DataInitializer] 查出并提示上传
 */
class ErrorReporter private constructor() {

    @Volatile
    private var infoProvider: ((Context) -> String)? = null

    @Volatile
    private var context: Context? = null

    /** 崩溃信息文件开头附加的设备/应用信息 */
    fun setInfoProvider(provider: (Context) -> String) {
        infoProvider = provider
    }

    /** 安装未捕获异常处理器 */
    fun start(): ErrorReporter {
        // create must run first; otherwise this throws IllegalStateException with that message.
        val ctx = checkNotNull(context) { "ErrorReporter.create not called" }
        // Checking the current handler keeps repeated start calls from replacing an installed
        // CrashHandler.
        if (Thread.getDefaultUncaughtExceptionHandler() !is CrashHandler) {
            Thread.setDefaultUncaughtExceptionHandler(CrashHandler(ctx))
        }
        return this
    }

    /** 日志文件路径 */
    class Builder internal constructor(private val context: Context) {

        /** 本次运行的完整运行日志路径 */
        fun fullLogPath(): String = runningLogFile(context).path
    }

    companion object {
        private const val TAG = "KW_ErrorReporter"

        @JvmStatic
        val reporter = ErrorReporter()

        /**
         * Every call returns the same instance and overwrites its stored context, preferring the
         * application context.
         */
        @JvmStatic
        fun create(context: Context): ErrorReporter = reporter.also { it.context = context.applicationContext ?: context }

        @JvmStatic
        fun builder(context: Context): Builder = Builder(context)

        /** 设备/应用信息（与崩溃日志开头相同），未设置时为空串 */
        @JvmStatic
        fun messageProvider(context: Context): String = reporter.infoProvider?.invoke(context) ?: ""

        /** 崩溃信息文件所在目录 */
        @JvmStatic
        fun crashLogDir(context: Context): File = File(context.filesDir, "crashLogs")

        /** 运行日志文件（每个进程启动一个） */
        @JvmStatic
        fun runningLogFile(context: Context): File = File(File(context.filesDir, "runningLogs"), "running_$startTime.log")

        /**
         * Set once when the companion is initialised, so every runningLogFile call in a process
         * gives the same name, running_yyyyMMdd_HHmmss.log.
         */
        private val startTime: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())

        /**
         * 把 [throwable] 与设备信息写入崩溃日志目录，返回文件路径；写入失败时返回 null
         */
        @JvmStatic
        fun infoPath(context: Context, throwable: Throwable): String? {
            val dir = crashLogDir(context)
            val file = File(dir, "crash_${SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(Date())}.log")
            return try {
                dir.mkdirs()
                // A failing info provider must not stop the stack trace from being written, so its
                // exception only drops the header.
                val info = try {
                    reporter.infoProvider?.invoke(context)
                } catch (e: Exception) {
                    null
                }
                file.writeText((info?.let { it + "\n\n" } ?: "") + Log.getStackTraceString(throwable))
                file.path
            } catch (e: Exception) {
                Log.e(TAG, "infoPath: cannot write crash log", e)
                null
            }
        }
    }
}
