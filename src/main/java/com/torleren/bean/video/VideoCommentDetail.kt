package com.torleren.bean.video

/**
 * 视频详情的内容 {"video_id": 74,"title": "视频单个评论","cover": "封面图","advertising": {},"quote": {},"myself": 0}
 *
 */
class VideoCommentDetail(
    //视频id
    var video_id: Int = 0,
    var title: String? = null,
    var cover: String? = null,
    //广告栏
    val advertising: Advertising? = null,
    //引用回复的内容
    var quote: BaseComment? = null,
    /*是否是我的回复*/
    var myself:Int = 0
) : BaseComment() {
    fun isMySelf(): Boolean {
       // Only exactly 1 means my reply; 0 or any other value is false.
       return myself == 1
    }
}
