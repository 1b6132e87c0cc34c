/*
 * Shows a bottom dialog that lists a course's lessons, marks the current one and reports taps on
 * playable lessons to a host callback. checkToOpen is the entry point: it sizes the dialog to
 * three quarters of the activity's window height and, when the course has no lessons yet, first
 * fetches the course detail behind a progress dialog. newInstance packs course, height and lesson
 * index into arguments, which onCreate reads back; onViewCreated then builds the list and onStart
 * sizes the window. The current index is kept up to date both by CourseAudioPlayEvent events from
 * the event bus and by taps in the list.
 */
package com.torleren.ui.course.player;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.torleren.R;
import com.torleren.app.ProgressDialog;
import com.torleren.bean.course.Course;
import com.torleren.bean.course.Lesson;
import com.torleren.bean.event.CourseAudioPlayEvent;
import com.torleren.bean.result.NetResult;

import com.torleren.common.util.BeanCopyUtils;
import com.torleren.common.util.DensityUtils;
import com.torleren.common.util.EventBus;
import com.torleren.common.util.ToastHelper;
import com.torleren.common.util.stat.LessonTracker;
import com.torleren.common.util.function.LessonClickCallback;
import com.torleren.common.net.ErrorHandler;
import com.torleren.common.net.MainScheduler;
import com.torleren.common.data.api.AppContext2;
import com.torleren.common.binder.LessonItemViewBinder;
import com.torleren.common.ui.widget.VideoGridDecoration;
import com.torleren.common.screen.ScreenUtils;
import e.n.a.h_2;

import g.c.s0.d.a_2;
import g.c.x0.g_2;

import org.jetbrains.annotations.NotNull;

public class CourseLessonListDialogFragment extends AppCompatDialogFragment {

    public final static String KEY_COURSE = "course";
    public final static String KEY_HEIGHT = "height";
    public final static String KEY_LESSON = "lesson";

    @SuppressLint("CheckResult")
    public static void checkToOpen(Activity activity, LifecycleOwner lifecycleOwner, FragmentManager manager,
                                   Course course, int lesson) {
        // The height is measured at call time, so a 1920 px decor view gives 1440, and a view that
        // has not been measured yet gives 0.
        int height = activity.getWindow().getDecorView().getMeasuredHeight() * 3 / 4;
        // With no lessons to list, the course detail is requested first and the dialog opens only
        // on success; until then the progress dialog blocks outside touches and back presses.
        if (course.getLesson() == null || course.getLesson().isEmpty()) {
            ProgressDialog dialog = new ProgressDialog(activity);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
            AppContext2.get().getCourseDetail(course.getId())
                    .a(MainScheduler.applySchedulers())
                    .a(AndroidLifecycle.createLifecycleProvider(lifecycleOwner).b())
                    .a(a_2.a())
                    .c(() -> dialog.dismiss())
                    .a((g_2<NetResult<Course>>) courseNetResult -> {
                        // The progress dialog is dismissed here as well as in the lambda given to
                        // c; on failure ErrorHandler.handle receives it and no lesson list is
                        // opened.
                        dialog.dismiss();

                        Course mNewCourse = courseNetResult.getContent();
                        // The fetched course is handed to BeanCopyUtils.copy together with the
                        // caller's course, and the dialog then receives the caller's object.
                        BeanCopyUtils.copy(course, mNewCourse);

                        DialogFragment dialogFragment = newInstance(course, height, lesson);
                        dialogFragment.show(manager, "CourseLessonListDialogFragment");
                    }, ErrorHandler.handle(dialog));
        } else {
            DialogFragment dialogFragment = newInstance(course, height, lesson);
            dialogFragment.show(manager, "CourseLessonListDialogFragment");
        }
    }

    public static CourseLessonListDialogFragment newInstance(Course course, int height, int lesson) {

        CourseLessonListDialogFragment fragment = new CourseLessonListDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_COURSE, course);
        args.putInt(KEY_HEIGHT, height);
        args.putInt(KEY_LESSON, lesson);
        fragment.setArguments(args);
        return fragment;
    }

    public Course mCourse;
    public int height;
    /**
     * Index into mCourse.getLesson() of the current lesson; bus events and taps both change it,
     * and the item binder reads it through the supplier given in onViewCreated.
     */
    public int mLessonPosition;
    public RecyclerView.Adapter mAdapter;

    @SuppressLint("CheckResult")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.height = getArguments().getInt(KEY_HEIGHT);
        this.mCourse = getArguments().getParcelable(KEY_COURSE);
        this.mLessonPosition = getArguments().getInt(KEY_LESSON);

        EventBus.get().toObservable(CourseAudioPlayEvent.class)
                .compose(AndroidLifecycle.createLifecycleProvider(this).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .filter(event -> event.courseId == mCourse.getId() && mLessonPosition != event.lessonPosition)
                .observeOn(a_2.a())
                .subscribe(event -> {
                    this.mLessonPosition = event.lessonPosition;
                    // mAdapter is assigned only in onViewCreated, so an event that arrives earlier
                    // just updates the index.
                    if (mAdapter != null)
                        mAdapter.d();
                }, ErrorHandler.handle((String) null));
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AppCompatDialog(requireContext(), R.style.AppTheme_Dialog_TalkerDetail);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_course_lesson_list, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            // Sized in onStart, after onCreateDialog has built the dialog: full width, the height
            // from checkToOpen, anchored to the bottom.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, height);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.btn_close).setOnClickListener(v -> dismiss());
        RecyclerView mRecyclerView = view.findViewById(R.id.list);
        ((VideoGridDecoration) null).attach(mRecyclerView, 0, ScreenUtils.getScreenWidth(requireContext()));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        mRecyclerView.addItemDecoration(new e.g0.a.c_2.a_2(view.getContext())
                .a(DensityUtils.dp2px(59F), 0)
                .a(0xffe7e7e7)
                .d(DensityUtils.dp2px(1F))
                .c());

        h_2 adapter = new h_2(mCourse.getLesson());
        // The supplier returns mLessonPosition as it is when called, so the binder sees index
        // changes without being rebuilt.
        adapter.a(Lesson.class, new LessonItemViewBinder(mCourse, () -> {
            return mLessonPosition;
        }) {
            @Override
            public void onItemClick(@NotNull Lesson item) {
                // Lessons that can't be played only show the course_needBuy message. For a
                // playable lesson, adapter.d gets the index from before selectLesson overwrites
                // it, and the tap is then tracked with LessonTracker.
                if (item.canPlay()) {
                    adapter.d(mLessonPosition);
                    selectLesson(item);
                    LessonTracker.track(this, item);
                } else {
                    ToastHelper.show(CourseLessonListDialogFragment.this, R.string.course_needBuy);
                }
            }

            public void selectLesson(Lesson item) {
                // indexOf returns the first equal lesson, or -1 when none matches, and that value
                // goes to the callback unchanged.
                mLessonPosition = mCourse.getLesson().indexOf(item);
                // The callback must be set through setOnClickCallback before any tap;
                // CourseAudioPlayerActivity sets it when the dialog attaches.
                mOnClickCallback.onClick(mLessonPosition, item);
            }
        });
        // Stored in mAdapter so the event-bus subscription from onCreate can reach the list.
        mRecyclerView.setAdapter(this.mAdapter = adapter);
    }

    public LessonClickCallback<Integer, Lesson> mOnClickCallback;

    public void setOnClickCallback(LessonClickCallback<Integer, Lesson> mOnClickCallback) {
        this.mOnClickCallback = mOnClickCallback;
    }
}
