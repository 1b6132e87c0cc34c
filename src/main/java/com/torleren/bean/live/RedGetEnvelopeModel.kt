/*
 * Holds text fields plus an integer price, all defaulting to empty or 0.
 */
package com.torleren.bean.live

data class RedGetEnvelopeModel(
    val explain: String = "",
    val nowinningprompt: String = "",
    val page: String = "",
    val price: Int = 0,
    val title: String = ""
)
