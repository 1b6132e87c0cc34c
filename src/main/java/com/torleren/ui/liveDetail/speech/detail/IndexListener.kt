/*
 * Callback for reporting a newly selected position as an Int.
 */
package com.torleren.ui.liveDetail.speech.detail

interface IndexListener {
    fun onIndexChanged(position: Int)
}
