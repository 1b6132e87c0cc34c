/*
 * Builds the course recommendation tab. Each refresh fetches the main-course data and a category
 * course list together, then rebuilds one flat item list that a multi-type adapter shows under a
 * banner header. The adapter and its binders are created on the first successful load only, and
 * later refreshes clear and refill the same list instance that adapter holds. Each refresh binds
 * the banner from the response, calls onLoad and then loads ads, which are merged into the banner
 * items bound at that moment. Item clicks open course detail, a bundle screen or the bundle list,
 * and most of them also send a tracking event.
 */
package com.torleren.ui.main.course

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.sydara.contentlistfragment.library.ContentListFragment
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.R
import com.torleren.ad.AdConverter
import com.torleren.ad.AdManager
import com.torleren.adapter.HeaderAdapters
import com.torleren.base.app.AppContext2
import com.torleren.bean.TitleInfo
import com.torleren.bean.course.Course
import com.torleren.bean.course.CourseBundle
import com.torleren.bean.main.Flash
import com.torleren.binder.CourseBundleBinder
import com.torleren.binder.CourseEnlargeBinder
import com.torleren.binder.CourseNormalBinder
import com.torleren.binder.MoreFooter
import com.torleren.binder.MoreFooterBinder
import com.torleren.binder.TitleBinder
import com.torleren.retrofit.MainScheduler
import com.torleren.ui.course.bundle.CourseBundleActivity
import com.torleren.ui.course.bundle.CourseBundleListActivity
import com.torleren.ui.main.MainJumpTopListener
import com.torleren.ui.main.VideoGridDecoration
import com.torleren.util.ext.lifecycleCoroutineScope
import com.torleren.util.ext.scrollToTop
import com.torleren.util.track.EventTracker
import com.torleren.widget.ListStateView
import e.c0.b.f.a.c.a_2
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.jetbrains.anko.dip
import org.jetbrains.anko.startActivity

class CourseRecommendFragment : BaseBannerCourseRecommendFragment(), MainJumpTopListener {

    /**
     * The MultiTypeAdapter is given this exact instance, and every refresh clears and refills it
     * rather than replacing it.
     */
    private val list = mutableListOf<Any>()

    /**
     * Sets the load type, the name of the visibility-hint method and one automatic refresh on
     * resume on the config that is passed in, and returns that same config.
     */
    override fun config(contentListConfig: ContentListFragment.Config): ContentListFragment.Config =
        contentListConfig.loadType(0).visibleHintMethod("setUserVisibleHint").autoRefreshesOnceWhenResume(true)

