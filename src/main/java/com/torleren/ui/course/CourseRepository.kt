/*
 * Fetches one course's detail by id. The result goes through the shared net-result transformer, is
 * bound to the owner's ON_DESTROY and is delivered on the main thread.
 */
package com.torleren.ui.course

import io.reactivex.android.schedulers.AndroidSchedulers
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.course.Course
import com.torleren.bean.result.NetResult
import com.torleren.retrofitUtil.NetResultRxUtil
import io.reactivex.Single
import app.rxlifecycle.bindSingleToLifecycleEvent

object CourseRepository {
    /**
     * Only course.id is read and the passed Course is not updated, so callers must use the emitted
     * value.
     */
    fun fetchCourse(lifecycleOwner: LifecycleOwner, course: Course): Single<NetResult<Course>> {
        return AppServiceLocator.courseApi.getCourseDetailAsync(course.id)
                .compose(NetResultRxUtil.netResultTransformer())
                .bindSingleToLifecycleEvent(lifecycleOwner, Lifecycle.Event.ON_DESTROY)
                .observeOn(AndroidSchedulers.mainThread())
    }
}
