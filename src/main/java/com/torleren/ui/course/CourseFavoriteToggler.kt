package com.torleren.ui.course

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.course.Course
import com.torleren.bean.result.NetResult
import com.torleren.component_course.R
import com.torleren.retrofitUtil.NetResultRxUtil
import com.torleren.util.ToastUtil
import eh.k0_2
import adapter.ErrorThrowable
import rxlifecycle.bindFlowableToLifecycleEvent

class CourseFavoriteToggler {
    @Volatile
    var loading = false
        private set

    @SuppressLint("CheckResult")
    fun toggleFavorite(context: Context, lifecycle: LifecycleOwner, course: Course): k0_2<NetResult<Any>>? =
            if (AppServiceLocator.getUserSession().getUser() == null) {
                p0.a_2.j().d("/user/loginGateway").navigation()
                k0_2.X(ErrorThrowable(""))
            } else {
                if (loading) {
                    null
                } else {
                    val value = !course.isFavorite
                    AppServiceLocator.getApiM().run {
                        if (value) {
                            addFavorite(course.id)
                        } else {
                            removeFavorite(course.id)
                        }
                    }.l(NetResultRxUtil.netResultTransformer())
                            .bindFlowableToLifecycleEvent(lifecycle, Lifecycle.Event.ON_DESTROY)
                            .T { loading = true }
                            .U { loading = false }
                            .R { loading = false }
                            .H0(hh.a_2.c())
                            .U {
                                course.set_favorite(if (value) 1 else 0)
                                ToastUtil.show(context, if (course.isFavorite) R.string.toast_likeVideoSuccess else R.string.toast_unlikeVideoSuccess)
                            }
                }
            }
}
