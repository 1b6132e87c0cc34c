package me

import java.security.MessageDigest
import java.security.SecureRandom

/**
 * 接口签名：[SignInterceptor][com.torleren.retrofitUtil.SignInterceptor] 为每个请求取一个随机数，并对全部参数签名。
 *
 * The signature is the lower-case hex MD5 of the parameters sorted by name and joined as
 * `name=value&...` (null values as empty text), so equal parameter sets give equal signatures.
 */
object SignHelper {

    private val random = SecureRandom()

    /** A positive random number, sent as the request's nonce. */
    @JvmStatic
    fun nonce(): Long = random.nextLong() ushr 1

    @JvmStatic
    fun sign(params: Map<String, String?>): String {
        val text = params.toSortedMap().entries.joinToString("&") { (name, value) -> "$name=${value ?: ""}" }
        val digest = MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
        return digest.joinToString("") { "%02x".format(it.toInt() and 0xff) }
    }
}
