/*
 * Hosts one course in a two-page pager: a summary page and a lesson list. The course arrives as a
 * Parcelable extra and is held in mCourse. When the lesson list is missing or empty, the course is
 * fetched again, and bindCourse and setupPager push the result into the header, detailController
 * and the existing lesson fragment. The activity also handles favoriting, sharing and jumping to
 * the first playable lesson. It shows or hides the menu items as the app bar moves, and reloads
 * the course when the logged-in user changes.
 */
package com.torleren.ui.course.audio

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import com.google.android.material.appbar.FractionOffsetChangedListener
import com.torleren.app.ProgressDialog
import com.torleren.base.activity.BaseActivity
import com.torleren.base.activity.StatisticsActivity
import com.torleren.base.app.AppServiceLocator
import com.torleren.base.app.ViewAdLoader
import com.torleren.bean.course.Course
import com.torleren.bean.course.CourseVideoDetailWrapper
import com.torleren.bean.result.NetResult
import com.torleren.binder.ViewPagerTabBinder
import com.torleren.component_course.R
import com.torleren.component_course.databinding.ActivityCourseBinding
import com.torleren.module.PlayRecordHelper
import com.torleren.module.VideoDetailRefresher
import com.torleren.retrofitUtil.RxUtil
import com.torleren.services.audio.CourseAudioPlayerService
import com.torleren.ui.course.CourseDetailController
import com.torleren.ui.course.CourseFavoriteToggler
import com.torleren.ui.course.CourseRepository
import com.torleren.ui.course.CourseSummaryFragment
import com.torleren.ui.course.audio.player.CourseAudioPlayerActivity
import com.torleren.ui.course.video.CourseVideoDetailActivity
import com.torleren.ui.share.ShareDialogs
import com.torleren.util.ObjectCopier
import com.torleren.util.kotlin.bindActivityWithBlock
import com.torleren.util.kotlin.coroutines.LifecycleScopeRegistry
import com.torleren.util.kotlin.findFragment
import com.torleren.view.FragmentInstancePagerAdapter
import com.torleren.view.WindowInsetsPadding
import com.torleren.viewModel.setImageUrlOrRes
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.launch

class CourseActivity : BaseActivity(), CourseLessonListFragment.CourseUpdateListener {

    companion object {

        const val PAGE_SUMMARY = 0
        const val PAGE_LESSONS = 1

        const val EXTRA_START_PAGE = "startPage"

        @JvmStatic
        fun buildIntent(context: Context, course: Course, jumpToLessons: Boolean): Intent {
            if (course.lesson == null) course.lesson = listOf()
            val intent = Intent(context, CourseActivity::class.java)
            intent.putExtra("detail", course)
            intent.putExtra(EXTRA_START_PAGE, if (jumpToLessons) PAGE_LESSONS else PAGE_SUMMARY)
            return intent
        }
    }

    private lateinit var mCourse: Course
    private lateinit var viewBinding: ActivityCourseBinding
    private lateinit var detailController: CourseDetailController
    private val actionHelper = CourseFavoriteToggler()

    private var optionsMenu: Menu? = null
    private var buyDialog: Dialog? = null

    /**
     * Needs viewBinding to be set first, because setupPager and currentItem use the pager. For the
     * lessons page with no lessons known, the course is fetched first and then played. With
     * lessons already present, playback is deferred with postActionDelayed.
     */
    private fun initFromIntent() {
        val course = intent.getParcelableExtra<Course?>("detail")
        if (course == null) {
            finish()
            return
        }
        this.mCourse = course
        setupPager()
        val startPageIndex = intent.getIntExtra(EXTRA_START_PAGE, 0)
        viewBinding.viewPager.currentItem = startPageIndex
        if (startPageIndex == PAGE_LESSONS) {
            val startLessons = this.mCourse.lesson
            if (startLessons == null || startLessons.isEmpty()) {
                loadCourse(false) { playFirstPlayableLesson() }
                return
            }
            postActionDelayed(100) { playFirstPlayableLesson() }
            return
        }
        val lessons = this.mCourse.lesson
        if (lessons == null || lessons.isEmpty()) {
            loadCourse(false) {}
        }
    }

