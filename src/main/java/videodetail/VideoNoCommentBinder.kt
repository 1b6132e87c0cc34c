package videodetail

import com.torleren.binder.LayoutResItemBinder
import com.torleren.component_video.R

/**
 * 视频详情评论空数据绑定
 */
class VideoNoCommentBinder : LayoutResItemBinder<String>(R.layout.item_video_no_comment)
