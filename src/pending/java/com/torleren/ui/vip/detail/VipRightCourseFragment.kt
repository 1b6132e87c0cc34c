/*
 * Lists VIP courses page by page. The base list fragment calls requestListImpl with a page number,
 * which fetches ten courses per page from the VIP API and hands the result or the error to the
 * given callbacks. Tapping a course opens its detail through gotoDetail with false.
 */
package com.torleren.ui.vip.detail

import android.annotation.SuppressLint
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.app.binder.CourseItemBinder
import com.app.core.context.AppContext2
import com.app.retrofitUtil.MainScheduler
import com.sydara.contentlistfragment.util.BaseResult
import com.drakeet.multitype.MultiTypeAdapter
import com.reactive.bind.lifecycle.scope.util.AutoDisposeUtils
import com.torleren.bean.course.Course
import com.torleren.ui.course.list.BaseCourseListFragment
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

class VipRightCourseFragment : BaseCourseListFragment() {

    /**
     * The adapter is built over the list the base class passes in, with one binder registered for
     * Course.
     */
    override fun createAdapter(list: MutableList<Course>): RecyclerView.Adapter<*> {
        return MultiTypeAdapter(list).apply {
            register(Course::class.java, object : CourseItemBinder() {
                override fun onItemClick(course: Course) {
                    gotoDetail(course, false)
                }
            })
        }
    }

    @SuppressLint("CheckResult")
    override fun requestListImpl(
        refresh: Int?,
        offset: Int?,
        page: Int,
        takeUntil: SingleSource<Boolean>,
        success: Consumer<BaseResult<MutableList<Course>?>>,
        error: Consumer<Throwable>
    ) {
        // The request stops when takeUntil emits or when the fragment reaches ON_DESTROY, and
        // success or error runs on the main thread.
        AutoDisposeUtils.bindLifecycle(
            AppContext2.vipNetApi().getVipCourseList(page, 10).compose(MainScheduler.transformer()).takeUntil(takeUntil),
            this,
            Lifecycle.Event.ON_DESTROY
        ).observeOn(AndroidSchedulers.mainThread()).subscribe(success, error)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

}
