package com.torleren.base.app

import com.alibaba.android.arouter.core.LogisticsCenter
import java.io.File
import java.net.JarURLConnection

/**
 * Registers the app's ARouter tables before ARouter.init, as ARouter's Gradle register plugin does: each
 * ARouter$$Root$$…, ARouter$$Providers$$… and ARouter$$Interceptors$$… class in the routes package is handed
 * to LogisticsCenter.register. Where the class path can't be listed (an APK's dex), nothing is registered
 * and ARouter scans the dex files itself.
 */
object RouteTables {
    private const val ROUTES_PACKAGE = "com.alibaba.android.arouter.routes"
    private val TABLE_PREFIXES = listOf("ARouter\$\$Root\$\$", "ARouter\$\$Providers\$\$", "ARouter\$\$Interceptors\$\$")

    @JvmStatic
    fun register() {
        val names = tableClassNames()
        if (names.isEmpty()) return
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        names.forEach { register.invoke(null, it) }
    }

    private fun tableClassNames(): List<String> {
        val dir = ROUTES_PACKAGE.replace('.', '/')
        val files = sortedSetOf<String>()
        val loader = RouteTables::class.java.classLoader ?: return emptyList()
        for (url in loader.getResources(dir)) {
            when (url.protocol) {
                "file" -> File(url.toURI()).list()?.let { files.addAll(it) }
                "jar" -> (url.openConnection() as JarURLConnection).jarFile.entries().asSequence()
                    .map { it.name }
                    .filter { it.startsWith("$dir/") && it.indexOf('/', dir.length + 1) < 0 }
                    .forEach { files.add(it.substring(dir.length + 1)) }
            }
        }
        return files.filter { it.endsWith(".class") }
            .map { it.removeSuffix(".class") }
            .filter { name -> TABLE_PREFIXES.any { name.startsWith(it) } }
            .map { "$ROUTES_PACKAGE.$it" }
    }
}
