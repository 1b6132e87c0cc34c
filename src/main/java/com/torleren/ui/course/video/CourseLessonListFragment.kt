/*
 * Lists a course's lessons from a CourseViewModel obtained under a fixed key. The lessons field is
 * a dynamic List proxy that reads the view model's current course on every call. Because of this,
 * the adapter always sees the latest lessons, and a notifyDataSetChanged is enough when the info
 * changes. Lesson taps and sticky audio-play events both end in viewModel.selectLesson, and each
 * lessonPosition change refreshes the article button. A header floats over the list: the list is
 * offset by the header's height, and the header slides up as the list scrolls.
 */
package com.torleren.ui.course.video

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.math.MathUtils
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sydara.contentlistfragment.library.ContentListNewApiFragment
import com.drakeet.multitype.MultiTypeAdapter
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import io.reactivex.android.schedulers.AndroidSchedulers
import com.torleren.bean.course.Lesson
import com.torleren.bean.event.CourseAudioPlayEvent
import com.torleren.component_course.R
import com.torleren.component_course.databinding.FragmentCourseLessonListBinding
import com.torleren.retrofitUtil.RxUtil
import com.torleren.ui.course.LessonArticleDialogFragment
import com.torleren.ui.course.LessonItemBinder
import com.torleren.ui.course.video.livedata.CourseViewModel
import com.torleren.ui.main.ListOffsetUtil
import com.torleren.util.DensityUtil
import com.torleren.util.DividerVisibilityChecker
import com.torleren.util.StickyEventBus
import com.torleren.util.ToastUtil
import com.torleren.util.kotlin.ListProxyDelegate
import com.torleren.util.kotlin.viewModelByKeyOfFragment
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy

open class CourseLessonListFragment : ContentListNewApiFragment() {
    private val viewModel by viewModelByKeyOfFragment(
        "com.torleren.ui.videoPlayer.DetailViewModel",
        CourseViewModel::class.java
    )

    /** 课次完整列表代理对象 */
    @Suppress("UNCHECKED_CAST")
    private val lessons: List<Lesson> = Proxy.newProxyInstance(
        List::class.java.classLoader,
        arrayOf<Class<*>>(List::class.java),
        InvocationHandler { _, method, args ->
            val lessonList = viewModel.liveInfo.value?.course?.lesson ?: emptyList()
            // Every List method call is forwarded with the current lesson list, or an empty list
            // before info arrives, so size is 0 until then.
            ListProxyDelegate.invokeMethod(method, lessonList, args)
        }
    ) as List<Lesson>

    /**
     * The selected lesson index; it reads -1 until lessonPosition emits.
     */
    private val selectedIndex: () -> Int = {
        viewModel.lessonPosition.value ?: -1
    }
    /**
     * Set in onViewCreated; the article button code reads it, so it must only run after the view
     * is bound.
     */
    private lateinit var binding: FragmentCourseLessonListBinding


    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Because the subscription is sticky, the last posted event is delivered on subscribe. It
        // stays active until ON_DESTROY.
        StickyEventBus.getDefault().observeSticky(CourseAudioPlayEvent::class.java)
            .compose(AndroidLifecycle.createLifecycleProvider(this).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
            .filter { event ->
                val value = viewModel.liveInfo.value
                // Example with info id 10 at lesson 2: an event (10, 4) passes, while (10, 2),
                // (10, -1) and (11, 4) are dropped; all events are dropped while info is null.
                value != null &&
                        event.courseId == value.id &&
                        event.lessonPosition != value.lessonPosition &&
                        event.lessonPosition != -1
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ event ->
                viewModel.selectLesson(event.lessonPosition)
            }, RxUtil.tagErrorConsumer(null))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_course_lesson_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentCourseLessonListBinding.bind(view)
        // Dividers are inset 59dp on the left, and their visibility is checked against whatever
        // adapter is currently set.
        getRecyclerView().addItemDecoration(
            HorizontalDividerItemDecoration.Builder(view.context).visibilityProvider(
                DividerVisibilityChecker { getRecyclerView().adapter }
            ).margin(DensityUtil.dp2px(59f), 0).colorResId(R.color.list_divider)
                .size(DensityUtil.dp2px(1f)).build()
        )

