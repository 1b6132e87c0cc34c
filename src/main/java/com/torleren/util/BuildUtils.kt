/*
 * Finds the current process name once and caches it, so later calls, including the main-process
 * check, only compare strings.
 */
package com.torleren.util

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import java.io.File

/**
 * 进程相关的构建/运行信息
 */
object BuildUtils {

    @Volatile
    private var processName: String? = null

    /** 应用启动时调用，缓存当前进程名 */
    @JvmStatic
    fun init(application: Application) {
        getProcessName(application)
    }

    /** 当前进程名；取不到时为包名 */
    @JvmStatic
    fun getProcessName(context: Context): String {
        processName?.let { return it }
        // API 28 and later give the name directly; older systems first read /proc/<pid>/cmdline,
        // then search the running app processes for this pid.
        val name = if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName()
        } else {
            readCmdline() ?: (context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)
                ?.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName
        }
        // An empty or missing name falls back to the package name, which then also counts as the
        // main process.
        return (name?.takeIf { it.isNotEmpty() } ?: context.packageName).also { processName = it }
    }

    /** 是否应用的主进程（进程名与包名相同） */
    @JvmStatic
    fun isMainProcess(context: Context): Boolean = getProcessName(context) == context.packageName

    /** 是否上报数据与运行日志：只在主进程中上报 */
    @JvmStatic
    fun isReportable(context: Context): Boolean = isMainProcess(context)

    private fun readCmdline(): String? = try {
        // cmdline ends in NUL bytes, which this trim strips along with whitespace and other
        // control characters.
        File("/proc/${Process.myPid()}/cmdline").readText().trim { it <= ' ' || it == '\u0000' }
    } catch (e: Exception) {
        null
    }
}
