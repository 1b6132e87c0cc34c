/*
 * When an uncaught exception occurs, stores the full log path and the exception info path in
 * preferences named "crashHandler", then hands the exception on to the handler that was installed
 * before. That earlier handler is read once, at construction, from the main thread.
 */
package com.torleren.util

import android.content.Context
import android.os.Looper
import com.torleren.util.sp.PreferenceStore
import com.torleren.util.sp.StringPreference

/**
 * 错误捕获handler，记录崩溃时的日志地址
 * [uncaughtException] 写入exFullLogPath和exInfoPath
 * */
open class CrashHandler(val context: Context) : PreferenceStore(context, "crashHandler"),
    Thread.UncaughtExceptionHandler {
    //1.日志地址
    private val currFullRunningLogPathPref = StringPreference("currFullRunningLogPath")
    var currFullFilePath by currFullRunningLogPathPref//当前文件地址
    private val preFullRunningLogPathPref = StringPreference("preFullRunningLogPath")
    var preFullRunningLogPath by preFullRunningLogPathPref//上次日志地址
    private val exFullLogPathPref = StringPreference("exFullLogPath")
    var exFullLogPath by exFullLogPathPref//异常日志完整地址
    private val exInfoPathPref =
        StringPreference("exInfoPath")
    var exInfoPath by exInfoPathPref//异常简单信息地址

    //2.默认处理
    private val defaultHandler =
        Looper.getMainLooper().thread.uncaughtExceptionHandler.let {
            // It is dropped when it is this instance, so forwarding cannot call back into itself.
            if (it === this) {
                null
            } else {
                it
            }
        }//可能已经被别人设置,如果是本身也置为null

    /**
     * Both paths are stored before forwarding, since the forwarded handler may end the process.
     */
    override fun uncaughtException(thread: Thread, e: Throwable) {
        //1.写入当前地址
        e.run {
            ErrorReporter.also {
                exFullLogPath = it.builder(context).fullLogPath()
                exInfoPath = it.infoPath(context, this@run)
            }.also {
                // Called only after both paths are assigned.
                apply()
            }
        }
        //2.默认的处理
        defaultHandler?.uncaughtException(thread, e)
    }
}
