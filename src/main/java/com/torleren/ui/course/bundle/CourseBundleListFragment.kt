/*
 * Lists course bundles a page at a time from the course order API and opens CourseBundleActivity
 * for a tapped bundle. The base fragment calls these overrides: fetchPage for each page,
 * applyConfig for list settings, buildAdapter and createLayoutManager for the RecyclerView.
 * Because applyConfig turns diffing on, computeDiff supplies the callback used to compare the old
 * list against the new one.
 */
package com.torleren.ui.course.bundle

import android.annotation.SuppressLint
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sydara.contentlistfragment.library.BaseContentListOldApiFragment
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.course.CourseBundle
import com.torleren.retrofitUtil.NetResultRxUtil
import com.torleren.util.diffCallback.IdDiffCallback
import analytics.Analytics
import io.reactivex.Single
import com.sydara.contentlistfragment.library.PageResult
import io.reactivex.functions.Consumer
import io.reactivex.android.schedulers.AndroidSchedulers
import app.rxlifecycle.bindSingleToLifecycleEvent

/**
 * 课程组合列表界面
 */
internal class CourseBundleListFragment : BaseContentListOldApiFragment<CourseBundle>() {

    @SuppressLint("CheckResult")
    override fun fetchPage(
        refresh: Int?,
        offset: Int?,
        page: Int,
        takeUntil: Single<Boolean>,
        success: Consumer<PageResult<List<CourseBundle>>>,
        error: Consumer<Throwable>
    ) {
        // Only page is sent; refresh and offset are unused. The request stops when takeUntil emits
        // or the fragment reaches ON_DESTROY, and results reach success or error on the main
        // thread.
        AppServiceLocator.courseOrderApi
            .getLessonList(page)
            .compose(NetResultRxUtil.netResultTransformer())
            .takeUntil(takeUntil)
            .bindSingleToLifecycleEvent(this, Lifecycle.Event.ON_DESTROY)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(success, error)
    }

    override fun applyConfig(config: BaseContentListOldApiFragment.OldApiListConfig): BaseContentListOldApiFragment.OldApiListConfig {
        // Ten items per page, with load-more and insert animations turned off.
        return config.setPageSize(10)
            .setUseDiffUtil(true)
            .setLoadMoreEnabled(false)
            .setInsertAnimated(false)
    }

    override fun buildAdapter(list: MutableList<CourseBundle>): RecyclerView.Adapter<*> {
        return MultiTypeAdapter(list).also {
            // Each tap opens the bundle's detail screen with the tapped bundle as its extra and
            // logs the bundle's id.
            it.register(CourseBundle::class.java, object : CourseBundleBinder() {
                override fun onBundleClick(bundle: CourseBundle) {
                    startActivity(CourseBundleActivity.createIntent(requireContext(), bundle))
                    Analytics.onEvent("newknow_classlist", mapOf("id" to bundle.id.toString()))
                }
            })
        }
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(requireContext())
    }

    override fun computeDiff(
        oldList: MutableList<CourseBundle>,
        newList: MutableList<CourseBundle>
    ): DiffUtil.Callback {
        // Which old and new items count as the same entry across refreshes is decided by
        // IdDiffCallback.
        return IdDiffCallback(oldList, newList)
    }
}
