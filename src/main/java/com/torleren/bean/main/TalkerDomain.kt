package com.torleren.bean.main

import java.util.BitSet

/**
 * 分区
 *
 * @property id Int
 * @property title String?
 * @property tid BitSet
 * @constructor
 */
data class TalkerDomain(
    val id: Int = 0,
    val title: String? = null,
    /**
     * 所包含的tid
     */
    val tid: BitSet = BitSet(),
)
