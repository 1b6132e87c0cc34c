/*
 * Spreads ads through a list shown by a MultiTypeAdapter. It starts after the last ad already
 * present, or after the first item matching the predicate, and picks anchor items every five to
 * seven positions. For each anchor it loads an ad off the main thread and inserts it before that
 * anchor. insertAds returns only after every launched load has finished.
 */
package com.torleren.util.recyclerview

import ad.AdHandlerRegistry
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.bean.ViewAd
import com.torleren.bean.isAdIdAvailable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Random
import kotlin.random.asKotlinRandom

/**
 * 广告填充
 */
open class AdInserter(private val adapter: MultiTypeAdapter, private val items: MutableList<Any>) {

    /** 广告加载器 */
    private val scope = AdHandlerRegistry.requester
    /** 随机 数生成 工具 */
    private val random = Random().asKotlinRandom()

    suspend fun insertAds(predicate: (Any) -> Boolean, listDataType: Class<*>, adId: String?) {

        //没有广告 adId 直接不插入广告
        if (adId == null || !adId.isAdIdAvailable()) {
            return
        }
        coroutineScope {
            val lastIndex = items.indexOfLast { it is ViewAd }

            // 从最后一个广告之后查找第一个满足条件的数据，没有广告时查找整个列表
            val nextIndex = (if (lastIndex < 0) items else items.subList(lastIndex, items.size)).indexOfFirst {
                predicate(it)
            } + lastIndex


            // nextInt(3) gives 0 to 2, so gaps are 5 to 7; from nextIndex 12 the first anchor is
            // at 17, 18 or 19.
            var start = nextIndex + 5 + random.nextInt(3)


            while (start < items.size) {
                val data = items[start]
                launch(Dispatchers.Main) {
                    val ad = withContext(Dispatchers.IO) { scope.loadAd(5, adId) }
                    //没有广告命中
                    if (ad == null) {
                        return@launch
                    }
                    // Earlier insertions shift positions, so the anchor is found again by
                    // identity; if it was removed meanwhile, the ad is dropped.
                    val indexOf = items.indexOfFirst { it === data }
                    if (indexOf < 0) {
                        return@launch
                    }

                    items.add(indexOf, ad.castToNativeData(listDataType) ?: ad)

                    adapter.notifyItemInserted(indexOf)
                }
                start += 5 + random.nextInt(3)
            }
        }
    }
}
