/*
 * Loads one ad for each flash entry that has a usable ad id, then hands each loaded ad to the
 * AdListManager to attach to the matching section header. Loads run concurrently on the IO
 * dispatcher, and binding runs on the main thread. The suspend call returns only after every
 * launched load has finished.
 */
package com.torleren.util.recyclerview

import com.torleren.bean.IdGetter
import com.torleren.bean.isAdIdAvailable
import com.torleren.bean.main.Flash
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import loop.FilterList

/**
 * 瞬闪广告绑定器
 * @property headerFlashField Function1<Header, FilterList<IdGetter>>
 * @property binding AdListManager
 */
class FlashAdBinder<Header>(
    private val binding: AdListManager,
    private val headerType: Class<Header>,
    private val headerFlashField: (Header) -> FilterList<IdGetter>
) : SectionAdHolder(binding) {

    /**
     * 绑定瞬闪ad进section的头部
     * @param flashes List<Flash>
     */
    suspend fun bindFlashAds(flashes: List<Flash>) {
        coroutineScope {
            flashes.forEach { flash ->
                val adId = flash.ad_id
                if (adId != null && adId.isAdIdAvailable()) {
                    launch(Dispatchers.Main) {
                        // A null load result ends this coroutine, so the flash's header is left
                        // unbound.
                        val data = withContext(Dispatchers.IO) { scope.loadAd(1, adId) } ?: return@launch
                        // 找到瞬闪位置绑定
                        binding.bindFlashToHeader(flash, headerType, headerFlashField, data)
                    }
                }
            }
        }
    }
}
