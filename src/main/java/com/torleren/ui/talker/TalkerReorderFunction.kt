/*
 * Zip combiner that reorders a talker list by the ids in a network result and wraps it in a new
 * NetResult.
 */
package com.torleren.ui.talker

import com.torleren.bean.result.NetResult
import com.torleren.bean.user.Talker
import com.torleren.cache.TalkerCache
import io.reactivex.functions.BiFunction

// 数据转换.
object TalkerReorderFunction : BiFunction<List<Talker>, NetResult<IntArray>, NetResult<List<Talker>>> {
    override fun apply(
        list: List<Talker>,
        ids: NetResult<IntArray>
    ): NetResult<List<Talker>> {
        // A null content throws here, and the zip then reports it as an error.
        return NetResult.create<List<Talker>>(TalkerCache.reorder(list, ids.content!!))
    }
}
