/*
 * Lists a course's lessons, highlights the lesson currently marked as playing, and opens the
 * matching audio or video player when a playable lesson is tapped. The course arrives through the
 * arguments. reload shows the course's embedded lessons directly when there are any; otherwise it
 * defers to the base reload, while fetchPage loads the course through CourseRepository and returns
 * its lessons as a single page. lessonPosition is shared state: CourseAudioPlayEvent updates it,
 * the item binder reads it through getLessonPosition, and openLesson writes it on a tap. The host
 * activity must implement CourseUpdateListener, because loaded course data is pushed to it through
 * a cast.
 */
package com.torleren.ui.course.audio;

import io.reactivex.android.schedulers.AndroidSchedulers;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sydara.contentlistfragment.library.BaseContentListOldApiFragment;
import com.drakeet.multitype.MultiTypeAdapter;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.torleren.bean.course.Course;
import com.torleren.bean.course.Lesson;
import com.torleren.bean.event.CourseAudioPlayEvent;
import com.torleren.bean.result.NetResult;
import com.torleren.component_course.R;
import com.torleren.module.PlayRecordHelper;
import com.torleren.retrofitUtil.RxUtil;
import com.torleren.ui.course.CourseRepository;
import com.torleren.ui.course.LessonItemBinder;
import com.torleren.ui.course.audio.player.CourseAudioPlayerActivity;
import com.torleren.ui.course.video.CourseVideoDetailActivity;
import com.torleren.util.DensityUtil;
import com.torleren.util.DividerVisibilityChecker;
import com.torleren.util.StickyEventBus;
import com.torleren.util.ToastUtil;
import com.torleren.util.diffCallback.LessonDiffCallback;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import io.reactivex.Single;
import com.sydara.contentlistfragment.library.PageResult;

import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * 拨放列表
 */
public class CourseLessonListFragment extends BaseContentListOldApiFragment<Lesson> {

    public static final String ARG_COURSE = "course";
    public static final String ARG_LESSON_POSITION = "lessonPosition";

    public Course course;
    /**
     * Index of the marked lesson within the course's lesson list; -1 means none is marked.
     */
    public int lessonPosition = -1;

    public static CourseLessonListFragment newInstance(Course course) {
        CourseLessonListFragment fragment = new CourseLessonListFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_COURSE, course);
        // Always stored as -1, so a new list starts with no lesson highlighted until a play event
        // or a tap sets one.
        args.putInt(ARG_LESSON_POSITION, -1);
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        course = getArguments().getParcelable(ARG_COURSE);
        lessonPosition = getArguments().getInt(ARG_LESSON_POSITION, -1);

