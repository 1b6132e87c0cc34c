/*
 * Plain URL config, where position -1 means no seek on start.
 */
package com.torleren.ui.videoPlayer.videoView.render

data class StringPlayConfig(var url: String? = null, var isOffline: Boolean = false, var position: Int = -1)
