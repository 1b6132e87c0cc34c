// Stand-in for PersistentCookieJar (franmontiel; not on Maven Central): keeps the persistent
// cookies in SharedPreferences, one entry per cookie, stored as its Set-Cookie text with its URL.
package com.franmontiel.persistentcookiejar.persistence

import android.content.Context
import android.content.SharedPreferences
import okhttp3.Cookie
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class SharedPrefsCookiePersistor(context: Context) {
    private val preferences: SharedPreferences =
        context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE)

    private fun keyOf(cookie: Cookie) =
        (if (cookie.secure) "https" else "http") + "://" + cookie.domain + cookie.path + "|" + cookie.name

    fun loadAll(): List<Cookie> = preferences.all.mapNotNull { (key, value) ->
        val text = value as? String ?: return@mapNotNull null
        val url = key.substringBefore('|').toHttpUrlOrNull() ?: return@mapNotNull null
        Cookie.parse(url, text)
    }

    fun saveAll(cookies: Collection<Cookie>) {
        val editor = preferences.edit()
        cookies.forEach { editor.putString(keyOf(it), it.toString()) }
        editor.apply()
    }

    fun removeAll(cookies: Collection<Cookie>) {
        val editor = preferences.edit()
        cookies.forEach { editor.remove(keyOf(it)) }
        editor.apply()
    }
}