        // Subscribed until ON_DESTROY. The handler is moved to the main thread because it notifies
        // the adapter.
        StickyEventBus.getDefault().observeSticky(CourseAudioPlayEvent.class)
                .compose(AndroidLifecycle.createLifecycleProvider(this).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .filter(this::isLessonChangeEvent)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onAudioPlayEvent, RxUtil.tagErrorConsumer(null));
    }

    /**
     * Handed to LessonItemBinder as a method reference, so the binder can read the current value
     * rather than one fixed at construction.
     */
    private Integer getLessonPosition() {
        return lessonPosition;
    }

    /**
     * Passes only events for this course that move the highlight. With course 7 and lesson 2
     * marked, event (7, 3) passes, while (7, 2) and (8, 3) are dropped.
     */
    private boolean isLessonChangeEvent(CourseAudioPlayEvent event) throws Exception {
        return event.courseId == course.getId() && lessonPosition != event.lessonPosition;
    }

    /**
     * Both the old and the new row are refreshed so the highlight moves. The adapter is null until
     * the list has been built, and then only the field changes.
     */
    private void onAudioPlayEvent(CourseAudioPlayEvent event) throws Exception {
        int oldLessonPosition = lessonPosition;
        lessonPosition = event.lessonPosition;
        RecyclerView.Adapter<?> adapter = getCurrentAdapter();
        if (adapter != null) {
            adapter.notifyItemChanged(oldLessonPosition);
            adapter.notifyItemChanged(lessonPosition);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = getRecyclerView();
        // Dividers are inset 59 dp on the left and are 1 dp tall; DividerVisibilityChecker
        // decides, per row of the current adapter, whether each is drawn.
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(view.getContext())
                .visibilityProvider(new DividerVisibilityChecker(this::getCurrentAdapter))
                .margin(DensityUtil.dp(59), 0)
                .colorResId(R.color.list_divider)
                .size(DensityUtil.dp(1))
                .build());
    }

    @SuppressLint("CheckResult")
    @Override
    public void fetchPage(@Nullable Integer page, @Nullable Integer pageSize, int pageNoStart, @NonNull Single<Boolean> autoLoadMoreNext, @NonNull Consumer<PageResult<List<Lesson>>> resultConsumer, @NonNull Consumer<Throwable> errorConsumer) {
        // The page arguments are ignored: the whole course is fetched in one call, and applyConfig
        // disables load-more.
        CourseRepository.INSTANCE.fetchCourse(this, course).subscribe(result -> onCourseLoaded(resultConsumer, result), errorConsumer);
    }

    private void onCourseLoaded(Consumer<PageResult<List<Lesson>>> resultConsumer, NetResult result) throws Exception {
        ((CourseUpdateListener) requireActivity()).updateCourse((Course) result.getContent(), false);
        resultConsumer.accept(NetResult.create(((Course) result.getContent()).getLesson()));
    }

    @Override
    public @NonNull OldApiListConfig applyConfig(@NonNull OldApiListConfig config) {
        // Load-more is off, so the page size of 10 does not split the lessons. List changes are
        // diffed with LessonDiffCallback.
        return config.setPageSize(10)
                .setUseDiffUtil(true)
                .setEnabled(true)
                .setLoadMoreEnabled(false);
    }

    @Override
    public void reload() {
        // When the course already carries lessons, the list is filled without a network call and
        // the host receives the same course object.
        if (course.getLesson() != null && !course.getLesson().isEmpty()) {
            getItems().clear();
            getItems().addAll(course.getLesson());
            setListLayoutManager(createLayoutManager());
            setListAdapter(buildAdapter(getItems()));
            onItemsLoaded(course.getLesson().size());
            ((CourseUpdateListener) requireActivity()).updateCourse(course, false);
        } else {
            super.reload();
        }

    }

    /**
     * Replaces the shown items with the given course's lessons, or leaves the list empty when that
     * course has none. It redraws everything at once instead of diffing.
     */
    public void refreshLessons(Course course) {
        List<Lesson> lessons = this.getItems();
        lessons.clear();
        if (course.getLesson() != null) {
            lessons.addAll(course.getLesson());
        }
        if (this.getCurrentAdapter() != null) {
            this.getCurrentAdapter().notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public RecyclerView.Adapter<?> buildAdapter(@NonNull List<Lesson> items) {
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        adapter.register(Lesson.class, new LessonItemBinder(course, this::getLessonPosition) {
            @Override
            public void onBeanClick(Lesson item) {
                if (item.canPlay()) {
                    // Refreshes the previously marked row before openLesson changes
                    // lessonPosition; the tapped row is refreshed afterwards.
                    adapter.notifyItemChanged(lessonPosition);
                    openLesson(item);
                    getAdapter().notifyItemChanged(getAdapterItems().indexOf(item));
                } else {
                    // Lessons that cannot be played show a purchase-needed toast and open nothing.
                    ToastUtil.showFragmentToast(CourseLessonListFragment.this, R.string.course_needBuy);
                }
            }

            public final void openLesson(Lesson lesson) {
                // indexOf returns -1 when the lesson is not in the course, and the range check
                // then stops without opening anything.
                lessonPosition = course.getLesson().indexOf(lesson);
                if (lessonPosition < 0 || lessonPosition >= course.getLesson().size()) {
                    return;
                }
                int playPosition = 0;
                // The saved position is resumed only when the recorded lesson index equals this
                // one. With a record for lesson 3, tapping lesson 3 resumes, while tapping any
                // other lesson starts at 0. A null record never matches.
                Long playPositionOrNull = PlayRecordHelper.getPlayPositionOrNull(course);
                //进行播放位置恢复
                //播放记录匹配，恢复播放位置
                if (Long.valueOf(lessonPosition).equals(playPositionOrNull)) {
                    playPosition = (int) PlayRecordHelper.getPlayPosition(lesson);
                }
                // The media type decides which player opens, and any other type opens nothing. The
                // video intent carries no resume position.
                if ("audio".equals(course.getMediaType())) {
                    startActivity(CourseAudioPlayerActivity.createIntent(requireContext(), course, lessonPosition, playPosition));
                } else if ("video".equals(course.getMediaType())) {
                    startActivity(CourseVideoDetailActivity.buildIntent(requireContext(), course, lessonPosition));
                }
            }
        });
        return adapter;
    }

    @NonNull
    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(requireContext());
    }

    @NonNull
    @Override
    public DiffUtil.Callback computeDiff(@NonNull List<Lesson> oldItems, @NonNull List<Lesson> newItems) {
        return new LessonDiffCallback(oldItems, newItems);
    }

    /**
     * Implemented by the host activity. It receives course data after loads, together with a flag
     * saying whether audio should start.
     */
    public interface CourseUpdateListener {
        void updateCourse(Course course, boolean startAudio);
    }

}
