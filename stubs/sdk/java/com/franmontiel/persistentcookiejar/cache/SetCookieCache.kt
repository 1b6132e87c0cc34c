// Stand-in for PersistentCookieJar (franmontiel; not on Maven Central): the in-memory cookie set,
// one cookie per name, domain and path; a newer cookie replaces an older one.
package com.franmontiel.persistentcookiejar.cache

import okhttp3.Cookie

class SetCookieCache {
    private val cookies = LinkedHashMap<String, Cookie>()

    private fun keyOf(cookie: Cookie) = "${cookie.name}|${cookie.domain}|${cookie.path}|${cookie.secure}|${cookie.hostOnly}"

    @Synchronized
    fun addAll(newCookies: Collection<Cookie>) {
        newCookies.forEach { cookies[keyOf(it)] = it }
    }

    @Synchronized
    fun snapshot(): List<Cookie> = cookies.values.toList()

    @Synchronized
    fun remove(cookie: Cookie) {
        cookies.remove(keyOf(cookie))
    }

    @Synchronized
    fun clear() = cookies.clear()
}
