/*
 * Caches publishers grouped by pinyin initial. The IO-dispatched loader returns the cached map
 * unless the cache is skipped; otherwise it fetches from the publisher API and writes the result
 * back. The map is wrapped in the parcelable Mapper so the base cache can store it in
 * publisherPinyinMap.parcel through a gzip Gson converter.
 */
package com.torleren.module

import android.content.Context
import android.os.Parcelable
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.publisher.Publisher
import com.torleren.retrofitUtil.awaitLocalContent
import com.torleren.util.FirstTimeDelegate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.parcelize.Parcelize

/**
 * 出版社拼音缓存
 */
object PublisherPinyinModule :
    LocalJsonCache<PublisherPinyinModule.Mapper>(
        GsonConverter.createGzipConverter<Mapper>(),
        "publisherPinyinMap.parcel",
        true
    ) {
    @Parcelize
    data class Mapper(
        /**
         * 拼音分组数据
         */
        val map: Map<Char, List<Publisher?>>
    ) : Parcelable

    suspend fun loadMapInBackground(context: Context): Map<Char, List<Publisher?>>? =
        withContext(Dispatchers.IO) {
            return@withContext loadMapFromCacheOrNetwork(context)
        }

    private suspend fun loadMapFromCacheOrNetwork(context: Context): Map<Char, List<Publisher?>>? {
        // ignoreCache comes from FirstTimeDelegate, so whether the file is consulted depends on
        // that delegate's state at first access.
        if (!ignoreCache) {
            val map = readCachedMap(context)
            if (map != null) {
                return map
            }
        }

        val map: Map<Char, List<Publisher?>>? =
            AppServiceLocator.publisherApi.getSubscribeSourceMap().awaitLocalContent()

        if (map != null) {
            saveMap(context, map)
        }

        return map
    }

    /**
     * 读取map
     */
    private fun readCachedMap(context: Context): Map<Char, List<Publisher?>>? {
        return loadFromFile(context)?.map
    }

    /**
     * 保存map
     */
    private fun saveMap(context: Context, map: Map<Char, List<Publisher?>>?) {
        // A null or empty map clears the file instead of storing an empty group set.
        if (map.isNullOrEmpty()) {
            clearCache(context)
        } else {
            saveToFile(context, Mapper(map))
        }
    }

    private val ignoreCache: Boolean by FirstTimeDelegate()
}
