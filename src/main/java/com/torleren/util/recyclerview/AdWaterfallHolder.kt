/*
 * Waterfall ad placement tied to one AdListManager, using its adapter, items and add/replace
 * callbacks.
 */
package com.torleren.util.recyclerview

open class AdWaterfallHolder(private val binding: AdListManager) : WaterfallAdInserter(binding.adapter, binding.items) {
    /**
     * ### 瀑布加载广告
     */
    override suspend fun insertAds(waterfallFirstIndexProvider: () -> Int, adId: String?) =
        placeAds(waterfallFirstIndexProvider, adId, binding::addSingleViewAd, binding::replaceWithViewAd)

}
