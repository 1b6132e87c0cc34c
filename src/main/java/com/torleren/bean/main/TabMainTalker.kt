package com.torleren.bean.main

import com.torleren.bean.user.Talker
import java.util.BitSet

/**
 * hot starts as an empty BitSet rather than null, unlike the lists.
 */
data class TabMainTalker(
        val header: List<Talker>? = null,
        val talker_count: TalkerCounter? = null,
        val domain: List<TalkerDomain>? = null,
        val hot: BitSet = BitSet()
)
