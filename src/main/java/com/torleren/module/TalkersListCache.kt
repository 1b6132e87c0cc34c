/*
 * Returns the talkers map, reading it from a gzip JSON file unless ignoreCache is set and
 * otherwise fetching it from mainApi. Each fetched map is saved to the file. All of this runs on
 * the IO dispatcher.
 */
package com.torleren.module

import android.content.Context
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.talker.TalkersMap
import com.torleren.retrofitUtil.awaitLocalContent
import com.torleren.util.FirstTimeDelegate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object TalkersListCache : LocalJsonCache<TalkersMap<Char>>(
    serializer = GsonConverter.createGzipConverter<TalkersMap<Char>>(),
    fileName = "talkersList.json.gzip"
) {

    private val ignoreCache by FirstTimeDelegate()

    suspend fun fetchTalkers(context: Context): TalkersMap<Char>? =
        withContext(Dispatchers.IO) {
            if (!ignoreCache) {
                // 命中缓存
                loadFromFile(context)?.let {
                    // A cache hit returns early and skips the network call.
                    return@withContext it
                }
            }
            // A null response skips apply, leaves the file untouched and is returned as null.
            AppServiceLocator.mainApi.getTalkersMap().awaitLocalContent()?.apply {
                // 保存数据
                saveOrRemove(context, this)
            }
        }

    private fun saveOrRemove(context: Context, data: TalkersMap<Char>?) = data.let {
        if (it == null) clearCache(context) else saveToFile(context, it)
    }

}
