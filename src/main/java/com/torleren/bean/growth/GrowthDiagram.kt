/*
 * Titled series of GrowthDetail points with its total time as text.
 */
package com.torleren.bean.growth

data class GrowthDiagram(
        var total_time: String? = null,
        var title: String? = null,
        var data: Array<GrowthDetail>? = null
)
