// Stand-in for PersistentCookieJar (franmontiel; not on Maven Central): an OkHttp cookie jar that
// keeps every live cookie in memory and the persistent ones (with an expiry) in the persistor.
package com.franmontiel.persistentcookiejar

import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

class PersistentCookieJar(
    private val cache: SetCookieCache,
    private val persistor: SharedPrefsCookiePersistor
) : CookieJar {

    init {
        cache.addAll(persistor.loadAll())
    }

    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        cache.addAll(cookies)
        persistor.saveAll(cookies.filter { it.persistent })
    }

    @Synchronized
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val now = System.currentTimeMillis()
        val expired = cache.snapshot().filter { it.expiresAt < now }
        if (expired.isNotEmpty()) {
            expired.forEach { cache.remove(it) }
            persistor.removeAll(expired)
        }
        return cache.snapshot().filter { it.matches(url) }
    }
}
