/*
 * Groups Talker lists under keys of any type, with an optional title and domain list.
 */
package com.torleren.bean.talker

import androidx.annotation.Keep
import com.torleren.bean.main.TalkerDomain
import com.torleren.bean.user.Talker

@Keep
data class TalkersMap<Key>(
    val title: String? = null,
    val domain: List<TalkerDomain>? = null,
    val talkerData: Map<Key, List<Talker>>? = null
)
