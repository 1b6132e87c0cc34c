/*
 * Names a speech category and marks which speech ids belong to it as set bits in a BitSet.
 */
package com.torleren.bean

import java.util.BitSet

data class LiveSpeechCategory(
    val id: Int = 0,
    val title: String = "",
    val speech_ids: BitSet = BitSet()
){
    companion object {
        val AllCategory = LiveSpeechCategory(0, "全部", BitSet())
    }
}