    private fun setupPager() {
        // A second call, after loadCourse, reuses the existing adapter and only hands the
        // refreshed course to the lesson fragment if that fragment exists.
        if (viewBinding.viewPager.adapter != null) {
            (viewBinding.viewPager.findFragment(
                supportFragmentManager, PAGE_LESSONS
            ) as? CourseLessonListFragment)
                ?.refreshLessons(mCourse)
            return
        }

        // Page order must match PAGE_SUMMARY (0) and PAGE_LESSONS (1), since findFragment and
        // currentItem look pages up by these indices.
        viewBinding.viewPager.adapter = FragmentInstancePagerAdapter(supportFragmentManager).apply {
            this.appendPage(
                CourseSummaryFragment::class.java, getString(R.string.course_summary)
            ) {
                CourseSummaryFragment.newInstance(mCourse)
            }
            this.appendPage(
                CourseLessonListFragment::class.java, getString(R.string.course_index)
            ) {
                CourseLessonListFragment.newInstance(mCourse)
            }
        }
        viewBinding.tabs.setChildTabViewCreator(ViewPagerTabBinder(viewBinding.viewPager))
        viewBinding.tabs.setupWithViewPager(viewBinding.viewPager, false)
    }

    /**
     * Picks the first lesson whose canPlay() is true. For example, with lessons [locked, playable,
     * playable], firstCanPlay is 1. If the saved play record also points at index 1, playback
     * resumes at that lesson's saved position; otherwise it starts at 0. If no lesson can be
     * played, the buy prompt is shown.
     */
    private fun playFirstPlayableLesson() {
        val lessons = mCourse.lesson ?: return
        var firstCanPlay = -1
        for ((i, lesson) in lessons.withIndex()) {
            if (lesson.canPlay()) {
                firstCanPlay = i
                break
            }
        }
        if (firstCanPlay >= 0) {
            val lastPlayPosition = PlayRecordHelper.getPlayPositionOrNull(mCourse)
            var position = 0
            if (lastPlayPosition != null && lastPlayPosition == firstCanPlay.toLong()) {
                //读取上次的播放进度
                position = PlayRecordHelper.getPlayPosition(lessons[firstCanPlay]).toInt()
            }

            if ("audio" == (mCourse.mediaType)) {
                startActivity(
                    CourseAudioPlayerActivity.createIntent(
                        this, this.mCourse, firstCanPlay, position
                    )
                )
                return
            }

            // A mediaType other than "audio" or "video" opens nothing.
            if ("video" == (mCourse.mediaType)) {
                startActivity(CourseVideoDetailActivity.buildIntent(this, mCourse, firstCanPlay))
            }

            return
        }
        showNeedBuyDialog()
    }

    /**
     * The dialog is built once and reused, and the isShowing check keeps repeated calls from
     * stacking it. Its positive button hands off to detailController.onBuyClick.
     */
    private fun showNeedBuyDialog() {
        if (buyDialog == null) {
            buyDialog = AlertDialog.Builder(this)
                .setMessage(R.string.course_videoViewNeedBuy)
                .setPositiveButton(R.string.course_videoViewNeedBuy_ok) { _, _ ->
                    detailController.onBuyClick()
                }
                .create()
        }
        buyDialog!!.let { if (!it.isShowing) it.show() }
    }

    /**
     * mCourse is not reassigned here; the held instance and the new course are both passed to
     * ObjectCopier.copyTo. The menu icon below reads from mCourse after that call. The menu part
     * is skipped until onCreateOptionsMenu has run.
     */
    private fun bindCourse(course: Course) {
        ObjectCopier.copyTo(this.mCourse, course)
        setTitle(course.title)
        viewBinding.coverImage.setImageUrlOrRes(course.cover, R.drawable.video_detail_recommend)
        detailController.bindCourse()
        optionsMenu?.let {
            it.findItem(R.id.action_favorite).setFavoriteIcon(this.mCourse.isFavorite)
        }
    }

    @SuppressLint("CheckResult")
    private fun loadCourse(showProgress: Boolean, callback: (result: NetResult<Course>) -> Unit) {
        val loadingDialog: ProgressDialog? = if (!showProgress) null else ProgressDialog(this)
            .apply {
                setCanceledOnTouchOutside(false)
                setMessage("Waiting...")
                show()
            }
        CourseRepository.fetchCourse(this, mCourse).subscribe({ courseResult ->
            loadingDialog?.dismiss()
            bindCourse(courseResult.content!!)
            setupPager()
            callback(courseResult)
        }, RxUtil.dialogErrorConsumer(loadingDialog))
    }

    /**
     * Called by the lesson list fragment. The passed course is bound at once. When startAudio is
     * true, a second fetch with a progress dialog follows, and its content is sent to
     * CourseAudioPlayerService as a refresh intent.
     */
    override fun updateCourse(course: Course, startAudio: Boolean) {
        if (startAudio) {
            //重新获取course
            loadCourse(true) { result ->
                //更新课程信息
                startService(
                    CourseAudioPlayerService.createRefreshIntent(
                        this,
                        result.content
                    )
                )
            }
        }
        bindCourse(course)
    }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra ends the activity before any binding is created. Later code relies on
        // mCourse and viewBinding being initialized.
        val course = intent.getParcelableExtra<Course?>("detail")
        if (course == null) {
            finish()
            return
        }
        this.mCourse = course
        this.viewBinding = bindActivityWithBlock(this, R.layout.activity_course, ActivityCourseBinding::bind)
        //init fields
        initFromIntent()
        // detailController is created only after initFromIntent has run.
        this.detailController =
            CourseDetailController(this, viewBinding.payBinding, viewBinding.headerBinding, mCourse)
        this.bindCourse(mCourse)

