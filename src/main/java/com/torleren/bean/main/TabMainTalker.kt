package com.torleren.bean.main

import com.torleren.bean.user.Talker

/**
 * hot starts as null, like the other lists.
 */
data class TabMainTalker(
        val header: List<Talker>? = null,
        val talker_count: TalkerCounter? = null,
        val domain: List<TalkerDomain>? = null,
        val hot: List<Talker>? = null
)
