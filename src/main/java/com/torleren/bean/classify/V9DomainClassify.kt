/*
 * Pairs an optional header with its sections, defaulting to null and an empty list.
 */
package com.torleren.bean.classify

import com.torleren.bean.main.V9MainSection

data class V9DomainClassify(
    val header: DomainClassifyHeader? = null,
    val section: List<V9MainSection> = emptyList()
)
