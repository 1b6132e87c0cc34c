/*
 * Loads ads for list sections on the IO dispatcher and passes each non-null result to the
 * manager's refreshSectionAd on the main thread. Ads come either from one request per eligible
 * section or from one shared ad id requested once per section in splitList(3) batches. Both paths
 * suspend until every launched load ends.
 */
package com.torleren.util.recyclerview

import com.torleren.bean.AdIdAble
import com.torleren.bean.AdIdEnable
import com.torleren.bean.isAdIdAvailable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class SectionAdHolder(private val binding: AdListManager) : AdWaterfallHolder(binding) {
    /**
     * 异步加载所有需要广告的 [sections] 的广告结果
     */
    suspend fun launchAdsForSections(sections: List<AdIdAble>) {
        val availableSections = sections.filter {
            if (it is AdIdEnable) it.adShow && it.ad_id.isAdIdAvailable() else it.ad_id.isAdIdAvailable()
        }.ifEmpty { return }

        coroutineScope {
            availableSections.forEach { section ->
                launch(Dispatchers.Main) {
                    withContext(Dispatchers.IO) {
                        // The non-null assertion relies on the filter above having accepted this
                        // section's id.
                        scope.loadAd(1, section.ad_id!!)
                    }?.let { binding.refreshSectionAd(section, it) }
                }
            }
        }
    }

    /**
     * 以 [adId] 按每 3 个一组批量加载 [sections] 的广告
     */
    suspend fun launchAdBatches(adId: String?, sections: List<AdIdEnable>) {
        if (adId == null || !adId.isAdIdAvailable()) return
        sections.filter { it.adShow }.ifEmpty { return }.let { pendingSections ->
            coroutineScope {
                pendingSections.splitList(3).forEach { batch ->
                    launch(Dispatchers.Main) {
                        withContext(Dispatchers.IO) {
                            // Makes one request per batch, repeating adId once per section so that
                            // results line up with sections by index.
                            scope.loadAds(1, *Array(batch.size) { adId })
                        }.forEachIndexed { index, ad ->
                            ad ?: return@forEachIndexed

                            // getOrNull drops any result whose index falls past the batch's size;
                            // null ads were already skipped just above.
                            batch.getOrNull(index)?.let { section ->
                                binding.refreshSectionAd(section, ad)
                            }
                        }
                    }
                }
            }
        }
    }
}
