package com.torleren.ui.course

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.course.Course
import com.torleren.bean.result.NetResult
import com.torleren.retrofitUtil.NetResultRxUtil
import eh.k0_2
import rxlifecycle.bindFlowableToLifecycleEvent

object CourseRepository {
    fun fetchCourse(lifecycleOwner: LifecycleOwner, course: Course): k0_2<NetResult<Course>> {
        return AppServiceLocator.getApiM().getCourseDetailAsync(course.id)
                .l(NetResultRxUtil.netResultTransformer())
                .bindFlowableToLifecycleEvent(lifecycleOwner, Lifecycle.Event.ON_DESTROY)
                .H0(hh.a_2.c())
    }
}
