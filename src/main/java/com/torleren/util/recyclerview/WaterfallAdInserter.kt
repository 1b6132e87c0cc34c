/*
 * Spreads ad placeholders through the list after a given start position, then loads real ads and
 * swaps each placeholder out when its ad arrives. placeAds does the spacing and loading but leaves
 * list edits to two callbacks. insertAds supplies callbacks that edit the shared list and notify
 * the adapter. Each placeholder instance is kept so its current position can be found again after
 * loading, because later insertions shift indices.
 */
package com.torleren.util.recyclerview

import ad.AdHandlerRegistry
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.bean.ViewAd
import com.torleren.bean.ViewAdPlaceHolder
import com.torleren.bean.isAdIdAvailable
import java.util.Random
import kotlin.random.asKotlinRandom
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 瀑布流广告布局器。
 */
open class WaterfallAdInserter(
    private val adapter: MultiTypeAdapter,
    private val list: MutableList<Any>
) {
    val scope = AdHandlerRegistry.requester
    private val random = Random().asKotlinRandom()

    /**
     * 在[waterfallFirstIndexProvider]给出的下标之后随机插入[adId]的广告占位，载入后替换为实际广告
     */
    open suspend fun insertAds(waterfallFirstIndexProvider: () -> Int, adId: String?) {
        placeAds(
            waterfallFirstIndexProvider,
            adId,
            { index, ad -> list.add(index, ad); adapter.notifyItemInserted(index) },
            { index, ad ->
                if (index >= list.size) {
                    // An index past the end reports failure, so placeAds notifies no change for
                    // it.
                    false
                } else {
                    list[index] = ad
                    true
                }
            }
        )
    }

    /**
     * 挂占位实广告
     * @param waterfallFirstIndexProvider 瀑布流第一项的下标，小于0时不处理
     * @param adId String?
     * @param adPlaceHolderInsertBlock Function2<Int, ViewAd, Unit>   这里会插入占位，调用处需要处理广告作为Item
     * @param realAdReplaceBlock Function2<Int, ViewAd, Boolean>   这里会把载入的广告给这里，调用处需要把占位替换掉，替换成功返回true。
     */
    suspend fun placeAds(
        waterfallFirstIndexProvider: () -> Int,
        adId: String?,
        adPlaceHolderInsertBlock: (index: Int, ad: ViewAd) -> Unit,
        realAdReplaceBlock: (index: Int, ad: ViewAd) -> Boolean
    ) {
        if (adId == null || !adId.isAdIdAvailable()) return
        val startIndex = waterfallFirstIndexProvider()
        if (startIndex < 0) return
        var nextStart = startIndex
        // 找到最后一个广告
        val lastAdIndex = list.subList(startIndex, list.size).indexOfLast { it is ViewAd }

        // indexOfLast is relative to the subList, so it is shifted back by startIndex. For
        // example, startIndex 4 with the last ad at position 9 gives 5, and nextStart becomes 10,
        // so new slots begin after any existing ads.
        if (lastAdIndex >= 0)
            nextStart = startIndex + lastAdIndex + 1

        val placeHolders = mutableListOf<ViewAdPlaceHolder<String>>()

        val offset = 3
        while (true) {
            // Each slot lies random.nextInt(offset) plus 5 items after the previous one.
            nextStart += random.nextInt(offset) + 5
            // The size is read on each pass, so it grows with every inserted placeholder. For
            // example, a 20-item list from start 10 gets a slot at 16, making 21 items; a gap of 5
            // then reaches 21 and stops.
            if (nextStart >= list.size) {
                break
            }
            val holder = ViewAdPlaceHolder(adId)
            adPlaceHolderInsertBlock(nextStart, holder)
            placeHolders.add(holder)
        }

        if (placeHolders.isEmpty()) return

        coroutineScope {
            /**
             * 分组，并发批量载入
             */
            placeHolders.splitList(3).forEach { batch ->
                launch(Dispatchers.Main) {
                    val ads =
                        withContext(Dispatchers.IO) { scope.loadAds(1, *Array(placeHolders.size) { adId }) }
                    ads.forEachIndexed { index, viewAd ->
                        if (viewAd != null) batch.getOrNull(index)?.let {
                            // The holder is searched by identity because insertions made since
                            // placing may have moved it. If it is no longer in the list, nothing
                            // is replaced.
                            val lastIndex = list.indexOfLast { holder -> holder === it }

                            if (lastIndex >= 0
                                && realAdReplaceBlock(lastIndex, viewAd)
                            ) {
                                adapter.notifyItemChanged(lastIndex)
                            }
                        }
                    }
                }
            }
        }
    }
}
