/*
 * Prepares the crash log directory, installs crash reporting, and adds or removes a file target in
 * LogDispatcher so log calls are also appended to this process's running log file. It also lists
 * and deletes the crash log files that ErrorReporter writes into the directory it names. The file
 * target is recognised by its type, so stopping removes every FileLogger target at once.
 */
package com.torleren.util

import android.app.Application
import android.content.Context
import java.io.File
import java.io.FileWriter

/**
 * 崩溃日志与运行日志的初始化和管理
 */
object DataInitializer {

    /** 应用启动时：准备崩溃日志目录 */
    @JvmStatic
    fun init(context: Context) {
        ErrorReporter.crashLogDir(context).mkdirs()
    }

    /** 开启错误日志上报时：记录未捕获的异常 */
    @JvmStatic
    fun initialize(application: Application) {
        ErrorReporter.create(application).start()
    }

    /** 开启运行日志记录时：把 [LogDispatcher] 的日志同时写入运行日志文件 */
    @JvmStatic
    fun startRunningLogRecord(application: Application) {
        val file = ErrorReporter.runningLogFile(application)
        // The running log file sits in a subfolder that may not exist yet, and FileWriter does not
        // create missing folders.
        file.parentFile?.mkdirs()
        LogDispatcher.addTarget(FileLogger(file))
    }

    /** 关闭错误日志时：运行日志也随之停止写入文件 */
    @JvmStatic
    fun disableErrorLog(context: Context) {
        stopRunningLogRecord(context)
    }

    /** 关闭运行日志记录时：不再把日志写入运行日志文件 */
    @JvmStatic
    fun stopRunningLogRecord(context: Context) {
        // Rebuilds the array without any FileLogger, leaving other targets in order.
        LogDispatcher.targets = LogDispatcher.targets.filterNot { it is FileLogger }.toTypedArray()
    }

    @JvmStatic
    fun hasCrashLogs(context: Context): Boolean = crashLogFiles(context).isNotEmpty()

    /** 崩溃日志文件路径 */
    @JvmStatic
    fun getCrashLogFiles(context: Context): Array<String> = crashLogFiles(context).map { it.path }.toTypedArray()

    @JvmStatic
    fun deleteCrashLogs(context: Context) {
        crashLogFiles(context).forEach { it.delete() }
    }

    /**
     * listFiles gives null when the directory is missing or unreadable, which becomes an empty
     * list; subfolders are skipped.
     */
    private fun crashLogFiles(context: Context): List<File> =
        ErrorReporter.crashLogDir(context).listFiles()?.filter { it.isFile }.orEmpty()

    /** 追加写入文件的日志目标 */
    private class FileLogger(private val file: File) : Logger {

        // Synchronized so lines written through this target from different threads are not
        // interleaved; each call opens, appends and closes the file, so nothing stays open between
        // calls.
        @Synchronized
        private fun write(level: String, tag: String, msg: String, throwable: Throwable?) {
            try {
                // Each line holds the time in milliseconds since the epoch, then level letter, tag
                // and message, e.g. "<millis> W/KW_ActivityLauncher: start: ...".
                FileWriter(file, true).use { writer ->
                    writer.append("${System.currentTimeMillis()} $level/$tag: $msg\n")
                    if (throwable != null) writer.append(android.util.Log.getStackTraceString(throwable)).append('\n')
                }
            } catch (e: Exception) {
                // 写日志失败时不再记录，避免递归
            }
        }

        override fun d(tag: String, msg: String) = write("D", tag, msg, null)
        override fun e(tag: String, msg: String) = write("E", tag, msg, null)
        override fun i(tag: String, msg: String) = write("I", tag, msg, null)
        override fun v(tag: String, msg: String) = write("V", tag, msg, null)
        override fun w(tag: String, msg: String) = write("W", tag, msg, null)
        override fun d(tag: String, msg: String, throwable: Throwable?) = write("D", tag, msg, throwable)
        override fun e(tag: String, msg: String, throwable: Throwable?) = write("E", tag, msg, throwable)
        override fun i(tag: String, msg: String, throwable: Throwable?) = write("I", tag, msg, throwable)
        override fun v(tag: String, msg: String, throwable: Throwable?) = write("V", tag, msg, throwable)
        override fun w(tag: String, msg: String, throwable: Throwable?) = write("W", tag, msg, throwable)
    }
}
