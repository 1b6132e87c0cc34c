/*
 * Builds request signatures in native code. The companion loads the yikeSecurity library, and each
 * instance holds a native object handle. sign serializes the map as key-sorted JSON and passes it
 * to the native generateSign.
 */
package com.torleren.lib_security

import android.content.Context
import org.json.JSONStringer

internal class NetApiSignImpl {
    /**
     * The companion init has already loaded the library, because the class loads before this
     * initializer calls into native code.
     */
    private val nativePointer: Long = initObj()
    private external fun initObj(): Long
    private external fun release(nPointer: Long)
    private external fun generateSign(nPointer: Long, content: String): String

    private external fun init(nPointer: Long, context: Context?): Boolean

    fun initSecurity(context: Context): Boolean = init(nativePointer, context)

    fun sign(map: Map<String, String>): String {
        val jsonContent: String = JSONStringer().apply {
            `object`()
            // Sorting the keys makes the JSON independent of map order, so {b=2, a=1} becomes
            // {"a":"1","b":"2"}.
            map.keys.sorted().forEach {
                key(it).value(map[it])
            }
            endObject()
        }.toString()
        return generateSign(nativePointer, jsonContent)
    }

    fun finalize() {
        release(nativePointer)
    }

    companion object {
        init {
            System.loadLibrary("yikeSecurity")
        }
    }
}
