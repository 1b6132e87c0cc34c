package com.torleren.util

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import android.os.Process

/**
 * 进程与构建信息
 */
object BuildUtils {

    @Volatile
    private var debuggable: Boolean? = null

    @JvmStatic
    fun init(context: Context) {
        debuggable = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    }

    /** 当前进程名；取不到时为 null */
    @JvmStatic
    fun getProcessName(context: Context): String? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName()
        }
        val pid = Process.myPid()
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        return manager?.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName
    }

    /** 主进程的进程名与包名相同；取不到进程名时按主进程处理 */
    @JvmStatic
    fun isMainProcess(context: Context): Boolean {
        val name = getProcessName(context) ?: return true
        return name == context.packageName
    }

    /** 可上报错误日志的构建：非调试构建 */
    @JvmStatic
    fun isReportable(context: Context): Boolean {
        val debug = debuggable ?: (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0)
        return !debug
    }
}
