/*
 * Forwards every IndexListener change unchanged to jumpToTiktok, so implementers supply only the
 * jump.
 */
package com.torleren.ui.liveDetail.speech.detail

/**
 * 演讲详情页的宿主：切到 tiktok 页并定位到[index]（视频id）。详情页选中视频时经[IndexListener]通知到这里。
 */
interface SpeechPageJumper : IndexListener {

    fun jumpToTiktok(index: Int)

    override fun onIndexChanged(position: Int) = jumpToTiktok(position)
}
