/*
 * Holds total and weekly talker counts, both kept as nullable strings.
 */
package com.torleren.bean.main

data class TalkerCounter(
        val total_talker: String? = null,
        val week_talker: String? = null
)
