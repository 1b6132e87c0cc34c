/*
 * Holds the course home header data; CourseHeadBinder feeds the flash list to the ad banner,
 * courseType to the category menu and the whole object to the direction row.
 */
package app.course.holders

import com.torleren.bean.IdGetter
import com.torleren.bean.main.CourseBean
import com.torleren.bean.main.CourseTitle
import com.torleren.bean.main.CourseType
import com.torleren.util.recyclerview.AdListManager
import loop.FilterList
import id.IdListFactory

/**
 * 课程首页-头部数据
 * @param flash 广告数据。
 */
data class CourseIndexHeader(
    val flash: FilterList<IdGetter>,
    val courseType: List<CourseType>,
    val knowledge: List<CourseTitle>,
    val title: String?
) {
    /**
     * Copies the bean's flash entries into a mutable list through IdListFactory with
     * AdListManager's predicate, so a closed ad can later be removed from this header's own list.
     */
    constructor(courseBean: CourseBean) : this(IdListFactory.create(courseBean.flash.toMutableList(), false, AdListManager.getRemovablePredicate()), courseBean.courseType, courseBean.knowledge, courseBean.title)
}
