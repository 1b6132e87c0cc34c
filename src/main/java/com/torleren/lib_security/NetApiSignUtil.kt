/*
 * Builds request signatures: the parameter map is written as JSON with keys in sorted order, and
 * that text goes to a native signer from the library loaded when the object is first used.
 */
package com.torleren.lib_security

import android.content.Context
import org.json.JSONStringer
import java.util.Random

/**
 * 接口网络请求签名
 */
object NetApiSignUtil {

	init {
		System.loadLibrary("yikeSecurity")
	}

	@Synchronized
	external fun init(context: Context): Boolean

	@Synchronized
	private external fun generateSign(content: String): String

	fun signParams(map: Map<String, String>): String {
		// 按key进行排序.
		val jsonStringer = JSONStringer()
		with(jsonStringer) {
			`object`()
			// Sorting the keys makes the JSON, and so the signature, independent of the map's
			// iteration order.
			map.keys.sorted().forEach { key ->
				key(key).value(map[key])
			}
			endObject()
		}
		return generateSign(jsonStringer.toString())
	}

	private val random = Random()

	fun nextRandomInt() = random.nextInt()
}