        WindowInsetsPadding.applyTopPaddingInsets(viewBinding.shadowView)

        //set actions
        detailController.buyAction = {
            (viewBinding.viewPager.findFragment(
                supportFragmentManager, PAGE_SUMMARY
            ) as? CourseSummaryFragment)?.reload2()
        }
        detailController.setOnFavoriteClickListener { this.toggleFavorite() }
        detailController.setOnDetailClickListener { this.shareCourse() }
        // Switches to the summary page if needed, collapses the app bar, then asks the summary
        // fragment to scroll to its comments.
        detailController.setOnCoverClickListener {
            //先还原 -> 关闭appBar -> 再滑转到评论
            if (viewBinding.viewPager.currentItem != PAGE_SUMMARY) {
                viewBinding.viewPager.currentItem = PAGE_SUMMARY
            }
            viewBinding.appBar.setExpanded(false)
            (viewBinding.viewPager.findFragment(
                supportFragmentManager, PAGE_SUMMARY
            ) as? CourseSummaryFragment)?.scrollToComment()
        }
        title = mCourse.title
        toolbar.title = mCourse.title
        //监听sharedoffset
        val ratioListener = object : FractionOffsetChangedListener(viewBinding.collapsingToolbar) {
            // Every menu item is visible only when the reported fraction is exactly 1f; any other
            // value hides them all.
            override fun onExpandedFractionChanged(ratio: Float) {
                //如果没有 creatOptionsMenu，则直接返回
                optionsMenu?.let { menu ->
                    repeat(menu.size()) { menu.getItem(it).isVisible = ratio == 1f }
                }
            }
        }
        viewBinding.appBar.addOnOffsetChangedListener(ratioListener)

        //登录用户变化后，重新加载课程
        val user = AppServiceLocator.userHolder.getCurrentUser()
        AppServiceLocator.userHolder.getUserLiveData().observe(this) {
            if (user === it) return@observe
            loadCourse(true) {}
        }
        // Detail refreshes published for CourseVideoDetailWrapper are re-bound onto this page
        // through bindCourse.
        VideoDetailRefresher.subscribeDetailRefresh(
            this,
            CourseVideoDetailWrapper::class.java,
            CourseVideoDetailWrapper(0, mCourse)
        ) {
            this@CourseActivity.bindCourse((it.detailInfo as CourseVideoDetailWrapper).course)
        }

        // Runs in the activity's lifecycle scope and shows the popup only when fetchPopupAd
        // returns one.
        LifecycleScopeRegistry.lifecycleScope(this).launch {
            val popupAd = ViewAdLoader.fetchPopupAd(
                this@CourseActivity, 2, mCourse.id
            )
            popupAd?.show(this@CourseActivity)
        }
    }


    /**
     * All items start hidden; the app bar listener shows them again when the fraction reaches 1f.
     * The menu is kept so that bindCourse and toggleFavorite can update the favorite icon later.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_course, menu)
        menu.findItem(R.id.action_favorite).setFavoriteIcon(mCourse.isFavorite)
        optionsMenu = menu
        repeat(menu.size()) { menu.getItem(it).isVisible = false }
        return true
    }

    @SuppressLint("CheckResult")
    private fun toggleFavorite() {
        val observable = actionHelper.toggleFavorite(this, this, mCourse)
        if (observable == null) {
            //Force update UI
            detailController.isLiked = mCourse.isFavorite
            return
        }
        val toLike = !mCourse.isFavorite
        observable.subscribe(
            {
                detailController.isLiked = toLike
                optionsMenu!!.findItem(R.id.action_favorite).setFavoriteIcon(toLike)
            },
            {
                detailController.isLiked = mCourse.isFavorite
                RxUtil.ignoreError(it)
            })
    }

    /**
     * Favorite and share are handled here and consume the event; other items go to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_favorite) {
            toggleFavorite()
            return true
        }
        if (item.itemId == R.id.action_share) {
            shareCourse()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun shareCourse() {
        ShareDialogs.forCourse(mCourse).show(supportFragmentManager, "CommonShareFactory")
    }

    /**
     * Filled or outline heart icon, chosen by the like flag.
     */
    private fun MenuItem.setFavoriteIcon(like: Boolean) {
        this.setIcon(if (like) R.mipmap.ic_liked else R.mipmap.ic_like)
    }

}
