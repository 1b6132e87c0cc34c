/*
 * Live radio entry that carries only a nullable title.
 */
package com.torleren.bean.video

data class LiveRadio(
    val title: String?
)
