package app.course.holders

import com.torleren.bean.MainMore
import com.torleren.binder.ClickableLayoutItemBinder
import com.torleren.component_list.R

/**
 * [ClickableLayoutItemBinder]用于[R.layout.item_course_more]
 */
abstract class MoreItemBinder<T> :ClickableLayoutItemBinder<MainMore<T>>(R.layout.item_course_more)
