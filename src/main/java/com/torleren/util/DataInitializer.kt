package com.torleren.util

import android.content.Context
import java.io.File

/**
 * 崩溃日志与运行日志的存放：崩溃日志写在应用私有目录 crashLogs 下，启动页在下次启动时提示上传。
 */
object DataInitializer {

    private const val CRASH_LOG_DIR = "crashLogs"
    private const val RUNNING_LOG_DIR = "runningLogs"

    @Volatile
    private var runningLogFile: File? = null

    @JvmStatic
    fun crashLogDir(context: Context): File = File(context.filesDir, CRASH_LOG_DIR)

    /** 应用启动时调用：建好日志目录 */
    @JvmStatic
    fun init(context: Context) {
        crashLogDir(context).mkdirs()
    }

    /** 开启错误日志上报时调用 */
    @JvmStatic
    fun initialize(context: Context) {
        init(context)
    }

    /** 开启运行日志记录：之后 [appendRunningLog] 的内容写入本次运行的日志文件 */
    @JvmStatic
    fun startRunningLogRecord(context: Context) {
        val dir = File(context.filesDir, RUNNING_LOG_DIR).apply { mkdirs() }
        runningLogFile = File(dir, "running_${System.currentTimeMillis()}.log")
    }

    @JvmStatic
    fun appendRunningLog(line: String) {
        runningLogFile?.appendText(line + "\n")
    }

    @JvmStatic
    fun hasCrashLogs(context: Context): Boolean = getCrashLogFiles(context).isNotEmpty()

    /** 未上传的崩溃日志的路径 */
    @JvmStatic
    fun getCrashLogFiles(context: Context): Array<String> =
        crashLogDir(context).listFiles { file -> file.isFile }
            ?.sortedBy { it.name }
            ?.map { it.absolutePath }
            ?.toTypedArray()
            ?: arrayOf()

    @JvmStatic
    fun deleteCrashLogs(context: Context) {
        crashLogDir(context).listFiles()?.forEach { it.delete() }
    }

    /** 关闭错误日志：删除已记录的崩溃日志 */
    @JvmStatic
    fun disableErrorLog(context: Context) {
        deleteCrashLogs(context)
    }
}
