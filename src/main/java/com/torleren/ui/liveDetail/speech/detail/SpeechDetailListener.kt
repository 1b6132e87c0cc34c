/*
 * Extends index callbacks with a notification that speech data has changed.
 */
package com.torleren.ui.liveDetail.speech.detail

interface SpeechDetailListener : IndexListener {

    fun onSpeechUpdated()

}
