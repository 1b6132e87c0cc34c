package com.torleren.module

import android.content.Context
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.search.SearchCommend
import com.torleren.retrofitUtil.awaitLocalContent
import kotlin.jvm.JvmStatic

object SearchCommendCache: LocalJsonCache<List<SearchCommend>>(GsonSerializer(type = object : n9.a_2<List<SearchCommend>>() {}.type), "searchCommend.json") {

    @JvmStatic
    fun getCachedSearchCommends(context: Context): List<SearchCommend>? {
        return loadFromFile(context)
    }

    @JvmStatic
    fun saveCachedSearchCommends(context: Context, searchCommends: List<SearchCommend>?) {
        // A null or empty list clears the cache instead of writing an empty list.
        if (searchCommends.isNullOrEmpty()) {
            clearCache(context)
        } else {
            saveToFile(context, searchCommends)
        }
    }

    suspend fun loadSearchCommends(context: Context): List<SearchCommend>? {
        // Only a non-null result overwrites the cache. A null result keeps the previous file.
        return AppServiceLocator.searchApi.searchCommendList().awaitLocalContent()?.also {
            saveCachedSearchCommends(context, it)
        }
    }
}
