/*
 * Screen that lists today's limited-time free courses, with recommended free courses shown when
 * there are none. onCreate binds the layout, builds a LimitedTimeFreeController over that binding
 * and wires the refresher and app bar. loadData is the single path for data, used on first open
 * and on each pull to refresh. It fetches the free-course payload and hands it to the controller,
 * falls back to the recommendation list, and then stops the spinner.
 */
package com.torleren.ui.course.free

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.ActionBar
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.appbar.FixCollapsingToolbarLayout
import com.google.android.material.appbar.addOnOffsetChangedSwipeRefreshEnable
import com.torleren.base.activity.BaseActivity
import com.torleren.base.app.AppServiceLocator
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivityCourseLimitedTimeFreeBinding
import com.torleren.retrofitUtil.awaitLocalContent
import com.torleren.util.kotlin.bindActivityWithBlock
import com.torleren.util.kotlin.coroutines.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import router.Router
import toolbar.TintedHomeIndicator

/** 限时免费界面。 */
@Route(path = "/course/limitedTimeFree")
class CourseLimitedTimeFreeActivity : BaseActivity() {

    private lateinit var viewBinding: ActivityCourseLimitedTimeFreeBinding
    private lateinit var presenter: LimitedTimeFreeController

    private fun loadData() {
        // Runs on the main dispatcher, so the controller can touch views directly after each
        // suspending fetch.
        lifecycleScope.launch(Dispatchers.Main) {
            val course = AppServiceLocator.mainApi.getLimitedTimeFreeCourse().awaitLocalContent()
            // A null result leaves the header and list as they were; a non-null one rebinds the
            // header and replaces the list.
            course?.let { presenter.bind(it) }
            // 今日没有限免课程时改为展示推荐课程
            if (course == null || course.list.isNullOrEmpty()) {
                val list = AppServiceLocator.mainApi.getGratisRecommendCourses().awaitLocalContent()
                if (!list.isNullOrEmpty()) {
                    presenter.showCourseList(list)
                }
            }
            // Reached after every branch, so the spinner stops even when nothing was bound.
            viewBinding.refresher.isRefreshing = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = bindActivityWithBlock(
            R.layout.activity_course_limited_time_free,
            BindingInflater,
        )

        // insets 原样返回，不做处理
        viewBinding.refresher.setOnApplyWindowInsetsListener { _, insets -> insets }
        viewBinding.vRoot.setOnApplyWindowInsetsListener { _, insets -> insets }
        viewBinding.includeHeader.root.fitsSystemWindows = true

        // Must be created after viewBinding is assigned, because the controller's init reads the
        // header, toolbar and list views at once. A click opens the course detail gateway route
        // with the course as the "detail" parcelable.
        presenter = object : LimitedTimeFreeController(this@CourseLimitedTimeFreeActivity, viewBinding) {
            override fun onCourseClick(course: com.torleren.bean.course.Course) {
                Router.getInstance().build("/courseDetail/gateway").withParcelable("detail", course).navigation()
            }
        }

        viewBinding.refresher.setOnRefreshListener {
            loadData()
        }
        // Turned on by hand so the first load shows the spinner; loadData is then started directly
        // instead of waiting for a pull.
        viewBinding.refresher.isRefreshing = true
        loadData()
        // supportActionBar!! requires the activity theme to provide an action bar; onCreate throws
        // without one.
        viewBinding.appBar.addOnOffsetChangedListener(
            CollapsingScrimListener(
                viewBinding.collapsingToolbarLayout,
                supportActionBar!!,
                BaseActivity.BACK_ICON_RES
            )
        )

        // Ties whether the refresher is enabled to the app bar's collapse offset.
        viewBinding.appBar.addOnOffsetChangedSwipeRefreshEnable(viewBinding.refresher)
    }

    /**
     * Turns the root view inflated from the layout id into the typed binding for
     * bindActivityWithBlock.
     */
    private object BindingInflater : (View) -> ActivityCourseLimitedTimeFreeBinding {
        override fun invoke(rootView: View): ActivityCourseLimitedTimeFreeBinding = ActivityCourseLimitedTimeFreeBinding.bind(rootView)
    }

    private class CollapsingScrimListener(
        layout: FixCollapsingToolbarLayout,
        bar: ActionBar,
        backIconRes: Int
    ) : TintedHomeIndicator(
        layout,
        bar,
        backIconRes
    ) {
        /**
         * Fixes the indicator tints at black for the normal state and white for the active state.
         */
        init {
            setNormalTint(Color.BLACK)
            setActiveTint(Color.WHITE)
        }
    }
}
