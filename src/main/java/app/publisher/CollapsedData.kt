package app.publisher

import com.torleren.bean.video.LiveDetailInfo

/**
 * 回顾更多
 */
data class CollapsedData(val title: String, val collapsedData: List<LiveDetailInfo>)
