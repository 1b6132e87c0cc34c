/*
 * Identifies which packer wraps the running app by reading its own Application class name from
 * package info and matching it against a fixed table of stub class names.
 */
package com.torleren.util.flavors

import android.content.Context
import android.content.pm.PackageManager
import kotlin.jvm.JvmStatic

class JiaguChecker {


    companion object {

        /**
         * 检查应用的加固类型
         * @param context Context 应用上下文
         * @return String? 识别出的加固类型，未识别时为null
         */
        @JvmStatic
        fun checkJiaguType(context: Context): String? {
            var jiaguType: String? = null
            var className: String? = null
            // Any failure while reading package info leaves className null, so the lookup is
            // skipped and null is returned.
            try {
                val pm: PackageManager = context.packageManager
                val ai = pm.getPackageInfo(context.packageName, 0).applicationInfo
                className = ai.name
            } catch (ignored: Exception) {
            }
            if (className != null) {
                jiaguType = getJiaguTypeByApplicationName(className)
            }
            return jiaguType
        }

        private fun getJiaguTypeByApplicationName(appClassName: String): String? {
            // Only an exact class-name match counts; any other name yields null.
            return when (appClassName) {
                "com.tencent.StubShell.TxAppEntry" -> "qq"
                "com.stub.StubApp" -> "360"
                else -> null
            }
        }
    }
}
