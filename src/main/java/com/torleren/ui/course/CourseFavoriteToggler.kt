/*
 * Toggles a course's favorite flag on the server and copies the outcome into the Course object. A
 * loading flag blocks a second request while one is in flight. toggleFavorite only builds a
 * Single: the caller must subscribe to it. The flag is raised on subscribe and cleared on success
 * or error, and the stream is bound to the owner's ON_DESTROY.
 */
package com.torleren.ui.course

import com.alibaba.android.arouter.launcher.ARouter
import io.reactivex.android.schedulers.AndroidSchedulers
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
import io.reactivex.Single
import adapter.ErrorThrowable
import app.rxlifecycle.bindSingleToLifecycleEvent

class CourseFavoriteToggler {
    /**
     * Volatile because the flag is read on the calling thread and written from Rx callbacks.
     */
    @Volatile
    var loading = false
        private set

    /**
     * Three outcomes: an error Single after opening login when no user is logged in, null while a
     * request is loading, and otherwise the request Single.
     */
    @SuppressLint("CheckResult")
    fun toggleFavorite(context: Context, lifecycle: LifecycleOwner, course: Course): Single<NetResult<Any>>? =
            if (AppServiceLocator.userHolder.getCurrentUser() == null) {
                ARouter.getInstance().build("/user/loginGateway").navigation()
                Single.error(ErrorThrowable(""))
            } else {
                if (loading) {
                    null
                } else {
                    // The target state is the opposite of the current flag. For example,
                    // isFavorite true calls removeFavorite and ends with is_favorite 0.
                    val value = !course.isFavorite
                    AppServiceLocator.courseApi.run {
                        if (value) {
                            addFavorite(course.id)
                        } else {
                            removeFavorite(course.id)
                        }
                    }.compose(NetResultRxUtil.netResultTransformer())
                            .bindSingleToLifecycleEvent(lifecycle, Lifecycle.Event.ON_DESTROY)
                            .doOnSubscribe { loading = true }
                            .doOnSuccess { loading = false }
                            .doOnError { loading = false }
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSuccess {
                                // course is updated only after success on the main thread, so the
                                // toast reflects the new state.
                                course.is_favorite = if (value) 1 else 0
                                ToastUtil.show(context, if (course.isFavorite) R.string.toast_likeVideoSuccess else R.string.toast_unlikeVideoSuccess)
                            }
                }
            }
}