    @SuppressLint("CheckResult")
    override fun requestListImpl(isRefresh: Boolean, takeUntil: SingleSource<Boolean>?) {
        AppContext2.api().run {
            // Single.zip emits only when both requests succeed, and any failure goes to error.
            // ResultCombiner puts the main-course content first and the category content second,
            // and either half may be null.
            a_2.a(
                Single.zip(
                    getMainCourse().compose(MainScheduler.transformer()),
                    getCategoryCourses(98, 1).compose(MainScheduler.transformer()),
                    ResultCombiner).compose(MainScheduler.transformer()), this@CourseRecommendFragment,
                Lifecycle.Event.ON_DESTROY)
                .observeOn(AndroidSchedulers.mainThread()).subscribe({ result ->
                    if (adapter == null) {
                        // This block runs only while no adapter exists, so on later refreshes the
                        // binders and the header wrapper are not built again.
                        layoutManager = LinearLayoutManager(requireContext())

                        val multiTypeAdapter = MultiTypeAdapter(list).apply {
                            // An array of courses is bound as a single item, and clicking it opens
                            // the gateway and tracks the course id.
                            register(Array<Course>::class.java,
                                CourseDepreciateClickListener())
                            register(TitleInfo::class.java, TitleBinder())
                            register(CourseBundle::class.java,
                                object : CourseBundleBinder() {
                                    override fun onBundleClick(bundle: CourseBundle) {
                                        startActivity(CourseBundleActivity.newIntent(requireContext(), bundle))
                                        EventTracker.trackWithParams("newknow_homepage_classlist",
                                            mapOf("id" to bundle.id.toString()))
                                    }
                                })
                            // This binder is registered by the footer's generic type, so a
                            // MoreFooter that wraps the bundle list opens the full bundle list
                            // screen.
                            register(
                                object : MoreFooterBinder<Array<CourseBundle>>() {
                                    override fun start(courseBundles: MoreFooter<Array<CourseBundle>>) {
                                        requireActivity().startActivity<CourseBundleListActivity>()
                                        EventTracker.track("newknow_classlist_more")
                                    }
                                })
                            // A Course has two binders, and CourseEnlargeSpanSize returns the
                            // index of the one to use. For example, is_enlarge == 1 gives index 1
                            // and CourseEnlargeBinder, while 0 or 2 gives index 0 and
                            // CourseNormalBinder.
                            register(Course::class)
                                .to(object : CourseNormalBinder() {
                                    override fun onClickWithView(course: Course,
                                        vararg views: View?
                                    ) = gotoDetail(course, *views)
                                }, object : CourseEnlargeBinder() {
                                    override fun onClickWithView(course: Course,
                                        vararg views: View?
                                    ) = gotoDetail(course, *views)
                                })
                                .withLinker(CourseEnlargeSpanSize)
                        }
                        // The list adapter is wrapped, and the banner view holder's adapter is
                        // added to the wrapper, so the banner shows in the same RecyclerView as
                        // the list.
                        adapter = HeaderAdapters.wrap(multiTypeAdapter).apply {
                            this@CourseRecommendFragment.getOrCreateBannerViewHolder()
                                .also { addAdapter(it.bannerAdapter) }
                        }
                    }

                    // The list is cleared first so that a refresh replaces the previous items
                    // instead of adding to them.
                    list.clear()

                    // Items are added in this order: free course, bundle title, bundles, a footer
                    // that wraps the bundles, then the recommend title and the category courses. A
                    // missing part is skipped, but the recommend title is added even when the
                    // content is null.
                    result.content?.let {
                        val mainCourse = it.first
                        mainCourse?.apply {
                            bindBannerViewInfo(flash)
                            //免费课程
                            freeCourse?.let { list.add(it) }
                            //捆绑列表
                            lessonlist?.let { lessonList ->
                                list.add(
                                    TitleInfo(getString(R.string.mainMain_course_bundle),
                                        requireActivity().dip(18),
                                        requireActivity().dip(2))
                                )
                                list.addAll(lessonList)
                                list.add(MoreFooter(lessonList))
                            }
                        }
                    }

                    list.add(
                        TitleInfo(getString(R.string.mainMain_course_recommend),
                            requireActivity().dip(44),
                            requireActivity().dip(20))
                    )

                    //推荐课程(网络列表)
                    val list1 = result.content?.second?.list
                    list1?.let { list.addAll(it) }

                    // onLoad runs only after the list is complete. loadAd runs last so that it
                    // merges ads into the banner data just bound from this response.
                    onLoad()
                    loadAd()
                }, error)

        }
    }


    /**
     * 加载广告位
     */
    private fun loadAd() {
        // The coroutine runs on the main thread in the fragment's lifecycle scope, so the banner
        // holder is only touched on the UI thread.
        lifecycleCoroutineScope().launch(Dispatchers.Main) {
            val positions = intArrayOf(1004105, 1004099)
            val advertisementList = AdManager.getLoader().load(positions)
            // If no banner holder exists yet, nothing is rebound.
            bannerViewHolder?.run {
                // Only the first two loaded entries are converted, and a converted entry that is
                // null is skipped when the ads are merged.
                val advertisements =
                    AdConverter.shared.convert(advertisementList.subList(0, 2), Flash::class.java)
                // ads go in after the first and third banner item, or stand alone without banner items
                val flashes = boundData()?.toMutableList()?.apply {
                    // Each insert index is capped at the current size. With banners b0..b4 the
                    // result is b0, a0, b1, a1, b2, b3, b4. With only b0 it is b0, a0, a1, and
                    // with an empty list it is a0, a1.
                    advertisements[0]?.let { add(minOf(1, size), it) }
                    advertisements[1]?.let { add(minOf(3, size), it) }
                } ?: advertisements.filterNotNull()
                // The merged list replaces the bound banner data. When boundData is null, the
                // banner shows only the non-null ads, in order.
                this@CourseRecommendFragment.bindBannerViewInfo(flashes.toTypedArray())
            }
        }
    }


    override fun configStateView(stateView: View?) {
        super.configStateView(stateView)
        (stateView as? ListStateView)?.apply {
            // The network-error state and the empty state both use the same image and the
            // network-error text.
            setNetworkErrorHint(
                R.mipmap.state_empty_main,
                R.string.mainMain_networkError
            )
            setEmptyHint(
                R.mipmap.state_empty_main,
                R.string.mainMain_networkError
            )
            enableDefaultRefresh(this@CourseRecommendFragment)
        }
    }

    /**
     * Opens the same gateway route with the course under "detail" as CourseDepreciateClickListener
     * does, but sends no tracking event.
     */
    private fun gotoDetail(course: Course, vararg views: View?) {
        ARouter.getInstance().build("/course/gateway")
            .withParcelable("detail", course).navigation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The decoration is added after the base class has run its own onViewCreated.
        VideoGridDecoration.decorate(recyclerView)
    }

    /**
     * Called through MainJumpTopListener to scroll this tab's list back to its top.
     */
    override fun requestJumpTop() {
        recyclerView.scrollToTop()
    }
}
