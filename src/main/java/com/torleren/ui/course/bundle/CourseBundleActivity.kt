/*
 * Shows one course bundle, starting from whatever CourseLoader yields for this activity and
 * reloading it from the course order API on each resume. CourseBundleRenderer draws the bundle.
 * The single bundle object is filled in place with copyFrom, so the renderer, the pay screen
 * intent and the share dialog all read its latest contents. Course clicks from the renderer open
 * the course detail route, and the buy button routes to login when no user is signed in.
 */
package com.torleren.ui.course.bundle

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.torleren.base.activity.BaseActivity
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.course.Course
import com.torleren.bean.course.CourseBundle
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivityCourseBundleBinding
import com.torleren.retrofitUtil.NetResultRxUtil
import com.torleren.retrofitUtil.RxUtil
import com.torleren.ui.share.ShareDialogs
import com.torleren.util.copyFrom
import com.torleren.util.kotlin.CourseLoader
import com.torleren.util.kotlin.bindActivityWithBlock
import com.torleren.util.makeSceneOptions
import com.zzhoujay.richtext.RichText
import analytics.Analytics
import app.rxlifecycle.bindSingleToLifecycleEvent
import com.alibaba.android.arouter.launcher.ARouter
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 课程组合活动页
 */
@Route(path = "/courseBundle/gateway")
class CourseBundleActivity : BaseActivity() {

    companion object {
        /**
         * Used both for this activity's own extra and for the parcelable passed to the course
         * detail route.
         */
        private const val DETAIL_KEY = "detail"

        fun createIntent(context: Context, bundle: CourseBundle): Intent {
            return Intent(context, CourseBundleActivity::class.java)
                .putExtra(DETAIL_KEY, bundle)
        }
    }

    private lateinit var binding: ActivityCourseBundleBinding

    private lateinit var contentBinding: CourseBundleRenderer

    /**
     * Kept as one instance and never reassigned, since renderContent, the buy button and the share
     * dialog all read it.
     */
    private val bundle = CourseBundle()

    private fun startCourseDetail(course: Course, vararg sharedElements: View) {
        ARouter.getInstance().build("/courseDetail/gateway")
            .withParcelable(DETAIL_KEY, course)
            .withOptionsCompat(makeSceneOptions(*sharedElements))
            .navigation()

        Analytics.onEvent("newknow_classdetail_course", mapOf("id" to course.id.toString()))
    }

    private fun renderContent() {
        contentBinding.bindBundle(bundle)
    }

    @SuppressLint("CheckResult")
    private fun loadBundle() {
        // The refresher is cleared on both success and failure; errors are dropped through
        // RxUtil.ignoreError, leaving the last rendered contents on screen.
        binding.refresher.isRefreshing = true

        AppServiceLocator.courseOrderApi
            .getLessonDetail(bundle.id)
            .compose(NetResultRxUtil.netResultTransformer())
            .bindSingleToLifecycleEvent(this, Lifecycle.Event.ON_DESTROY)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Copy into the existing bundle before re-rendering, so everything holding this
                // reference sees the new data.
                bundle.copyFrom(it.content)
                renderContent()
                binding.refresher.isRefreshing = false
            }, {
                binding.refresher.isRefreshing = false
                RxUtil.ignoreError(it)
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = bindActivityWithBlock(R.layout.activity_course_bundle, ActivityCourseBundleBinding::bind)

        // Created after binding is set, because the renderer takes it, and it must exist before
        // renderContent runs below.
        contentBinding = object : CourseBundleRenderer(this, binding) {
            override fun onCourseClick(course: Course, vararg sharedElements: View) {
                startCourseDetail(course, *sharedElements)
            }
        }

        binding.refresher.setOnRefreshListener { loadBundle() }

        // The block writes its argument into bundle.id and hands back this same bundle; whatever
        // load returns is then copied into it, and that id is what loadBundle requests on resume.
        bundle.copyFrom(CourseLoader.load(this) {
            bundle.also { b -> b.id = it }
        })

        renderContent()

        binding.tvBuy.setOnClickListener {
            if (AppServiceLocator.userHolder.currentUser == null) {
                ARouter.getInstance().build("/user/loginGateway").navigation()
            } else {
                startActivity(CourseBundlePayActivity.createIntent(this, bundle))
                Analytics.onEvent("newknow_classdetail_purchase", mapOf("id" to bundle.id.toString()))
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_course_bundle, menu)
        return true
    }


    override fun onDestroy() {
        super.onDestroy()
        RichText.clear(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_share) {
            ShareDialogs.forCourseBundle(bundle).show(supportFragmentManager, "CommonShareFactory")
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        loadBundle()
    }

}
