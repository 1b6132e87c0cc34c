package com.torleren.util

import android.content.Context
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 错误报告：未捕获的异常连同设备/应用信息（[Reporter.setInfoProvider]）写入崩溃日志目录，下次启动时上传。
 */
object ErrorReporter {

    class Reporter {
        @Volatile
        private var infoProvider: ((Context) -> String)? = null

        /** 设置写入每份错误报告开头的设备与应用信息 */
        fun setInfoProvider(provider: (Context) -> String) {
            infoProvider = provider
        }

        fun info(context: Context): String =
            try {
                infoProvider?.invoke(context) ?: ""
            } catch (e: Exception) {
                "info unavailable: $e"
            }
    }

    @JvmField
    val reporter = Reporter()

    /** 安装到进程的未捕获异常处理器 */
    class Installer(private val context: Context) {
        fun start() {
            val previous = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
                try {
                    writeReport(context, throwable)
                } finally {
                    previous?.uncaughtException(thread, throwable)
                }
            }
        }
    }

    @JvmStatic
    fun create(context: Context): Installer = Installer(context.applicationContext ?: context)

    /** 写一份错误报告，返回报告文件 */
    @JvmStatic
    fun writeReport(context: Context, throwable: Throwable): File {
        val dir = DataInitializer.crashLogDir(context).apply { mkdirs() }
        val time = SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(Date())
        val stack = StringWriter().also { throwable.printStackTrace(PrintWriter(it)) }.toString()
        return File(dir, "crash_$time.log").apply {
            writeText(reporter.info(context) + "\n\n" + stack)
        }
    }
}
