/*
 * Describes one topic that can be passed as a Parcelable. Every field has a default, so an
 * instance can be built with no arguments.
 */
package com.torleren.bean.liveTopic

import android.os.Parcelable
import com.torleren.bean.IdGetter
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from the constructor properties, and id implements the one
 * that IdGetter requires. The three counters are Strings, while lives is an Int.
 */
@Parcelize
data class LiveSubject(
    override var id: Int = 0,
    /**	标题	*/
    var title: String? = null,
    /**	摘要	*/
    var summary: String? = null,
    /**	直播数量	*/
    var lives: Int = 0,
    /**	小图封面	*/
    var small_cover: String? = null,
    /**	大图封面	*/
    var large_cover: String? = null,
    /**	浏览次数	*/
    var pvcounter: String? = null,
    /**	观看次数	*/
    var topiccounter: String? = null,
    /**	专题顶踩	*/
    var topic_sum: String? = null,
) : Parcelable, IdGetter