        binding.header.articleIcon.setOnClickListener(::onArticleClick)
        // Observed with viewLifecycleOwner so the button update stops with the view, which binding
        // belongs to.
        viewModel.lessonPosition.observe(viewLifecycleOwner) {
            updateArticleButton()
        }
        val root = binding.header.root
        // 弄成悬浮在上面.
        if (!ViewCompat.isLaidOut(root) || root.isLayoutRequested) {
            root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v!!.removeOnLayoutChangeListener(this)
                    ListOffsetUtil.setPaddingOffsets(getRecyclerView(), v.measuredHeight, 0)
                }
            })
        } else {
            ListOffsetUtil.setPaddingOffsets(getRecyclerView(), root.measuredHeight, 0)
        }
        getRecyclerView().addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private val headerRoot = binding.header.root
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val translationY = headerRoot.translationY
                // Example with a 120px header: translation 0 and dy 50 gives -50; a further dy 100
                // clamps to -120; scrolling back with dy -30 gives -90.
                val clamp =
                    MathUtils.clamp(translationY - dy, -headerRoot.measuredHeight.toFloat(), 0f)
                if (translationY != clamp) {
                    headerRoot.translationY = clamp
                }
            }
        })

        // 监听info设定列表
        viewModel.liveInfo.observe(viewLifecycleOwner) {
            // The adapter reads through the lessons proxy, so once it is set a notify is enough to
            // show the new info.
            if (getRecyclerView().adapter == null && lessons.isNotEmpty()) {
                reload()
            } else {
                getRecyclerView().adapter?.notifyDataSetChanged()
                onLoadFinished()
            }
        }
    }

    override fun loadData(needRefresh: Boolean) {
        // Results arrive through the liveInfo observer, not through a return value.
        viewModel.loadData()
    }

    override fun applyConfig(config: ContentListNewApiFragment.NewApiConfig): ContentListNewApiFragment.NewApiConfig {
        return config.setEnabled(true).withEmptyContentClickable(false)
    }

    override fun reload() {
        if (lessons.isNotEmpty()) {
            // Each reload replaces both the layout manager and the adapter; an empty lesson list
            // defers to the base class's loading instead.
            getRecyclerView().layoutManager = LinearLayoutManager(requireContext())
            getRecyclerView().adapter = createAdapter(lessons)
            onLoadFinished()
        } else {
            super.reload()
        }
    }

    fun createAdapter(lessonList: List<Lesson>): RecyclerView.Adapter<*> {
        val adapter = MultiTypeAdapter(lessonList)
        // The !! holds on this path because reload only creates the adapter when lessons is
        // non-empty, which requires loaded info. selectedIndex is passed as a function so rows
        // read the current position when bound.
        adapter.register(Lesson::class.java, object : LessonItemBinder(
            viewModel.liveInfo.value!!.course,
            currentLessonPosition = selectedIndex
        ) {
            override fun onBeanClick(lesson: Lesson) {
                // Lessons that cannot be played show a purchase toast instead of being selected.
                if (lesson.canPlay()) {
                    selectLesson(lesson)
                } else {
                    ToastUtil.show(this@CourseLessonListFragment, R.string.course_needBuy)
                }
            }
        })
        return adapter
    }

    /**
     * 内部方法: 点击某项课次
     */
    private fun selectLesson(lesson: Lesson) {
        val lessonIndex = lessons.indexOf(lesson)
        // indexOf compares with equals and returns -1 for a missing lesson, which this range check
        // filters out.
        if (lessonIndex in 0 until lessons.size) {
            viewModel.selectLesson(lessons.indexOf(lesson))
        }
    }

    /**
     * 显示课次相关文章
     */
    private fun onArticleClick(view: View) {
        // A null position means no lesson is selected yet, so there is no article to show.
        val position = viewModel.lessonPosition.value ?: return
        val lesson = lessons[position]
        LessonArticleDialogFragment.showIfHasArticle(requireActivity(), childFragmentManager, lesson)
    }

    private fun updateArticleButton() {
        val position = viewModel.lessonPosition.value
        // An article_id above 0 marks a lesson with an article; otherwise the icon is disabled and
        // dimmed to 0.22 alpha.
        val lessonAvailable = position != null && lessons[position].article_id > 0
        binding.header.articleIcon.apply {
            isEnabled = lessonAvailable
            alpha = if (lessonAvailable) 1f else 0.22f
        }
    }

}
