/*
 * Keeps the hot-keyword list in the local JSON file searchCommend.json. It refreshes the list from
 * mainApi and reads and writes it through the LocalJsonCache base with a Gson converter for
 * List<SearchCommend>.
 */
package com.torleren.module

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.search.SearchCommend
import com.torleren.retrofitUtil.awaitLocalContent
import kotlin.jvm.JvmStatic

object SearchCommendCache: LocalJsonCache<List<SearchCommend>>(GsonConverter(type = object : TypeToken<List<SearchCommend>>() {}.type), "searchCommend.json") {

    @JvmStatic
    fun getCachedSearchCommends(context: Context): List<SearchCommend>? {
        return loadFromFile(context)
    }

    @JvmStatic
    fun saveCachedSearchCommends(context: Context, searchCommends: List<SearchCommend>?) {
        // A null or empty list clears the cache rather than saving an empty list.
        if (searchCommends.isNullOrEmpty()) {
            clearCache(context)
        } else {
            saveToFile(context, searchCommends)
        }
    }

    suspend fun loadSearchCommends(context: Context): List<SearchCommend>? {
        // Only a non-null result is saved. A null result leaves the existing cache file untouched
        // and is returned as null.
        return AppServiceLocator.mainApi.getHotKeywords().awaitLocalContent()?.also {
            saveCachedSearchCommends(context, it)
        }
    }
}
