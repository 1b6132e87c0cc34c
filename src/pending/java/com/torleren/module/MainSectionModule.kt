package com.torleren.module

import android.content.Context
import app.api.ApiHolder
import com.torleren.base.app.EsApplication
import com.torleren.bean.main.MainSectionBean
import com.torleren.retrofitUtil.awaitLocalContent
import com.torleren.util.FirstTimeDelegate
import com.torleren.util.kotlin.getVersionCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 主页section的管理和本地IO处理
 */
object MainSectionModule : LocalJsonCache<List<MainSectionBean>>(
    wrapSerializer(sectionCreator.toVersionedList(EsApplication.esInstance.getVersionCode())),
    "liveSpeechModule.parcel", true
) {
    /**
     * 自app启动以来，第一次操作时忽略对缓存的读取。
     */
    private val ignoreCache by FirstTimeDelegate()

    /**
     * 加载特辑数据：优先读取本地缓存，否则从网络获取并写入缓存。
     */
    suspend fun loadSections(context: Context): List<MainSectionBean>? =
        withContext(Dispatchers.IO) { fetchOrLoadSections(context) }

    private suspend fun fetchOrLoadSections(context: Context): List<MainSectionBean>? {
        // On the first call since launch the cache is skipped and sections come from the network.
        // Later calls return the cached list whenever it reads cleanly.
        val cachedSections = if (ignoreCache) null else readLocalSections(context)
        if (cachedSections != null) {
            return cachedSections
        }
        val sections =
            ApiHolder.commonApi.mainSections().awaitLocalContent()
        // A null network result leaves the existing cache file untouched.
        sections?.let { cacheSections(context, it) }
        return sections
    }

    private fun readLocalSections(context: Context): List<MainSectionBean>? = loadFromFile(context)

    private fun cacheSections(context: Context, sections: List<MainSectionBean>) {
        // An empty list deletes the file instead of saving it, so a later read returns null and
        // falls through to the network.
        if (sections.isEmpty()) {
            clearCache(context)
        } else {
            saveToFile(context, sections)
        }
    }
}
