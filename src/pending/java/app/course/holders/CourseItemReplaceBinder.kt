package app.course.holders

import com.torleren.binder.ClickableLayoutItemBinder
import com.torleren.component_list.R

/**课程替换条目*/
abstract class CourseItemReplaceBinder :
    ClickableLayoutItemBinder<DownloadEventHub>(R.layout.item_course_item_replace) {


}
